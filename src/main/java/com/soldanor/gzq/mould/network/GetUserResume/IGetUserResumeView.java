/*
 * Callbacks for the resume request: the bean, or status and message.
 */
package com.soldanor.gzq.mould.network.GetUserResume;

import com.hacker.fujie.network.IBaseView;

public interface IGetUserResumeView extends IBaseView {

    void GetUserResumeSuccess(GetUserResumeBean bean);
    void GetUserResumeFail(int status, String message);


}
