/*
 * Sends the apply-expert list request through one shared instance: it picks the API service with
 * or without a token, builds the call from the nine strings, and hands it to
 * RetrofitUtil.composeToSubscribe with the observer and lifecycle subject.
 */
package com.soldanor.gzq.mould.network.ApplyExpert;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class ApplyExpertModel {
    public static ApplyExpertModel getInstance() {
        return ApplyExpertModel.SingletonHolder.instance;
    }
    /**
     * The JVM loads this holder on the first getInstance call, so the instance is created lazily
     * and only once.
     */
    private static class SingletonHolder {
        private static final ApplyExpertModel instance = new ApplyExpertModel();
    }
    /**
     * Arguments go to the API in the same order they are declared. withToken only picks the
     * service variant and is not sent.
     */
    public void getApplyExpertList(final HttpObserver<String> observer, final PublishSubject<LifeCycleEvent> lifeSubject,
                                   String app_key,String system_name,String system_version,String appid,String tokenId,String token,String type,String employee_ids,String user_id,boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                        .getApplyExpertList(app_key,system_name,system_version,appid,tokenId,token,type,employee_ids,user_id)
                , observer, lifeSubject);
    }
}
