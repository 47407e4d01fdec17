/*
 * Callbacks for a view that shows the home job rows returned by HomeJobPresenter, or a failure.
 */
package com.soldanor.gzq.mould.network.HomeJob;

import com.soldanor.gzq.mould.bean.home.HomeJobBean;
import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IHomeJobView extends IBaseView {
    void HomeJobListSuccess(List<HomeJobBean.ContentBean> rows);
    void HomeJobListFail(int code, String errorMsg);
}
