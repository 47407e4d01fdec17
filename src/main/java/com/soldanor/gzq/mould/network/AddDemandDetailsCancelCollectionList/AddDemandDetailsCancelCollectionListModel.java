package com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Stateless singleton shared by every presenter of this request. It holds no per-call data, so
 * concurrent calls cannot interfere.
 */
public class AddDemandDetailsCancelCollectionListModel {

    public static AddDemandDetailsCancelCollectionListModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the JVM creates the instance on first getInstance() call, once and
     * thread-safely, with no locking.
     */
    private static class SingletonHolder {
        private final static AddDemandDetailsCancelCollectionListModel instance = new AddDemandDetailsCancelCollectionListModel();
    }

    // 获得AddDemandDetailsCancelCollectionList接口
    public void getAddDemandDetailsCancelCollectionListList(HttpObserver<String> observer,
                                                            PublishSubject<LifeCycleEvent> subject, String userId, String id, boolean withToken) {

        // withToken picks which API service (with or without the login token) receives the
        // request. Binding to subject lets the lifecycle events it carries cut off the request.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getAddDemandDetailsCancelCollectionListList(id), observer, subject);
    }
}
