/*
 * Presenter that starts a like request through the shared LikeModel and forwards either the string
 * body or the error code and message to the attached view.
 */
package com.soldanor.gzq.mould.network.Like;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class LikePresenter extends BasePresenter<ILikeView> {

    Context mContext;
    private LikeModel Attentionmodel = LikeModel.getInstance();
    private static final String TAG = "LikePresenter";

    public LikePresenter(ILikeView iView, Context context) {
        super(iView);
        mContext = context;
    }

    /**
     * The view's lifecycle subject is read before any null check, so mIView must be set when this
     * runs. The callbacks then check it again and drop the reply message.
     */
    public void LikeList(String id,boolean withToken) {
        Attentionmodel.getLikeList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String bean) {
                if (mIView != null) {
                    mIView.LikeSuccess(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (mIView != null) {
                    mIView.LikeFail(errorCode, errorMsg);
                }
            }
        }, mIView.getLifeSubject(), id,withToken);

    }
}
