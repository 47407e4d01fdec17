/*
 * Callbacks a view implements to get the check-code result or a failure.
 */
package com.soldanor.gzq.mould.network.CheckCode;

import com.hacker.fujie.network.IBaseView;

public interface ICheckCodeView extends IBaseView {

  void CheckCodeSuccess(String data);

  void CheckCodeFail(int code, String msg);

}
