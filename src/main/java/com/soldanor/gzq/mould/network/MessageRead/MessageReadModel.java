/*
 * Singleton that sends the mark-read request. It packs the id into a parameter map and passes the
 * resulting call, the observer and the lifecycle subject to RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.MessageRead;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class MessageReadModel {

    public static MessageReadModel getInstance() {
        return MessageReadModel.SingletonHolder.instance;
    }

    public void getMessageReadList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeSubject,String id,boolean withToken) {
        // A new map on each call keeps concurrent requests from sharing parameters; a null id is
        // stored as a null value, since HashMap allows one.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getMessageReadList(params), observer, lifeSubject);
    }

    private static class SingletonHolder {
        private static final MessageReadModel instance = new MessageReadModel();
    }
}
