/*
 * Requests one page of invited users through the API service chosen by withToken and subscribes
 * the caller's observer under its lifecycle subject, from one lazily created shared instance.
 */
package com.soldanor.gzq.mould.network.InvitedUserList;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.soldanor.gzq.mould.network.base.RetrofitUtil;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public class InvitedUserListModel {
    public static InvitedUserListModel getInstance() {
        return InvitedUserListModel.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private final static InvitedUserListModel instance = new InvitedUserListModel();
    }

    /** 邀请用户列表 */
    public void getInvitedUserListList(HttpObserver<InvitedUserListBean> observer,
                        PublishSubject<LifeCycleEvent> lifeSubject, String page, boolean withToken) {
        // The second argument is fixed at "15", so callers set only the page and the token choice.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService(withToken).getInvitedUserListList(page, "15"), observer, lifeSubject);
    }

}
