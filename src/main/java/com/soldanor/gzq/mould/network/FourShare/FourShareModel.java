package com.soldanor.gzq.mould.network.FourShare;

import com.soldanor.gzq.mould.network.FourLeisureType.FourLeisureTypeBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Stateless wrapper around the API service; one shared instance is reached through getInstance().
 */
public class FourShareModel {

    public static FourShareModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 4休闲 分享列表
     *
     * @param observer
     * @param lifeSubject
     * @param withToken
     */
    public void getFourShareList(HttpObserver<List<FourLeisureTypeBean>> observer,
                                 PublishSubject<LifeCycleEvent> lifeSubject, boolean withToken) {
        // withToken picks which API service instance RetrofitUtil hands back, so the same call can
        // go through the cache or not.
        Observable<HttpResult<List<FourLeisureTypeBean>>> observable = RetrofitUtil.getApiService(withToken).getFourShareList();

        // Binding to lifeSubject lets the request be tied to the view's lifecycle events.
        RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
    }


    /**
     * Holder idiom: the instance is built on first getInstance() call, and class loading makes
     * that thread-safe without locks.
     */
    private static class SingletonHolder {
        private static final FourShareModel instance = new FourShareModel();
    }
}
