/*
 * Receives the apply-expert outcome: the raw response string, or an error code and message.
 */
package com.soldanor.gzq.mould.network.ApplyExpert;

import com.hacker.fujie.network.IBaseView;

public interface IApplyExpertView extends IBaseView {
    void ApplyExpertSuccess(String bean);

    void ApplyExpertFail(int code, String msg);
}
