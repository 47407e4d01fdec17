package com.soldanor.gzq.mould.network.register.Profession;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ProfessionModel {


    /**
     * Shared instance built lazily by the holder class on first call; the JVM's class
     * initialisation makes this thread safe without locking.
     */
    public static ProfessionModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final ProfessionModel instance = new ProfessionModel();
    }

    /**
     * withToken picks which API service the request goes through; the subscription is tied to
     * lifeSubject so it follows the view's lifecycle events.
     */
    public void getProfessionList(HttpObserver<List<ProfessionBean>> observer, PublishSubject<LifeCycleEvent> lifeSubject, boolean withToken){
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getProfessionList(), observer, lifeSubject);
    }




}
