/*
 * Starts the expert-detail and company-detail requests through the RetrofitUtil API service, each
 * typed to return one PersonalDetailsBean. The stateless singleton only forwards id, pages and
 * size to the service. It hands the call, the observer and the lifecycle subject to
 * composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.PersonalDetails;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class PersonalDetailsModel {
    public static PersonalDetailsModel getInstance() {
        return PersonalDetailsModel.SingletonHolder.instance;
    }
    /**
     * Created the first time getInstance reads the holder, through class initialization, which the
     * JVM runs once.
     */
    private static class SingletonHolder {
        private static final PersonalDetailsModel instance = new PersonalDetailsModel();
    }
    /**
     * Expert details go to the service's getNearbyPersonalDetail method. pages and size pass
     * through unchanged, with no range check here.
     */
    public void getExpertsDetailsList(HttpObserver<PersonalDetailsBean> subscriber,
                                      PublishSubject<LifeCycleEvent> lifeSubject,
                                      String id,
                                      int pages,
                                      int size,
                                      boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil
                .getApiService(withToken)
                .getNearbyPersonalDetail(id, pages,size), subscriber, lifeSubject);
    }

    /**
     * Same shape as getExpertsDetailsList, but it calls getNearbyCompanyDetail.
     */
    public void getCompanyDetailsList(HttpObserver<PersonalDetailsBean> subscriber,
                                      PublishSubject<LifeCycleEvent> lifeSubject,
                                      String id,
                                      int pages,
                                      int size,
                                      boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil
                .getApiService(withToken)
                .getNearbyCompanyDetail(id, pages,size), subscriber, lifeSubject);
    }
}
