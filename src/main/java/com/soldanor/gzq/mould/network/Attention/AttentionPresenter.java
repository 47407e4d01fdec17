/*
 * Links an IAttentionView to AttentionModel. AttentionList builds an HttpObserver whose onNext and
 * onError forward to the view, then asks the model to request the list for sc_user_id under the
 * view's lifecycle subject.
 */
package com.soldanor.gzq.mould.network.Attention;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class AttentionPresenter extends BasePresenter<IAttentionView> {
    private AttentionModel Attentionmodel;
    Context mContext;
    private final static String TAG = "AttentionPresenter";

    public AttentionPresenter(IAttentionView view, Context mContext) {
        super(view);
        Attentionmodel = AttentionModel.getInstance();
        this.mContext = mContext;
    }

    public void AttentionList(String app_key,String sc_user_id,boolean withToken) {
        Attentionmodel.getAttentionList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String result) {
                // Only result is forwarded; message is dropped. When mIView is null, the response
                // is discarded.
                if (mIView != null){
                    mIView.AttentionSuccess(result);
                }

            }

            @Override
            public void onError(int code, String msg) {
                // Errors reach AttentionFail with their code and message, and only if a view is
                // present.
                if (mIView != null) {
                    mIView.AttentionFail(code, msg);
                }
            }

        }, mIView.getLifeSubject(),app_key,sc_user_id, withToken);
    }
}
