/*
 * Callback contract a margin-record view implements to receive either a failure code and message,
 * or a parsed SafeMoneyRecordBean.
 */
package com.soldanor.gzq.mould.network.Margin;

import com.soldanor.gzq.mould.bean.my.SafeMoneyRecordBean;
import com.hacker.fujie.network.IBaseView;

public interface IMarginView extends IBaseView {
    void MarginFail(int code, String msg);

    void MarginSuccess(SafeMoneyRecordBean bean);
}
