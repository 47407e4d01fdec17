/*
 * Callbacks a view implements for the complete request's outcome.
 */
package com.soldanor.gzq.mould.network.Complete;

import com.hacker.fujie.network.IBaseView;

public interface ICompleteView extends IBaseView {

  void CompleteSuccess(String data);

  void CompleteFail(int code, String msg);

}
