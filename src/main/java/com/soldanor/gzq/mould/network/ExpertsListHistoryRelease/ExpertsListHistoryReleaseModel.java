/*
 * Requests a page of history releases for a user. The API call built from userId, num and pageSize
 * goes, with the observer and lifecycle subject, to RetrofitUtil.composeToSubscribe through one
 * shared instance.
 */
package com.soldanor.gzq.mould.network.ExpertsListHistoryRelease;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ExpertsListHistoryReleaseModel {
    /**
     * Initialised on the first getInstance call, so one instance serves every presenter.
     */
    private static class SingletonHolder {
        private static final ExpertsListHistoryReleaseModel instance = new ExpertsListHistoryReleaseModel();
    }

    public static ExpertsListHistoryReleaseModel getInstance() {
        return ExpertsListHistoryReleaseModel.SingletonHolder.instance;
    }

    public void getExpertsListHistoryReleaseList(HttpObserver<List<ExpertsListHistoryReleaseBean>> observer, PublishSubject<LifeCycleEvent> lifeSubject, String userId, String num, String pageSize, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getExpertsListHistoryReleaseList(userId,num,pageSize), observer, lifeSubject);
    }
}
