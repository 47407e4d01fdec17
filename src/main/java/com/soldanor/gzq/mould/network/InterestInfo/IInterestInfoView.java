/*
 * Callbacks for the interest list request: the list of HomeInterestBean on success, or an error
 * code and message.
 */
package com.soldanor.gzq.mould.network.InterestInfo;

import com.soldanor.gzq.mould.bean.home.HomeInterestBean;
import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IInterestInfoView extends IBaseView {
    void InterestInfoSuccess(List<HomeInterestBean> InterestInfoBean);

    void InterestInfoFail(int errCode, String errMsg);
}
