/*
 * Connects an IFourLeisureTypeListView to the description query. FourLeisureTypeListList forwards
 * parkId, dictType and withToken to the shared model. Its anonymous HttpObserver passes the
 * returned list to FourLeisureTypeListSuccess, or the status and message to
 * FourLeisureTypeListFail. The view's lifecycle subject goes to the model with the observer.
 */
package com.soldanor.gzq.mould.network.FourLeisureTypeList;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class FourLeisureTypeListPresenter extends BasePresenter<IFourLeisureTypeListView> {
    /**
     * Context for each request's HttpObserver.
     */
    Context mContext;

    public FourLeisureTypeListPresenter(IFourLeisureTypeListView view, Context mContext) {
        super(view);
        this.mContext = mContext;
    }

    private static final String TAG = "FourLeisureTypeListPresenter";
    private FourLeisureTypeListModel FourLeisureTypeListmodel = FourLeisureTypeListModel.getInstance();

    /**
     * 查询四休一相关配置数据
     */
    public void FourLeisureTypeListList(String parkId, String dictType, boolean withToken) {
        FourLeisureTypeListmodel.getFourLeisureTypeListList(new HttpObserver<List<FourLeisureTypeListBean>>(mContext) {
            @Override
            public void onNext(String message, List<FourLeisureTypeListBean> data) {
                // Delivery is skipped whenever mIView is null.
                if (mIView != null) {
                    mIView.FourLeisureTypeListSuccess(data);
                }
            }

            @Override
            public void onError(int status, String message) {
                if (mIView != null)
                    mIView.FourLeisureTypeListFail(status, message);
            }
        }, mIView.getLifeSubject(), parkId, dictType, withToken);
    }

}
