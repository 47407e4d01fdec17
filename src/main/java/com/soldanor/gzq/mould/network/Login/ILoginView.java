/*
 * Receives a login result as a parsed LoginBean, or an error code and message on failure.
 */
package com.soldanor.gzq.mould.network.Login;

import com.soldanor.gzq.mould.bean.login.LoginBean;
import com.hacker.fujie.network.IBaseView;

public interface ILoginView extends IBaseView {

    void LoginSuccess(LoginBean bean);

    void LoginFail(int errorCode, String msg);
}
