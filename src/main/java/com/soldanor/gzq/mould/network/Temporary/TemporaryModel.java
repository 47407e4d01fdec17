package com.soldanor.gzq.mould.network.Temporary;

import com.soldanor.gzq.mould.bean.home.TemporaryBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Singleton that sends the temporary-work list request on home/job; it holds no state.
 */
public class TemporaryModel {
    /**
     * Holder idiom: the instance is created on the first call. Class initialization makes this
     * thread-safe without locks.
     */
    public static TemporaryModel getInstance() {
        return TemporaryModel.SingletonHolder.instance;
    }

    /**
     * Parameters arrive in the order the fragment passes them; the service takes type first, then
     * page, the fixed "15", location, area, postId and the salary range last.
     */
    public void getTemporaryList(HttpObserver<TemporaryBean> observer, PublishSubject<LifeCycleEvent> lifeSubject,
                                 String page, String minSalary, String maxSalary, String type, boolean withToken,
                                 String longitude, String latitude, String province, String city, String district, String postId) {
        // All arguments are Strings, so moving minSalary and maxSalary out of their last two
        // positions would still compile but send the wrong values.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getTemporaryList(type, page, "15", longitude, latitude, province, city, district, postId, minSalary, maxSalary), observer, lifeSubject);
    }

    private static class SingletonHolder {
        private static final TemporaryModel instance = new TemporaryModel();
    }
}
