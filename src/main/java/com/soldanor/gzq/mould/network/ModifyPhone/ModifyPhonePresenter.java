/*
 * Drives the phone-change flow for an IModifyPhoneView. ModifyPhoneList forwards its arguments to
 * ModifyPhoneModel and supplies a new HttpObserver that reports the result string to
 * ModifyPhoneSuccess, or the failure to ModifyPhoneFail.
 */
package com.soldanor.gzq.mould.network.ModifyPhone;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class ModifyPhonePresenter extends BasePresenter<IModifyPhoneView> {

    Context mContext;
    private static final String TAG = "ModifyPhonePresenter";
    private ModifyPhoneModel ModifyPhonemodel = ModifyPhoneModel.getInstance();

    public ModifyPhonePresenter(IModifyPhoneView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    public void ModifyPhoneList(String token,String phone, String code,boolean withToken) {

        ModifyPhonemodel.getModifyPhoneList(new HttpObserver<String>(mContext) {

            @Override
            public void onNext(String message, String result) {
                // A null view at delivery time drops the result instead of throwing.
                if (mIView != null) {
                    mIView.ModifyPhoneSuccess(result);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Inside this observer, code is onError's error code, which shadows the code
                // parameter of the enclosing ModifyPhoneList.
                if (mIView != null) {
                    mIView.ModifyPhoneFail(code, message);
                }
            }
        }, mIView.getLifeSubject(), token, phone, code,withToken );

    }

}
