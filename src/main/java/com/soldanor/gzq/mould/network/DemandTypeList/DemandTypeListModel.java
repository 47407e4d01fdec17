/*
 * Issues the demand-type list request through RetrofitUtil and delivers a list of
 * DemandTypeListBean to the caller's observer, with the caller's lifecycle subject passed along.
 */
package com.soldanor.gzq.mould.network.DemandTypeList;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class DemandTypeListModel {
    public static DemandTypeListModel getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily and only once.
     */
    private static class SingletonHolder {
        private static final DemandTypeListModel instance = new DemandTypeListModel();
    }

    public void getDemandTypeListList(HttpObserver<List<DemandTypeListBean>> observer, PublishSubject<LifeCycleEvent> lifeCycle, boolean withToken){
        // This request takes no arguments; withToken only selects which service instance getApiService
        // returns.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getDemandTypeListList(), observer, lifeCycle);
    }
}
