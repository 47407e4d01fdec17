/*
 * View callbacks for the user-resume upload: response data on success, status code and message on
 * failure.
 */
package com.soldanor.gzq.mould.network.UploadUserResume;

import com.hacker.fujie.network.IBaseView;

public interface IUploadUserResumeView extends IBaseView {

    void UploadUserResumeSuccess(String info);

    void UploadUserResumeFail(int code, String error);

}
