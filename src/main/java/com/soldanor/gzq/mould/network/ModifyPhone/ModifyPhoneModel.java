/*
 * Singleton that submits a phone change. phone and code go into a parameter map, the call comes
 * from the API service picked by withToken, and RetrofitUtil.composeToSubscribe ties it to the
 * observer and lifecycle subject.
 */
package com.soldanor.gzq.mould.network.ModifyPhone;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneModel {

    public static ModifyPhoneModel getInstance() {
        return ModifyPhoneModel.SingletonHolder.instance;
    }

    public void getModifyPhoneList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> lifeSubject,String token,String phone ,String code,boolean withToken) {
        // Built fresh on each call, so concurrent requests never share parameters.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code",code);
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getModifyPhoneList(params), observer, lifeSubject);
    }

    /**
     * Created on the first getInstance call; JVM class initialization guarantees a single
     * instance.
     */
    private static class SingletonHolder {
        private static final ModifyPhoneModel instance = new ModifyPhoneModel();
    }
}
