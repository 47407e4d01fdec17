/*
 * Stateless singleton that sends a like request carrying a single id and delivers the string
 * response to the caller's observer through RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.Like;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class LikeModel {

    /**
     * Every call returns the same instance, which is created when SingletonHolder is first loaded.
     */
    public static LikeModel getInstance() {
        return LikeModel.SingletonHolder.instance;
    }


    /**
     * Only id is sent; withToken picks which api service instance is used.
     */
    public void getLikeList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> LifeSubject,
                                    String id,boolean withToken) {
        RetrofitUtil.composeToSubscribe(
                RetrofitUtil.getApiService(withToken)
                        .getLikeList(id), observer, LifeSubject);

    }



    private static class SingletonHolder {
        private static final LikeModel instance = new LikeModel();
    }
}
