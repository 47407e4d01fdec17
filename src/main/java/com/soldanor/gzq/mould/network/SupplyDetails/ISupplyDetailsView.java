/*
 * Callbacks for the supply-details request: a SupplyDetailsListBean on success, or an error code
 * with message on failure.
 */
package com.soldanor.gzq.mould.network.SupplyDetails;

import com.hacker.fujie.network.IBaseView;

public interface ISupplyDetailsView extends IBaseView {
    /**获取成功*/
    void SupplyDetailsSuccess(SupplyDetailsListBean t);

    /**获取失败*/
    void SupplyDetailsFail(int errorCode, String msg);
}
