/*
 * Shows the image addresses passed as a comma-separated "list" argument in a horizontal
 * RecyclerView, or the tv_no_data view when that argument is null or empty. When a MyViewPager is
 * given, the content view is registered with the pager at position 0.
 */
package com.soldanor.gzq.mould.fragment.group;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.GroupInfoDetailsPhontoAdapter;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.util.home.MyViewPager;

import java.util.Arrays;
import java.util.List;

public class MapDevicesShowFragment extends BaseFragment {
    private GroupInfoDetailsPhontoAdapter adapter;
    private RecyclerView rvMyFollowActivity;
    TextView tv_no_data;

    public MapDevicesShowFragment(){
    }

    @SuppressLint("ValidFragment")
    public MapDevicesShowFragment(MyViewPager viewPager) {
        this.viewPager = viewPager;
    }

    private MyViewPager viewPager;
    String id;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_project_experience;
    }

    @Override
    protected void initView() {
        if (viewPager != null) {
            // The position passed to the pager is always 0 here, unlike MapClassicCaseFragment,
            // which takes it as a constructor argument.
            viewPager.setObjectForPosition(mContentView, 0);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // Arguments are required. The views are found in the hosting activity's view tree, not in
        // this fragment's own view.
        id = getArguments().getString("Id");
        // 逗号分隔的图片地址
        String list = getArguments().getString("list");
        tv_no_data = getActivity().findViewById(R.id.tv_no_data);
        rvMyFollowActivity = getActivity().findViewById(R.id.fragment_project_experience_rv);
        if (list != null && list.length()>0) {
            tv_no_data.setVisibility(View.GONE);
            rvMyFollowActivity.setVisibility(View.VISIBLE);
            // split drops trailing empty strings, so "a,b," gives two items, while "a,,b" gives
            // three with an empty middle one. Arrays.asList returns a fixed-size list backed by
            // the array.
            String strings[] = list.split(",");
            List<String> listYes = Arrays.asList(strings);
            rvMyFollowActivity.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
            adapter = new GroupInfoDetailsPhontoAdapter(getActivity(), listYes, R.layout.item_photo_long);
            rvMyFollowActivity.setNestedScrollingEnabled(true);
            rvMyFollowActivity.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            rvMyFollowActivity.setVisibility(View.GONE);
        }
    }
}
