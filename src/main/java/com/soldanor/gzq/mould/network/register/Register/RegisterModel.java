/*
 * Sends the registration request. A lazily created singleton, held in a static holder class,
 * builds the API call from the user's fields and subscribes the caller's observer through
 * RetrofitUtil, tied to the given lifecycle subject.
 */
package com.soldanor.gzq.mould.network.register.Register;

import com.soldanor.gzq.mould.bean.login.RegisterBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class RegisterModel {


    public static RegisterModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final RegisterModel instance = new RegisterModel();
    }

    /**
     * Argument order differs from the API call: withToken sits between password and nickname here,
     * but is not passed on.
     */
    public void getRegisterList(HttpObserver<RegisterBean> observer, PublishSubject<LifeCycleEvent> lifeSubject, String phone, String password,
                                boolean withToken, String nickname, String sex, String birthday, String area, String email){
        // The API receives the seven strings in the order phone, password, nickname, sex,
        // birthday, area, email.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getRegisterList(phone, password, nickname, sex, birthday, area, email), observer, lifeSubject);
    }




}
