/*
 * Stateless singleton that sends a like-cancel request keyed by one id and hands the string result
 * to the caller's observer through RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.LikeCancel;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class LikeCancelModel {

    /**
     * Returns the single shared instance; the holder class delays its creation until this first
     * call.
     */
    public static LikeCancelModel getInstance() {
        return LikeCancelModel.SingletonHolder.instance;
    }


    /**
     * Sends only id; withToken chooses the api service, the same way as in the other models.
     */
    public void getLikeCancelList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> LifeSubject,
                                  String id, boolean withToken) {
        RetrofitUtil.composeToSubscribe(
                RetrofitUtil.getApiService(withToken)
                        .getLikeCancelList(id), observer, LifeSubject);

    }


    private static class SingletonHolder {
        private static final LikeCancelModel instance = new LikeCancelModel();
    }
}
