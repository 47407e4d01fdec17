package com.soldanor.gzq.mould.network.UploadExperience;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Stateless holder of upload requests; one shared instance is created lazily on first getInstance.
 */
public class UploadExperienceModel {
    private static class SingletonHolder {
        private static final UploadExperienceModel INSTANCE = new UploadExperienceModel();
    }

    public static UploadExperienceModel getInstance() {
        return UploadExperienceModel.SingletonHolder.INSTANCE;
    }

    /**
     * withToken selects which API service instance handles the call; the request is bound to
     * lifeCycleEvent so it can be dropped with the view's lifecycle.
     */
    public void getUploadExperienceList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeCycleEvent, String merchantId,
                                        String id, boolean withToken, String userId, String token) {

        // Subscription happens here, so the request starts as soon as this method is called.
        RetrofitUtil.
                composeToSubscribe(RetrofitUtil.getApiService(withToken).getUploadExperienceList(merchantId, id, userId, token), observer, lifeCycleEvent);
    }
}
