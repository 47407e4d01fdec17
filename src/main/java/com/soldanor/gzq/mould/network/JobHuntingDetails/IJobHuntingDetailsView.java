/*
 * Callbacks reporting the job-hunting details request: a JobHuntingDetailsBean on success, or an
 * error code and message.
 */
package com.soldanor.gzq.mould.network.JobHuntingDetails;

import com.hacker.fujie.network.IBaseView;

public interface IJobHuntingDetailsView extends IBaseView {
    void JobHuntingDetailsSuccess(JobHuntingDetailsBean JobHuntingDetailsBean);

    void JobHuntingDetailsFail(int errCode, String errMsg);
}
