/*
 * Callbacks that receive one PersonalDetailsBean, or an error code and message, from
 * PersonalDetailsPresenter.
 */
package com.soldanor.gzq.mould.network.PersonalDetails;

import com.hacker.fujie.network.IBaseView;

public interface IPersonalDetailsView  extends IBaseView {
    void PersonalDetailsSuccess(PersonalDetailsBean list);

    void PersonalDetailsFail(int errorCode, String msg);
}
