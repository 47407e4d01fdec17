/*
 * Singleton model that sends the project-cases upload through RetrofitUtil. The request is tied to
 * the caller's lifecycle subject, and its result goes to the given HttpObserver.
 */
package com.soldanor.gzq.mould.network.UploadProjectCases;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class UploadProjectCasesModel {
    /**
     * The JVM initializes this holder class on the first getInstance call, so the single instance
     * is created lazily and only once.
     */
    private static class SingletonHolder {
        private static final UploadProjectCasesModel INSTANCE = new UploadProjectCasesModel();
    }

    public static UploadProjectCasesModel getInstance() {
        return UploadProjectCasesModel.SingletonHolder.INSTANCE;
    }

    /**
     * Parameters are passed on in a different order from this signature; withToken only picks the
     * service and is not sent.
     */
    public void getUploadProjectCasesList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeCycleEvent, String merchantId,
                                          String id, String projectCases, boolean withToken, String userId, String token, String currentPosition) {

        // withToken is dropped, and the six remaining strings keep their order, from merchantId to
        // currentPosition.
        RetrofitUtil.
                composeToSubscribe(RetrofitUtil.getApiService(withToken).getUploadProjectCasesList(merchantId, id, projectCases, userId, token, currentPosition), observer, lifeCycleEvent);
    }
}
