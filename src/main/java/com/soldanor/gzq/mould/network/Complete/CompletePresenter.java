/*
 * Runs the complete request for an ICompleteView, reporting the response data through
 * CompleteSuccess and errors through CompleteFail with code and message.
 */
package com.soldanor.gzq.mould.network.Complete;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class CompletePresenter extends BasePresenter<ICompleteView> {
  private static final String TAG = "CompletePresenter";
  private CompleteModel Completemodel = CompleteModel.getInstance();
  Context mContext;

  public CompletePresenter(ICompleteView view, Context context) {
    super(view);
    mContext = context;
  }

  /**
   * Requires a non-null view at call time for getLifeSubject; each response callback checks mIView
   * first, so a result that arrives with no view is dropped.
   */
  public void CompleteList(String task_id,String app_type, String type,String data_code,String sex,String dateOfBirth,boolean withToken) {
    Completemodel.getCompleteList(new HttpObserver<String>(mContext) {
      @Override
      public void onNext(String msg, String data) {
        if (mIView != null) mIView.CompleteSuccess(data);
      }

      @Override
      public void onError(int code, String msg) {
        if (mIView != null) mIView.CompleteFail(code, msg);
      }
    }, mIView.getLifeSubject(), task_id,app_type, type,data_code,sex,dateOfBirth,withToken);
  }


}
