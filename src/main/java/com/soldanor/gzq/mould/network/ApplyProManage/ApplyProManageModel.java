/*
 * Issues the project-management application request through one lazily created shared instance. It
 * picks the token or tokenless API service and routes the response, bound to the caller's
 * lifecycle subject, to the observer through RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.ApplyProManage;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class ApplyProManageModel {
    public static ApplyProManageModel getInstance() {
        return ApplyProManageModel.SingletonHolder.instance;
    }
    /**
     * This holder loads on the first getInstance call, so the instance is built lazily and only
     * once.
     */
    private static class SingletonHolder {
        private static final ApplyProManageModel instance = new ApplyProManageModel();
    }
    /**
     * Only app_key and user_id reach the API; withToken just selects the service variant.
     */
    public void getApplyProManageList(final HttpObserver<String> observer, final PublishSubject<LifeCycleEvent> lifeSubject,
                                   String app_key,String user_id,boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                        .getApplyProManage(app_key,user_id)
                , observer, lifeSubject);
    }
}
