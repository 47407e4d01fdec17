/*
 * Callbacks a view implements to receive the profession list, or the failure code and message.
 */
package com.soldanor.gzq.mould.network.register.Profession;

import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IProfessionView extends IBaseView {

    void ProfessionSuccess(List<ProfessionBean> dataBean);
    void ProfessionFail(int code, String msg);

}
