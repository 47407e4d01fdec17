/*
 * View callbacks for the project-cases upload: response data on success, status code and message
 * on failure.
 */
package com.soldanor.gzq.mould.network.UploadProjectCases;

import com.hacker.fujie.network.IBaseView;

public interface IUploadProjectCasesView extends IBaseView {

    void UploadProjectCasesSuccess(String info);

    void UploadProjectCasesFail(int code, String error);

}
