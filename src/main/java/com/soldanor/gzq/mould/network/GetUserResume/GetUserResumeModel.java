/*
 * Requests the user resume through RetrofitUtil's API service, chosen by withToken, and hands the
 * Observable with the observer and lifecycle subject to composeToSubscribe; the single shared
 * instance holds no state.
 */
package com.soldanor.gzq.mould.network.GetUserResume;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class GetUserResumeModel {
    public static GetUserResumeModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * @param observer
     * @param lifeSubject
     * @param withToken
     */
    public void getGetUserResumeList(HttpObserver<GetUserResumeBean> observer,
                                     PublishSubject<LifeCycleEvent> lifeSubject,
                                     boolean withToken) {
        // No arguments are passed to the endpoint; only withToken varies between calls.
        Observable<HttpResult<GetUserResumeBean>> observable = RetrofitUtil.getApiService(withToken).getGetUserResumeList();

        RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
    }

    /**
     * Instance made on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final GetUserResumeModel instance = new GetUserResumeModel();
    }

}
