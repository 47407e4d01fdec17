package com.soldanor.gzq.mould.network.DemandActivityDetails;

import com.hacker.fujie.network.IBaseView;

/**
 * Callbacks a screen implements for the loaded details bean or an error code with message.
 */
public interface IDemandActivityDetailsView extends IBaseView {
    void DemandActivityDetailsSuccess(DemandActivityDetailsBean bean);
    void DemandActivityDetailsFail( int code,String message);
}
