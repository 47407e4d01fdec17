/*
 * Callbacks for the mark-read request; the result arrives through the ModifyPhoneSuccess and
 * ModifyPhoneFail names.
 */
package com.soldanor.gzq.mould.network.MessageRead;

import com.hacker.fujie.network.IBaseView;

public interface IMessageReadView extends IBaseView {
    void ModifyPhoneFail(int code, String msg);
    void ModifyPhoneSuccess(String bean);
}
