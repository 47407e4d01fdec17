/*
 * Sends a password reset. phone, code and password go into the API call, which is passed with the
 * observer and lifecycle subject to RetrofitUtil.composeToSubscribe through one shared instance.
 */
package com.soldanor.gzq.mould.network.ForgetPwd;

import com.soldanor.gzq.mould.bean.login.ForgetBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class ForgetPwdModel {
    /**
     * Initialised on the first getInstance call, so only one instance exists.
     */
    private static class SingletonHolder {
        private static final ForgetPwdModel instance = new ForgetPwdModel();
    }

    public static ForgetPwdModel getInstance() {
        return ForgetPwdModel.SingletonHolder.instance;
    }

    public void getForgetPwdList(HttpObserver<ForgetBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String phone, String code, String password, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getForgetPwdList(phone,code,password), observer, lifeSubject);
    }
}
