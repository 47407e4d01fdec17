package com.soldanor.gzq.mould.network.Temporary;

import com.soldanor.gzq.mould.bean.home.TemporaryBean;
import com.hacker.fujie.network.IBaseView;

import java.util.List;

/**
 * Receives the rows of the temporary-work list, or the error code and message.
 */
public interface TemporaryView extends IBaseView {
    /**
     * Gets only the list rows, without the rest of the TemporaryBean.
     */
    void TemporarySuccess(List<TemporaryBean.ContentBean> list);

    /**
     * The code and message come as the HttpObserver reports them.
     */
    void TemporaryFail(int code, String message);
}
