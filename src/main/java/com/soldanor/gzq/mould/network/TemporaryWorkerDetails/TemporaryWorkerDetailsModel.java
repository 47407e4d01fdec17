/*
 * Sends the temporary-worker details request for a given id and userId, with or without a token,
 * and hands the result to the caller's observer.
 */
package com.soldanor.gzq.mould.network.TemporaryWorkerDetails;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class TemporaryWorkerDetailsModel {
    public static TemporaryWorkerDetailsModel getInstance() {
        return TemporaryWorkerDetailsModel.SingletonHolder.instance;
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and the JVM
     * runs that initialisation only once.
     */
    private static class SingletonHolder {
        private final static TemporaryWorkerDetailsModel instance = new TemporaryWorkerDetailsModel();
    }

    /** 获取临时打工者详情 */
    public void getTemporaryWorkerDetailsList(HttpObserver<TemporaryWorkerDetailsBean> observer,
                                              PublishSubject<LifeCycleEvent> lifeSubject, String id, String userId, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getTemporaryWorkerDetailsList(id, userId), observer, lifeSubject);
    }

}
