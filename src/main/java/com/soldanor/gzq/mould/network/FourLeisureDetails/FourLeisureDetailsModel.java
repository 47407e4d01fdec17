/*
 * Issues the details query through one shared, stateless instance. The caller supplies an observer
 * that expects a FourLeisureDetailsBean, plus a lifecycle subject, and both go with the request
 * from the API service into RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.FourLeisureDetails;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class FourLeisureDetailsModel {
    public static FourLeisureDetailsModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder's field is created on the first getInstance call, and JVM class initialization
     * makes that happen once, even across threads.
     */
    private static class SingletonHolder {
        private static final FourLeisureDetailsModel instance = new FourLeisureDetailsModel();
    }

    /**
     * 查询四休一配置详情
     */
    public void getFourLeisureDetailsList(HttpObserver<FourLeisureDetailsBean> observer,
                                          PublishSubject<LifeCycleEvent> subject, String parkId, boolean withToken, String parkId1) {
        // Both park ids go to the request in this order, and withToken picks which service
        // instance builds it.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getFourLeisureDetailsList
                (parkId, parkId1), observer, subject);
    }

}
