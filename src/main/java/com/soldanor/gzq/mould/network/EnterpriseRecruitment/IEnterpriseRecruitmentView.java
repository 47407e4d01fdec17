/*
 * Receives the String response, or the code and message, for both create and edit requests.
 */
package com.soldanor.gzq.mould.network.EnterpriseRecruitment;

import com.hacker.fujie.network.IBaseView;

public interface IEnterpriseRecruitmentView extends IBaseView {

    void EnterpriseRecruitmentSuccess(String response);
    void EnterpriseRecruitmentFail(int e, String message);
}
