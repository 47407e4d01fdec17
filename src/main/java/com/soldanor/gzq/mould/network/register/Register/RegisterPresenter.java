/*
 * Runs registration for an IRegisterView. RegisterList wraps the stored context in an HttpObserver
 * and passes the fields to the shared RegisterModel with the view's lifecycle subject. The bean is
 * forwarded to RegisterSuccess, or the error to RegisterFail.
 */
package com.soldanor.gzq.mould.network.register.Register;

import android.content.Context;

import com.soldanor.gzq.mould.bean.login.RegisterBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    private static final String TAG = RegisterPresenter.class.getSimpleName();
    private RegisterModel Registermodel;
    Context mContext;

    public RegisterPresenter(IRegisterView view, Context mContext) {
        super(view);
        Registermodel = RegisterModel.getInstance();
        this.mContext = mContext;
    }

    /**
     * Arguments map by position onto the model: code fills the password slot, userName fills the
     * nickname slot and position fills the area slot.
     */
    public void RegisterList(String phone, String code, boolean withToken, String userName, String sex, String birthday
            , String position, String email){
        Registermodel.getRegisterList(new HttpObserver<RegisterBean>(mContext) {
            @Override
            public void onNext(String showMessage, RegisterBean dataBean) {
                // No callback is made if the view is null when the response arrives.
                if (mIView != null) {
                    mIView.RegisterSuccess(dataBean);
                }
            }

            @Override
            public void onError(int errCode, String errMessage) {
                if (mIView != null) {
                    mIView.RegisterFail(errCode, errMessage);
                }
            }
        }, mIView.getLifeSubject(), phone, code, withToken, userName, sex, birthday, position, email);
    }
}
