/*
 * Sends job template requests, one to submit and one to edit, through the API service chosen by
 * withToken and subscribes the caller's String observer under its lifecycle subject. Both methods
 * take the same long list of String fields, and the edit call adds publishId at the end. One
 * lazily created instance serves all callers.
 */
package com.soldanor.gzq.mould.network.JobTemp;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Holds no fields, so the single shared instance can serve any number of presenters and
 * overlapping requests.
 */
public class JobTempModel {
    public static JobTempModel getInstance() {
        return JobTempModel.SingletonHolder.instance;
    }

    /**
     * The nested holder is initialised on the first getInstance call, giving one shared instance
     * without locking.
     */
    private static class SingletonHolder {
        private final static JobTempModel instance = new JobTempModel();
    }

    /** 获取求职模版列表 */
    public void getJobTempList(HttpObserver<String> observer,
                           PublishSubject<LifeCycleEvent> lifeSubject, String post,
                               String workStatus,
                               String minSalary,
                               String maxSalary,
                               String publishLocation,
                               String workLocation,
                               String eduId,
                               String contactInfo,
                               String experienceWork,
                               String jobHuntingDescription,String job_for_sex,String duration,
                               boolean withToken,String hand_user_id,String postId) {
        // The API method receives its fields positionally in this order: post, workStatus,
        // minSalary, maxSalary, publishLocation, workLocation, eduId, contactInfo, experienceWork,
        // jobHuntingDescription, duration, postId; since every one is a String, a reordering
        // compiles but sends values under the wrong fields.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getJobTempList(post,workStatus,minSalary,
                maxSalary,publishLocation,workLocation,eduId,contactInfo,
                experienceWork,jobHuntingDescription,duration,postId), observer, lifeSubject);
    }
    /** 修改求职模版 */
    public void getJobTempEdit(HttpObserver<String> observer,
                           PublishSubject<LifeCycleEvent> lifeSubject, String post,
                               String workStatus,
                               String minSalary,
                               String maxSalary,
                               String publishLocation,
                               String workLocation,
                               String eduId,
                               String contactInfo,
                               String experienceWork,
                               String jobHuntingDescription,String job_for_sex,String duration,
                               boolean withToken,String hand_user_id,String postId,String publishId) {
        // Same positional list as getJobTempList, with publishId appended last. The same rule
        // applies: reordering compiles but corrupts the request.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getJobTempEdit(post,workStatus,minSalary,
                maxSalary,publishLocation,workLocation,eduId,contactInfo,
                experienceWork,jobHuntingDescription,duration,postId,publishId), observer, lifeSubject);
    }
}
