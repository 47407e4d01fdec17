/*
 * Presenter that passes login credentials and client fields to the shared LoginModel and reports
 * either the parsed LoginBean or the error to the attached view.
 */
package com.soldanor.gzq.mould.network.Login;

import android.content.Context;

import com.soldanor.gzq.mould.bean.login.LoginBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class LoginPresenter extends BasePresenter<ILoginView> {

    Context mContext;
    private LoginModel Loginmodel = LoginModel.getInstance();
    private static final String TAG = "LoginPresenter";

    public LoginPresenter(ILoginView iView, Context context) {
        super(iView);
        mContext = context;
    }

    /**
     * Arguments are forwarded unchanged and in the same order. mIView must be non-null here
     * because its lifecycle subject is read while the call is built, whereas the callbacks guard
     * against a null view and discard the message string.
     */
    public void LoginList(String phone,String password,String grant_type,String client_id,String client_secret,boolean withToken){
        Loginmodel.getLoginList(new HttpObserver<LoginBean>(mContext) {
            @Override
            public void onNext(String message, LoginBean bean) {
                if (mIView != null) {
                    mIView.LoginSuccess(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (mIView != null) {
                    mIView.LoginFail(errorCode, errorMsg);
                }
            }
        }, mIView.getLifeSubject(), phone,password,grant_type,client_id,client_secret,withToken);

    }

}
