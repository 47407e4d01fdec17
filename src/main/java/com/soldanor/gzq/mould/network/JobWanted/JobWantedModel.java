/*
 * Stateless singleton that turns job-wanted form fields into api service calls for a new entry or
 * an edit. Each method picks the api service by withToken, builds the request from the form
 * strings, and hands it to RetrofitUtil.composeToSubscribe together with the caller's observer and
 * lifecycle subject. Results reach the caller only through that observer.
 */
package com.soldanor.gzq.mould.network.JobWanted;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class JobWantedModel {

    /**
     * Returns the one shared instance; the class holds no fields, so sharing it across presenters
     * carries no state between calls.
     */
    public static JobWantedModel getInstance() {
        return JobWantedModel.SingletonHolder.instance;
    }


    // wchat and email are accepted but not sent
    public void getJobWantedList(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> LifeSubject,
                                 String name,
                                 String sex,
                                 String education,
                                 String industries,
                                 String sallary,
                                 String expectCatagory,
                                 String work_at,
                                 String work_id,
                                 String workaddress,
                                 String phone,
                                 String wchat,
                                 String email,
                                 boolean withToken,
                                 String account) {
        // Form fields go to the service in parameter order with account last. Nothing is returned
        // here, so the observer is the only way the caller learns the result.
        RetrofitUtil.composeToSubscribe(
                RetrofitUtil.getApiService(withToken)
                        .getJobWantedList(name,sex,education,industries,sallary,expectCatagory,work_at,work_id,workaddress,phone,account), observer, LifeSubject);

    }
    // wchat and email are accepted but not sent
    public void getJobWantedEdit(HttpObserver<String> observer, PublishSubject<LifeCycleEvent> LifeSubject,
                                 String name,
                                 String sex,
                                 String education,
                                 String industries,
                                 String sallary,
                                 String expectCatagory,
                                 String work_at,
                                 String work_id,
                                 String workaddress,
                                 String phone,
                                 String wchat,
                                 String email,
                                 boolean withToken,
                                 String account,String id) {
        // Same shape as the list call, except that id is appended after account; that trailing
        // argument is the only difference between the two service calls.
        RetrofitUtil.composeToSubscribe(
                RetrofitUtil.getApiService(withToken)
                        .getJobWantedEdit(name,sex,education,industries,sallary,expectCatagory,work_at,work_id,workaddress,phone,account,id), observer, LifeSubject);

    }



    /**
     * The JVM initializes this holder on the first getInstance call, so the instance is created
     * lazily and exactly once.
     */
    private static class SingletonHolder {
        private static final JobWantedModel instance = new JobWantedModel();
    }
}
