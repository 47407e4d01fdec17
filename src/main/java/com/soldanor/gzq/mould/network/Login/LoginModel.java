package com.soldanor.gzq.mould.network.Login;

import com.soldanor.gzq.mould.bean.login.LoginBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Singleton wrapper for the login request.
 */
public class LoginModel {

    public static LoginModel getInstance() {
        return LoginModel.SingletonHolder.instance;
    }


    /**
     * The credentials and client fields are sent in the order phone, password, grant_type,
     * client_id, client_secret; withToken is not sent and only picks the service.
     */
    public void getLoginList(HttpObserver<LoginBean> observer, PublishSubject<LifeCycleEvent> LifeSubject,String
                             phone,String password,String grant_type,String client_id,String client_secret,boolean withToken) {
        RetrofitUtil.composeToSubscribe(
                RetrofitUtil.getApiService(withToken)
                        .getLoginList(phone,password,grant_type,client_id,client_secret), observer, LifeSubject);

    }



    private static class SingletonHolder {
        private static final LoginModel instance = new LoginModel();
    }
}
