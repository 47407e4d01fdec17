/*
 * Callbacks reporting the income request's outcome: a MyProfitBean on success, or an error code
 * and message.
 */
package com.soldanor.gzq.mould.network.Income;

import com.soldanor.gzq.mould.bean.my.MyProfitBean;
import com.hacker.fujie.network.IBaseView;

public interface IIncomeView extends IBaseView {
    void IncomeSuccess(MyProfitBean IncomeBean);

    void IncomeFail(int errCode, String errMsg);
}
