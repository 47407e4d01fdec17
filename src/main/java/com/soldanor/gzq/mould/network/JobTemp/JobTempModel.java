package com.soldanor.gzq.mould.network.JobTemp;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Singleton created lazily through the holder class. It holds no state, so one instance serves
 * every caller.
 */
public class JobTempModel {
    public static JobTempModel getInstance() {
        return JobTempModel.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private final static JobTempModel instance = new JobTempModel();
    }

    /** 获取求职模版列表 */
    public void getJobTempList(HttpObserver<String> observer,
                           PublishSubject<LifeCycleEvent> lifeSubject, String job_title,
                               String category_title,
                               String subject_title,
                               String district_title,
                               String company_title,
                               String salary,
                               String degree,
                               String workExperience_title,
                               String job_nature_title,
                               String job_for_age,String job_for_sex,String expiry,
                               boolean withToken,String hand_user_id,String dfid) {
        // The API arguments are all Strings and are matched only by position. Keep this order
        // identical to the API method's parameters, because a swap compiles silently and sends
        // values under the wrong fields.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getJobTempList(job_title,category_title,subject_title,
                district_title,company_title,salary,degree,workExperience_title,
                job_nature_title,job_for_age,expiry,dfid), observer, lifeSubject);
    }
    /** 修改求职模版 */
    public void getJobTempEdit(HttpObserver<String> observer,
                           PublishSubject<LifeCycleEvent> lifeSubject, String job_title,
                               String category_title,
                               String subject_title,
                               String district_title,
                               String company_title,
                               String salary,
                               String degree,
                               String workExperience_title,
                               String job_nature_title,
                               String job_for_age,String job_for_sex,String expiry,
                               boolean withToken,String hand_user_id,String dfid,String on_expired) {
        // Same positional list as getJobTempList, with on_expired appended last. The same rule
        // applies: reordering compiles but corrupts the request.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getJobTempEdit(job_title,category_title,subject_title,
                district_title,company_title,salary,degree,workExperience_title,
                job_nature_title,job_for_age,expiry,dfid,on_expired), observer, lifeSubject);
    }
}
