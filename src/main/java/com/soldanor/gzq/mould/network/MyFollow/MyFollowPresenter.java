/*
 * Presenter that requests one page of followed users through the shared MyFollowModel and reports
 * the NewMyFollowBean or the error to the IMyFollowView. The observer's onNext and onError each
 * check mIView for null before calling it, so a result that arrives while mIView is null is
 * dropped.
 */
package com.soldanor.gzq.mould.network.MyFollow;

import android.content.Context;

import com.soldanor.gzq.mould.bean.my.NewMyFollowBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class MyFollowPresenter extends BasePresenter<IMyFollowView> {

    private static final String TAG = MyFollowPresenter.class.getSimpleName();
    private MyFollowModel MyFollowmodel;
    Context mContext;
    public MyFollowPresenter(IMyFollowView iView, Context context) {
        super(iView);
        MyFollowmodel = MyFollowModel.getInstance();
        mContext = context;
    }

    /**
     * The argument order here, with withToken second, is different from the model's. mIView must be
     * non-null when this is called.
     */
    public void MyFollowList(String id, boolean withToken, String page, String pageSize) {
        // page and pageSize are forwarded unchanged as strings, for example page "1" with pageSize
        // "10", and reach the model after id and withToken.
        MyFollowmodel.getMyFollowList(new HttpObserver<NewMyFollowBean>(mContext) {
            @Override
            public void onNext(String message, NewMyFollowBean bean) {
                if (mIView != null) {
                    mIView.MyFollowSuccess(bean);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (mIView != null) {
                    mIView.MyFollowFail(code, message);
                }
            }
        }, mIView.getLifeSubject(), id, withToken, page, pageSize);


    }
}
