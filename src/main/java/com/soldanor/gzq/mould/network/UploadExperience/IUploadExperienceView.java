/*
 * View callbacks for the upload-experience request: response data on success, status code and
 * message on failure.
 */
package com.soldanor.gzq.mould.network.UploadExperience;

import com.hacker.fujie.network.IBaseView;

public interface IUploadExperienceView extends IBaseView {

    void UploadExperienceSuccess(String info);

    void UploadExperienceFail(int code, String error);

}
