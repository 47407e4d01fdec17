package com.soldanor.gzq.mould.network.MyCollectionNew;

import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Stateless singleton that forwards collection-list requests to the API service; every caller
 * shares the one instance.
 */
public class MyCollectionNewModel {
    public static MyCollectionNewModel getInstance() {
        return MyCollectionNewModel.SingletonHolder.instance;
    }

    /**
     * The list comes back as MyPublishBean, the same type the publish list uses. withToken picks
     * which API service handles the call.
     */
    public void getMyCollectionNewList(HttpObserver<MyPublishBean> httpObserver, PublishSubject<LifeCycleEvent> lifeSubject, String id, String page, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                        .getMyCollectionNewList(id,page)
                , httpObserver, lifeSubject);
    }
    /**
     * Holder idiom: the JVM creates the instance only on first getInstance call, so it needs no
     * locking.
     */
    private static class SingletonHolder {
        private static final MyCollectionNewModel instance = new MyCollectionNewModel();
    }
}
