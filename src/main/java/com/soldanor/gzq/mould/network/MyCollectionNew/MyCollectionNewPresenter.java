/*
 * Presenter that asks the shared MyCollectionNewModel for one page of the collection list and
 * passes the outcome to the view. MyCollectionNewList builds an HttpObserver whose onNext hands
 * the MyPublishBean to MyCollectionNewSuccess and whose onError hands code and message to
 * MyCollectionNewFail, each skipping the call when mIView is null.
 */
package com.soldanor.gzq.mould.network.MyCollectionNew;

import android.content.Context;

import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class MyCollectionNewPresenter extends BasePresenter<MyCollectionNewView> {

    private static final String TAG = MyCollectionNewPresenter.class.getSimpleName();
    private MyCollectionNewModel MyPublishmodel;
    Context mContext;
    public MyCollectionNewPresenter(MyCollectionNewView iView, Context context) {
        super(iView);
        MyPublishmodel = MyCollectionNewModel.getInstance();
        mContext = context;
    }

    /**
     * mIView.getLifeSubject() is read before the request starts, so mIView must be non-null here
     * even though the callbacks check it.
     */
    public void MyCollectionNewList(String id,String page,  boolean withToken) {
        MyPublishmodel.getMyCollectionNewList(new HttpObserver<MyPublishBean>(mContext) {
            @Override
            public void onNext(String message,MyPublishBean bean) {
                if (mIView != null) {
                    mIView.MyCollectionNewSuccess(bean);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (mIView != null) {
                    mIView.MyCollectionNewFail(code, message);
                }
            }
        }, mIView.getLifeSubject(), id, page,withToken);


    }
}
