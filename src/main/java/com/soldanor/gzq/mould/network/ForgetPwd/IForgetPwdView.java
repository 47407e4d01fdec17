/*
 * Receives the reset result from the presenter: a ForgetBean, or an error code and message.
 */
package com.soldanor.gzq.mould.network.ForgetPwd;

import com.soldanor.gzq.mould.bean.login.ForgetBean;
import com.hacker.fujie.network.IBaseView;

public interface IForgetPwdView extends IBaseView {
    void ForgetPwdSuccess(ForgetBean bean);

    void ForgetPwdFail(int code, String msg);
}
