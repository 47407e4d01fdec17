/*
 * Sends the attention list request through one lazily created shared instance. withToken picks the
 * API service, and the call is subscribed with the observer and lifecycle subject through
 * RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.Attention;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class AttentionModel {
    public static AttentionModel getInstance() {
        return AttentionModel.SingletonHolder.instance;
    }
    private static class SingletonHolder {
        private static final AttentionModel instance = new AttentionModel();
    }
    /**
     * Only app_key and sc_user_id are sent, in that order; withToken just selects the service
     * variant.
     */
    public void getAttentionList(final HttpObserver<String> observer, final PublishSubject<LifeCycleEvent> lifeSubject,
                                   String app_key,String sc_user_id,boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                        .getAttentionList(app_key,sc_user_id)
                , observer, lifeSubject);
    }
}
