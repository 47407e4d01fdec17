/*
 * Runs the check-code request for an ICheckCodeView, turning success into CheckCodeSuccess with
 * the data string and failure into CheckCodeFail with code and message.
 */
package com.soldanor.gzq.mould.network.CheckCode;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class CheckCodePresenter extends BasePresenter<ICheckCodeView> {
  private static final String TAG = "CheckCodePresenter";
  private CheckCodeModel CheckCodemodel = CheckCodeModel.getInstance();
  Context mContext;

  public CheckCodePresenter(ICheckCodeView view, Context context) {
    super(view);
    mContext = context;
  }

  public void CheckCodeList(String client_type, String version,boolean withToken) {
    CheckCodemodel.getCheckCodeList(new HttpObserver<String>(mContext) {
      @Override
      public void onNext(String msg, String data) {
        // The msg argument is discarded; only data goes to the view, and only when mIView is
        // non-null.
        if (mIView != null) mIView.CheckCodeSuccess(data);
      }

      @Override
      public void onError(int code, String msg) {
        if (mIView != null) mIView.CheckCodeFail(code, msg);
      }
    }, mIView.getLifeSubject(), client_type, version,withToken);
  }


}
