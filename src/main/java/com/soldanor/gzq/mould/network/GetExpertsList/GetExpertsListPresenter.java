/*
 * Runs the experts list request for an IGetExpertsListView and routes the result back: the whole
 * GetExpertsListBean goes to GetExpertsListSuccess, and status and message go to
 * GetExpertsListFail.
 */
package com.soldanor.gzq.mould.network.GetExpertsList;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class GetExpertsListPresenter extends BasePresenter<IGetExpertsListView> {

    private static final String TAG = "GetExpertsListPresenter";
    Context mContext;
    private GetExpertsListModel GetExpertsListmodel;

    public GetExpertsListPresenter(IGetExpertsListView iView, Context ctx) {
        super(iView);
        GetExpertsListmodel = GetExpertsListModel.getInstance();
        this.mContext = ctx;
    }

    /**
     * The view must be attached at call time because its lifecycle subject is read immediately;
     * arguments go to the model in its own order, with currentPage before withToken and token
     * last.
     */
    public void GetExpertsListList(String currentPage, boolean withToken,String token) {
        GetExpertsListmodel.getGetExpertsListList(new HttpObserver<GetExpertsListBean>(mContext) {
            @Override
            public void onNext(String message, GetExpertsListBean bean) {
                // Checked again on delivery, since the reply arrives after the call returns.
                if (mIView != null) {
                    ((IGetExpertsListView) mIView).GetExpertsListSuccess(bean);
                }
            }

            @Override
            public void onError(int status, String message) {
                if (mIView != null) {
                    ((IGetExpertsListView) mIView).GetExpertsListFail(status, message);
                }
            }
        }, ((IGetExpertsListView) mIView).getLifeSubject(), currentPage, withToken,token);
    }
}
