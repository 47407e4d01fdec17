/*
 * Receives the cert-tech response string, or an error code and message.
 */
package com.soldanor.gzq.mould.network.CertTech;

import com.hacker.fujie.network.IBaseView;

public interface CertTechView extends IBaseView {
    void CertTechSuccess(String bean);

    void CertTechFail(int code, String msg);
}
