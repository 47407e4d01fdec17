package com.soldanor.gzq.mould.network.QQLogin;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Stateless singleton that issues the QQ login request.
 */
public class QQLoginModel{

    public static QQLoginModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder class defers creating the instance until getInstance is first called, with the JVM
     * guaranteeing one instance.
     */
    private static class SingletonHolder {
        private static final QQLoginModel instance = new QQLoginModel();
    }

    public void getQQLoginList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeSubject, String qq_userId, String qq_nickname, String qq_headimg, String qq_city, String qq_province, String qq_sex, boolean withToken) {
        // The withToken flag picks which API service instance is used; the lifecycle subject lets the
        // subscription be tied to the view's lifecycle events.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getQQLoginList(qq_userId, qq_nickname, qq_headimg, qq_city, qq_province, qq_sex), observer, lifeSubject);
    }
}
