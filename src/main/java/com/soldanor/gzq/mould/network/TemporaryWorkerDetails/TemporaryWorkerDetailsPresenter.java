/*
 * Starts the temporary-worker details request through the shared model. It forwards either the
 * bean or the error code and message to the attached view.
 */
package com.soldanor.gzq.mould.network.TemporaryWorkerDetails;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

/**
 * Bridges the temporary-worker details view and TemporaryWorkerDetailsModel.
 */
public class TemporaryWorkerDetailsPresenter extends BasePresenter<ITemporaryWorkerDetailsView> {
    private static final String TAG = "TemporaryWorkerDetailsPresenter";
    Context mContext;
    // 获取 model
    private TemporaryWorkerDetailsModel TemporaryWorkerDetailsmodel = TemporaryWorkerDetailsModel.getInstance();

    public TemporaryWorkerDetailsPresenter(ITemporaryWorkerDetailsView view, Context context) {
        super(view);
        mContext = context;
    }

    /** 获取临时打工者详情入口 */
    public void TemporaryWorkerDetailsList(String id, String userId, boolean withToken) {
        // The bean is a TemporaryWorkerDetailsBean, which extends JobHuntingDetailsBean, so it
        // fits the view's success callback without conversion.
        HttpObserver<TemporaryWorkerDetailsBean> httpObserver = new HttpObserver<TemporaryWorkerDetailsBean>(mContext) {
            @Override
            public void onNext(String msg, TemporaryWorkerDetailsBean datas) {
                // The view is read again when the response arrives, because it may have been
                // cleared by then.
                if (mIView != null) {
                    mIView.TemporaryWorkerDetailsSuccess(datas);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (mIView != null) {
                    mIView.TemporaryWorkerDetailsFail(errCode, errMsg);
                }
            }
        };
        // The lifecycle subject is taken from the view when the request is made, and it is passed
        // together with the observer built above.
        TemporaryWorkerDetailsmodel.getTemporaryWorkerDetailsList(httpObserver, mIView.getLifeSubject(), id, userId, withToken);
    }

}
