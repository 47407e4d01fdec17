/*
 * Connects an IModifyPwdView to the shared ModifyPwdModel. ModifyPwdList builds an HttpObserver
 * bound to the stored Context and passes it, with the view's lifecycle subject, to the model. The
 * observer's onNext content goes to ModifyPwdSuccess, and its onError code and message go to
 * ModifyPwdFail.
 */
package com.soldanor.gzq.mould.network.ModifyPwd;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class ModifyPwdPresenter extends BasePresenter<IModifyPwdView> {
    private static final String TAG = "ModifyPwdPresenter";
    private ModifyPwdModel ModifyPwdmodel = ModifyPwdModel.getInstance();
    Context mContext;

    public ModifyPwdPresenter(IModifyPwdView iView, Context mContext) {
        super(iView);
        this.mContext = mContext;
    }

    public void ModifyPwdList(String oldPwd, String newPwd, boolean withToken) {
        ModifyPwdmodel.getModifyPwdList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String content) {
                // Both callbacks check mIView for null before forwarding, so with a null view the
                // result is dropped.
                if (mIView != null) {
                    mIView.ModifyPwdSuccess(content);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (mIView != null) {
                    mIView.ModifyPwdFail(errorCode, message);
                }
            }
        }, mIView.getLifeSubject(), oldPwd, newPwd, withToken);
    }
}
