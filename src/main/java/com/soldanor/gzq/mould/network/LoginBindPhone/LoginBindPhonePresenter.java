/*
 * Presenter for phone binding, with two overloads of LoginBindPhoneList that match the model's two
 * request shapes. Each builds its own HttpObserver and passes the view's lifecycle subject and its
 * arguments straight to the matching model overload. Both report a QQLoginBean or an error through
 * the same two view callbacks, so the view cannot tell the variants apart by callback.
 */
package com.soldanor.gzq.mould.network.LoginBindPhone;

import android.content.Context;

import com.soldanor.gzq.mould.bean.login.QQLoginBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class LoginBindPhonePresenter extends BasePresenter<ILoginBindPhoneView> {

    Context mContext;
    private LoginBindPhoneModel LoginBindPhonemodel = LoginBindPhoneModel.getInstance();
    private static final String TAG = "LoginBindPhonePresenter";

    public LoginBindPhonePresenter(ILoginBindPhoneView iView, Context context) {
        super(iView);
        mContext = context;
    }

    /**
     * Code-based variant: arguments reach the model in the order received, and the model reorders
     * them for the service. mIView must be set before calling, since its lifecycle subject is read
     * without a null check.
     */
    public void LoginBindPhoneList(String phone,String openid,boolean withToken,String type,String password,String code){
        LoginBindPhonemodel.getLoginBindPhoneList(new HttpObserver<QQLoginBean>(mContext) {
            @Override
            public void onNext(String message, QQLoginBean bean) {
                if (mIView != null) {
                    mIView.LoginBindPhoneSuccess(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (mIView != null) {
                    mIView.LoginBindPhoneFail(errorCode, errorMsg);
                }
            }
        }, mIView.getLifeSubject(), phone,openid,withToken,type,password,code);

    }

    /**
     * Variant with nickname and location; Java picks it by its nine parameters. Like the other
     * overload, it drops the reply message and passes only the bean to the view.
     */
    public void LoginBindPhoneList(String nickname,String phone,String openid,boolean withToken,String type,String password,String province,String city,String district){
        LoginBindPhonemodel.getLoginBindPhoneList(new HttpObserver<QQLoginBean>(mContext) {
            @Override
            public void onNext(String message, QQLoginBean bean) {
                if (mIView != null) {
                    mIView.LoginBindPhoneSuccess(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (mIView != null) {
                    mIView.LoginBindPhoneFail(errorCode, errorMsg);
                }
            }
        }, mIView.getLifeSubject(), nickname,phone,openid,withToken,type,password,province,city,district);

    }


}
