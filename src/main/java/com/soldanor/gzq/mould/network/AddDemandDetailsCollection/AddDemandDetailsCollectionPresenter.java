/*
 * Sends the add-collection request through the model singleton and forwards the result to the
 * attached view: success as the raw reply string, failure as an error code and message.
 */
package com.soldanor.gzq.mould.network.AddDemandDetailsCollection;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class AddDemandDetailsCollectionPresenter extends BasePresenter<IAddDemandDetailsCollectionView> {
    Context mContext;

    private static final String TAG = AddDemandDetailsCollectionPresenter.class.getSimpleName();

    // 获取AddDemandDetailsCollection数据Model
    private AddDemandDetailsCollectionModel AddDemandDetailsCollectionmodel = AddDemandDetailsCollectionModel.getInstance();

    public AddDemandDetailsCollectionPresenter(IAddDemandDetailsCollectionView view, Context context) {
        super(view);
        mContext = context;
    }

    // 获取AddDemandDetailsCollection列表
    public void AddDemandDetailsCollectionList(String version, String platform, boolean withToken) {
        // version and platform are passed by position into the model's two id slots, which go to
        // the service in that order. mIView must be set now, because its lifecycle subject is read
        // for this call.
        AddDemandDetailsCollectionmodel.getAddDemandDetailsCollectionList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String s) {
                if (mIView != null) {
                    mIView.AddDemandDetailsCollectionSuccess(s);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Skipped when mIView is null at the time the error arrives.
                if (mIView != null) {
                    mIView.AddDemandDetailsCollectionFail(code, msg);
                }
            }
        }, mIView.getLifeSubject(), version, platform, withToken);
    }
}
