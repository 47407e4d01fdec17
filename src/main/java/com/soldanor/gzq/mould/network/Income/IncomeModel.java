/*
 * Issues the paged income-list request through RetrofitUtil and hands the response stream, the
 * caller's observer and its lifecycle subject to composeToSubscribe, from one lazily created
 * shared instance.
 */
package com.soldanor.gzq.mould.network.Income;

import com.soldanor.gzq.mould.bean.my.MyProfitBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class IncomeModel {
    public static IncomeModel getInstance() {
        return IncomeModel.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private final static IncomeModel instance = new IncomeModel();
    }

    /** 获取收益列表 */
    public void getIncomeList(HttpObserver<MyProfitBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String page) {
        // Always passes true to getApiService and sends a fixed "50" after the page, so callers
        // choose only the page.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(true).getIncomeList(page,"50"), observer, lifeSubject); }

}
