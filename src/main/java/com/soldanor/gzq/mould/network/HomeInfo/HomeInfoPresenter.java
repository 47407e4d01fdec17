/*
 * Requests the home info data through the shared HomeInfoModel singleton and reports the outcome
 * to the attached view. The decoded HomeInfoBean goes unchanged to HomeInfoSuccess, and an error
 * code plus message go to HomeInfoFail. The view's lifecycle subject is passed along, so the
 * request follows that view's lifecycle events.
 */
package com.soldanor.gzq.mould.network.HomeInfo;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class HomeInfoPresenter extends BasePresenter<IHomeInfoView> {
    private static final String TAG = "HomeInfoPresenter";

    Context mContext;
    private HomeInfoModel HomeInfomodel = HomeInfoModel.getInstance();

    public HomeInfoPresenter(IHomeInfoView mIView, Context context) {
        super(mIView);
        this.mContext = context;
    }


    /**
     * 获取首页信息
     */
    public void HomeInfoList(boolean withToken) {
        HomeInfomodel.getHomeInfoList(new HttpObserver<HomeInfoBean>(mContext) {

            @Override
            public void onNext(String message, HomeInfoBean data) {
                // Each callback skips delivery when mIView is null.
                if (mIView != null){
                    mIView.HomeInfoSuccess(data);
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (mIView != null){
                    mIView.HomeInfoFail(code, errorMessage);
                }
            }

        },mIView.getLifeSubject(),withToken);
    }
}
