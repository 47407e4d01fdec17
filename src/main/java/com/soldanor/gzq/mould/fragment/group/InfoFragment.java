/*
 * Shows a paged list of MovingBean items in a RecyclerView inside a SmartRefreshLayout, asking
 * MovingPresenter for one page at a time and getting results back through the IMovingView
 * callbacks. obtainData creates the presenter, requests page 0 and attaches the adapter.
 * Pull-to-refresh starts again from page 0, and load-more asks for the next page. Both callbacks
 * share pageNum and the data list the adapter shows, and both close the refresh and load-more
 * indicators when a reply arrives.
 */
package com.soldanor.gzq.mould.fragment.group;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.GroupInfoAdapter;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.network.Moving.IMovingView;
import com.soldanor.gzq.mould.network.Moving.MovingBean;
import com.soldanor.gzq.mould.network.Moving.MovingPresenter;
import com.soldanor.gzq.mould.network.base.Content;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends BaseFragment implements IMovingView {

    private MovingPresenter presenter;
    private GroupInfoAdapter adapter;
    private List<MovingBean> data = new ArrayList<>();
    private RecyclerView rvApplicantNoticeActivity;
    private SmartRefreshLayout refreshApplicantNoticeActivity;
    /**
     * Zero-based page index, sent to the presenter as a string. Load-more raises it, refresh
     * resets it to 0, and a failed reply lowers it by one.
     */
    private int pageNum = 0;

    private static final String ARG_C = "InfoFragment";

    /**
     * Stores param1 in the arguments under the ARG_C key; nothing in this class reads it back.
     */
    public static InfoFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString(ARG_C, param1);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initView() {
        // Both views are looked up in the hosting activity's view tree, so that layout must
        // contain these ids. The listeners below use presenter and adapter, which are only
        // assigned in obtainData.
        rvApplicantNoticeActivity = getActivity().findViewById(R.id.fragment_home_rv_applicant_notice);
        refreshApplicantNoticeActivity = getActivity().findViewById(R.id.fragment_home_refresh_applicant_notice);
        rvApplicantNoticeActivity.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshApplicantNoticeActivity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                // The list is cleared before the request goes out, not when the reply comes back.
                // Until page 0 arrives, the adapter shows an empty list.
                data.clear();
                adapter.notifyDataSetChanged();
                presenter.MovingList(String.valueOf(pageNum), false);
            }
        });
        refreshApplicantNoticeActivity.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index goes up before the request is sent. A failed reply steps it back, so
                // the next load-more asks for the same page again.
                pageNum++;
                presenter.MovingList(String.valueOf(pageNum), false);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // Page 0 is requested here. The adapter wraps the same data list that MovingSuccess
        // appends to, so new items show up without swapping the adapter.
        presenter = new MovingPresenter(this, getActivity());
        presenter.MovingList(String.valueOf(pageNum), false);
        adapter = new GroupInfoAdapter(getActivity(), data, R.layout.item_group_info);
        rvApplicantNoticeActivity.setAdapter(adapter);
    }

    @Override
    public void MovingSuccess(Content<List<MovingBean>> obj) {
        // An empty page marks the end: load-more switches to the no-more-data state and pageNum is
        // not stepped back. Both indicators are finished in either branch.
        if (obj.getContent().size() > 0) {
            data.addAll(obj.getContent());
            adapter.notifyDataSetChanged();
        } else {
            refreshApplicantNoticeActivity.finishLoadMoreWithNoMoreData();
            Toast.makeText(getActivity(), "没有更多的数据", Toast.LENGTH_SHORT).show();
        }
        refreshApplicantNoticeActivity.finishRefresh(true);
        refreshApplicantNoticeActivity.finishLoadMore(true);
    }

    @Override
    public void MovingFail(int code, String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Stepping back only above 0 keeps pageNum from going negative. For example, a failed
        // request for page 3 leaves pageNum at 2, while a failed page 0 leaves it at 0.
        if (pageNum > 0) {
            pageNum--;
        }
        if (refreshApplicantNoticeActivity != null) {
            refreshApplicantNoticeActivity.finishRefresh(true);
            refreshApplicantNoticeActivity.finishLoadMore(true);
        }
    }

}
