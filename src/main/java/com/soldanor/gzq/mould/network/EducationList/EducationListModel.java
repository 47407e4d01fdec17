/*
 * Requests the education list through RetrofitUtil and feeds the resulting list of
 * EducationListBean into the caller's observer, together with the caller's lifecycle subject.
 */
package com.soldanor.gzq.mould.network.EducationList;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class EducationListModel {
    /**
     * Returns the one instance, which the holder class creates lazily on first access.
     */
    public static EducationListModel getInstance(){
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final EducationListModel instance = new EducationListModel();
    }

    /**
     * The observer and lifecycle subject come from the presenter unchanged.
     */
    public void getEducationListList(HttpObserver<List<EducationListBean>> observer, PublishSubject<LifeCycleEvent> lifeCycle, boolean withToken){
        // The call takes no query arguments; withToken picks the service instance.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getEducationListList(), observer, lifeCycle);
    }
}
