/*
 * Submits user feedback through the model singleton and reports the outcome to the attached view,
 * as the raw reply string or as an error code and message.
 */
package com.soldanor.gzq.mould.network.AddUserFeedback;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class AddUserFeedbackPresenter extends BasePresenter<IAddUserFeedbackView> {
    Context mContext;

    private static final String TAG = AddUserFeedbackPresenter.class.getSimpleName();

    // 获取AddUserFeedback数据Model
    private AddUserFeedbackModel AddUserFeedbackmodel = AddUserFeedbackModel.getInstance();

    public AddUserFeedbackPresenter(IAddUserFeedbackView view, Context context) {
        super(view);
        mContext = context;
    }

    // 获取AddUserFeedback列表
    public void AddUserFeedbackList(String version, boolean withToken) {
        // version is forwarded as the feedback content. mIView must be set here, because its
        // lifecycle subject is read when the call is made.
        AddUserFeedbackmodel.getAddUserFeedbackList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String s) {
                // Skipped when mIView is null when the reply arrives.
                if (mIView != null) {
                    mIView.AddUserFeedbackSuccess(s);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mIView != null) {
                    mIView.AddUserFeedbackFail(code, msg);
                }
            }
        }, mIView.getLifeSubject(), version, withToken);
    }
}
