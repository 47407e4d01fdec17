/*
 * Callbacks that pass the recharge info list of BasisListBean items, or a failure code and
 * message, to a view.
 */
package com.soldanor.gzq.mould.network.RechargeInfo;

import com.soldanor.gzq.mould.bean.my.BasisListBean;
import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IRechargeInfoView extends IBaseView {

    void RechargeInfoSuccess(List<BasisListBean> data);

    void RechargeInfoFail(int code, String msg);
}
