/*
 * Loads the education list for a view. EducationListList gives the shared model an observer built
 * with the stored Context and the view's lifecycle subject, and the observer relays the list or
 * the failure to the view.
 */
package com.soldanor.gzq.mould.network.EducationList;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

import java.util.List;

public class EducationListPresenter extends BasePresenter<IEducationListView> {

    Context mContext;

    public EducationListPresenter(IEducationListView iView, Context context) {
        super(iView);
        this.mContext = context;
    }

    private static final String TAG = "EducationListPresenter";


    private EducationListModel EducationListmodel = EducationListModel.getInstance();


    public void EducationListList(boolean withToken){
        EducationListmodel.getEducationListList(new HttpObserver<List<EducationListBean>>(mContext) {
            @Override
            public void onNext(String msg, List<EducationListBean> response) {
                if (mIView!= null){
                    mIView.EducationListSuccess(response);
                }
            }

            @Override
            public void onError(int e, String message) {
                // The integer code and message are passed through as received, and the view is
                // skipped if mIView is null.
                if (mIView!= null){
                    mIView.EducationListFail(e, message);
                }
            }
        }, mIView.getLifeSubject(), withToken);
    }
}
