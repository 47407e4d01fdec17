/*
 * Singleton model for the home supply list request. It sends the request through the service
 * selected by withToken and subscribes via RetrofitUtil.composeToSubscribe with the given observer
 * and lifecycle subject.
 */
package com.soldanor.gzq.mould.network.HomeSupplyList;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class HomeSupplyListModel {
    public static HomeSupplyListModel getInstance(){
        return HomeSupplyListModel.SingletonHolder.instance;
    }
    /**
     * withToken comes second here, between page and the location filters.
     */
    public void getHomeSupplyListList(HttpObserver<HomeSupplyListBean> HttpObserver, PublishSubject<LifeCycleEvent> lifeSubject,
                                String page, boolean withToken, String city, String area, String category){
        // The service gets page, a fixed "15", then city, area and category; withToken only
        // chooses the service and is not sent as an argument.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getHomeSupplyListList(page,"15",city,area,category),HttpObserver,lifeSubject);
    }
    private static class SingletonHolder{
        private static final HomeSupplyListModel instance=new HomeSupplyListModel();
    }
}
