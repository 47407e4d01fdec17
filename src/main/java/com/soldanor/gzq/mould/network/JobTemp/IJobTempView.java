/*
 * Callbacks reporting a job template request: the raw String result, or an error.
 */
package com.soldanor.gzq.mould.network.JobTemp;

import com.hacker.fujie.network.IBaseView;

public interface IJobTempView extends IBaseView {
    void JobTempSuccess(String JobTempBean);

    void JobTempFail(int errCode, String errMsg);
}
