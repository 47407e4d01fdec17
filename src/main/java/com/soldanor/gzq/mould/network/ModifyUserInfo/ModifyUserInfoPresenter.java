/*
 * Connects an IModifyUserInfoView to the shared ModifyUserInfoModel. ModifyUserInfoList wraps the
 * view's callbacks in an HttpObserver bound to the stored Context. It sends that observer, the
 * view's lifecycle subject and the eight fields to the model. onNext content maps to
 * ModifyUserInfoSuccess, and onError maps to ModifyUserInfoFail.
 */
package com.soldanor.gzq.mould.network.ModifyUserInfo;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class ModifyUserInfoPresenter extends BasePresenter<IModifyUserInfoView> {
    private static final String TAG = "ModifyUserInfoPresenter";
    private ModifyUserInfoModel ModifyUserInfomodel = ModifyUserInfoModel.getInstance();
    Context mContext;

    public ModifyUserInfoPresenter(IModifyUserInfoView iView, Context mContext) {
        super(iView);
        this.mContext = mContext;
    }

    /**
     * The arguments pass through unchanged in the order the model expects; swapping two String
     * arguments still compiles but sends the wrong values.
     */
    public void ModifyUserInfoList(String name, String pic, String position, String label, String sign, String sex, String age, String uid, boolean withToken) {
        ModifyUserInfomodel.getModifyUserInfoList(new HttpObserver<String>(mContext) {
            @Override
            public void onNext(String message, String content) {
                // The null check means a result that arrives while mIView is null is silently
                // dropped.
                if (mIView != null) {
                    mIView.ModifyUserInfoSuccess(content);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (mIView != null) {
                    mIView.ModifyUserInfoFail(errorCode, message);
                }
            }
        }, mIView.getLifeSubject(), name, pic, position, label, sign, sex, age, uid, withToken);
    }
}
