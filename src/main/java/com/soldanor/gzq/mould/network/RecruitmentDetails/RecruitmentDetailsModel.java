/*
 * Stateless singleton that builds the recruitment-details request on the API service chosen by
 * withToken and subscribes the given observer to it, passing along the caller's lifecycle subject.
 */
package com.soldanor.gzq.mould.network.RecruitmentDetails;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class RecruitmentDetailsModel {

    /**
     * Returns the one shared instance; the holder class is loaded only on first call, so creation
     * is lazy and happens once under the class loader.
     */
    public static RecruitmentDetailsModel getInstance() {
        return RecruitmentDetailsModel.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final RecruitmentDetailsModel instance = new RecruitmentDetailsModel();
    }

    /**
     * Token is passed straight to the API call; withToken picks which API service instance is used.
     */
    public void getRecruitmentDetailsList(HttpObserver<RecruitmentDetailsBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String id, boolean withToken,String token) {
        // The observer and lifeSubject are handed to composeToSubscribe together with the request
        // built from id and token.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                .getRecruitmentDetailsList(id,token), observer, lifeSubject);
    }
}
