/*
 * Runs a search screen made of a text box with a saved history of past queries, a drop-down of
 * eight category tabs, and a paged result list filled by GET requests to home/search. Each way of
 * starting a search (the search button, a history entry or a tab) sets pageNum to 0 and calls
 * getSearch. getSearch sends the box text, the category code held in requestType and the stored or
 * fallback coordinates, then replaces or extends searchData. Pull-to-refresh and load-more on the
 * SmartRefreshLayout reuse getSearch once isSearch is set; before that they post refresh events
 * through RxBusPostman. Past queries live in the data list, which is written back to Hawk under
 * the key "Data" after each change.
 */
package com.soldanor.gzq.mould.activity.home;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.SearchResultAdapter;
import com.soldanor.gzq.mould.adapter.search.SearchAdapter;
import com.soldanor.gzq.mould.app.RxBusPostman;
import com.soldanor.gzq.mould.app.event.HomeDemandRefreshEvent;
import com.soldanor.gzq.mould.app.event.HomeJobHuntingRefreshEvent;
import com.soldanor.gzq.mould.app.event.HomeRecruitmentRefreshEvent;
import com.soldanor.gzq.mould.app.event.HomeSupplyRefreshEvent;
import com.soldanor.gzq.mould.app.event.HomeTemporaryRefreshEvent;
import com.soldanor.gzq.mould.fragment.home.FreeMachineFragment;
import com.soldanor.gzq.mould.fragment.home.HomeDemandFragment;
import com.soldanor.gzq.mould.fragment.home.JobHuntingFragment;
import com.soldanor.gzq.mould.fragment.home.RecruitmentFragment;
import com.soldanor.gzq.mould.fragment.home.SupplyFragment;
import com.soldanor.gzq.mould.fragment.home.TemporaryFragment;
import com.soldanor.gzq.mould.fragment.search.AllSkillDataFragment;
import com.soldanor.gzq.mould.fragment.search.VideoFragment;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen built through the ToolbarBaseActivity hooks it overrides: the layout in setContentLayout,
 * views and adapters in initView, and the refresh listeners in obtainData; initEvent does nothing.
 */
public class SearchActivity extends ToolbarBaseActivity {

    /**
     * ButterKnife-bound views: llList is the drop-down shown and hidden by tvListHead, tvListOne
     * to tvListEight are its category tabs, llSearchRecord is the history panel, rvList shows
     * results, and tvNoData takes its place when a first page comes back empty.
     */
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.tv_list_head)
    TextView tvListHead;
    @BindView(R.id.tv_list_one)
    TextView tvListOne;
    @BindView(R.id.tv_list_two)
    TextView tvListTwo;
    @BindView(R.id.tv_list_three)
    TextView tvListThree;
    @BindView(R.id.tv_list_fore)
    TextView tvListFore;
    @BindView(R.id.tv_list_five)
    TextView tvListFive;
    @BindView(R.id.tv_list_six)
    TextView tvListSix;
    @BindView(R.id.tv_list_seven)
    TextView tvListSeven;
    @BindView(R.id.tv_list_eight)
    TextView tvListEight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_search_head)
    LinearLayout llSearchHead;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.rv_search_record)
    RecyclerView rvSearchRecord;
    @BindView(R.id.ll_search_record)
    LinearLayout llSearchRecord;
    @BindView(R.id.refresh_applicant_notice)
    SmartRefreshLayout refreshApplicantNotice;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    HomeDemandFragment homeDemandFragment;
    AllSkillDataFragment allSkillDataFragment;
    RecruitmentFragment recruitmentFragment;
    JobHuntingFragment jobHuntingFragment;
    TemporaryFragment temporaryFragment;
    SupplyFragment supplyFragment;
    FreeMachineFragment freeMachineFragment;
    VideoFragment videoFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * History adapter built over data; its delete and item-click callbacks are set in initView.
     */
    private SearchAdapter adapter;
    private boolean isOpenList = false; //是否开启了标题列表
    private int listType = 1; //1：供应；2：招聘；3：求职；4：临工；5：四闲；6：视频；7：资料；8：需求
    private int requestType = 1; //1：需求；2：供应；3：招聘；5：求职；6：临工；8：资料；9：视频；12：四闲
    /**
     * Past queries loaded from Hawk in initView and written back after every add or delete; a
     * query already in the list is not added again.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Result items for the current query and category; a page 0 response replaces them and later
     * pages append to them.
     */
    private List<MyPublishBean.ContentBean> searchData = new ArrayList<>();
    /**
     * Result adapter over searchData, created with the starting requestType and given the current
     * one after each non-empty page.
     */
    private SearchResultAdapter searchAdapter;
    double longitude; // 经度
    double latitude;// 纬度
    /**
     * Zero-based page number sent as "page": set to 0 for every new search or pull-to-refresh,
     * raised by load-more, and lowered again when that request fails.
     */
    int pageNum = 0;
    /**
     * Becomes true with the first results asked for (a search, a history entry or a category
     * tab) and is never reset, so from then on pull-to-refresh and load-more always go through
     * getSearch.
     */
    boolean isSearch = false;
    /**
     * Trimmed copy of the box text, used only to fill the history; the request itself sends the
     * box text as it is.
     */
    String SearchStr = "";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void initView() {
        // Transparent status bar with dark status-bar text and icons.
        ImmersionBar.with(this).transparentStatusBar().
                statusBarDarkFont(true).init();
        setToolbarCenterTv("搜索");
        fragmentManager = getSupportFragmentManager();
        // History is loaded before the adapter below is built, because the adapter is given this
        // list.
        if (Hawk.get("Data") != null) {
            data = Hawk.get("Data");
        }
        rvSearchRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(this, data, R.layout.item_history_list);
        rvSearchRecord.setAdapter(adapter);
        // When Hawk holds no value or holds the string "null", the fallback 120 is used here and
        // 30 for latitude below, so the request always carries numbers.
        if (Hawk.get("longitude") != null && !Hawk.get("longitude").equals("null")) {
            longitude = Hawk.get("longitude");
        } else {
            longitude = 120;
        }
        if (Hawk.get("latitude") != null && !Hawk.get("latitude").equals("null")) {
            latitude = Hawk.get("latitude");
        } else {
            latitude = 30;
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Built with the starting requestType 1; later pages pass the current type through
        // refreshRequestType.
        searchAdapter = new SearchResultAdapter(searchData, requestType);
        rvList.setAdapter(searchAdapter);
        // The eighth tab starts highlighted, which matches requestType 1, the code the eighth tab
        // also sets.
        tvListEight.setBackground(getResourceDrawable(R.drawable.shape_map_menu_list_head_yellow));
        tvListEight.setTextColor(getResources().getColor(R.color.white));
        // remove(Object) drops the first string equal to the tapped entry; the shorter list is
        // saved, and the panel hides once no entries remain.
        adapter.setOnDeleteClickListener(i -> {
            data.remove(data.get(i));
            Hawk.put("Data", data);
            if (data.size() == 0) {
                llSearchRecord.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        });
        // Tapping a history entry fills the box and searches from page 0.
        adapter.setOnItemClickListener(i -> {
            // The text comes from the adapter's own list; getSearch then reads the keyword back
            // from the box.
            etTitle.setText(adapter.getListData().get(i));
            llSearchRecord.setVisibility(View.GONE);
            pageNum = 0;
            getSearch();
        });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * One handler covers the tabs, the search button, the clear icon and the box. Each tab case
     * does the same steps in the same order: hide the drop-down and history, set both codes, reset
     * and highlight the tabs, then search from page 0.
     */
    @OnClick({R.id.tv_list_head, R.id.tv_list_one, R.id.tv_list_two, R.id.tv_list_three,
            R.id.tv_list_fore, R.id.tv_list_five, R.id.tv_list_six,
            R.id.tv_list_seven, R.id.tv_list_eight, R.id.tv_search,
            R.id.iv_delete, R.id.et_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The empty check runs on the untrimmed text, so a box holding only spaces still
                // searches: SearchStr becomes "", the history is left alone, and getSearch sends
                // the spaces as the keyword.
                if (!etTitle.getText().toString().isEmpty()) {
                    rvList.setVisibility(View.VISIBLE);
                    llSearchRecord.setVisibility(View.GONE);
                    isSearch = true;
                    SearchStr = etTitle.getText().toString().trim();
                    if (!SearchStr.isEmpty()) {
                        // Duplicates are skipped, so searching "mould" twice keeps a single entry;
                        // Hawk is rewritten only when the list grows.
                        if (!data.contains(SearchStr)) {
                            data.add(SearchStr);
                            Hawk.put("Data", data);
                        }
                        adapter.notifyItemChanged(0);
                        adapter.notifyDataSetChanged();
                    }
                    // Starting at page 0 makes onSuccess replace the old results instead of
                    // appending to them.
                    pageNum = 0;
                    getSearch();
                } else {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_list_head:
                llSearchRecord.setVisibility(View.GONE);
                // isOpenList mirrors the drop-down's visibility so the next tap reverses it; every
                // tab case sets it back to false when it hides the list.
                if (isOpenList) {
                    llList.setVisibility(View.GONE);
                    isOpenList = false;
                } else {
                    llList.setVisibility(View.VISIBLE);
                    isOpenList = true;
                }
                break;
            case R.id.tv_list_one:
                rvList.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
                llSearchRecord.setVisibility(View.GONE);
                isOpenList = false;
                // listType follows the tab order while requestType is the server's code. For
                // example, tab two sets listType 2 and requestType 3, so getSearch sends type=3.
                requestType = 2;
                tvListHead.setText("供应");
                listType = 1;
                // reply() clears every highlight, so it has to run before this tab is highlighted,
                // or it would wipe that highlight.
                reply();
                tvListOne.setBackgroundColor(getResources().getColor(R.color.colorGolden));
                tvListOne.setTextColor(getResources().getColor(R.color.white));
                pageNum = 0;
                getSearch();
                break;
            case R.id.tv_list_two:
                rvList.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
                llSearchRecord.setVisibility(View.GONE);
                isOpenList = false;
                requestType = 3;
                tvListHead.setText("招聘");
                listType = 2;
                reply();
                tvListTwo.setBackgroundColor(getResources().getColor(R.color.colorGolden));
                tvListTwo.setTextColor(getResources().getColor(R.color.white));
                pageNum = 0;
                getSearch();
                break;
            case R.id.tv_list_three:
                rvList.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
                llSearchRecord.setVisibility(View.GONE);
                isOpenList = false;
                requestType = 5;
                tvListHead.setText("求职");
                listType = 3;
                reply();
                tvListThree.setBackgroundColor(getResources().getColor(R.color.colorGolden));
                tvListThree.setTextColor(getResources().getColor(R.color.white));
                pageNum = 0;
                getSearch();
                break;
            case R.id.tv_list_fore:
                rvList.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
                llSearchRecord.setVisibility(View.GONE);
                isOpenList = false;
                requestType = 6;
                tvListHead.setText("临工");
                listType = 4;
                reply();
                tvListFore.setBackgroundColor(getResources().getColor(R.color.colorGolden));
                tvListFore.setTextColor(getResources().getColor(R.color.white));
                pageNum = 0;
                getSearch();
                break;
            case R.id.tv_list_five:
                rvList.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
                llSearchRecord.setVisibility(View.GONE);
                isOpenList = false;
                requestType = 12;
                tvListHead.setText("四闲");
                listType = 5;
                reply();
                tvListFive.setBackgroundColor(getResources().getColor(R.color.colorGolden));
                tvListFive.setTextColor(getResources().getColor(R.color.white));
                pageNum = 0;
                getSearch();
                break;
            case R.id.tv_list_six:
                rvList.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
                llSearchRecord.setVisibility(View.GONE);
                isOpenList = false;
                requestType = 9;
                tvListHead.setText("视频");
                listType = 6;
                reply();
                tvListSix.setBackgroundColor(getResources().getColor(R.color.colorGolden));
                tvListSix.setTextColor(getResources().getColor(R.color.white));
                pageNum = 0;
                getSearch();
                break;
            case R.id.tv_list_seven:
                //资料
                rvList.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
                llSearchRecord.setVisibility(View.GONE);
                isOpenList = false;
                requestType = 8;
                tvListHead.setText("资料");
                listType = 7;
                reply();
                // The seventh and eighth tabs use shape drawables instead of a flat color; reply()
                // puts back their white versions.
                tvListSeven.setBackground(getResourceDrawable(R.drawable.shape_map_menu_list_foot_yellow));
                tvListSeven.setTextColor(getResources().getColor(R.color.white));
                pageNum = 0;
                getSearch();
                break;
            case R.id.tv_list_eight:
                rvList.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
                llSearchRecord.setVisibility(View.GONE);
                isOpenList = false;
                requestType = 1;
                tvListHead.setText("需求");
                listType = 8;
                reply();
                tvListEight.setBackground(getResourceDrawable(R.drawable.shape_map_menu_list_head_yellow));
                tvListEight.setTextColor(getResources().getColor(R.color.white));
                pageNum = 0;
                getSearch();
                break;
            case R.id.et_title:
                llSearchRecord.setVisibility(View.GONE);
                break;
            case R.id.iv_delete:
                // Only the box is cleared; results, history and pageNum keep their values.
                etTitle.getText().clear();
                break;
            default:
                break;
        }
    }

    @Override
    protected void obtainData() {
        // Before any search, pull-to-refresh posts refresh events with argument 5 for five home
        // lists and ends at once; after that, it reloads page 0 of the current search.
        refreshApplicantNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isSearch) {
                    pageNum = 0;
                    getSearch();
                } else {
                    RxBusPostman.postHomeDemandRefreshEvent(new HomeDemandRefreshEvent(5));
                    RxBusPostman.postHomeRecruitmentRefreshEvent(new HomeRecruitmentRefreshEvent(5));
                    RxBusPostman.postHomeJobHuntingRefreshEvent(new HomeJobHuntingRefreshEvent(5));
                    RxBusPostman.postHomeTemporaryRefreshEvent(new HomeTemporaryRefreshEvent(5));
                    RxBusPostman.postHomeSupplyRefreshEvent(new HomeSupplyRefreshEvent(5));
                    refreshApplicantNotice.finishRefresh();
                }
            }
        });
        // Once isSearch is set, load-more fetches the next page. Before that, listType picks one
        // event: 8 sends demand with 0, 2 recruitment with 1, 3 job hunting with 2, 4 temporary
        // with 3, and 1 supply with 4. For 5, 6 or 7 loading simply ends.
        refreshApplicantNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isSearch) {
                    pageNum++;
                    getSearch();
                } else if (listType == 8) {
                    RxBusPostman.postHomeDemandRefreshEvent(new HomeDemandRefreshEvent(0));
                    // Nothing reports back when the event has been handled, so the spinner is
                    // stopped after a fixed 2000 ms. Both finish calls are made in case a refresh
                    // is also running.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshApplicantNotice.finishRefresh(true);
                            refreshApplicantNotice.finishLoadMore(true);
                        }
                    }, 2000);
                } else if (listType == 2) {
                    RxBusPostman.postHomeRecruitmentRefreshEvent(new HomeRecruitmentRefreshEvent(1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshApplicantNotice.finishRefresh(true);
                            refreshApplicantNotice.finishLoadMore(true);
                        }
                    }, 2000);
                } else if (listType == 3) {
                    RxBusPostman.postHomeJobHuntingRefreshEvent(new HomeJobHuntingRefreshEvent(2));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshApplicantNotice.finishRefresh(true);
                            refreshApplicantNotice.finishLoadMore(true);
                        }
                    }, 2000);
                } else if (listType == 4) {
                    RxBusPostman.postHomeTemporaryRefreshEvent(new HomeTemporaryRefreshEvent(3));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshApplicantNotice.finishRefresh(true);
                            refreshApplicantNotice.finishLoadMore(true);
                        }
                    }, 2000);
                } else if (listType == 1) {
                    RxBusPostman.postHomeSupplyRefreshEvent(new HomeSupplyRefreshEvent(4));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshApplicantNotice.finishRefresh(true);
                            refreshApplicantNotice.finishLoadMore(true);
                        }
                    }, 2000);
                } else {
                    refreshApplicantNotice.finishLoadMore();
                }
            }
        });
    }

    /**
     * Sets every tab back to white with black text; tabs seven and eight get their white foot and
     * head drawables so their shapes stay.
     */
    private void reply() {
        tvListOne.setBackgroundColor(getResources().getColor(R.color.white));
        tvListOne.setTextColor(getResources().getColor(R.color.black));
        tvListTwo.setBackgroundColor(getResources().getColor(R.color.white));
        tvListTwo.setTextColor(getResources().getColor(R.color.black));
        tvListThree.setBackgroundColor(getResources().getColor(R.color.white));
        tvListThree.setTextColor(getResources().getColor(R.color.black));
        tvListFore.setBackgroundColor(getResources().getColor(R.color.white));
        tvListFore.setTextColor(getResources().getColor(R.color.black));
        tvListFive.setBackgroundColor(getResources().getColor(R.color.white));
        tvListFive.setTextColor(getResources().getColor(R.color.black));
        tvListSix.setBackgroundColor(getResources().getColor(R.color.white));
        tvListSix.setTextColor(getResources().getColor(R.color.black));
        tvListSeven.setTextColor(getResources().getColor(R.color.black));
        tvListSeven.setBackground(getResourceDrawable(R.drawable.shape_map_menu_list_foot_white));
        tvListEight.setTextColor(getResources().getColor(R.color.black));
        tvListEight.setBackground(getResourceDrawable(R.drawable.shape_map_menu_list_head_white));
    }

    /**
     * Requests one page of 15 items for the current box text, requestType and coordinates. Callers
     * set pageNum first, and the callback reads pageNum again to choose between replacing and
     * appending.
     */
    private void getSearch() {
        isSearch = true;
        Log.d("print-->", "requestType: " + requestType + "pageNum: " + pageNum);
        SuperHttp.get("home/search")
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15")
                .addParam("longitude", String.valueOf(longitude))
                .addParam("latitude", String.valueOf(latitude))
                .addParam("keyword", etTitle.getText().toString())
                .addParam("type", "" + requestType)
                .request(new SimpleCallBack<HttpResult<MyPublishBean>>() {

                    @Override
                    public void onSuccess(HttpResult<MyPublishBean> myPublishBeanHttpResult) {
                        // An empty first page clears the results and shows the no-data view; an
                        // empty later page keeps the list that is on screen.
                        if (myPublishBeanHttpResult.getData().getContent().size() > 0) {
                            // The list is made visible again in case an empty first page earlier
                            // swapped it for tvNoData.
                            rvList.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                            if (pageNum == 0) {
                                searchData.clear();
                                rvList.scrollToPosition(0);
                            }
                            searchData.addAll(myPublishBeanHttpResult.getData().getContent());
                            // The adapter receives the type of this request after the new items
                            // are added.
                            searchAdapter.refreshRequestType(requestType);
                        } else {
                            if (pageNum == 0) {
                                searchData.clear();
                                rvList.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                            // This toast shows for every empty page, the first one included.
                            Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
                        }
                        // Both finish calls are made because the request may have started from a
                        // pull-to-refresh, a load-more or a click.
                        if (refreshApplicantNotice != null) {
                            refreshApplicantNotice.finishRefresh();
                            refreshApplicantNotice.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // This undoes the load-more increment so the next load-more asks for the
                        // same page again: if page 2 fails, pageNum goes back to 1 and the next
                        // attempt requests 2. A failed page 0 leaves it at 0.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                        // The toast is only shown while a context is available.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                        }
                        if (refreshApplicantNotice != null) {
                            refreshApplicantNotice.finishRefresh();
                            refreshApplicantNotice.finishLoadMore();
                        }
                    }
                });
    }
}
