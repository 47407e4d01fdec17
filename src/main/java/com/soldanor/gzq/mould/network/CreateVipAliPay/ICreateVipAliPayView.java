package com.soldanor.gzq.mould.network.CreateVipAliPay;

import com.hacker.fujie.network.IBaseView;

/**
 * Callbacks a screen implements to receive the created bean, or an error code with message.
 */
public interface ICreateVipAliPayView extends IBaseView {
    void CreateVipAliPaySuccess(CreateVipAliPayBean bean);
    void CreateVipAliPayFail( int code,String message);
}
