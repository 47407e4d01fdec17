package com.soldanor.gzq.mould.network.UnAttention;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

/**
 * Sends the unfollow request and hands the raw result string or the error to the view.
 */
public class UnAttentionPresenter extends BasePresenter<IUnAttentionView> {
    private UnAttentionModel UnAttentionmodel;
    Context mContext;
    private final static String TAG = "UnAttentionPresenter";

    public UnAttentionPresenter(IUnAttentionView view, Context mContext) {
        super(view);
        UnAttentionmodel = UnAttentionModel.getInstance();
        this.mContext = mContext;
    }

    public void UnAttentionList(String focusId, String type, boolean withToken) {
        // Each callback checks mIView, since the view can be detached before the reply arrives.
        UnAttentionmodel.getUnAttentionList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String result) {
                if (mIView != null) {
                    mIView.UnAttentionSuccess(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mIView != null) {
                    mIView.UnAttentionFail(code, msg);
                }
            }

        }, mIView.getLifeSubject(), focusId, type, withToken);
    }
}
