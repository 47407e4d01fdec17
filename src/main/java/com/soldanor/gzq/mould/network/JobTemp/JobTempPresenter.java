/*
 * Submits or edits a job template for a bound view. Both entry points build a fresh HttpObserver
 * that reports the String result through JobTempSuccess and failures through JobTempFail, so the
 * view cannot tell from the callback which of the two requests finished. The field values, token
 * choice and ids are forwarded unchanged, with the view's lifecycle subject, to the shared
 * JobTempModel.
 */
package com.soldanor.gzq.mould.network.JobTemp;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class JobTempPresenter extends BasePresenter<IJobTempView> {
    private static final String TAG = "JobTempPresenter";
    /**
     * Context from the constructor, passed to every HttpObserver this presenter creates.
     */
    Context mContext;
    // 获取 model
    private JobTempModel JobTempmodel = JobTempModel.getInstance();

    public JobTempPresenter(IJobTempView view, Context context) {
        super(view);
        mContext = context;
    }

    /** 获取求职模版入口 */
    public void JobTempList(String post,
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
        // The callbacks ignore responses when mIView is null, so nothing reaches a view that has
        // been cleared.
        HttpObserver<String> httpObserver = new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String msg, String datas) {
                if (mIView != null) {
                    mIView.JobTempSuccess(datas);
                }
            }

            // errCode and errMsg pass straight to the view without any mapping.
            @Override
            public void onError(int errCode, String errMsg) {
                if (mIView != null) {
                    mIView.JobTempFail(errCode, errMsg);
                }
            }
        };
        // mIView is read without a null check, so the view must be set before calling JobTempList;
        // the arguments keep the model's parameter order, which matters because all the fields are
        // Strings.
        JobTempmodel.getJobTempList(httpObserver, mIView.getLifeSubject(), post,
                workStatus,
                minSalary,
                maxSalary,
                publishLocation,
                workLocation,
                eduId,
                contactInfo,
                experienceWork,
                jobHuntingDescription,job_for_sex,duration,
                withToken,hand_user_id,postId);
    }

    /** 获取求职编辑入口 */
    public void JobTempEdit(String post,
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
        // Same relay as JobTempList, so an edit result arrives through the same JobTempSuccess and
        // JobTempFail callbacks.
        HttpObserver<String> httpObserver = new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String msg, String datas) {
                if (mIView != null) {
                    mIView.JobTempSuccess(datas);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (mIView != null) {
                    mIView.JobTempFail(errCode, errMsg);
                }
            }
        };
        // Same forwarding as JobTempList with publishId added last. The view must still be
        // attached to supply its lifecycle subject.
        JobTempmodel.getJobTempEdit(httpObserver, mIView.getLifeSubject(), post,
                workStatus,
                minSalary,
                maxSalary,
                publishLocation,
                workLocation,
                eduId,
                contactInfo,
                experienceWork,
                jobHuntingDescription,job_for_sex,duration,
                withToken,hand_user_id,postId,publishId);
    }

}
