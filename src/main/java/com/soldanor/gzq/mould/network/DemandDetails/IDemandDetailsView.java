/*
 * Callbacks the demand-details presenter calls once a request succeeds or fails.
 */
package com.soldanor.gzq.mould.network.DemandDetails;

import com.hacker.fujie.network.IBaseView;

public interface IDemandDetailsView extends IBaseView {

    void DemandDetailsSuccess(DemandDetailsBean response);
    void DemandDetailsFail(int e, String message);
}
