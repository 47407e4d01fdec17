package com.soldanor.gzq.mould.network.AddDemandDetailsCollection;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Stateless singleton. Every collection request goes through this single shared instance.
 */
public class AddDemandDetailsCollectionModel {
    public static AddDemandDetailsCollectionModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder class delays creation until first use; the JVM guarantees a single, thread-safe
     * initialisation.
     */
    private static class SingletonHolder {
        private final static AddDemandDetailsCollectionModel instance = new AddDemandDetailsCollectionModel();
    }

    // 获得AddDemandDetailsCollection接口
    public void getAddDemandDetailsCollectionList(HttpObserver<String> observer,
                                                  PublishSubject<LifeCycleEvent> subject, String userId, String messageId, boolean withToken) {

        // Both ids are sent, in this order, to the service chosen by withToken. The
        // subject ties the subscription to the view lifecycle.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getAddDemandDetailsCollectionList(userId, messageId), observer, subject);
    }
}
