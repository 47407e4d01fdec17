/*
 * Presenter that asks the shared supply-details model for a page of details and passes the bean or
 * the error to its view. Each call builds a new HttpObserver, and the view's lifecycle subject is
 * handed along.
 */
package com.soldanor.gzq.mould.network.SupplyDetails;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class SupplyDetailsPresenter extends BasePresenter<ISupplyDetailsView> {

    private static final String TAG = "SupplyDetailsPresenter";
    private SupplyDetailsModel SupplyDetailsmodel;
    /**
     * Used to build each observer.
     */
    Context mContext;

    public SupplyDetailsPresenter(ISupplyDetailsView view, Context context) {
        super(view);
        this.SupplyDetailsmodel = SupplyDetailsModel.getInstance();
        this.mContext=context;
    }

    /**
     * 获取供应详情
     */
    public void SupplyDetailsList( String id,String type,boolean withToken,String pageNo,String pageSize) {
        // Page number and size are passed through as strings, without checks.
        SupplyDetailsmodel.getSupplyDetailsList(new HttpObserver<SupplyDetailsListBean>(mContext) {
            @Override
            public void onNext(String message, SupplyDetailsListBean arrivalBean) {
                // Delivered only while mIView is not null.
                if (mIView != null)
                    mIView.SupplyDetailsSuccess(arrivalBean);
            }

            @Override
            public void onError(int errorCoed, String msg) {
                // Failure code and message are forwarded as received.
                if (mIView != null)
                    mIView.SupplyDetailsFail(errorCoed,msg);
            }
        }, mIView.getLifeSubject(), id, type,withToken,pageNo,pageSize);
    }
}
