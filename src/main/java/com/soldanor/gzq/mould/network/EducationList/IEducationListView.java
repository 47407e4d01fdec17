/*
 * Callbacks for the education-list presenter: the parsed list on success, and the code and message
 * on failure.
 */
package com.soldanor.gzq.mould.network.EducationList;

import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IEducationListView extends IBaseView {

    void EducationListSuccess(List<EducationListBean> response);
    void EducationListFail(int e, String message);
}
