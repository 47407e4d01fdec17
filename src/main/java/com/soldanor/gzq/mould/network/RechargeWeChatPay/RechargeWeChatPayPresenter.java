/*
 * Starts a WeChat Pay recharge for a title and fee and routes the outcome to the view. Each call
 * builds a fresh observer and passes it to the shared model with the view's lifecycle subject.
 * RechargeWeChatPaySuccess receives the bean, and RechargeWeChatPayFail receives the error code
 * and message.
 */
package com.soldanor.gzq.mould.network.RechargeWeChatPay;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class RechargeWeChatPayPresenter extends BasePresenter<IRechargeWeChatPayView> {

    private RechargeWeChatPayModel RechargeWeChatPaymodel;
    Context mContext;

    public RechargeWeChatPayPresenter(IRechargeWeChatPayView iView, Context mContext) {
        super(iView);
        RechargeWeChatPaymodel = RechargeWeChatPayModel.getInstance();
        this.mContext = mContext;
    }

    /**
     * Reads the view's lifecycle subject immediately, so the view must be attached when this is
     * invoked.
     */
    public void RechargeWeChatPayList(String title, String fee) {
        RechargeWeChatPaymodel.getRechargeWeChatPayList(new HttpObserver<RechargeWeChatPayBean>(mContext) {
            @Override
            public void onNext(String msg, RechargeWeChatPayBean response) {
                // Skips delivery when the view has been cleared by the time the reply arrives.
                if (mIView != null) {
                    mIView.RechargeWeChatPaySuccess(response);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mIView != null) {
                    mIView.RechargeWeChatPayFail(code, msg);
                }
            }
        }, mIView.getLifeSubject(), title, fee);
    }

    private static final String TAG = "RechargeWeChatPayPresenter";


}
