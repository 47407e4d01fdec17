/*
 * Sends the create-VIP Alipay request through one shared instance, wiring the API call built from
 * url and json to the caller's observer and lifecycle subject.
 */
package com.soldanor.gzq.mould.network.CreateVipAliPay;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class CreateVipAliPayModel {

    /**
     * The JVM initialises this holder, and so builds the single instance, only on the first
     * getInstance call, without explicit locking.
     */
    private static class SingletonHolder{
        private static final CreateVipAliPayModel instance = new CreateVipAliPayModel();
    }

    public static CreateVipAliPayModel getInstance(){
        return CreateVipAliPayModel.SingletonHolder.instance;
    }

    public void getCreateVipAliPayList(HttpObserver<CreateVipAliPayBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String url,String json) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(true).getCreateVipAliPayList(url,json),observer,lifeSubject);
    }
}
