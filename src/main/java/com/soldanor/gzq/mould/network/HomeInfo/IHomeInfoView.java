/*
 * Callbacks a view implements to receive the home info result or its failure.
 */
package com.soldanor.gzq.mould.network.HomeInfo;

import com.hacker.fujie.network.IBaseView;

public interface IHomeInfoView extends IBaseView {
    void HomeInfoSuccess(HomeInfoBean data);
    void HomeInfoFail(int code, String errorMsg);
}
