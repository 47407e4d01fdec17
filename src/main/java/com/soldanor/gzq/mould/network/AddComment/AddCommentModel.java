/*
 * Keeps one shared instance that sends an add-comment request built from the token, target id and
 * content. It subscribes the caller's observer via RetrofitUtil under the view's lifecycle
 * subject. The nested holder class creates the instance lazily on the first getInstance call.
 */
package com.soldanor.gzq.mould.network.AddComment;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class AddCommentModel {
    public static AddCommentModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final AddCommentModel instance = new AddCommentModel();
    }

    /**
     * withToken picks the API service variant; lifeSubject lets the request follow the view's
     * lifecycle.
     */
    public void getAddCommentList(final HttpObserver<String> httpObserver, PublishSubject<LifeCycleEvent> lifeSubject, String auth_token, String sb_do_id, String content, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getAddCommentList(auth_token, sb_do_id, content), httpObserver, lifeSubject);
    }
}
