/*
 * Singleton model that sends the user-resume upload, made of nine resume fields plus a token,
 * through RetrofitUtil. The request is tied to the caller's lifecycle subject.
 */
package com.soldanor.gzq.mould.network.UploadUserResume;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class UploadUserResumeModel {
    private static class SingletonHolder {
        private static final UploadUserResumeModel INSTANCE = new UploadUserResumeModel();
    }

    public static UploadUserResumeModel getInstance() {
        return UploadUserResumeModel.SingletonHolder.INSTANCE;
    }

    /**
     * withToken only selects the API service. All ten strings, token included, are forwarded in
     * the same order they are declared here.
     */
    public void getUploadUserResumeList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeCycleEvent, String associations,
                                        String educationInfo, String experienceInfo, String merchantId, String id,
                                        String positionKey, String skillsInfo, String userId, String workInfo, boolean withToken, String token) {

        RetrofitUtil.
                composeToSubscribe(RetrofitUtil.getApiService(withToken).getUploadUserResumeList(associations, educationInfo, experienceInfo, merchantId, id,
                        positionKey, skillsInfo, userId, workInfo, token), observer, lifeCycleEvent);
    }
}
