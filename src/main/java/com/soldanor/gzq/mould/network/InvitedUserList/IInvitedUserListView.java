/*
 * Callbacks reporting the invited-user list: an InvitedUserListBean on success, or an error code
 * and message.
 */
package com.soldanor.gzq.mould.network.InvitedUserList;

import com.hacker.fujie.network.IBaseView;

public interface IInvitedUserListView extends IBaseView {
    void InvitedUserListSuccess(InvitedUserListBean InvitedUserListBean);

    void InvitedUserListFail(int errCode, String errMsg);
}
