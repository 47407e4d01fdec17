/*
 * Callbacks for the share request: the raw string payload on success, or an error code with
 * message.
 */
package com.soldanor.gzq.mould.network.Share;

import com.hacker.fujie.network.IBaseView;

public interface IShareView extends IBaseView {
    /**获取成功*/
    void ShareSuccess(String t);

    /**获取失败*/
    void ShareFail(int errorCode, String msg);
}
