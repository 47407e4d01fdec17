/*
 * Submits a new question through the RetrofitUtil API service, with the result typed as a String.
 * The stateless singleton reorders its arguments into the service call. It then hands that call,
 * the caller's HttpObserver and the lifecycle subject to composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.PostQuestion;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class PostQuestionModel {

    public static PostQuestionModel getInstance() {
        return PostQuestionModel.SingletonHolder.instance;
    }

    /**
     * Built once, on the first getInstance call, by JVM class initialization.
     */
    private static class SingletonHolder {
        private static final PostQuestionModel instance = new PostQuestionModel();
    }

    public void getPostQuestionList(HttpObserver<String> subscriber,
                                    PublishSubject<LifeCycleEvent> lifeSubject,
                                    String title,
                                    String content,
                                    String category,
                                    String industry_one,
                                    String industry_two,
                                    String industry_three,
                                    String addres,
                                    String website,
                                    int type,
                                    boolean withToken,
                                    String industry_four) {

        // The service takes industry_four before type, while this method takes type, withToken and
        // then industry_four. For example, industry_four is the ninth service argument but the
        // last one here.
        RetrofitUtil.composeToSubscribe(RetrofitUtil
                .getApiService(withToken)
                .getPostQuestionList(title, content, category, industry_one, industry_two,industry_three,
                        addres,website,industry_four,type), subscriber, lifeSubject);
    }
}
