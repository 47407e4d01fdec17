/*
 * Presenter that starts a like-cancel request through the shared LikeCancelModel and passes either
 * the string body or the error code and message to the attached view.
 */
package com.soldanor.gzq.mould.network.LikeCancel;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class LikeCancelPresenter extends BasePresenter<ILikeCancelView> {

    Context mContext;
    private LikeCancelModel Attentionmodel = LikeCancelModel.getInstance();
    private static final String TAG = "LikeCancelPresenter";

    public LikeCancelPresenter(ILikeCancelView iView, Context context) {
        super(iView);
        mContext = context;
    }

    /**
     * mIView must be non-null here, because its lifecycle subject is read while the call is built.
     * The callbacks check it again before reporting and ignore the message string.
     */
    public void LikeCancelList(String id, boolean withToken) {
        Attentionmodel.getLikeCancelList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String bean) {
                if (mIView != null) {
                    mIView.LikeCancelSuccess(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (mIView != null) {
                    mIView.LikeCancelFail(errorCode, errorMsg);
                }
            }
        }, mIView.getLifeSubject(), id, withToken);

    }
}
