/*
 * Callbacks delivering an Alipay recharge order bean, or a failure, to a view.
 */
package com.soldanor.gzq.mould.network.RechargeAliPay;

import com.hacker.fujie.network.IBaseView;

public interface IRechargeAliPayView extends IBaseView {

    void RechargeAliPaySuccess(RechargeAliPayBean data);

    void RechargeAliPayFail(int code, String msg);
}
