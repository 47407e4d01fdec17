package com.soldanor.gzq.mould.network.CreateVipPay;

import com.hacker.fujie.network.IBaseView;

/**
 * Callbacks a screen implements for the created payment bean or an error code with message.
 */
public interface ICreateVipPayView extends IBaseView {
    void CreateVipPaySuccess(CreateVipPayBean bean);
    void CreateVipPayFail( int code,String message);
}
