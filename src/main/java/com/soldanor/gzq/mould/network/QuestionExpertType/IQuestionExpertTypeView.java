/*
 * Callbacks that deliver the parsed expert type list, or a failure code and message, to a view.
 */
package com.soldanor.gzq.mould.network.QuestionExpertType;

import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IQuestionExpertTypeView extends IBaseView {

    void QuestionExpertTypeSuccess(List<QuestionExpertTypeBean> data);

    void QuestionExpertTypeFail(int code, String msg);
}
