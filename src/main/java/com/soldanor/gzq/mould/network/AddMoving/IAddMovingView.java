/*
 * View callbacks for the add-moving reply, its error, and a teardown hook.
 */
package com.soldanor.gzq.mould.network.AddMoving;

import com.hacker.fujie.network.IBaseView;

public interface IAddMovingView extends IBaseView {
    void AddMovingSuccess(String resultModel);

    void AddMovingFail(int code, String msg);

    void onDestory();
}
