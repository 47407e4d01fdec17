/*
 * Singleton that requests paged supply details through the API service picked by withToken and
 * subscribes the caller's observer with its lifecycle subject.
 */
package com.soldanor.gzq.mould.network.SupplyDetails;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class SupplyDetailsModel {

    /**
     * Returns the lazily created shared instance.
     */
    public static SupplyDetailsModel getInstance() {
        return SupplyDetailsModel.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final SupplyDetailsModel instance = new SupplyDetailsModel();
    }

    /**
     * The API is called with type, id, pageNo and pageSize, so withToken is the only argument not
     * sent; page values stay strings and are sent as given.
     */
    public void getSupplyDetailsList(HttpObserver<SupplyDetailsListBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String type, String id, boolean withToken, String pageNo, String pageSize) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                .getSupplyDetailsList(type, id, pageNo, pageSize), observer, lifeSubject);
    }
}
