/*
 * Callbacks a view implements to receive the certification-way data or a failure.
 */
package com.soldanor.gzq.mould.network.CertificationWay;

import com.hacker.fujie.network.IBaseView;

public interface ICertificationWayView extends IBaseView {

  void CertificationWaySuccess(String data);

  void CertificationWayFail(int code, String msg);

}
