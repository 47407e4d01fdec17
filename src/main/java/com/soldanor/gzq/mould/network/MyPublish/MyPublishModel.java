/*
 * Singleton that fetches one page of the publish list for an id. It selects the API service by
 * withToken, calls getMyPublishList(id, page), and passes the call, observer and lifecycle subject
 * to RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.MyPublish;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class MyPublishModel {
    public static MyPublishModel getInstance() {
        return MyPublishModel.SingletonHolder.instance;
    }

    /**
     * page is passed as a string. withToken selects the API service.
     */
    public void getMyPublishList(HttpObserver<MyPublishBean> httpObserver, PublishSubject<LifeCycleEvent> lifeSubject, String id, String page, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                        .getMyPublishList(id,page)
                , httpObserver, lifeSubject);
    }
    /**
     * Initialized on the first getInstance call, so the instance is created once and lazily.
     */
    private static class SingletonHolder {
        private static final MyPublishModel instance = new MyPublishModel();
    }
}
