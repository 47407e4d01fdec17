/*
 * Callbacks for home demand lists: content items plus the caller's isScreenClick, or failure
 * status and message.
 */
package com.soldanor.gzq.mould.network.HomeDemand;

import com.soldanor.gzq.mould.bean.home.HomeDemandNewBean;
import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IHomeDemandView extends IBaseView {

    void HomeDemandSuccess(List<HomeDemandNewBean.ContentBean> bean, boolean isScreenClick);

    void HomeDemandFail(int status, String message);


}
