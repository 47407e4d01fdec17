/*
 * Callbacks for the user info request: the bean, or status and message.
 */
package com.soldanor.gzq.mould.network.GetUserInfo;

import com.soldanor.gzq.mould.bean.my.MeUserInfoBean;
import com.hacker.fujie.network.IBaseView;

public interface IGetUserInfoView extends IBaseView {

    void GetUserInfoSuccess(MeUserInfoBean bean);
    void GetUserInfoFail(int status, String message);


}
