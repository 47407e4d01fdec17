/*
 * Fetches a paged list through FourLeisureTypeListPresenter and hosts it in a SmartRefreshLayout,
 * receiving results as the presenter's view. obtainData builds the presenter, requests page 1 with
 * type -1, and wires refresh and load-more listeners that adjust pageNum first. The failure
 * callback shares that counter, stepping it back, showing the message and stopping both
 * animations.
 */
package com.soldanor.gzq.mould.fragment.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.FreeMachineFragmentAdapter;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.network.FourLeisureTypeList.FourLeisureTypeListBean;
import com.soldanor.gzq.mould.network.FourLeisureTypeList.FourLeisureTypeListPresenter;
import com.soldanor.gzq.mould.network.FourLeisureTypeList.IFourLeisureTypeListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FreeModeFragment extends BaseFragment implements IFourLeisureTypeListView {


    @BindView(R.id.fragment_free_mode_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    FourLeisureTypeListPresenter leisureTypeListPresenter;
    private FreeMachineFragmentAdapter adapter;

    private RecyclerView rvMyFollowActivity;
    private List<FourLeisureTypeListBean> dataList = new ArrayList<>();

    /**
     * Passed as the type on each request; no code here changes it from -1.
     */
    int typeId = -1;
    /**
     * Page counter shared by the initial request, the two listeners and the failure rollback.
     */
    int pageNum = 1;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_free_mode;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void obtainData() {
        // The listeners below call this presenter, so creating it first is required.
        leisureTypeListPresenter = new FourLeisureTypeListPresenter(this, getActivity());
        leisureTypeListPresenter.FourLeisureTypeListList(String.valueOf(pageNum), String.valueOf(typeId), true);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts counting from 0 and drops cached rows, so later load-more pages
                // follow on from 0.
                pageNum = 0;
                dataList.clear();
                leisureTypeListPresenter.FourLeisureTypeListList(String.valueOf(pageNum), String.valueOf(typeId), true);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Steps to the next page, e.g. 1 becomes 2; the count is rolled back if the
                // request fails.
                pageNum = pageNum+1;
                leisureTypeListPresenter.FourLeisureTypeListList(String.valueOf(pageNum), String.valueOf(typeId), true);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void FourLeisureTypeListSuccess(List<FourLeisureTypeListBean> data) {

    }

    @Override
    public void FourLeisureTypeListFail(int code, String msg) {
        // Only positive counts are lowered, e.g. a failed load-more at 4 returns to 3 but a failed
        // refresh at 0 stays at 0.
        if (pageNum>0){
            pageNum--;
        }
        // Skips the toast when the fragment has no activity, where getActivity() returns null.
        if (getActivity()!=null){
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
        // One callback covers refresh and load-more alike, so both are finished; the layout may
        // already be unbound, hence the check.
        if (smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }
}
