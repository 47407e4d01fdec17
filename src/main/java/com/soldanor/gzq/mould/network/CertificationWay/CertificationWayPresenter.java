/*
 * Connects an ICertificationWayView to CertificationWayModel: CertificationWayList sends the
 * request with an anonymous HttpObserver that passes the response data, or the error code and
 * message, back to the view.
 */
package com.soldanor.gzq.mould.network.CertificationWay;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpObserver;
import com.hacker.fujie.network.BasePresenter;

public class CertificationWayPresenter extends BasePresenter<ICertificationWayView> {
  private static final String TAG = "CertificationWayPresenter";
  private CertificationWayModel CertificationWaymodel = CertificationWayModel.getInstance();
  Context mContext;

  public CertificationWayPresenter(ICertificationWayView view, Context context) {
    super(view);
    mContext = context;
  }

  /**
   * The view must be non-null here, since getLifeSubject is called on it without a check; the
   * callbacks check mIView again and drop the result when it is null.
   */
  public void CertificationWayList(String zone_id, String data_type, String data_sub_type,String country_code,boolean withToken) {
    CertificationWaymodel.getCertificationWayList(new HttpObserver<String>(mContext) {
      @Override
      public void onNext(String msg, String data) {
        if (mIView != null) mIView.CertificationWaySuccess(data);
      }

      @Override
      public void onError(int code, String msg) {
        if (mIView != null) mIView.CertificationWayFail(code, msg);
      }
    }, mIView.getLifeSubject(), zone_id, data_type, data_sub_type,country_code,withToken);
  }


}
