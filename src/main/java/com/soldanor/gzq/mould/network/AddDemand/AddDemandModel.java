/*
 * Keeps one lazily created instance that forwards demand publish and edit requests to the API
 * service. It subscribes the caller's observer through RetrofitUtil under the view's lifecycle
 * subject. Both methods send the same eleven string fields in the same order, and the edit request
 * adds a trailing id, which the API call receives after tags.
 */
package com.soldanor.gzq.mould.network.AddDemand;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class AddDemandModel {
    public static AddDemandModel getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final AddDemandModel instance = new AddDemandModel();
    }

    /**
     * All fields are passed to the API unchanged and in this order; withToken picks the API service
     * variant.
     */
    public void getAddDemandList(final HttpObserver<String> httpObserver, PublishSubject<LifeCycleEvent> lifeSubject, String auth_token, String sb_id, String
            need_supply_do_id, String brief_requirement, String requirement_description, String start_time, String end_time, String expected_budget, String
                                         mobile, String email, String tags, boolean withToken) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getAddDemandList(auth_token, sb_id, need_supply_do_id, brief_requirement,
                requirement_description, start_time, end_time, expected_budget, mobile, email, tags), httpObserver, lifeSubject);
    }

    /**
     * The argument order matches getAddDemandList except that id comes after withToken here, while
     * the API call puts id last after tags. Every field is a String, so the compiler catches no
     * swapped arguments; callers must keep this order.
     */
    public void getEditDemandList(final HttpObserver<String> httpObserver, PublishSubject<LifeCycleEvent> lifeSubject, String auth_token, String
            sb_id, String need_supply_do_id, String brief_requirement, String requirement_description, String start_time, String end_time, String
                                          expected_budget, String mobile, String email, String tags, boolean withToken, String id) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getEditDemandList(auth_token
                , sb_id, need_supply_do_id, brief_requirement,
                requirement_description, start_time, end_time, expected_budget, mobile, email, tags, id), httpObserver, lifeSubject);
    }
}
