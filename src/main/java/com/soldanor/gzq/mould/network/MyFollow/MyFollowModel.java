/*
 * Singleton that sends the follow-list request. getMyFollowList picks the API service from
 * withToken, calls its getMyFollowList with id, page and pageSize, and passes that call, the
 * caller's observer and the lifecycle subject to RetrofitUtil.composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.MyFollow;

import com.soldanor.gzq.mould.bean.my.NewMyFollowBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class MyFollowModel {
    public static MyFollowModel getInstance() {
        return MyFollowModel.SingletonHolder.instance;
    }

    public void getMyFollowList(HttpObserver<NewMyFollowBean> httpObserver, PublishSubject<LifeCycleEvent> lifeSubject,
                                String id, boolean withToken, String page, String pageSize) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken)
                        .getMyFollowList(id, page, pageSize)
                , httpObserver, lifeSubject);
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily and only once under the JVM's class-initialization rules.
     */
    private static class SingletonHolder {
        private static final MyFollowModel instance = new MyFollowModel();
    }
}
