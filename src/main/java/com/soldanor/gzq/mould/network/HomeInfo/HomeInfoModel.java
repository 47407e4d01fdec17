package com.soldanor.gzq.mould.network.HomeInfo;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Singleton that sends the home-info request; it keeps no state of its own, so one shared instance
 * serves every presenter.
 */
public class HomeInfoModel {
    public static HomeInfoModel getInstance(){
        return HomeInfoModel.SingletonHolder.instance;
    }
    /**
     * withToken picks which service instance handles the call; lifeSubject ties the request to
     * the view's lifecycle events.
     */
    public void getHomeInfoList(HttpObserver<HomeInfoBean> HttpObserver, PublishSubject<LifeCycleEvent> lifeSubject, boolean withToken){
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getHomeInfoList(),HttpObserver,lifeSubject);
    }
    private static class SingletonHolder{
        private static final HomeInfoModel instance=new HomeInfoModel();
    }
}
