package com.soldanor.gzq.mould.network.DemandDetails;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Stateless holder of the request calls; the nested holder class builds the single instance on
 * first use of getInstance, with the JVM's class-initialisation lock making that thread-safe.
 */
public class DemandDetailsModel {
    public static DemandDetailsModel getInstance(){
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final DemandDetailsModel instance = new DemandDetailsModel();
    }

    public void getDemandDetailsList(HttpObserver<DemandDetailsBean> observer, PublishSubject<LifeCycleEvent> lifeCycle,
                                        String id, boolean withToken, String currentUserId, String longitude, String latitude){
        // The flag withToken is passed straight to getApiService to pick the service instance; the four
        // strings go to the API call in this order.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getDemandDetailsList(id, currentUserId, longitude, latitude), observer, lifeCycle);
    }
}
