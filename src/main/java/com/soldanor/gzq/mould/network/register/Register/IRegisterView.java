/*
 * Callbacks a view implements to receive the registration result bean, or the failure code and
 * message.
 */
package com.soldanor.gzq.mould.network.register.Register;

import com.soldanor.gzq.mould.bean.login.RegisterBean;
import com.hacker.fujie.network.IBaseView;

public interface IRegisterView extends IBaseView {

    void RegisterSuccess(RegisterBean dataBean);
    void RegisterFail(int code, String msg);

}
