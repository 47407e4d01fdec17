/*
 * Stateless singleton offering two overloads that send a phone-binding request and deliver a
 * QQLoginBean to the caller's observer through RetrofitUtil.composeToSubscribe. The overloads
 * differ in the fields they carry: one sends nickname and province, city and district, and the
 * other sends a code.
 */
package com.soldanor.gzq.mould.network.LoginBindPhone;

import com.soldanor.gzq.mould.bean.login.QQLoginBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class LoginBindPhoneModel {

    public static LoginBindPhoneModel getInstance() {
        return LoginBindPhoneModel.SingletonHolder.instance;
    }


    /**
     * The service receives these arguments in a different order from the parameters: phone, type,
     * password, province, openid, nickname, city, district.
     */
    public void getLoginBindPhoneList(HttpObserver<QQLoginBean> observer, PublishSubject<LifeCycleEvent> LifeSubject,String nickname,String phone,String openid,
                                      boolean withToken,String type,String password,String province,String city,String district) {
        RetrofitUtil.composeToSubscribe(
                RetrofitUtil.getApiService(withToken)
                        .getLoginBindPhoneList(phone,type,password,province,openid,nickname,city,district), observer, LifeSubject);

    }
    /**
     * Sends phone, type, password, code and openid, in that order, so openid moves from second
     * place to last. Java picks this overload by its shorter parameter list.
     */
    public void getLoginBindPhoneList(HttpObserver<QQLoginBean> observer, PublishSubject<LifeCycleEvent> LifeSubject,String phone,String openid,
                                      boolean withToken,String type,String password,String code) {
        RetrofitUtil.composeToSubscribe(
                RetrofitUtil.getApiService(withToken)
                        .getLoginBindPhoneList(phone,type,password,code,openid), observer, LifeSubject);

    }



    private static class SingletonHolder {
        private static final LoginBindPhoneModel instance = new LoginBindPhoneModel();
    }
}
