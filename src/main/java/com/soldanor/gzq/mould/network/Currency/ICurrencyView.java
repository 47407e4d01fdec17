package com.soldanor.gzq.mould.network.Currency;

import com.soldanor.gzq.mould.bean.my.MoneyRecordBean;
import com.hacker.fujie.network.IBaseView;

/**
 * Callbacks a screen implements for a page of money records or an error code with message.
 */
public interface ICurrencyView extends IBaseView {
    void CurrencySuccess(MoneyRecordBean bean);
    void CurrencyFail(int code, String message);
}
