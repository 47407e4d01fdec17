/*
 * Sends the cancel-collection request through the model singleton and hands the reply to the
 * attached view: the string payload goes to the success callback, and an error's code and message
 * go to the fail callback.
 */
package com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class AddDemandDetailsCancelCollectionListPresenter extends BasePresenter<IAddDemandDetailsCancelCollectionListView> {
    Context mContext;

    private static final String TAG = AddDemandDetailsCancelCollectionListPresenter.class.getSimpleName();

    // 获取AddDemandDetailsCancelCollectionList数据Model
    private AddDemandDetailsCancelCollectionListModel AddDemandDetailsCancelCollectionListmodel = AddDemandDetailsCancelCollectionListModel.getInstance();

    public AddDemandDetailsCancelCollectionListPresenter(IAddDemandDetailsCancelCollectionListView iView, Context context) {
        super(iView);
        mContext = context;
    }

    // 获取AddDemandDetailsCancelCollectionList列表
    public void AddDemandDetailsCancelCollectionListList(String appId, String id, boolean withToken) {
        // mIView must be non-null when this runs, because its lifecycle subject is read at once to
        // bind the request.
        AddDemandDetailsCancelCollectionListmodel.getAddDemandDetailsCancelCollectionListList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String s) {
                // Only the second string, the payload, reaches the view; message is dropped. The
                // check skips delivery when mIView is null at reply time.
                if (mIView != null) {
                    mIView.AddDemandDetailsCancelCollectionListSuccess(s);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (mIView != null) {
                    mIView.AddDemandDetailsCancelCollectionListFail(code, msg);
                }
            }
        }, mIView.getLifeSubject(), appId, id, withToken);
    }
}
