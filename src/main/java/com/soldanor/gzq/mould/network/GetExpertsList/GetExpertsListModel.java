/*
 * Sends the experts list request through RetrofitUtil's API service and subscribes the caller's
 * observer to it together with the given lifecycle subject; one shared instance holds no state.
 */
package com.soldanor.gzq.mould.network.GetExpertsList;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class GetExpertsListModel {
    public static GetExpertsListModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * @param token 用户  id
     * @param observer
     * @param lifeSubject
     * @param withToken
     */
    public void getGetExpertsListList(HttpObserver<GetExpertsListBean> observer,
                                            PublishSubject<LifeCycleEvent> lifeSubject,String currentPage,
                                            boolean withToken,String token) {
        // Arguments are reordered for the API call: token goes first, then currentPage, then a
        // fixed "50" that callers cannot change.
        Observable<HttpResult<GetExpertsListBean>> observable = RetrofitUtil.getApiService(withToken).getGetExpertsListList(token,currentPage,"50");

        RetrofitUtil.composeToSubscribe(observable, observer, lifeSubject);
    }

    /**
     * Created once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final GetExpertsListModel instance = new GetExpertsListModel();
    }

}
