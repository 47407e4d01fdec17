/*
 * Pages through a leisure-type list from FourLeisureTypeListPresenter inside a pull-to-refresh
 * layout. obtainData creates the presenter and requests the first page. It then registers refresh
 * and load-more listeners that share the pageNum counter: refresh resets it to 0 and clears
 * dataList, and load-more advances it. Results return through the IFourLeisureTypeListView
 * callbacks. The failure path rolls the page back, shows the message and stops both spinners.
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

public class FreeCustomerFragment extends BaseFragment implements IFourLeisureTypeListView {
    /**
     * Filled by FreeCustomerFragment_ViewBinding when ButterKnife binds this fragment; null before
     * binding and after unbind.
     */
    @BindView(R.id.fragment_free_customer_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_free_customer_rv)
    RecyclerView rvMyFollowActivity;
    private FreeMachineFragmentAdapter adapter;
    private List<FourLeisureTypeListBean> dataList = new ArrayList<>();
    FourLeisureTypeListPresenter leisureTypeListPresenter;
    /**
     * Sent as the string "-1" in every request, since nothing here changes it.
     */
    int typeId = -1;
    /**
     * The first request asks for page 1, while a refresh restarts from page 0.
     */
    int pageNum = 1;
    @Override
    protected int setContentLayout() {
        return R.layout.fragment_free_customer;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void obtainData() {
        leisureTypeListPresenter = new FourLeisureTypeListPresenter(this, getActivity());
        leisureTypeListPresenter.FourLeisureTypeListList(String.valueOf(pageNum), String.valueOf(typeId),true);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing dataList before the request means a refresh starts from an empty list
                // whatever the request's outcome.
                pageNum =0;
                dataList.clear();
                leisureTypeListPresenter.FourLeisureTypeListList(String.valueOf(pageNum),String.valueOf(typeId), true);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request. A failed load rolls it back, so a
                // later load asks for that page again.
                pageNum++;
                leisureTypeListPresenter.FourLeisureTypeListList(String.valueOf(pageNum), String.valueOf(typeId),true);

            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void FourLeisureTypeListSuccess(List<FourLeisureTypeListBean> fourLeisureTypeListBean) {

    }

    @Override
    public void FourLeisureTypeListFail(int code, String msg) {
        // The check keeps the page from going below 0; e.g. a failed refresh at page 0 stays at 0,
        // while a failed load-more from 1 to 2 returns to 1.
        if (pageNum > 0) {
            pageNum--;
        }
        if (getActivity() != null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Both spinners are stopped because one failure callback serves refresh and load-more
        // alike; the null check covers a call after the bound views were cleared.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

}
