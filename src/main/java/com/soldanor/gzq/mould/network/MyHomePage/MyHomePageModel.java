/*
 * Singleton that fetches the home-page data, which needs no id or page, from the API service
 * chosen by withToken. It then hands the call, the caller's observer and the lifecycle subject to
 * RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.MyHomePage;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class MyHomePageModel {
    public static MyHomePageModel getInstance() {
        return SingletonHolder.instance;
    }

    public void getMyHomePageList(HttpObserver<MyHomePageBean> httpObserver, PublishSubject<LifeCycleEvent> lifeSubject, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                        .getMyHomePageList()
                , httpObserver, lifeSubject);
    }
    private static class SingletonHolder {
        private static final MyHomePageModel instance = new MyHomePageModel();
    }
}
