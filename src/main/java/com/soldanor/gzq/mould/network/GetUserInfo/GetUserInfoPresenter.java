/*
 * Fetches user info for an IGetUserInfoView and delivers the MeUserInfoBean to GetUserInfoSuccess,
 * or the status and message to GetUserInfoFail.
 */
package com.soldanor.gzq.mould.network.GetUserInfo;

import android.content.Context;

import com.soldanor.gzq.mould.bean.my.MeUserInfoBean;
import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class GetUserInfoPresenter extends BasePresenter<IGetUserInfoView> {

    private static final String TAG = "GetUserInfoPresenter";
    Context mContext;
    private GetUserInfoModel GetUserInfomodel;

    public GetUserInfoPresenter(IGetUserInfoView iView, Context ctx) {
        super(iView);
        GetUserInfomodel = GetUserInfoModel.getInstance();
        this.mContext = ctx;
    }

    /**
     * Requires mIView to be non-null when called, since getLifeSubject is invoked on it before the
     * request starts; withToken is passed on unchanged.
     */
    public void GetUserInfoList( boolean withToken) {
        GetUserInfomodel.getGetUserInfoList(new HttpObserver<MeUserInfoBean>(mContext) {
            @Override
            public void onNext(String message, MeUserInfoBean bean) {
                // Checked at delivery time because the reply arrives after this method has
                // returned.
                if (mIView != null) {
                    ((IGetUserInfoView) mIView).GetUserInfoSuccess(bean);
                }
            }

            @Override
            public void onError(int status, String message) {
                if (mIView != null) {
                    ((IGetUserInfoView) mIView).GetUserInfoFail(status, message);
                }
            }
        }, ((IGetUserInfoView) mIView).getLifeSubject(), withToken);
    }
}
