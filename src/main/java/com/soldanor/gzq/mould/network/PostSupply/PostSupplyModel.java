/*
 * Sends create and edit requests for a supply entry through the RetrofitUtil API service, with the
 * result typed as a String. Both methods carry the same eight text fields and the isSupplyNeed
 * value. Editing also passes the id of the entry to change as the final argument. The class keeps
 * no state and hands each call, the observer and the lifecycle subject to composeToSubscribe.
 */
package com.soldanor.gzq.mould.network.PostSupply;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class PostSupplyModel {

    public static PostSupplyModel getInstance() {
        return PostSupplyModel.SingletonHolder.instance;
    }

    /**
     * Created once, on the first getInstance call, through JVM class initialization.
     */
    private static class SingletonHolder {
        private static final PostSupplyModel instance = new PostSupplyModel();
    }

    /**
     * isSupplyNeed comes after withToken here but is last in the service call; the other fields keep
     * their order.
     */
    public void getPostSupplyList(HttpObserver<String> subscriber,
                                          PublishSubject<LifeCycleEvent> lifeSubject,
                                          String categoryId,
                                          String describe,
                                          String title,
                                          String industryId,
                                          String contactName,
                                          String phone,
                                          String email,
                                          String siteUrl,
                                          boolean withToken,
                                          int isSupplyNeed) {
        // The eight String fields reach the service in the order they arrive. Swapping two of
        // them, say phone and email, still compiles but sends each value in the other's position.
        RetrofitUtil.composeToSubscribe(RetrofitUtil
                .getApiService(withToken)
                .getPostSupplyList(categoryId, describe, title,
                        industryId, contactName, phone, email, siteUrl,isSupplyNeed), subscriber, lifeSubject);
    }

    /**
     * Same argument rules as getPostSupplyList, plus id, which is passed to getEditSupplyList
     * last, after isSupplyNeed.
     */
    public void getEditSupplyList(HttpObserver<String> subscriber,
                                  PublishSubject<LifeCycleEvent> lifeSubject,
                                  String categoryId,
                                  String describe,
                                  String title,
                                  String industryId,
                                  String contactName,
                                  String phone,
                                  String email,
                                  String siteUrl,
                                  boolean withToken,
                                  int isSupplyNeed,
                                  String id) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil
                .getApiService(withToken)
                .getEditSupplyList(categoryId, describe, title,
                        industryId, contactName, phone, email, siteUrl,isSupplyNeed,id), subscriber, lifeSubject);
    }
}
