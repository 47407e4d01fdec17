/*
 * Singleton model for the job list request, shaped like the home job model but calling
 * getHomeJobListList and decoding into HomeJobListBean. The call, the observer and the lifecycle
 * subject go to RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.HomeJobList;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class HomeJobListModel {
    public static HomeJobListModel getInstance(){
        return HomeJobListModel.SingletonHolder.instance;
    }
    public void getHomeJobListList(HttpObserver<HomeJobListBean> HttpObserver, PublishSubject<LifeCycleEvent> lifeSubject,
                                String page, String city, String area, String category, boolean withToken, String sort, String salaryMin, String salaryMax, String edulvl,String workage,String jobWay){
        // Parameters are reordered for the service: category, page, a fixed "15", sort, the salary
        // bounds, edulvl, workage and jobWay, then city and area.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getHomeJobListList(category,page,"15",sort,salaryMin,salaryMax,edulvl,workage,jobWay,city,area),HttpObserver,lifeSubject);
    }
    private static class SingletonHolder{
        private static final HomeJobListModel instance=new HomeJobListModel();
    }
}
