/*
 * Callback contract through which the recruitment-details presenter hands a parsed bean, or an
 * error code and message, back to the screen.
 */
package com.soldanor.gzq.mould.network.RecruitmentDetails;

import com.hacker.fujie.network.IBaseView;

public interface IRecruitmentDetailsView extends IBaseView {
    /**获取成功*/
    void RecruitmentDetailsSuccess(RecruitmentDetailsBean t);

    /**获取失败*/
    void RecruitmentDetailsFail(int errorCode, String msg);
}
