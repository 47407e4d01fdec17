/*
 * Callbacks through which HomeSupplyListPresenter delivers supply rows, or an error code and
 * message.
 */
package com.soldanor.gzq.mould.network.HomeSupplyList;

import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IHomeSupplyListView extends IBaseView {
    void HomeSupplyListSuccess(List<HomeSupplyListBean.ContentBean> rows);
    void HomeSupplyListFail(int code, String errorMsg);
}
