/*
 * Shows an expert's project-experience entries, passed in through the fragment arguments, as a
 * single-column list, or a no-data message when there are none. setContentLayout supplies the
 * layout and initView does all the filling; initEvent and obtainData are empty.
 */
package com.soldanor.gzq.mould.fragment.home;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.ExpertListProjectExperienceAdapter;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.network.ExpertsDetails.ExpertsDetailsBean;
import com.soldanor.gzq.mould.util.home.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ProjectExperienceFragment extends BaseFragment {
    RecyclerView rvMyFollowActivity;
    TextView tv_no_data;
    List<ExpertsDetailsBean.ExperienceListBean> experiencedata = new ArrayList<>();
    private ExpertListProjectExperienceAdapter adapter;
    String id;

    MyViewPager viewPager;
    /**
     * Used when the framework recreates the fragment, in which case no pager or position is set.
     */
    public ProjectExperienceFragment(){

    }

    int position;
    @SuppressLint("ValidFragment")
    public ProjectExperienceFragment(MyViewPager vp,int pos){
        this.position = pos;
        this.viewPager = vp;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_classic_case;
    }

    @Override
    protected void initView() {
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        rvMyFollowActivity = (RecyclerView) findViewById(R.id.fragment_classic_case_rv);

        // The pager gets this page's root view under its position only when the fragment was built
        // with the two-argument constructor.
        if(viewPager != null){
            viewPager.setObjectForPosition(mContentView,position);
        }

        // Arguments must be set before the view is built, since a null from getArguments() would
        // throw here; "experiencedata" is expected to hold a list of ExperienceListBean.
        String str = getArguments().getString("Id");
        id = str;
        List<ExpertsDetailsBean.ExperienceListBean> datas = (List) getArguments().getSerializable("experiencedata");
        experiencedata = datas;
        // A missing or empty list shows the no-data text and hides the RecyclerView; otherwise the
        // adapter is built over the passed list itself.
        if (datas != null && datas.size() != 0) {
            tv_no_data.setVisibility(View.GONE);
            rvMyFollowActivity.setVisibility(View.VISIBLE);
            rvMyFollowActivity.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));//单列纵向排布
            adapter = new ExpertListProjectExperienceAdapter(R.layout.item_project_experience_fragment, experiencedata);
            rvMyFollowActivity.setAdapter(adapter);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            rvMyFollowActivity.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

}
