/*
 * Callbacks a view implements to receive the supply history bean after a request, or the failure
 * code and message.
 */
package com.soldanor.gzq.mould.network.supplyhistoryPublish;

import com.soldanor.gzq.mould.bean.home.SupplyHistoryBean;
import com.hacker.fujie.network.IBaseView;

public interface ISupplyHistoryPublishView extends IBaseView {

    void onSupplyHistoryPublishSuccess(SupplyHistoryBean dataBean);
    void onSupplyHistoryPublishFail(int code, String msg);

}
