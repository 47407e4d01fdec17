/*
 * Singleton that sends the technology-sharing list request with id, type, category, keyword, sort
 * field, sort order and token. It uses the API service picked by withToken and subscribes the
 * observer.
 */
package com.soldanor.gzq.mould.network.SharingTechnology;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class SharingTechnologyModel {

    /**
     * Returns the shared instance, created on first access of the holder.
     */
    public static SharingTechnologyModel getInstance() {
        return SharingTechnologyModel.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final SharingTechnologyModel instance = new SharingTechnologyModel();
    }

    /**
     * All filter and sort strings go to the API as given; withToken is the only argument not sent,
     * since it picks the service.
     */
    public void getSharingTechnologyList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeSubject, String id, String type, String category, String keyword, String sortField, String sortOrder, boolean withToken, String token) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                .getSharingTechnologyList(id,type,category,keyword,sortField,sortOrder,token), observer, lifeSubject);
    }
}
