/*
 * Receives job-wanted request outcomes: the raw string body, or an error code and message.
 */
package com.soldanor.gzq.mould.network.JobWanted;

import com.hacker.fujie.network.IBaseView;

public interface IJobWantedView extends IBaseView {

    void JobWantedSuccess(String bean);

    void JobWantedFail(int errorCode, String msg);
}
