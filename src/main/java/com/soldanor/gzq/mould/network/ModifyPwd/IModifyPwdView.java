/*
 * Callback contract a view implements to receive the ModifyPwd outcome.
 */
package com.soldanor.gzq.mould.network.ModifyPwd;

import com.hacker.fujie.network.IBaseView;

public interface IModifyPwdView extends IBaseView {

    void ModifyPwdSuccess(String result);

    void ModifyPwdFail(int code, String msg);

}
