/*
 * Requests the question expert type list through the shared Retrofit helper and hands the parsed
 * list to an observer supplied by the caller. A single instance is shared by every caller and is
 * created the first time getInstance runs.
 */
package com.soldanor.gzq.mould.network.QuestionExpertType;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class QuestionExpertTypeModel{

    public static QuestionExpertTypeModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initializes this holder class only on first access, which gives lazy creation that
     * is thread-safe without explicit locking.
     */
    private static class SingletonHolder {
        private static final QuestionExpertTypeModel instance = new QuestionExpertTypeModel();
    }

    /**
     * The token is passed straight through to the request; withToken selects the API service.
     */
    public void getQuestionExpertTypeList(HttpObserver<List<QuestionExpertTypeBean>> observer, PublishSubject<LifeCycleEvent> lifeSubject, String token, boolean withToken) {
        // composeToSubscribe receives the lifecycle subject, so the subscription can follow the
        // caller's lifecycle events.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getQuestionExpertTypeList(token), observer, lifeSubject);
    }
}
