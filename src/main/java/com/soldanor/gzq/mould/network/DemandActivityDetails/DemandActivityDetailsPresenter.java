/*
 * Connects an IDemandActivityDetailsView to the shared details model: DemandActivityDetailsList
 * sends id and json and passes the caller's withToken flag on unchanged, then delivers the bean or
 * the error to the view, tied to the view's lifecycle subject.
 */
package com.soldanor.gzq.mould.network.DemandActivityDetails;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class DemandActivityDetailsPresenter extends BasePresenter<IDemandActivityDetailsView> {

    private static final String TAG = "DemandActivityDetailsPresenter";
    private DemandActivityDetailsModel DemandActivityDetailsmodel = DemandActivityDetailsModel.getInstance();
    Context mContext;

    public DemandActivityDetailsPresenter(IDemandActivityDetailsView iView, Context context) {
        super(iView);
        this.mContext=context;
    }
    /**
     * mIView must be non-null at call time, since getLifeSubject is called on it while the request
     * is built.
     */
    public void DemandActivityDetailsList(String id, String json,boolean withToken){
        // Both callbacks recheck mIView for null, so a response that arrives after the view is
        // cleared is dropped rather than dereferenced.
        DemandActivityDetailsmodel.getDemandActivityDetailsList(new HttpObserver<DemandActivityDetailsBean>(mContext) {
            @Override
            public void onNext(String message, DemandActivityDetailsBean bean) {
                if (null != mIView) {
                   mIView.DemandActivityDetailsSuccess(bean);
                }
            }


            @Override
            public void onError(int code, String errorMsg) {
                if (null != mIView) {
                    mIView.DemandActivityDetailsFail(code,errorMsg);
                }
            }

        },mIView.getLifeSubject(),id,json,withToken);
    }

}
