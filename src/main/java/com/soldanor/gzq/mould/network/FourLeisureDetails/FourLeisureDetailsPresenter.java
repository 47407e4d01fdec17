/*
 * Connects an IFourLeisureDetailsView to the details request. FourLeisureDetailsList passes its
 * arguments to the shared model along with an anonymous HttpObserver. That observer hands the view
 * either the bean through FourLeisureDetailsSuccess or the status and message through
 * FourLeisureDetailsFail. The view's lifecycle subject is passed to the model together with that
 * observer.
 */
package com.soldanor.gzq.mould.network.FourLeisureDetails;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class FourLeisureDetailsPresenter extends BasePresenter<IFourLeisureDetailsView> {
    /**
     * Context passed to each HttpObserver this presenter creates.
     */
    Context mContext;

    public FourLeisureDetailsPresenter(IFourLeisureDetailsView view, Context mContext) {
        super(view);
        this.mContext = mContext;
    }

    private static final String TAG = "FourLeisureDetailsPresenter";
    /**
     * Resolved to the shared singleton model, so every presenter uses the same instance.
     */
    private FourLeisureDetailsModel FourLeisureDetailsmodel = FourLeisureDetailsModel.getInstance();

    /**
     * 查询四休一配置详情
     */
    public void FourLeisureDetailsList(String parkId, boolean withToken, String parkId1) {
        FourLeisureDetailsmodel.getFourLeisureDetailsList(new HttpObserver<FourLeisureDetailsBean>(mContext) {
            @Override
            public void onNext(String message, FourLeisureDetailsBean data) {
                // When mIView is null the result is dropped rather than delivered to a view that
                // is no longer there.
                if (mIView != null) {
                    mIView.FourLeisureDetailsSuccess( data);
                }
            }

            @Override
            public void onError(int status, String message) {
                if (mIView != null)
                    mIView.FourLeisureDetailsFail(status, message);
            }
        }, mIView.getLifeSubject(), parkId, withToken,  parkId1);
    }

}
