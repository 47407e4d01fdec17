/*
 * Receives the history-release list from the presenter, or an error code and message when the
 * request fails.
 */
package com.soldanor.gzq.mould.network.ExpertsListHistoryRelease;

import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IExpertsListHistoryReleaseView extends IBaseView {
    void ExpertsListHistoryReleaseSuccess(List<ExpertsListHistoryReleaseBean> bean);

    void ExpertsListHistoryReleaseFail(int code, String msg);
}
