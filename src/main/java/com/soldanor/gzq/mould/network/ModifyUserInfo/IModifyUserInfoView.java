/*
 * Callback contract a view implements to receive the ModifyUserInfo outcome.
 */
package com.soldanor.gzq.mould.network.ModifyUserInfo;

import com.hacker.fujie.network.IBaseView;

public interface IModifyUserInfoView extends IBaseView {

    void ModifyUserInfoSuccess(String result);

    void ModifyUserInfoFail(int code, String msg);

}
