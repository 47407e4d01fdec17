/*
 * Presenter that starts job-wanted create and edit requests and routes their outcomes to the
 * attached view. Each public method wraps an HttpObserver around the shared JobWantedModel, passes
 * the view's lifecycle subject along, and forwards all form fields unchanged. On success the view
 * gets the string body; on failure it gets the error code and message. Both methods report through
 * the same pair of view callbacks, so the callback alone does not tell the view which request
 * finished.
 */
package com.soldanor.gzq.mould.network.JobWanted;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class JobWantedPresenter extends BasePresenter<IJobWantedView> {

    /**
     * Handed to every HttpObserver this presenter builds.
     */
    Context mContext;
    private JobWantedModel JobWantedmodel = JobWantedModel.getInstance();
    private static final String TAG = "JobWantedPresenter";

    public JobWantedPresenter(IJobWantedView iView, Context context) {
        super(iView);
        mContext = context;
    }

    /**
     * Each call builds a fresh observer, so two overlapping calls each report separately through
     * JobWantedSuccess or JobWantedFail.
     */
    public void JobWantedList(String name,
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
        // A view must be attached at call time, because mIView.getLifeSubject() is read while this
        // call is built, without the null check that the callbacks apply.
        JobWantedmodel.getJobWantedList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String bean) {
                // The message argument is dropped and only the body reaches the view. The check
                // skips delivery if mIView is null when the response arrives.
                if (mIView != null) {
                    mIView.JobWantedSuccess(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (mIView != null) {
                    mIView.JobWantedFail(errorCode, errorMsg);
                }
            }
        }, mIView.getLifeSubject(),
                name,
                sex,
                education,
                industries,
                sallary,
                expectCatagory,
                work_at,
                work_id,
                workaddress,
                phone,
                wchat,
                email,
                withToken,
                account);

    }
    /**
     * Same flow as JobWantedList, plus id passed last to the model. It reports through the same
     * JobWantedSuccess and JobWantedFail callbacks.
     */
    public void JobWantedEdit(String name,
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
                              String account,
                              String id) {
        JobWantedmodel.getJobWantedEdit(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String bean) {
                if (mIView != null) {
                    mIView.JobWantedSuccess(bean);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (mIView != null) {
                    mIView.JobWantedFail(errorCode, errorMsg);
                }
            }
        }, mIView.getLifeSubject(),
                name,
                sex,
                education,
                industries,
                sallary,
                expectCatagory,
                work_at,
                work_id,
                workaddress,
                phone,
                wchat,
                email,
                withToken,
                account,
                id);
    }
}
