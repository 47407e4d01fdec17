/*
 * Starts an Alipay recharge request for a title and fee and passes the resulting bean to the
 * caller's observer. One instance is shared and created lazily through a holder class.
 */
package com.soldanor.gzq.mould.network.RechargeAliPay;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class RechargeAliPayModel{

    public static RechargeAliPayModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final RechargeAliPayModel instance = new RechargeAliPayModel();
    }

    public void getRechargeAliPayList(HttpObserver<RechargeAliPayBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String title, String fee) {
        // Passes true for the service selector, so callers of this method cannot choose the other
        // service variant.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(true).getRechargeAliPayList(title, fee), observer, lifeSubject);
    }
}
