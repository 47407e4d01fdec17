package com.soldanor.gzq.mould.network.DemandActivityDetails;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class DemandActivityDetailsModel {

    private static class SingletonHolder{
        private static final DemandActivityDetailsModel instance = new DemandActivityDetailsModel();
    }

    public static DemandActivityDetailsModel getInstance(){
        return DemandActivityDetailsModel.SingletonHolder.instance;
    }

    /**
     * withToken is forwarded to getApiService, so the caller picks the service variant for each call,
     * where the other models always pass true.
     */
    public void getDemandActivityDetailsList(HttpObserver<DemandActivityDetailsBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String id, String json, boolean withToken) {
        // id and json are passed through unchanged, with no null or empty checks.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getDemandActivityDetailsList( id,  json),observer,lifeSubject);
    }
}
