/*
 * Callbacks for the phone-change request: either a failure code and message, or the server's
 * string result.
 */
package com.soldanor.gzq.mould.network.ModifyPhone;

import com.hacker.fujie.network.IBaseView;

public interface IModifyPhoneView extends IBaseView {
    void ModifyPhoneFail(int code, String msg);
    void ModifyPhoneSuccess(String bean);
}
