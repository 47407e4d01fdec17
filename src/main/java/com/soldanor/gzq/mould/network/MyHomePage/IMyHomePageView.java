/*
 * Callbacks for the home-page request: a MyHomePageBean on success, or the code and message on
 * failure.
 */
package com.soldanor.gzq.mould.network.MyHomePage;

import com.hacker.fujie.network.IBaseView;

public interface IMyHomePageView extends IBaseView {

    void MyHomePageSuccess(MyHomePageBean bean);

    void MyHomePageFail(int code, String message);
}
