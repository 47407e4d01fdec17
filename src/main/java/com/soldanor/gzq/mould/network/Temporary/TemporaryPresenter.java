/*
 * Requests a page of the temporary-work list through the shared TemporaryModel and passes the
 * outcome to the attached TemporaryView: the content rows on success, or the code and message on
 * failure.
 */
package com.soldanor.gzq.mould.network.Temporary;

import android.content.Context;

import com.soldanor.gzq.mould.bean.home.TemporaryBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

/**
 * Presenter for the temporary-work list. It hands only the content rows to the view.
 */
public class TemporaryPresenter extends BasePresenter<TemporaryView> {
    private static final String TAG = "TemporaryPresenter";

    Context mContext;
    /**
     * A shared singleton, so every presenter instance uses the same model.
     */
    private TemporaryModel Temporarymodel = TemporaryModel.getInstance();

    public TemporaryPresenter(TemporaryView mIView, Context context) {
        super(mIView);
        this.mContext = context;
    }

    /**
     * 获取临时工列表
     */
    public void TemporaryList(String page, String minSalary, String maxSalary, String type, boolean withToken,
                              String longitude, String latitude, String province, String city, String district, String postId) {
        // The arguments are forwarded in this method's order, and the model reorders them for the
        // service and adds the page size. The view's lifecycle subject is read now, when the
        // request starts, and goes along with the observer.
        Temporarymodel.getTemporaryList(new HttpObserver<TemporaryBean>(mContext) {

            @Override
            public void onNext(String message, TemporaryBean data) {
                // The view is checked again because the response arrives later.
                if (mIView != null) {
                    mIView.TemporarySuccess(data.getContent());
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (mIView != null) {
                    mIView.TemporaryFail(code, errorMessage);
                }
            }

        }, mIView.getLifeSubject(), page, minSalary, maxSalary, type, withToken, longitude, latitude, province, city, district, postId);
    }
}
