/*
 * Sends the create-VIP payment request through one shared instance, wiring the API call built from
 * url and json to the caller's observer and lifecycle subject.
 */
package com.soldanor.gzq.mould.network.CreateVipPay;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class CreateVipPayModel {

    /**
     * The JVM initialises this holder, and with it the one instance, only when getInstance first
     * runs, so no locking is needed.
     */
    private static class SingletonHolder{
        private static final CreateVipPayModel instance = new CreateVipPayModel();
    }

    public static CreateVipPayModel getInstance(){
        return CreateVipPayModel.SingletonHolder.instance;
    }

    public void getCreateVipPayList(HttpObserver<CreateVipPayBean> observer, PublishSubject<LifeCycleEvent> lifeSubject,String url,String json) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(true).getCreateVipPayList(url,json),observer,lifeSubject);
    }
}
