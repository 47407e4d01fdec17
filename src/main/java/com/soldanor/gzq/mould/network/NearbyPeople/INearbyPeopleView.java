/*
 * Callbacks a screen implements to receive nearby people and expertise lists, or an error code and
 * message, from NearbyPeoplePresenter.
 */
package com.soldanor.gzq.mould.network.NearbyPeople;

import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface INearbyPeopleView extends IBaseView {

    void NearbyPeopleSuccess(List<NearbyPeopleBean> list);

    void NearbyPeopleFail(int errorCode, String msg);

    void NearbyExpertiseSuccess(List<NearbyExpertiseBean> list);

    void NearbyExpertiseFail(int errorCode, String msg);
}
