/*
 * Loads the demand-type list for a view. DemandTypeListList passes the shared model an observer
 * and the view's lifecycle subject, then relays the list, or the error code and message, to the
 * view.
 */
package com.soldanor.gzq.mould.network.DemandTypeList;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class DemandTypeListPresenter extends BasePresenter<IDemandTypeListView> {

    Context mContext;

    public DemandTypeListPresenter(IDemandTypeListView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    private static final String TAG = "DemandTypeListPresenter";


    /**
     * Every presenter of this type shares the one model instance, which holds no fields.
     */
    private DemandTypeListModel DemandTypeListmodel = DemandTypeListModel.getInstance();


    public void DemandTypeListList(boolean withToken){
        DemandTypeListmodel.getDemandTypeListList(new HttpObserver<List<DemandTypeListBean>>(mContext) {
            @Override
            public void onNext(String msg, List<DemandTypeListBean> response) {
                // The list is forwarded only while mIView is non-null; otherwise the result is
                // dropped without notice.
                if (mIView!= null){
                    mIView.DemandTypeListSuccess(response);
                }
            }

            @Override
            public void onError(int e, String message) {
                if (mIView!= null){
                    mIView.DemandTypeListFail(e, message);
                }
            }
        }, mIView.getLifeSubject(), withToken);
    }
}
