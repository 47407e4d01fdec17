/*
 * Callbacks for a posted question: the returned string, or an error code and message.
 */
package com.soldanor.gzq.mould.network.PostQuestion;

import com.hacker.fujie.network.IBaseView;

public interface IPostQuestionView extends IBaseView {
    void PostQuestionSuccess(String bean);

    void PostQuestionFail(int errorCode, String msg);
}
