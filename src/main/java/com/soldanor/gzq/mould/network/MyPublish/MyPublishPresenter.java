/*
 * Presenter that loads one page of published items through the shared MyPublishModel and reports
 * the MyPublishBean to MyPublishSuccess, or code and message to MyPublishFail. Each callback
 * checks mIView for null first.
 */
package com.soldanor.gzq.mould.network.MyPublish;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class MyPublishPresenter extends BasePresenter<IMyPublishView> {

    private static final String TAG = MyPublishPresenter.class.getSimpleName();
    private MyPublishModel MyPublishmodel;
    Context mContext;
    public MyPublishPresenter(IMyPublishView iView, Context context) {
        super(iView);
        MyPublishmodel = MyPublishModel.getInstance();
        mContext = context;
    }

    /**
     * mIView.getLifeSubject() is read when the request is made, so mIView must be non-null at call
     * time.
     */
    public void MyPublishList(String id,String page,  boolean withToken) {
        MyPublishmodel.getMyPublishList(new HttpObserver<MyPublishBean>(mContext) {
            @Override
            public void onNext(String message,MyPublishBean bean) {
                if (mIView != null) {
                    mIView.MyPublishSuccess(bean);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (mIView != null) {
                    mIView.MyPublishFail(code, message);
                }
            }
        }, mIView.getLifeSubject(), id, page,withToken);


    }
}
