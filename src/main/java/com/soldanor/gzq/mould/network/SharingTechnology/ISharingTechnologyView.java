/*
 * View callbacks for the technology-sharing list, delivered as a raw String on success or as code
 * and message on failure.
 */
package com.soldanor.gzq.mould.network.SharingTechnology;

import com.hacker.fujie.network.IBaseView;

public interface ISharingTechnologyView extends IBaseView {
    /**获取成功*/
    void SharingTechnologySuccess(String t);

    /**获取失败*/
    void SharingTechnologyFail(int errorCode, String msg);
}
