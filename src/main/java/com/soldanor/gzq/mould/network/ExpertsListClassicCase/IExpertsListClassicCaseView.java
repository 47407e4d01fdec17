/*
 * Receives the classic-case list from the presenter, or an error code and message when the request
 * fails.
 */
package com.soldanor.gzq.mould.network.ExpertsListClassicCase;

import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IExpertsListClassicCaseView extends IBaseView {
    void ExpertsListClassicCaseSuccess(List<ExpertsListClassicCaseBean> bean);

    void ExpertsListClassicCaseFail(int code, String msg);
}
