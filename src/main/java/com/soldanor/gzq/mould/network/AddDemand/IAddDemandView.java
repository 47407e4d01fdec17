/*
 * Callbacks shared by the publish and edit demand requests for the success data or the error.
 */
package com.soldanor.gzq.mould.network.AddDemand;

import com.hacker.fujie.network.IBaseView;

public interface IAddDemandView extends IBaseView {

    void AddDemandSuccess(String data);

    void AddDemandFail(int errorCode, String msg);
}
