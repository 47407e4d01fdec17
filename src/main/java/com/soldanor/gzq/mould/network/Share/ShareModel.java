/*
 * Singleton that issues the share request on the API service chosen by withToken and subscribes
 * the caller's observer, whose result type is a plain String.
 */
package com.soldanor.gzq.mould.network.Share;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class ShareModel {

    /**
     * Returns the single instance, created lazily through the holder class.
     */
    public static ShareModel getInstance() {
        return ShareModel.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final ShareModel instance = new ShareModel();
    }

    /**
     * Parameter order here is id, type, withToken, and the API receives only id and type.
     */
    public void getShareList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeSubject, String id, String type, boolean withToken) {
        // No token string is sent here; withToken only selects the service.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                .getShareList(id,type), observer, lifeSubject);
    }
}
