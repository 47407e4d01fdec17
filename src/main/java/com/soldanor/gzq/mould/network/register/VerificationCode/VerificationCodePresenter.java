/*
 * Requests a verification code for an IVerificationCodeView. VerificationCodeList builds an
 * HttpObserver on the stored context and passes phone, type and withToken to the shared
 * VerificationCodeModel with the view's lifecycle subject. The bean goes to
 * VerificationCodeSuccess, or the error to VerificationCodeFail.
 */
package com.soldanor.gzq.mould.network.register.VerificationCode;

import android.content.Context;

import com.soldanor.gzq.mould.bean.login.CodeBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class VerificationCodePresenter extends BasePresenter<IVerificationCodeView> {

    private static final String TAG = VerificationCodePresenter.class.getSimpleName();
    private VerificationCodeModel VerificationCodemodel;
    Context mContext;

    /**
     * Keeps the context for the HttpObserver built on each request.
     */
    public VerificationCodePresenter(IVerificationCodeView view, Context mContext) {
        super(view);
        VerificationCodemodel = VerificationCodeModel.getInstance();
        this.mContext = mContext;
    }

    public void VerificationCodeList(String phone, String type, boolean withToken){
        VerificationCodemodel.getVerificationCodeList(new HttpObserver<CodeBean>(mContext) {
            @Override
            public void onNext(String showMessage, CodeBean dataBean) {
                // The view is checked at delivery, so a response arriving while mIView is null is
                // dropped rather than dereferenced.
                if (mIView != null) {
                    mIView.VerificationCodeSuccess(dataBean);
                }
            }

            @Override
            public void onError(int errCode, String errMessage) {
                if (mIView != null) {
                    mIView.VerificationCodeFail(errCode, errMessage);
                }
            }
        }, mIView.getLifeSubject(), phone, type, withToken);
    }
}
