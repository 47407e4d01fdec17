/*
 * Presenter that asks the shared recruitment-details model for one record by id and relays the
 * outcome to its view. Each call builds a fresh HttpObserver whose success and error callbacks
 * forward to the view, and the view's lifecycle subject goes along with the request.
 */
package com.soldanor.gzq.mould.network.RecruitmentDetails;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class RecruitmentDetailsPresenter extends BasePresenter<IRecruitmentDetailsView> {

    private static final String TAG = "RecruitmentDetailsPresenter";
    private RecruitmentDetailsModel RecruitmentDetailsmodel;
    /**
     * Context handed to each HttpObserver this presenter creates.
     */
    Context mContext;

    public RecruitmentDetailsPresenter(IRecruitmentDetailsView view, Context context) {
        super(view);
        // Every presenter of this kind uses the same model singleton.
        this.RecruitmentDetailsmodel = RecruitmentDetailsModel.getInstance();
        this.mContext=context;
    }

    /**
     * 获取招聘详情
     */
    public void RecruitmentDetailsList( String id, boolean withToken, String token) {
        RecruitmentDetailsmodel.getRecruitmentDetailsList(new HttpObserver<RecruitmentDetailsBean>(mContext) {
            @Override
            public void onNext(String message, RecruitmentDetailsBean arrivalBean) {
                // Delivery is skipped when mIView is null; the message argument is not passed on
                // to the view.
                if (mIView != null)
                    mIView.RecruitmentDetailsSuccess(arrivalBean);
            }

            @Override
            public void onError(int errorCoed, String msg) {
                // Error code and message are forwarded unchanged.
                if (mIView != null)
                    mIView.RecruitmentDetailsFail(errorCoed,msg);
            }
        }, mIView.getLifeSubject(), id, withToken,token);
    }
}
