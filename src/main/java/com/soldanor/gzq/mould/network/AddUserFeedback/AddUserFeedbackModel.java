/*
 * Single shared access point that submits user feedback text, binding the request to a
 * caller-supplied lifecycle subject.
 */
package com.soldanor.gzq.mould.network.AddUserFeedback;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class AddUserFeedbackModel {
    public static AddUserFeedbackModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The nested holder is initialized on the first getInstance call, so the one instance is
     * created lazily, exactly once, by class initialization.
     */
    private static class SingletonHolder {
        private final static AddUserFeedbackModel instance = new AddUserFeedbackModel();
    }

    // 获得AddUserFeedback接口
    public void getAddUserFeedbackList(HttpObserver<String> observer,
                                       PublishSubject<LifeCycleEvent> subject, String feedbackContent, boolean withToken) {

        // withToken picks the service variant; feedbackContent is the only value sent.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getAddUserFeedbackList(feedbackContent), observer, subject);
    }
}
