/*
 * Requests one page of MovingBean entries from the API service chosen by withToken. It hands the
 * call, observer and lifecycle subject to RetrofitUtil.composeToSubscribe. There is one lazily
 * created shared instance.
 */
package com.soldanor.gzq.mould.network.Moving;

import com.soldanor.gzq.mould.network.base.Content;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class MovingModel {

    public static MovingModel getInstance() {
        return MovingModel.SingletonHolder.instance;
    }

    /**
     * page is a String while size is an int; both pass straight to getMovingList.
     */
    public void getMovingList(HttpObserver<Content<List<MovingBean>>> myObserver, PublishSubject<LifeCycleEvent> subject, String page, int size, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getMovingList(page, size), myObserver, subject);
    }

    private static class SingletonHolder {
        private static final MovingModel instance = new MovingModel();

    }
}
