/*
 * Requests one page of accepted-demand data as a MyAcceptBean from the API service chosen by
 * withToken. It hands the call, observer and lifecycle subject to RetrofitUtil.composeToSubscribe.
 * There is one lazily created shared instance.
 */
package com.soldanor.gzq.mould.network.MyAcceptdemand;

import com.soldanor.gzq.mould.bean.my.MyAcceptBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class MyAcceptdemandModel {

    public static MyAcceptdemandModel getInstance() {
        return MyAcceptdemandModel.SingletonHolder.instance;
    }

    public void getMyAcceptdemandList(HttpObserver<MyAcceptBean> myObserver, PublishSubject<LifeCycleEvent> subject, String page, boolean withToken) {
        // The page size is hardcoded as the string "15", so callers pass only the page.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getMyAcceptdemandList(page, "15"), myObserver, subject);
    }

    private static class SingletonHolder {
        private static final MyAcceptdemandModel instance = new MyAcceptdemandModel();

    }
}
