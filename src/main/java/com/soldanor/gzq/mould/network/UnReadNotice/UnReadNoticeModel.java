package com.soldanor.gzq.mould.network.UnReadNotice;

import com.soldanor.gzq.mould.bean.message.UnreadBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Stateless holder of the unread-notice request, with a lazily created single instance.
 */
public class UnReadNoticeModel {
    public static UnReadNoticeModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final UnReadNoticeModel instance = new UnReadNoticeModel();
    }

    public void getUnReadNoticeList(HttpObserver<List<UnreadBean>> observer, PublishSubject<LifeCycleEvent> lifeCycle, boolean withToken) {
        // This request takes no arguments; withToken only selects which service instance getApiService
        // returns.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getUnReadNoticeList(), observer, lifeCycle);
    }
}
