/*
 * Receives the outcome of a phone-binding request as a QQLoginBean, or an error code and message.
 */
package com.soldanor.gzq.mould.network.LoginBindPhone;

import com.soldanor.gzq.mould.bean.login.QQLoginBean;
import com.hacker.fujie.network.IBaseView;

public interface ILoginBindPhoneView extends IBaseView {

    void LoginBindPhoneSuccess(QQLoginBean bean);

    void LoginBindPhoneFail(int errorCode, String msg);
}
