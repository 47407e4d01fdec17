/*
 * Requests user info through RetrofitUtil's API service, passing nothing but the withToken flag,
 * and subscribes the caller's observer with the view's lifecycle subject.
 */
package com.soldanor.gzq.mould.network.GetUserInfo;

import com.soldanor.gzq.mould.bean.my.MeUserInfoBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class GetUserInfoModel {
    public static GetUserInfoModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * @param observer
     * @param lifeSubject
     * @param withToken
     */
    public void getGetUserInfoList(HttpObserver<MeUserInfoBean> observer,
                                   PublishSubject<LifeCycleEvent> lifeSubject,
                                   boolean withToken) {
        // withToken only selects the service from getApiService; the endpoint call itself takes no
        // parameters.
        Observable<HttpResult<MeUserInfoBean>> observable = RetrofitUtil.getApiService(withToken).getGetUserInfoList();

        RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
    }

    /**
     * Holder class: the JVM creates the one instance when getInstance first loads this class, with
     * no explicit locking.
     */
    private static class SingletonHolder {
        private static final GetUserInfoModel instance = new GetUserInfoModel();
    }

}
