/*
 * Starts an Alipay recharge for a given title and fee and reports the outcome to the view. A new
 * observer is created for each call and passed to the shared model with the view's lifecycle
 * subject. On success the RechargeAliPayBean goes to RechargeAliPaySuccess, and on error the code
 * and message go to RechargeAliPayFail.
 */
package com.soldanor.gzq.mould.network.RechargeAliPay;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class RechargeAliPayPresenter extends BasePresenter<IRechargeAliPayView> {

    private RechargeAliPayModel RechargeAliPaymodel;
    Context mContext;

    public RechargeAliPayPresenter(IRechargeAliPayView iView, Context mContext) {
        super(iView);
        RechargeAliPaymodel = RechargeAliPayModel.getInstance();
        this.mContext = mContext;
    }

    /**
     * The view must not be null here, since its lifecycle subject is fetched before subscribing.
     */
    public void RechargeAliPayList(String title, String fee) {
        RechargeAliPaymodel.getRechargeAliPayList(new HttpObserver<RechargeAliPayBean>(mContext) {
            @Override
            public void onNext(String msg, RechargeAliPayBean response) {
                // The callback is ignored when the view is gone.
                if (mIView != null) {
                    mIView.RechargeAliPaySuccess(response);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mIView != null) {
                    mIView.RechargeAliPayFail(code, msg);
                }
            }
        }, mIView.getLifeSubject(), title, fee);
    }

    private static final String TAG = "RechargeAliPayPresenter";


}
