/*
 * Callbacks a view implements to receive the cancel-collection reply as a raw string, or its error
 * code and message.
 */
package com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList;

import com.hacker.fujie.network.IBaseView;

public interface IAddDemandDetailsCancelCollectionListView extends IBaseView {
    void AddDemandDetailsCancelCollectionListSuccess(String resultModel);

    void AddDemandDetailsCancelCollectionListFail(int code, String msg);
}
