/*
 * Callbacks through which HomeJobListPresenter delivers job list rows, or a failure code and
 * message.
 */
package com.soldanor.gzq.mould.network.HomeJobList;

import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IHomeJobListView extends IBaseView {
    void HomeJobListSuccess(List<HomeJobListBean.ContentBean> rows);
    void HomeJobListFail(int code, String errorMsg);
}
