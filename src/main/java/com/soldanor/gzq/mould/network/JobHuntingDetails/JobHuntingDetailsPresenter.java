/*
 * Loads job-hunting details for a bound view. Each call creates a fresh HttpObserver relaying the
 * bean or the error to the view, then forwards id, page and withToken with the view's lifecycle
 * subject to the shared model.
 */
package com.soldanor.gzq.mould.network.JobHuntingDetails;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class JobHuntingDetailsPresenter extends BasePresenter<IJobHuntingDetailsView> {
    private static final String TAG = "JobHuntingDetailsPresenter";
    Context mContext;
    // 获取 model
    private JobHuntingDetailsModel JobHuntingDetailsmodel = JobHuntingDetailsModel.getInstance();

    public JobHuntingDetailsPresenter(IJobHuntingDetailsView view, Context context) {
        super(view);
        mContext = context;
    }

    /** 获取求职详情入口 */
    public void JobHuntingDetailsList(String id,String page, boolean withToken) {
        // The callbacks skip a null mIView, so a late response with no view set is discarded.
        HttpObserver<JobHuntingDetailsBean> httpObserver = new HttpObserver<JobHuntingDetailsBean>(mContext) {
            @Override
            public void onNext(String msg, JobHuntingDetailsBean datas) {
                if (mIView != null) {
                    mIView.JobHuntingDetailsSuccess(datas);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (mIView != null) {
                    mIView.JobHuntingDetailsFail(errCode, errMsg);
                }
            }
        };
        // The view must be non-null at call time, since its lifecycle subject is read without a
        // check.
        JobHuntingDetailsmodel.getJobHuntingDetailsList(httpObserver, mIView.getLifeSubject(),id,page, withToken);
    }

}
