/*
 * Receives the demand-type list, or the error code and message, from its presenter.
 */
package com.soldanor.gzq.mould.network.DemandTypeList;

import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IDemandTypeListView extends IBaseView {

    void DemandTypeListSuccess(List<DemandTypeListBean> response);
    void DemandTypeListFail(int e, String message);
}
