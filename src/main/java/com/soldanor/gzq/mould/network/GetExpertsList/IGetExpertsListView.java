/*
 * Callbacks for the experts list: the whole bean, or status and message.
 */
package com.soldanor.gzq.mould.network.GetExpertsList;

import com.hacker.fujie.network.IBaseView;

public interface IGetExpertsListView extends IBaseView {

    void GetExpertsListSuccess(GetExpertsListBean bean);
    void GetExpertsListFail(int status, String message);


}
