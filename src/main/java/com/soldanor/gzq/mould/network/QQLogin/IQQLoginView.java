/*
 * Callbacks reporting a QQ login's raw string reply or its failure.
 */
package com.soldanor.gzq.mould.network.QQLogin;

import com.hacker.fujie.network.IBaseView;

public interface IQQLoginView extends IBaseView {

    void QQLoginSuccess(String  data);

    void QQLoginFail(int code, String msg);
}
