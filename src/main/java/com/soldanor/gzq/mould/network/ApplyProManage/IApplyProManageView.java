/*
 * Receives the project-management result string, or an error code and message.
 */
package com.soldanor.gzq.mould.network.ApplyProManage;

import com.hacker.fujie.network.IBaseView;

public interface IApplyProManageView extends IBaseView {
    void ApplyProManageSuccess(String bean);

    void ApplyProManageFail(int code, String msg);
}
