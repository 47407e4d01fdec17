/*
 * Callbacks for a posted or edited supply entry: the returned string, or an error code and
 * message.
 */
package com.soldanor.gzq.mould.network.PostSupply;

import com.hacker.fujie.network.IBaseView;

public interface IPostSupplyView extends IBaseView {
    void PostSupplySuccess(String bean);

    void PostSupplyFail(int errorCode, String msg);
}
