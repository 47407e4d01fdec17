/*
 * Fetches the interest list through the API service and subscribes the caller's observer under the
 * caller's lifecycle subject via RetrofitUtil.composeToSubscribe, from one lazily created shared
 * instance.
 */
package com.soldanor.gzq.mould.network.InterestInfo;

import com.soldanor.gzq.mould.bean.home.HomeInterestBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class InterestInfoModel {
    public static InterestInfoModel getInstance() {
        return InterestInfoModel.SingletonHolder.instance;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the JVM creates exactly
     * one instance without explicit locking.
     */
    private static class SingletonHolder {
        private final static InterestInfoModel instance = new InterestInfoModel();
    }

    /** 获取兴趣列表 */
    public void getInterestInfoList(HttpObserver<List<HomeInterestBean>> observer,
                        PublishSubject<LifeCycleEvent> lifeSubject, boolean withToken) {
        // withToken picks the API service variant. The request takes no paging arguments.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getInterestInfoListNew(), observer, lifeSubject);
    }

}
