/*
 * Callbacks through which the presenter hands the view the accept-demand result or error.
 */
package com.soldanor.gzq.mould.network.Acceptdemand;

import com.hacker.fujie.network.IBaseView;

public interface IAcceptdemandView extends IBaseView {

    void AcceptdemandSuccess(String data);

    void AcceptdemandFail(int errorCode, String msg);
}
