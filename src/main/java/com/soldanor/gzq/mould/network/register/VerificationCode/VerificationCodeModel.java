/*
 * Requests a verification code. A lazily created singleton builds the API call and subscribes the
 * observer through RetrofitUtil under the given lifecycle subject.
 */
package com.soldanor.gzq.mould.network.register.VerificationCode;

import com.soldanor.gzq.mould.bean.login.CodeBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class VerificationCodeModel {


    public static VerificationCodeModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final VerificationCodeModel instance = new VerificationCodeModel();
    }

    /**
     * withToken selects the API service, and the request is built from phone.
     */
    public void getVerificationCodeList(HttpObserver<CodeBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String phone, String type, boolean withToken){
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getVerificationCodeList(phone), observer, lifeSubject);
    }




}
