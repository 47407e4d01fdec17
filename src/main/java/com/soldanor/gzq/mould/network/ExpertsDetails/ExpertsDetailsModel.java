/*
 * Issues the two expert-detail requests. Each method asks RetrofitUtil for an API service, builds
 * the call and hands it, with the caller's observer and lifecycle subject, to
 * RetrofitUtil.composeToSubscribe. One shared instance serves all presenters.
 */
package com.soldanor.gzq.mould.network.ExpertsDetails;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class ExpertsDetailsModel {
    /**
     * The holder class is initialised only on the first getInstance call, so the JVM creates
     * exactly one instance then and every caller gets it.
     */
    private static class SingletonHolder {
        private static final ExpertsDetailsModel instance = new ExpertsDetailsModel();
    }

    public static ExpertsDetailsModel getInstance() {
        return ExpertsDetailsModel.SingletonHolder.instance;
    }

    public void getExpertsDetailsList(HttpObserver<ExpertsDetailsBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String userId, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getExpertsDetailsList(userId), observer, lifeSubject);
    }

    /**
     * Same path as getExpertsDetailsList, but keyed by an experts id and calling a different API
     * method.
     */
    public void getExpertsDetailsListToUserId(HttpObserver<ExpertsDetailsBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String expertsId, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getExpertsDetailsListToUserId(expertsId), observer, lifeSubject);
    }
}
