/*
 * Loads a page of invited users for a bound view: each call creates a new HttpObserver relaying
 * success or failure to the view and passes it, with the view's lifecycle subject, page and
 * withToken, to the shared model.
 */
package com.soldanor.gzq.mould.network.InvitedUserList;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class InvitedUserListPresenter extends BasePresenter<IInvitedUserListView> {
    private static final String TAG = "InvitedUserListPresenter";
    Context mContext;
    // 获取 model
    private InvitedUserListModel InvitedUserListmodel = InvitedUserListModel.getInstance();

    public InvitedUserListPresenter(IInvitedUserListView view, Context context) {
        super(view);
        mContext = context;
    }

    /** 邀请用户列表入口 */
    public void InvitedUserListList(String page, boolean withToken) {
        // The callbacks check mIView for null, so results arriving when no view is set are
        // dropped.
        HttpObserver<InvitedUserListBean> httpObserver = new HttpObserver<InvitedUserListBean>(mContext) {
            @Override
            public void onNext(String msg, InvitedUserListBean datas) {
                if (mIView != null) {
                    mIView.InvitedUserListSuccess(datas);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (mIView != null) {
                    mIView.InvitedUserListFail(errCode, errMsg);
                }
            }
        };
        // Needs a non-null view here to read its lifecycle subject.
        InvitedUserListmodel.getInvitedUserListList(httpObserver, mIView.getLifeSubject(), page, withToken);
    }

}
