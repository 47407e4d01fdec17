/*
 * Receives the expert-details result from the presenter: a bean on success, a code and message on
 * failure.
 */
package com.soldanor.gzq.mould.network.ExpertsDetails;

import com.hacker.fujie.network.IBaseView;

public interface IExpertsDetailsView extends IBaseView {
    void ExpertsDetailsSuccess(ExpertsDetailsBean bean);

    void ExpertsDetailsFail(int code, String msg);
}
