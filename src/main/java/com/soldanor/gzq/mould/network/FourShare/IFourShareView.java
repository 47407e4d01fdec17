/*
 * Callbacks for the share list request: the list on success, or status and message on failure.
 */
package com.soldanor.gzq.mould.network.FourShare;

import com.soldanor.gzq.mould.network.FourLeisureType.FourLeisureTypeBean;
import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IFourShareView extends IBaseView {
    void onFourShareSuccess(List<FourLeisureTypeBean> data);

    void onFourShareFail(int status, String message);
}
