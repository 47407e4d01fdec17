/*
 * Shared singleton that starts the margin-list request. It builds the call on the API service and
 * hands it to RetrofitUtil.composeToSubscribe together with the caller's observer and lifecycle
 * subject, so results reach the observer rather than a return value.
 */
package com.soldanor.gzq.mould.network.Margin;

import com.soldanor.gzq.mould.bean.my.SafeMoneyRecordBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class MarginModel {

    public static MarginModel getInstance() {
        return MarginModel.SingletonHolder.instance;
    }

    public void getMarginList(HttpObserver<SafeMoneyRecordBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String page) {
        // Only the page comes from the caller; the second argument is fixed at "15", and
        // getApiService always receives true here.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(true).getMarginList(page, "15"), observer, lifeSubject);
    }

    /**
     * Holder idiom: the JVM creates the instance once, on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final MarginModel instance = new MarginModel();
    }
}
