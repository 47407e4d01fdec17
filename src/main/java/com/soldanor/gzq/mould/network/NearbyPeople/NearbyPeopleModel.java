/*
 * Starts the nearby-people and nearby-expertise requests through the RetrofitUtil API service.
 * Each method builds the service call and passes it, with a caller-supplied HttpObserver and
 * lifecycle subject, to RetrofitUtil.composeToSubscribe. The class keeps no fields, so the single
 * shared instance serves every presenter without carrying data between requests.
 */
package com.soldanor.gzq.mould.network.NearbyPeople;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class NearbyPeopleModel {

    public static NearbyPeopleModel getInstance() {
        return NearbyPeopleModel.SingletonHolder.instance;
    }

    /**
     * The holder class, and with it the instance, is initialized only when getInstance first reads
     * it. The JVM runs class initialization once, so no locking is needed.
     */
    private static class SingletonHolder {
        private static final NearbyPeopleModel instance = new NearbyPeopleModel();
    }


    public void getNearbyPeopleList(HttpObserver<List<NearbyPeopleBean>> subscriber,
                                    PublishSubject<LifeCycleEvent> lifeSubject,
                                    String longitude,
                                    String latitude,
                                    String keyward,
                                    String content,
                                    boolean withToken) {
        // Builds the call on the service chosen by withToken; composeToSubscribe ties it to
        // lifeSubject so it stops with the view's lifecycle.
        RetrofitUtil.composeToSubscribe(RetrofitUtil
                .getApiService(withToken)
                .getNearbyPeopleList(longitude, latitude, keyward, content), subscriber, lifeSubject);
    }

    /**
     * Takes no query values. withToken goes straight to getApiService and is the only input that
     * can change this call.
     */
    public void getNearbyExpertiseList(HttpObserver<List<NearbyExpertiseBean>> subscriber,
                                       PublishSubject<LifeCycleEvent> lifeSubject,
                                       boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil
                .getApiService(withToken)
                .getNearbyExpertiseList(), subscriber, lifeSubject);
    }
}
