/*
 * Receives the supply application's response string, or an error code and message.
 */
package com.soldanor.gzq.mould.network.ApplySupply;

import com.hacker.fujie.network.IBaseView;

public interface IApplySupplyView extends IBaseView {
    void ApplySupplySuccess(String bean);

    void ApplySupplyFail(int code, String msg);
}
