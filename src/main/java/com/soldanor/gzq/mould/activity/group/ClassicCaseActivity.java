/*
 * Displays one case as a three-column grid of cover images plus a presentation text, taken from
 * whichever case bean the launching Intent carries. Five extras keys, "data" through "data4", each
 * expect a different bean type. initView reads every one of them, appends the comma-separated
 * cover URLs of each non-null bean to imgUrls and sets tvContent from that bean. When more than
 * one extra is present, the images accumulate and the last non-null bean in key order sets the
 * text. The grid adapter is built only after all beans have been read.
 */
package com.soldanor.gzq.mould.activity.group;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.home.NewGroupInfoDetailsPhontoAdapter;
import com.soldanor.gzq.mould.bean.home.ExpertUserInfoBean;
import com.soldanor.gzq.mould.network.ExpertsDetails.ExpertsDetailsBean;
import com.soldanor.gzq.mould.network.GetUserResume.GetUserResumeBean;
import com.soldanor.gzq.mould.network.JobHuntingDetails.JobHuntingDetailsBean;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsBean;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ClassicCaseActivity extends ToolbarBaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    NewGroupInfoDetailsPhontoAdapter phontoAdapter;
    /**
     * Shared by all five beans and never cleared, so URLs appear in key order: data, data1, data2,
     * data3, data4.
     */
    List<String> imgUrls = new ArrayList<>();
    @BindView(R.id.tv_content)
    TextView tvContent;
    PersonalDetailsBean.UserCaseListBean caseListBean;
    ExpertsDetailsBean.CaseListBean caseListBean1;
    GetUserResumeBean.UserCaseVoListBean userCaseVoListBean;
    ExpertUserInfoBean.CasesBean casesBean;
    private JobHuntingDetailsBean.UserCaseListBean userCaseListBean;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_classic_case);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("经典案例");

        // A missing key gives null, and a key holding another type makes the cast throw
        // ClassCastException. getCover() must be non-null. Splitting "a.jpg,b.jpg" gives two URLs,
        // and String.split drops trailing empty strings, so "a.jpg," gives one. An empty cover
        // gives a single empty entry.
        caseListBean = (PersonalDetailsBean.UserCaseListBean) getIntent().getSerializableExtra("data");
        if (caseListBean != null) {
            String[] covers = caseListBean.getCover().split(",");
            for (int i = 0; i < covers.length; i++) {
                imgUrls.add(covers[i]);
            }
            tvContent.setText(caseListBean.getPresentation());
        }

        caseListBean1 = (ExpertsDetailsBean.CaseListBean) getIntent().getSerializableExtra("data1");
        if (caseListBean1 != null) {
            String[] covers = caseListBean1.getCover().split(",");
            for (int i = 0; i < covers.length; i++) {
                imgUrls.add(covers[i]);
            }
            tvContent.setText(caseListBean1.getPresentation());
        }
        userCaseVoListBean = (GetUserResumeBean.UserCaseVoListBean) getIntent().getSerializableExtra("data2");
        if (userCaseVoListBean != null) {
            String[] covers = userCaseVoListBean.getCover().split(",");
            for (int i = 0; i < covers.length; i++) {
                imgUrls.add(covers[i]);
            }
            tvContent.setText(userCaseVoListBean.getPresentation());
        }
        casesBean = (ExpertUserInfoBean.CasesBean) getIntent().getSerializableExtra("data3");
        if (casesBean != null) {
            String[] covers = casesBean.getCover().split(",");
            for (int i = 0; i < covers.length; i++) {
                imgUrls.add(covers[i]);
            }
            tvContent.setText(casesBean.getPresentation());
        }
        userCaseListBean = (JobHuntingDetailsBean.UserCaseListBean) getIntent().getSerializableExtra("data4");
        if (userCaseListBean != null) {
            String[] covers = userCaseListBean.getCover().split(",");
            for (int i = 0; i < covers.length; i++) {
                imgUrls.add(covers[i]);
            }
            tvContent.setText(userCaseListBean.getPresentation());
        }



        // Three columns, vertical scrolling, not reversed: rows fill left to right, so seven
        // images make three rows.
        rvList.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        phontoAdapter = new NewGroupInfoDetailsPhontoAdapter(R.layout.item_photo, imgUrls, this);
        rvList.setAdapter(phontoAdapter);
        phontoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }
}
