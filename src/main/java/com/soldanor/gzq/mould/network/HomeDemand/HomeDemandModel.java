/*
 * Builds the home demand list requests. Each of the four methods gets the API service from
 * RetrofitUtil by the withToken flag, calls one endpoint with the page, a fixed "15", latitude and
 * longitude, plus demandType, sortType, both or neither, and gives the Observable, observer and
 * lifecycle subject to RetrofitUtil.composeToSubscribe. The single shared instance keeps no state.
 */
package com.soldanor.gzq.mould.network.HomeDemand;

import com.soldanor.gzq.mould.bean.home.HomeDemandNewBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class HomeDemandModel {
    public static HomeDemandModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 首页
     *
     * @param observer
     * @param lifeSubject
     * @param withToken
     */
    public void getHomeDemandList(HttpObserver<HomeDemandNewBean> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject,
                                  String page, boolean withToken, String latitude, String longitude,String demandType) {
        // Callers cannot change the fixed "15", which all four variants share; the page string is
        // sent as given.
        Observable<HttpResult<HomeDemandNewBean>> observable = RetrofitUtil.getApiService(withToken).getHomeDemandList(page, "15", latitude, longitude,demandType);

        RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
    }
    /**
     * Same flow, but getHomeDemandList1 gets no demandType.
     */
    public void getHomeDemandList1(HttpObserver<HomeDemandNewBean> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject,
                                  String page, boolean withToken, String latitude, String longitude) {
        Observable<HttpResult<HomeDemandNewBean>> observable = RetrofitUtil.getApiService(withToken).getHomeDemandList1(page, "15", latitude, longitude);

        RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
    }
    /**
     * Sends demandType and then sortType.
     */
    public void getHomeDemandListu(HttpObserver<HomeDemandNewBean> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject,
                                  String page, boolean withToken, String latitude, String longitude,String demandType,String sortType) {
        Observable<HttpResult<HomeDemandNewBean>> observable = RetrofitUtil.getApiService(withToken).getHomeDemandListu(page, "15", latitude, longitude,demandType,sortType);

        RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
    }
    /**
     * Sends sortType with no demandType; for example, page "3" and sortType "s" give
     * getHomeDemandList1u("3", "15", latitude, longitude, "s").
     */
    public void getHomeDemandList1u(HttpObserver<HomeDemandNewBean> observer,
                                   PublishSubject<LifeCycleEvent> lifeSubject,
                                   String page, boolean withToken, String latitude, String longitude,String sortType) {
        Observable<HttpResult<HomeDemandNewBean>> observable = RetrofitUtil.getApiService(withToken).getHomeDemandList1u(page, "15", latitude, longitude,sortType);

        RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
    }

    /**
     * Holder idiom: the instance is built once, when getInstance first loads this class.
     */
    private static class SingletonHolder {
        private static final HomeDemandModel instance = new HomeDemandModel();
    }

}
