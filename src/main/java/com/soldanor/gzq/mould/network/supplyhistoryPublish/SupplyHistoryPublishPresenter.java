/*
 * Loads supply history for an ISupplyHistoryPublishView. SupplyDetailsList builds an HttpObserver
 * on the stored context and passes the identifiers and withToken to the shared
 * SupplyHistoryHistoryModel along with the view's lifecycle subject. The bean is forwarded to
 * onSupplyHistoryPublishSuccess, or the error to onSupplyHistoryPublishFail.
 */
package com.soldanor.gzq.mould.network.supplyhistoryPublish;

import android.content.Context;

import com.soldanor.gzq.mould.bean.home.SupplyHistoryBean;
import com.soldanor.gzq.mould.network.SupplyDetails.SupplyDetailsPresenter;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class SupplyHistoryPublishPresenter extends BasePresenter<ISupplyHistoryPublishView> {

    private static final String TAG = SupplyDetailsPresenter.class.getSimpleName();
    private SupplyHistoryHistoryModel supplyHistoryModel;
    private Context mContext;

    public SupplyHistoryPublishPresenter(ISupplyHistoryPublishView view, Context mActivity) {
        super(view);
        supplyHistoryModel = SupplyHistoryHistoryModel.getInstance();
        this.mContext = mActivity;
    }

    /**
     * Arguments keep their order through the model to the API call, and withToken only selects the
     * service.
     */
    public void SupplyDetailsList(String supplyHistoryID, String userId, String type, String idNo, boolean withToken) {
        supplyHistoryModel.getSupplyDetailsList(new HttpObserver<SupplyHistoryBean>(mContext) {
            @Override
            public void onNext(String showMessage, SupplyHistoryBean dataBean) {
                // The null check guards delivery when mIView is null by the time the response
                // arrives.
                if (mIView != null) {
                    mIView.onSupplyHistoryPublishSuccess(dataBean);
                }
            }

            @Override
            public void onError(int errCode, String errMessage) {
                if (mIView != null) {
                    mIView.onSupplyHistoryPublishFail(errCode, errMessage);
                }
            }
        }, mIView.getLifeSubject(), supplyHistoryID, userId, type, idNo, withToken);
    }
}
