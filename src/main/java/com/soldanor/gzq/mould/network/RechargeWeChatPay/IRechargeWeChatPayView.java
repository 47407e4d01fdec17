/*
 * Callbacks delivering a WeChat Pay recharge bean, or a failure, to a view.
 */
package com.soldanor.gzq.mould.network.RechargeWeChatPay;

import com.hacker.fujie.network.IBaseView;

public interface IRechargeWeChatPayView extends IBaseView {

    void RechargeWeChatPaySuccess(RechargeWeChatPayBean data);

    void RechargeWeChatPayFail(int code, String msg);
}
