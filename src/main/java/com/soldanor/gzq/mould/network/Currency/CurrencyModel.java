/*
 * Fetches one page of currency records through a shared instance, handing the API call to
 * composeToSubscribe with the caller's observer and lifecycle subject.
 */
package com.soldanor.gzq.mould.network.Currency;

import com.soldanor.gzq.mould.bean.my.MoneyRecordBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class CurrencyModel {

    private static class SingletonHolder{
        private static final CurrencyModel instance = new CurrencyModel();
    }

    public static CurrencyModel getInstance(){
        return CurrencyModel.SingletonHolder.instance;
    }

    public void getCurrencyList(HttpObserver<MoneyRecordBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String page) {
        // The second argument is always the string "15"; only page comes from the caller.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(true).getCurrencyList(page,"15"),observer,lifeSubject);
    }
}
