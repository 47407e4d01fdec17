/*
 * Fetches the recharge info list, which the code requests through getVipList, and delivers it to
 * the caller's observer. A single instance is shared by every caller.
 */
package com.soldanor.gzq.mould.network.RechargeInfo;

import com.soldanor.gzq.mould.bean.my.BasisListBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class RechargeInfoModel{

    public static RechargeInfoModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final RechargeInfoModel instance = new RechargeInfoModel();
    }

    /**
     * flag only selects which API service is used. The request itself takes no arguments.
     */
    public void getRechargeInfoList(HttpObserver<List<BasisListBean>> observer, PublishSubject<LifeCycleEvent> lifeSubject,boolean flag) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(flag).getVipList(), observer, lifeSubject);
    }
}
