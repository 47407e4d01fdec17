/*
 * Requests job-hunting details for an id and page through the API service chosen by withToken,
 * subscribing the caller's observer under its lifecycle subject via composeToSubscribe, from one
 * lazily created shared instance.
 */
package com.soldanor.gzq.mould.network.JobHuntingDetails;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class JobHuntingDetailsModel {
    public static JobHuntingDetailsModel getInstance() {
        return JobHuntingDetailsModel.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private final static JobHuntingDetailsModel instance = new JobHuntingDetailsModel();
    }

    /** 获取求职详情列表 */
    public void getJobHuntingDetailsList(HttpObserver<JobHuntingDetailsBean> observer,
                                         PublishSubject<LifeCycleEvent> lifeSubject,String id,String page, boolean withToken) {
        // id and page go to the API in that order; both are Strings, so a swap would still compile
        // but send them reversed.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getJobHuntingDetailsList(id,page), observer, lifeSubject);
    }

}
