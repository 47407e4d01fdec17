/*
 * Shows a paged list fetched through FourLeisureTypeListPresenter inside a SmartRefreshLayout,
 * with the fragment acting as the presenter's view callback. obtainData creates the presenter,
 * asks for page 1 with type -1, then registers the pull-to-refresh and load-more listeners, which
 * change pageNum before asking again. pageNum is the paging state shared by those listeners and
 * the failure callback, which steps it back and ends both loading animations.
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

public class FreeMaterialFragment extends BaseFragment implements IFourLeisureTypeListView {

   @BindView(R.id.fragment_free_material_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    FourLeisureTypeListPresenter leisureTypeListPresenter;
    private FreeMachineFragmentAdapter adapter;

    private RecyclerView rvMyFollowActivity;
    private List<FourLeisureTypeListBean> dataList = new ArrayList<>();
    /**
     * Sent as the type argument of every request made here; nothing in this class assigns it, so
     * it stays -1.
     */
    int typeId = -1;
    /**
     * Current page, read by the first request and both listeners and lowered by the failure
     * callback.
     */
    int pageNum = 1;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_free_material;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void obtainData() {
        // Both listeners call this presenter, so it has to be created before they are registered.
        leisureTypeListPresenter = new FourLeisureTypeListPresenter(this, getActivity());
        leisureTypeListPresenter.FourLeisureTypeListList(String.valueOf(pageNum), String.valueOf(typeId), true);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and clearing dataList means a later load-more counts up again
                // from 0.
                pageNum = 0;
                dataList.clear();
                leisureTypeListPresenter.FourLeisureTypeListList(String.valueOf(pageNum), String.valueOf(typeId), true);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page, e.g. 1 becomes 2; a failed request steps the
                // number back, so the next attempt asks for the same page.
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
        // The guard keeps a failed refresh at page 0 from going to -1, while a failed load-more
        // from 2 to 3 drops back to 2.
        if (pageNum>0){
            pageNum--;
        }
        // getActivity() is null once the fragment is detached, so the toast is skipped then.
        if (getActivity()!=null){
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
        // The same callback serves the first load, a refresh and a load-more, so it ends both
        // animations; the null check covers a layout that has already been unbound.
        if (smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }
}
