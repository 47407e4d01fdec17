/*
 * Callbacks a view implements to receive the verification code bean, or the failure code and
 * message.
 */
package com.soldanor.gzq.mould.network.register.VerificationCode;

import com.soldanor.gzq.mould.bean.login.CodeBean;
import com.hacker.fujie.network.IBaseView;

public interface IVerificationCodeView extends IBaseView {

    void VerificationCodeSuccess(CodeBean dataBean);
    void VerificationCodeFail(int code, String msg);

}
