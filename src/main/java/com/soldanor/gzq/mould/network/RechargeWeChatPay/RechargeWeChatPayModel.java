/*
 * Starts a WeChat Pay recharge request for a title and fee and passes the resulting bean to the
 * caller's observer. One lazily created instance is shared by every caller.
 */
package com.soldanor.gzq.mould.network.RechargeWeChatPay;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class RechargeWeChatPayModel{

    public static RechargeWeChatPayModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final RechargeWeChatPayModel instance = new RechargeWeChatPayModel();
    }

    public void getRechargeWeChatPayList(HttpObserver<RechargeWeChatPayBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String title, String fee) {
        // Uses true as the service selector in every case, so no caller can request the other
        // service variant.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(true).getRechargeWeChatPayList(title, fee), observer, lifeSubject);
    }
}
