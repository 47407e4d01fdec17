/*
 * Requests a page of classic cases for a user. The API call is built from userId, num and pageSize
 * and passed, with the observer and lifecycle subject, to RetrofitUtil.composeToSubscribe through
 * one shared instance.
 */
package com.soldanor.gzq.mould.network.ExpertsListClassicCase;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ExpertsListClassicCaseModel {
    /**
     * Initialised on the first getInstance call, giving one instance.
     */
    private static class SingletonHolder {
        private static final ExpertsListClassicCaseModel instance = new ExpertsListClassicCaseModel();
    }

    public static ExpertsListClassicCaseModel getInstance() {
        return ExpertsListClassicCaseModel.SingletonHolder.instance;
    }

    public void getExpertsListClassicCaseList(HttpObserver<List<ExpertsListClassicCaseBean>> observer, PublishSubject<LifeCycleEvent> lifeSubject, String userId, String num, String pageSize, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getExpertsListClassicCaseList(userId,num,pageSize), observer, lifeSubject);
    }
}
