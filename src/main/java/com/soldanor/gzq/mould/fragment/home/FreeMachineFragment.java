/*
 * Pages entries of one type from the "home/idle" endpoint into a RecyclerView inside a
 * pull-to-refresh layout. getInstance stores the type and this fragment's page index in the
 * arguments. onViewCreated reads them with the saved coordinates, requests the current page and
 * wires the refresh and load-more listeners, which all go through dataList() and share pageNum.
 * From onCreate to onDestroy the fragment also listens on the default EventBus. There it updates
 * comment, collection and share counts of listed entries and learns which page is showing, which
 * decides whether this fragment shows toasts.
 */
package com.soldanor.gzq.mould.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.soldanor.gzq.farme.basemvp.BaseFragment;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.FreeMachineFragmentAdapter;
import com.soldanor.gzq.mould.bean.eventbus.EventModel;
import com.soldanor.gzq.mould.network.FourLeisureTypeList.FourLeisureTypeListBean;
import com.soldanor.gzq.mould.network.FourLeisureTypeList.FourLeisureTypeListPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FreeMachineFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Holds -1 only until onViewCreated reads the arguments, where getInt yields 0 for a missing
     * key.
     */
    int typeId = -1;
    /**
     * Zero-based page sent as "page"; it counts up on load-more, rolls back on failure and returns
     * to 0 on refresh.
     */
    int pageNum = 0;
    private int currentIndex;
    double longitude;
    double latitude;
    /**
     * Index of the page currently showing, set by CurrentPosition events; it starts at 0, so
     * before any such event only the fragment with currentIndex 0 shows toasts.
     */
    private int showingPostion;
    @BindView(R.id.activity_group_info_details_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private FreeMachineFragmentAdapter adapter;
    private List<FourLeisureTypeListBean.ContentBean> dataList = new ArrayList<>();
    FourLeisureTypeListPresenter leisureTypeListPresenter;
    /**
     * Bundles the arguments onViewCreated expects; e.g. getInstance(3, 1) yields a fragment
     * requesting type "3" that shows toasts only while page 1 is showing.
     */
    public static FreeMachineFragment getInstance(int typeIdP, int index) {
        FreeMachineFragment freeMachineFragment = new FreeMachineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeIdP);
        bundle.putInt("currentIndex", index);
        freeMachineFragment.setArguments(bundle);
        return freeMachineFragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_free_machine;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; EventBus needs a @Subscribe method on the class,
        // which onEventMainThread provides.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initView() {
        // The adapter receives the same dataList that each successful request appends to.
        adapter = new FreeMachineFragmentAdapter(R.layout.item_activity_four_leuisure_layout, dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // Without arguments nothing is requested and no refresh or load-more listener is
        // installed.
        if (arguments != null) {
            typeId = arguments.getInt("typeId");
            currentIndex = arguments.getInt("currentIndex");
            // Coordinates come from Hawk storage, falling back to 120.0 and 30.0 when nothing is
            // stored; they are read once here and reused for every page.
            longitude = Hawk.get("longitude", 120.000000);
            latitude = Hawk.get("latitude", 30.000000);
            dataList();
            obtainData();
        }
    }

    private void dataList() {
        // E.g. typeId 2 on page 0 with the fallback coordinates requests type=2, page=0, size=15,
        // longitude=120.0, latitude=30.0.
        SuperHttp.get("home/idle")
                .addParam("type", String.valueOf(typeId))
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15")
                .addParam("longitude", String.valueOf(longitude))
                .addParam("latitude", String.valueOf(latitude))
                .request(new SimpleCallBack<HttpResult<FourLeisureTypeListBean>>() {
                    @Override
                    public void onSuccess(HttpResult<FourLeisureTypeListBean> response) {
                        // A non-empty page is appended and handed to the adapter again; an empty
                        // page marks the end, so load-more stops offering further pages.
                        if (response.getData().getContent().size() > 0) {
                            dataList.addAll(response.getData().getContent());
                            adapter.setNewData(dataList);
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            if (showingPostion == currentIndex)
                                Toast.makeText(getActivity(), "没有更多的数据", Toast.LENGTH_SHORT).show();
                        }

                        // Both finish calls run after either branch because the same callback
                        // answers the first load, a refresh and a load-more.
                        smartRefreshLayout.finishRefresh(true);
                        smartRefreshLayout.finishLoadMore(true);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // E.g. a load-more from page 2 to 3 that fails returns pageNum to 2, while
                        // a failed first load or refresh stays at 0.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }
                        // Only the fragment whose index matches the showing page reports the
                        // error, so fragments not on screen stay quiet.
                        if (showingPostion == currentIndex)
                            ToastUtils.showShortToast(getActivity(), errMsg);

                    }
                });
    }

    protected void obtainData() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                // Clearing and notifying before the request empties the screen at once and keeps
                // the new first page from being appended after old entries.
                dataList.clear();
                adapter.notifyDataSetChanged();
                dataList();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request and is restored on failure.
                pageNum++;
                dataList();
            }
        });


    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so these events must be
     * posted from the main thread for notifyDataSetChanged.
     */
    @Subscribe
    public void onEventMainThread(EventModel event) {

        if (event != null) {
            if (event.getEvent() == EventModel.Event.CommentSuccess) {
                // Each count event must carry an Integer publish id, or the cast fails; every
                // adapter entry with that id is adjusted, so repeated entries all change.
                int id = (int) event.getData();
                List<FourLeisureTypeListBean.ContentBean> dataList = adapter.getData();
                for (int i = 0; i < dataList.size(); i++) {
                    if (CommonUtil.equals(id, dataList.get(i).getPublishId())) {
                        dataList.get(i).setCommentNum(dataList.get(i).getCommentNum() + 1);
                    }

                }
                adapter.notifyDataSetChanged();
            } else if (event.getEvent() == EventModel.Event.CollectSuccess) {
                int id = (int) event.getData();
                List<FourLeisureTypeListBean.ContentBean> dataList = adapter.getData();
                for (int i = 0; i < dataList.size(); i++) {
                    if (CommonUtil.equals(id, dataList.get(i).getPublishId())) {
                        dataList.get(i).setCollectionNum(dataList.get(i).getCollectionNum() + 1);
                    }

                }
                adapter.notifyDataSetChanged();
            } else if (event.getEvent() == EventModel.Event.UnCollectSuccess) {
                int id = (int) event.getData();
                List<FourLeisureTypeListBean.ContentBean> dataList = adapter.getData();
                for (int i = 0; i < dataList.size(); i++) {
                    if (CommonUtil.equals(id, dataList.get(i).getPublishId())) {
                        dataList.get(i).setCollectionNum(dataList.get(i).getCollectionNum() - 1);
                    }

                }
                adapter.notifyDataSetChanged();
            } else if (event.getEvent() == EventModel.Event.ShareSuccess) {
                int id = (int) event.getData();
                List<FourLeisureTypeListBean.ContentBean> dataList = adapter.getData();
                for (int i = 0; i < dataList.size(); i++) {
                    if (CommonUtil.equals(id, dataList.get(i).getPublishId())) {
                        dataList.get(i).setShareNum(dataList.get(i).getShareNum() + 1);
                    }

                }
                adapter.notifyDataSetChanged();
            } else if (event.getEvent() == EventModel.Event.CurrentPosition) {
                // Only records the index, which the toast checks in dataList() read on later
                // responses.
                showingPostion = (int) event.getData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
