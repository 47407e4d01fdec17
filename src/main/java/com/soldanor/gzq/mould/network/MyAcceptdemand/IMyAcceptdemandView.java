/*
 * Callback contract for a MyAcceptdemand request; success delivers a MyAcceptBean, failure a code
 * and message.
 */
package com.soldanor.gzq.mould.network.MyAcceptdemand;

import com.soldanor.gzq.mould.bean.my.MyAcceptBean;
import com.hacker.fujie.network.IBaseView;

public interface IMyAcceptdemandView extends IBaseView {

    void MyAcceptdemandSuccess(MyAcceptBean content);

    void MyAcceptdemandFail(int code, String msg);

}
