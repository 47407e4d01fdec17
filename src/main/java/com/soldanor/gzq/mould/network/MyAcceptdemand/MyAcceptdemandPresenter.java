/*
 * Connects an IMyAcceptdemandView to the shared MyAcceptdemandModel. MyAcceptdemandList builds an
 * HttpObserver typed to MyAcceptBean and bound to the stored Context. The model's result goes to
 * MyAcceptdemandSuccess and failures go to MyAcceptdemandFail, each only while mIView is non-null.
 */
package com.soldanor.gzq.mould.network.MyAcceptdemand;

import android.content.Context;

import com.soldanor.gzq.mould.bean.my.MyAcceptBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class MyAcceptdemandPresenter extends BasePresenter<IMyAcceptdemandView> {
    private static final String TAG = "MyAcceptdemandPresenter";
    private MyAcceptdemandModel MyAcceptdemandmodel = MyAcceptdemandModel.getInstance();
    Context mContext;

    public MyAcceptdemandPresenter(IMyAcceptdemandView iView, Context mContext) {
        super(iView);
        this.mContext = mContext;
    }

    public void MyAcceptdemandList(String page, boolean withToken) {
        MyAcceptdemandmodel.getMyAcceptdemandList(new HttpObserver<MyAcceptBean>(mContext) {
            @Override
            public void onNext(String message, MyAcceptBean content) {
                if (mIView != null) {
                    mIView.MyAcceptdemandSuccess(content);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (mIView != null) {
                    mIView.MyAcceptdemandFail(errorCode, message);
                }
            }
        }, mIView.getLifeSubject(), page, withToken);
    }
}
