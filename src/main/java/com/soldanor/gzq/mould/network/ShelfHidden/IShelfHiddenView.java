/*
 * Callbacks for the shelf-hidden request, returning a ShelfBean on success or an error code with
 * message on failure.
 */
package com.soldanor.gzq.mould.network.ShelfHidden;

import com.soldanor.gzq.mould.bean.ShelfBean;
import com.hacker.fujie.network.IBaseView;

public interface IShelfHiddenView extends IBaseView {
    /**获取成功*/
    void ShelfHiddenSuccess(ShelfBean t);

    /**获取失败*/
    void ShelfHiddenFail(int errorCode, String msg);
}
