/*
 * Forwards eight ModifyUserInfo fields to the API service chosen by withToken. It hands the
 * resulting call, observer and lifecycle subject to RetrofitUtil.composeToSubscribe. There is one
 * lazily created shared instance.
 */
package com.soldanor.gzq.mould.network.ModifyUserInfo;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class ModifyUserInfoModel {

    public static ModifyUserInfoModel getInstance() {
        return ModifyUserInfoModel.SingletonHolder.instance;
    }

    /**
     * The fields go to getModifyUserInfoList as separate String arguments in this fixed order,
     * with no checks; sex and age stay strings.
     */
    public void getModifyUserInfoList(HttpObserver<String> myObserver, PublishSubject<LifeCycleEvent> subject, String name, String pic, String position, String label, String sign, String sex, String age, String uid, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getModifyUserInfoList(name, pic, position, label, sign, sex, age, uid), myObserver, subject);
    }

    private static class SingletonHolder {
        private static final ModifyUserInfoModel instance = new ModifyUserInfoModel();

    }
}
