/*
 * Shows a vertical list of demand rows built from placeholder data: obtainData fills dataItem with
 * empty strings, and initView hands that same list to an EmptyAdapter inside a RecyclerView.
 */
package com.soldanor.gzq.mould.fragment.homelist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.EmptyAdapter;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DemandListFragment extends BaseFragment {

    private RecyclerView rvDemand;
    private EmptyAdapter adapter;
    private List<String> dataItem = new ArrayList<> ();
    @Override
    protected int setContentLayout() {
        return R.layout.fragment_demand_list;
    }

    @Override
    protected void initView() {
        rvDemand = (RecyclerView) findViewById(R.id.rv_demand_list);
        rvDemand.setLayoutManager(new LinearLayoutManager (getActivity()));
        rvDemand.setHasFixedSize(true);
        // Nested scrolling is off, so the list moves with an enclosing scroll container instead of
        // scrolling by itself.
        rvDemand.setNestedScrollingEnabled(false);

        adapter = new EmptyAdapter(getActivity(),dataItem,R.layout.item_home_demand);
        rvDemand.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void obtainData() {
        // Each call appends ten more empty strings, so a second call would leave twenty items in
        // the shared list.
        for (int i = 0;i<10;i++){
            dataItem.add("");
        }
    }

    @Override
    protected void initEvent() {

    }
}
