/*
 * Presenter that loads the home-page data through the shared MyHomePageModel and reports it to the
 * IMyHomePageView. Success passes the MyHomePageBean to MyHomePageSuccess, and failure passes code
 * and message to MyHomePageFail. Both callbacks do nothing when mIView is null.
 */
package com.soldanor.gzq.mould.network.MyHomePage;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class MyHomePagePresenter extends BasePresenter<IMyHomePageView> {

    private static final String TAG = MyHomePagePresenter.class.getSimpleName();
    private MyHomePageModel MyHomePagemodel;
    Context mContext;
    public MyHomePagePresenter(IMyHomePageView iView, Context context) {
        super(iView);
        MyHomePagemodel = MyHomePageModel.getInstance();
        mContext = context;
    }

    /**
     * Only withToken is taken, and mIView.getLifeSubject() is read before the request starts, so
     * the view must be attached.
     */
    public void MyHomePageList(boolean withToken) {
        MyHomePagemodel.getMyHomePageList(new HttpObserver<MyHomePageBean>(mContext) {
            @Override
            public void onNext(String message,MyHomePageBean bean) {
                if (mIView != null) {
                    mIView.MyHomePageSuccess(bean);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (mIView != null) {
                    mIView.MyHomePageFail(code, message);
                }
            }
        }, mIView.getLifeSubject(),withToken);


    }
}
