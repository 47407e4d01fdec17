/*
 * Keeps one shared instance that turns an accept-demand list request into an API call. It
 * subscribes the caller's observer to that call through RetrofitUtil, tied to the view's lifecycle
 * subject.
 */
package com.soldanor.gzq.mould.network.Acceptdemand;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class AcceptdemandModel {
    public static AcceptdemandModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily and exactly once under the class loader's locking.
     */
    private static class SingletonHolder {
        private static final AcceptdemandModel instance = new AcceptdemandModel();
    }

    /**
     * withToken picks which API service variant to use; the lifeSubject ties the request to the
     * view's lifecycle.
     */
    public void getAcceptdemandList(final HttpObserver<String> httpObserver, PublishSubject<LifeCycleEvent> lifeSubject, String
            auth_token,String  sb_id,String status,boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getAcceptdemandList(auth_token,sb_id,status), httpObserver, lifeSubject);
    }
}
