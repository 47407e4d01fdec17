/*
 * Singleton that issues the message-list request. It builds the call from the chosen API service
 * and passes it, with the observer and lifecycle subject, to RetrofitUtil.composeToSubscribe,
 * which delivers the outcome to the observer.
 */
package com.soldanor.gzq.mould.network.MessageList;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class MessageListModel {

    public static MessageListModel getInstance() {
        return MessageListModel.SingletonHolder.instance;
    }

    /**
     * page and size go through as given, followed by a fixed third argument "15"; no argument is
     * validated here.
     */
    public void getMessageListList(HttpObserver<MessageListBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String page,String size,boolean withToken) {
        // withToken chooses which API service builds the request.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getMessageListList(page,size,"15"), observer, lifeSubject);
    }

    /**
     * Created lazily on the first getInstance call, through JVM class initialization.
     */
    private static class SingletonHolder {
        private static final MessageListModel instance = new MessageListModel();
    }
}
