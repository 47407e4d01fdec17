/*
 * Singleton model that issues the home job list request through the service chosen by withToken.
 * It hands the call, the observer and the lifecycle subject to RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.HomeJob;

import com.soldanor.gzq.mould.bean.home.HomeJobBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class HomeJobModel {
    public static HomeJobModel getInstance(){
        return HomeJobModel.SingletonHolder.instance;
    }
    public void getHomeJobListList(HttpObserver<HomeJobBean> HttpObserver, PublishSubject<LifeCycleEvent> lifeSubject,
                                String page, String city, String area, String category, boolean withToken, String sort, String salaryMin, String salaryMax, String edulvl,String workage,String jobWay){
        // The service's argument order differs from this method's own. Category comes first, then
        // page, a fixed "15", sort, the salary range, edulvl, workage and jobWay, with city and
        // area last.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getHomeJobList(category,page,"15",sort,salaryMin,salaryMax,edulvl,workage,jobWay,city,area),HttpObserver,lifeSubject);
    }
    private static class SingletonHolder{
        private static final HomeJobModel instance=new HomeJobModel();
    }
}
