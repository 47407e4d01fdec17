/*
 * Callbacks a view implements to receive the add-collection reply string, or its error code and
 * message.
 */
package com.soldanor.gzq.mould.network.AddDemandDetailsCollection;

import com.hacker.fujie.network.IBaseView;

public interface IAddDemandDetailsCollectionView extends IBaseView {
    void AddDemandDetailsCollectionSuccess(String resultModel);

    void AddDemandDetailsCollectionFail(int code, String msg);
}
