/*
 * Requests the expert type list for a token and routes the outcome back to the view. A new
 * observer is built for each call and given to the singleton model along with the view's lifecycle
 * subject. The parsed list goes to QuestionExpertTypeSuccess, and any error code and message go to
 * QuestionExpertTypeFail.
 */
package com.soldanor.gzq.mould.network.QuestionExpertType;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class QuestionExpertTypePresenter extends BasePresenter<IQuestionExpertTypeView> {

    private QuestionExpertTypeModel QuestionExpertTypemodel;
    Context mContext;

    public QuestionExpertTypePresenter(IQuestionExpertTypeView iView, Context mContext) {
        super(iView);
        QuestionExpertTypemodel = QuestionExpertTypeModel.getInstance();
        this.mContext = mContext;
    }

    /**
     * Reads mIView directly for the lifecycle subject, so a view must be attached at the moment of
     * the call.
     */
    public void QuestionExpertTypeList(String token, boolean withToken) {
        QuestionExpertTypemodel.getQuestionExpertTypeList(new HttpObserver<List<QuestionExpertTypeBean>>(mContext) {
            @Override
            public void onNext(String msg, List<QuestionExpertTypeBean> response) {
                // Null check drops the result if the view was detached before the response
                // arrived.
                if (mIView != null) {
                    mIView.QuestionExpertTypeSuccess(response);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mIView != null) {
                    mIView.QuestionExpertTypeFail(code, msg);
                }
            }
        }, mIView.getLifeSubject(), token, withToken);
    }

    private static final String TAG = "QuestionExpertTypePresenter";


}
