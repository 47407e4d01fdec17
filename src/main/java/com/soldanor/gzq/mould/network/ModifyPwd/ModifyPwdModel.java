/*
 * Turns the two ModifyPwd values into a request map and hands the API call, the observer and the
 * lifecycle subject to RetrofitUtil.composeToSubscribe. There is one shared instance, created
 * through a nested holder class.
 */
package com.soldanor.gzq.mould.network.ModifyPwd;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdModel {

    public static ModifyPwdModel getInstance() {
        return ModifyPwdModel.SingletonHolder.instance;
    }

    public void getModifyPwdList(HttpObserver<String> myObserver, PublishSubject<LifeCycleEvent> subject,
                                 String oldPwd, String newPwd,
                                 boolean withToken) {
        // The API method receives the values under the keys oldPwd and newPwd. Renaming a key
        // changes what the API method gets.
        Map<String, String> params = new HashMap<>();
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getModifyPwdList(params), myObserver, subject);
    }

    /**
     * The JVM initialises this holder on the first getInstance call, so the single instance is
     * created lazily and without locking.
     */
    private static class SingletonHolder {
        private static final ModifyPwdModel instance = new ModifyPwdModel();

    }
}
