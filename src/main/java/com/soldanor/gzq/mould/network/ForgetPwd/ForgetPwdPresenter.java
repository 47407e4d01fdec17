/*
 * Runs the password-reset request through ForgetPwdModel and routes the outcome to the view: a
 * ForgetBean to ForgetPwdSuccess, an error code and message to ForgetPwdFail.
 */
package com.soldanor.gzq.mould.network.ForgetPwd;

import android.content.Context;

import com.soldanor.gzq.mould.bean.login.ForgetBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class ForgetPwdPresenter extends BasePresenter<IForgetPwdView> {

    private static final String TAG = "ForgetPwdPresenter";
    private ForgetPwdModel ForgetPwdmodel = ForgetPwdModel.getInstance();

    Context mContext;

    public ForgetPwdPresenter(IForgetPwdView view, Context context) {
        super(view);
        this.mContext = context;
    }

    /**
     * The arguments reach the API unchanged, with no check of phone, code or password here.
     */
    public void ForgetPwdList(String phone, String code, String password, boolean withToken) {
        ForgetPwdmodel.getForgetPwdList(new HttpObserver<ForgetBean>(mContext) {
            @Override
            public void onNext(String message, ForgetBean data) {
                // Results for a null mIView are dropped.
                if (mIView != null) {
                    mIView.ForgetPwdSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (mIView != null) {
                    mIView.ForgetPwdFail(errorCode, msg);
                }
            }
        }, mIView.getLifeSubject(), phone,code,password, withToken);
    }
}
