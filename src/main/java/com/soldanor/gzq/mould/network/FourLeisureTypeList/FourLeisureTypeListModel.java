/*
 * Runs the configuration-description query through a stateless singleton. parkId and dictType are
 * passed to the API service in that order. The request is then subscribed with the caller's
 * lifecycle subject and observer, which expects a List of FourLeisureTypeListBean.
 */
package com.soldanor.gzq.mould.network.FourLeisureTypeList;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class FourLeisureTypeListModel {
    public static FourLeisureTypeListModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final FourLeisureTypeListModel instance = new FourLeisureTypeListModel();
    }

    /**
     * 查询四休一配置描述
     */
    public void getFourLeisureTypeListList(HttpObserver<List<FourLeisureTypeListBean>> observer,
                                           PublishSubject<LifeCycleEvent> subject, String parkId,
                                           String dictType, boolean withToken) {
        // The two strings are positional, so swapping parkId and dictType here would send each
        // value in the other's place.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getFourLeisureTypeListList
                (parkId, dictType), observer, subject);
    }

}
