/*
 * Shows one project experience, a time span and a synopsis, read from the launching Intent. Four
 * extras keys ("experienceData", "experienceData1", "data2", "data3") each expect a different bean
 * type. Every non-null bean overwrites both text views, so when several are present, the last one
 * in that order stays shown. When none is present, the views are left untouched.
 */
package com.soldanor.gzq.mould.activity.group;

import android.widget.TextView;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.bean.home.ExpertUserInfoBean;
import com.soldanor.gzq.mould.network.ExpertsDetails.ExpertsDetailsBean;
import com.soldanor.gzq.mould.network.GetUserResume.GetUserResumeBean;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsBean;
import com.gyf.barlibrary.ImmersionBar;

public class ExperienceActivity extends ToolbarBaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    PersonalDetailsBean.ExperienceListBean experienceListBean;
    ExpertsDetailsBean.ExperienceListBean experienceListBean1;
    GetUserResumeBean.UserExperienceVoListBean userExperienceVoListBean;
    ExpertUserInfoBean.ExperiencesBean experiencesBean;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_experience);
    }

    @Override
    protected void initView() {

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("项目经验");

        // A missing key gives null, and a key holding another type makes the cast throw
        // ClassCastException.
        experienceListBean = (PersonalDetailsBean.ExperienceListBean) getIntent().getSerializableExtra("experienceData");
        experienceListBean1 = (ExpertsDetailsBean.ExperienceListBean) getIntent().getSerializableExtra("experienceData1");
        userExperienceVoListBean = (GetUserResumeBean.UserExperienceVoListBean) getIntent().getSerializableExtra("data2");
        experiencesBean = (ExpertUserInfoBean.ExperiencesBean) getIntent().getSerializableExtra("data3");

        if (experienceListBean != null && !"".equals(experienceListBean)) {
            // Joins the two times with a full-width tilde, so open time A and end time B show as
            // "A～B". A null time is concatenated as the text "null".
            tvTime.setText(experienceListBean.getOpenTime() + "～" + experienceListBean.getEndTime());
            tvContent.setText(experienceListBean.getSynopsis());
        }

        if (experienceListBean1 != null && !"".equals(experienceListBean1)) {
            tvTime.setText(experienceListBean1.getOpenTime() + "～" + experienceListBean1.getEndTime());
            tvContent.setText(experienceListBean1.getSynopsis());
        }

        if (userExperienceVoListBean != null && !"".equals(userExperienceVoListBean)) {
            tvTime.setText(userExperienceVoListBean.getOpenTime() + "～" + userExperienceVoListBean.getEndTime());
            tvContent.setText(userExperienceVoListBean.getSynopsis());
        }

        // This is the last check, so when this bean is present it wins over all the others.
        if (experiencesBean != null && !"".equals(experiencesBean)) {
            tvTime.setText(experiencesBean.getOpenTime() + "～" + experiencesBean.getEndTime());
            tvContent.setText(experiencesBean.getSynopsis());
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }
}
