/*
 * Fetches supply history data. A lazily created singleton builds the API call from the record and
 * user identifiers and subscribes the caller's observer through RetrofitUtil, bound to the given
 * lifecycle subject.
 */
package com.soldanor.gzq.mould.network.supplyhistoryPublish;

import com.soldanor.gzq.mould.bean.home.SupplyHistoryBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class SupplyHistoryHistoryModel {

    public static SupplyHistoryHistoryModel getInstance() {
        return SupplyHistoryHistoryModel.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final SupplyHistoryHistoryModel instance = new SupplyHistoryHistoryModel();
    }

    public void getSupplyDetailsList(HttpObserver<SupplyHistoryBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String supplyHistoryID,
                                     String userId, String type, String idNo, boolean withToken){
        // withToken picks the API service, and the four strings go to getSupplyHistoryPublish in
        // the same order they arrive.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getSupplyHistoryPublish(supplyHistoryID, userId, type, idNo), observer, lifeSubject);
    }




}
