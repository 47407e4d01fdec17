/*
 * Bridges the expert-details view to ExpertsDetailsModel. Each public method builds an
 * HttpObserver that forwards a result to ExpertsDetailsSuccess, or an error code and message to
 * ExpertsDetailsFail, and passes it with the view's lifecycle subject to the model. Both methods
 * report through the same two view callbacks, so the view cannot tell which request answered.
 */
package com.soldanor.gzq.mould.network.ExpertsDetails;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class ExpertsDetailsPresenter extends BasePresenter<IExpertsDetailsView> {

    private static final String TAG = "ExpertsDetailsPresenter";
    private ExpertsDetailsModel ExpertsDetailsmodel = ExpertsDetailsModel.getInstance();

    /**
     * Passed to each HttpObserver this presenter creates.
     */
    Context mContext;

    public ExpertsDetailsPresenter(IExpertsDetailsView view, Context context) {
        super(view);
        this.mContext = context;
    }

    public void ExpertsDetailsList(String userId, boolean withToken) {
        ExpertsDetailsmodel.getExpertsDetailsList(new HttpObserver<ExpertsDetailsBean>(mContext) {
            @Override
            public void onNext(String message, ExpertsDetailsBean data) {
                // mIView is checked again when the response arrives, and a null view drops the
                // result.
                if (mIView != null) {
                    mIView.ExpertsDetailsSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (mIView != null) {
                    mIView.ExpertsDetailsFail(errorCode, msg);
                }
            }
        }, mIView.getLifeSubject(), userId, withToken);
    }

    public void ExpertsDetailsListToUserId(String expertsId, boolean withToken){
        ExpertsDetailsmodel.getExpertsDetailsListToUserId(new HttpObserver<ExpertsDetailsBean>(mContext) {
            @Override
            public void onNext(String message, ExpertsDetailsBean data) {
                if (mIView != null) {
                    mIView.ExpertsDetailsSuccess(data);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (mIView != null) {
                    mIView.ExpertsDetailsFail(errorCode, msg);
                }
            }
        }, mIView.getLifeSubject(), expertsId, withToken);
    }
}
