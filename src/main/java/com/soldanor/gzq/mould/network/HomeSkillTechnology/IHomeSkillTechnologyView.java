/*
 * Callbacks that receive the full skill technology bean on success, or an error code and message.
 */
package com.soldanor.gzq.mould.network.HomeSkillTechnology;

import com.hacker.fujie.network.IBaseView;

public interface IHomeSkillTechnologyView extends IBaseView {
    void HomeSkillTechnologySuccess(HomeSkillTechnologyBean data);
    void HomeSkillTechnologyFail(int code, String errorMsg);
}
