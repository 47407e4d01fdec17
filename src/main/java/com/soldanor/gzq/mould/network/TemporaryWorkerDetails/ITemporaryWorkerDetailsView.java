package com.soldanor.gzq.mould.network.TemporaryWorkerDetails;

import com.soldanor.gzq.mould.network.JobHuntingDetails.JobHuntingDetailsBean;
import com.hacker.fujie.network.IBaseView;

/**
 * Callback contract for the temporary-worker details request. The details have the same shape as
 * job-hunting details, so the screen that shows both receives the same bean type.
 */
public interface ITemporaryWorkerDetailsView extends IBaseView {
    /**
     * Declared as JobHuntingDetailsBean. The presenter passes a TemporaryWorkerDetailsBean, which
     * is a subclass of it.
     */
    void TemporaryWorkerDetailsSuccess(JobHuntingDetailsBean bean);

    /**
     * Receives the code and message reported by the HttpObserver.
     */
    void TemporaryWorkerDetailsFail(int errCode, String errMsg);
}
