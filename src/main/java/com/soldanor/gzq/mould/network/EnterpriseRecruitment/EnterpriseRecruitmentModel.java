/*
 * Sends recruitment posts to the server through RetrofitUtil, either as a new post or as an edit
 * of an existing one, and hands each raw String response to the caller's observer. Both methods
 * pass the same twelve form values, in the same order, to the API, and differ only in the trailing
 * arguments.
 */
package com.soldanor.gzq.mould.network.EnterpriseRecruitment;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class EnterpriseRecruitmentModel {
    public static EnterpriseRecruitmentModel getInstance(){
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final EnterpriseRecruitmentModel instance = new EnterpriseRecruitmentModel();
    }

    /**
     * pxType is the only numeric field. All other form values are passed as Strings with no checks
     * here, so null or empty values reach the API call as given.
     */
    public void getEnterpriseRecruitmentList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeCycle,
                                                String addresss, String school, int pxType, String aisleId,
                                                String principal, String xiaoErList, String requires, String stability,
                                                String entrust, String title, String mobilePhone, String propagandaContent,
                                                boolean withToken, String cert){
        // cert is the last argument to the API call even though withToken comes before it in this method's
        // parameters; keep that mapping when reordering.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getEnterpriseRecruitmentList(addresss, school, pxType, aisleId, principal, xiaoErList, requires, stability, entrust, title, mobilePhone, propagandaContent, cert), observer, lifeCycle);
    }

    /**
     * Takes the same form values as getEnterpriseRecruitmentList but has no cert. Instead, reId
     * and type follow propagandaContent and end the API argument list, and withToken again only
     * chooses the service instance.
     */
    public void getEditRecruitmentList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeCycle,
                                                String addresss, String school, int pxType, String aisleId,
                                                String principal, String xiaoErList, String requires, String stability,
                                                String entrust, String title, String mobilePhone, String propagandaContent,
                                                boolean withToken, String reId, String type){
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getEditRecruitmentList(addresss, school, pxType, aisleId, principal, xiaoErList, requires, stability, entrust,title, mobilePhone, propagandaContent, reId, type), observer, lifeCycle);
    }
}
