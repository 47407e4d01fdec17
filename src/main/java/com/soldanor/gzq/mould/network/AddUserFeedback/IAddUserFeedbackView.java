/*
 * View callbacks for the feedback reply string, or its error code and message.
 */
package com.soldanor.gzq.mould.network.AddUserFeedback;

import com.hacker.fujie.network.IBaseView;

public interface IAddUserFeedbackView extends IBaseView {
    void AddUserFeedbackSuccess(String resultModel);

    void AddUserFeedbackFail(int code, String msg);
}
