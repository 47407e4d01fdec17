/*
 * Shows an expert's case list, passed in as the serializable "caseListData" argument, in a
 * single-column list with an empty-state text when it has no entries. When built through the pager
 * constructor, it also hands its root view to that MyViewPager under its page position during
 * initView.
 */
package com.soldanor.gzq.mould.fragment.home;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.ExpertListClassicCaseAdapter;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.network.ExpertsDetails.ExpertsDetailsBean;
import com.soldanor.gzq.mould.util.home.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the non-default constructor; the framework recreates the fragment
 * through the no-argument one, which leaves viewPager null so the pager call is skipped.
 */
@SuppressLint("ValidFragment")
public class ClassicCaseFragment extends BaseFragment {
    private RecyclerView rvMyFollowActivity;
    private ExpertListClassicCaseAdapter adapter;
    TextView tv_no_data;
    List<ExpertsDetailsBean.CaseListBean> caseListData = new ArrayList<>();
    String id;
    int position;
    MyViewPager viewPager;
    public ClassicCaseFragment(MyViewPager myViewPager, int position){
        this.position = position;
        this.viewPager = myViewPager;
    }

    public ClassicCaseFragment(){
    }
    @Override
    protected int setContentLayout() {
        return R.layout.fragment_classic_case;
    }

    @Override
    protected void initView() {
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        if (viewPager != null){
            viewPager.setObjectForPosition(mContentView, position);
        }
        id = getArguments().getString("Id");
        // This replaces the empty list the field started with, so the "caseListData" argument must
        // be present for the size check below.
        caseListData =  (List<ExpertsDetailsBean.CaseListBean>) getArguments().getSerializable("caseListData");
        rvMyFollowActivity = (RecyclerView) findViewById(R.id.fragment_classic_case_rv);
        // One span with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so the cases
        // stack in a single vertical column.
        rvMyFollowActivity.setLayoutManager(new StaggeredGridLayoutManager(1,1));
        adapter = new ExpertListClassicCaseAdapter(R.layout.item_classic_case_fragment,caseListData);
        rvMyFollowActivity.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if(caseListData.size()==0){
            tv_no_data.setVisibility(View.VISIBLE);
        }else {
            tv_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

}
