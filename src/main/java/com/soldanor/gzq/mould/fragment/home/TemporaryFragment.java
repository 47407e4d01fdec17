/*
 * Shows a paged list of temporary jobs with two filters above it, district and salary range, each
 * in a drop-down list. initViews fills the salary options, reads the stored coordinates and city,
 * and requests page 0. It then wires the adapters, the drop-down toggles, and a local broadcast
 * receiver for city changes. Picking a district or salary sets the filter strings, resets the page
 * to 0 and requests again. TemporarySuccess then replaces or appends rows. RxBus events with
 * position 3 load the next page; other positions clear every filter and reload. The RxBus
 * subscription and the receiver are released in onDestroy.
 */
package com.soldanor.gzq.mould.fragment.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.home.MoneySelectAdapter;
import com.soldanor.gzq.mould.adapter.home.RecruitmentAdapter;
import com.soldanor.gzq.mould.adapter.home.TemporaryAdapter;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.HomeTemporaryRefreshEvent;
import com.soldanor.gzq.mould.bean.home.TemporaryBean;
import com.soldanor.gzq.mould.network.Temporary.TemporaryPresenter;
import com.soldanor.gzq.mould.network.Temporary.TemporaryView;
import com.soldanor.gzq.mould.weight.viewpager.CustomViewPager;
import com.hacker.fujie.network.net.LifeCycleEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 临时
 */
@SuppressLint("ValidFragment")
public class TemporaryFragment extends Fragment implements TemporaryView {
    //临时
    RecyclerView mRecyclerView;
    /**
     * Backing list shared with jobListAdapter. Page 0 results replace it and later pages append.
     */
    List<TemporaryBean.ContentBean> mDatasTemporary3 = new ArrayList<>();
    private TemporaryAdapter jobListAdapter;
    /**
     * Zero-based page index, sent as a string. It is reset by filter picks and refresh, and
     * decremented on failure.
     */
    private int pageHomeJob3 = 0;
    TemporaryPresenter jobListPresenter;
    //公用
    public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();
    /**
     * Registered in initViews and unregistered in onDestroy.
     */
    private BroadcastReceiver mItemViewListClickReceiver;
    private Disposable mRefreshDisposable;
    private Context mContext;

    private View mView;
    private CustomViewPager vp;
    private int fragment_ID;
    RecyclerView rvCity;
    TextView tvCity;
    LinearLayout llCity, llMoney, llHead;
    RecyclerView rvMoney;
    TextView tvMoney;
    double longitude, latitude;
    /**
     * Filter values sent with each request. An empty string means no filter. province and city
     * come from Hawk when a district is picked; the broadcast sets province only.
     */
    String cityCode = "", AdCode = "", districtSelect = "", minSelect = "", maxSelect = "",  province="",  city="";

    /**
     * Rebuilt on every tap of llCity: "全部区域" first, then the host activity's area list.
     */
    private List<String> areaList = new ArrayList<>();//地区选择列表

    private RecruitmentAdapter recruitmentAdapter;//地区选择弹窗

    /**
     * Filled by addData before its adapter is created.
     */
    private List<String> moneyList = new ArrayList<>();//月薪列表
    private MoneySelectAdapter moneySelectAdapter;
    ImageView ivArrowCity, ivArrowMoney;
    /**
     * isSearchCome is set only by the string constructor and hides the filter header.
     */
    boolean isFirstClick = false, isSearchCome = false;

    @SuppressLint("ValidFragment")
    public TemporaryFragment() {
    }

    @SuppressLint("ValidFragment")
    public TemporaryFragment(CustomViewPager vp, int fragment_ID) {
        this.vp = vp;
        this.fragment_ID = fragment_ID;

    }

    /**
     * Only "search" sets isSearchCome. A null argument would throw NullPointerException at equals.
     * This constructor also leaves vp null.
     */
    public TemporaryFragment(String s) {
        if (s.equals("search")) {
            isSearchCome = true;
        } else {
            isSearchCome = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused. On later calls it is detached from its old parent,
        // because a view can have only one parent.
        if (mView == null) {
            mContext = getActivity();
            mView = View.inflate(mContext, R.layout.fragment_temporary, null);
            initViews(mView);

        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        if (vp != null) {
            vp.setObjectForPosition(mView, fragment_ID);
        }
        return mView;
    }


    protected void initViews(View view) {
        // initViews runs only while mView is null, so the five salary options are added once per
        // instance.
        addData();
        if(Hawk.get("longitude")!=null){
            longitude = (double) Hawk.get("longitude");
        }

        if(Hawk.get("latitude")!=null){
            latitude = (double) Hawk.get("latitude");
        }
        mRecyclerView = view.findViewById(R.id.rv_demand_list);

        rvCity = view.findViewById(R.id.rv_city);
        tvCity = view.findViewById(R.id.tv_city);
        llCity = view.findViewById(R.id.ll_city);
        tvMoney = view.findViewById(R.id.tv_money);
        llMoney = view.findViewById(R.id.ll_money);
        rvMoney = view.findViewById(R.id.rv_money);
        llHead = view.findViewById(R.id.ll_head);
        ivArrowCity = view.findViewById(R.id.iv_arrow_city);
        ivArrowMoney = view.findViewById(R.id.iv_arrow_money);

        // When opened from search, the district and salary header is hidden.
        if (isSearchCome) {
            llHead.setVisibility(View.GONE);
        }

        // Shows the stored city name as the initial label, if Hawk has one.
        if(Hawk.get("city")!=null){
            tvCity.setText("" + Hawk.get("city"));
        }


        //临时
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setFocusable(false);
        jobListPresenter = new TemporaryPresenter(this, getActivity());
        // First request with every filter empty. The fixed "3" and the empty last argument are
        // passed unchanged on every call in this class.
        jobListPresenter.TemporaryList(String.valueOf(pageHomeJob3), minSelect, maxSelect, "3", false, "" + longitude, "" + latitude,province,city,districtSelect,"");
        // The adapter gets the same coordinates and the fixed 3.
        jobListAdapter = new TemporaryAdapter(mContext, mDatasTemporary3, R.layout.item_my_collection_offers, longitude, latitude, 3);
        mRecyclerView.setAdapter(jobListAdapter);

        //城市选择
        rvCity.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        recruitmentAdapter = new RecruitmentAdapter(R.layout.item_recruitment_select, areaList);
        rvCity.setAdapter(recruitmentAdapter);
        recruitmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // The label shows the picked text, including "全部区域", but that entry is then turned
                // into an empty filter. city and province are reread from Hawk on each pick,
                // replacing any province set by the broadcast.
                districtSelect = "" + areaList.get(i);
                city = (String) Hawk.get("city");
                province = (String) Hawk.get("province");

                // The list is not cleared here. TemporarySuccess clears it because the page is 0.
                pageHomeJob3 = 0;
                tvCity.setText("" + districtSelect);
                if ("全部区域".equals(districtSelect)) {
                    districtSelect = "";
                }
                jobListPresenter.TemporaryList(String.valueOf(pageHomeJob3), minSelect, maxSelect, "3", false, "" + longitude, "" + latitude,province,city,districtSelect,"");
                rvCity.setVisibility(View.GONE);
            }
        });

        //月薪选择
        rvMoney.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        moneySelectAdapter = new MoneySelectAdapter(R.layout.item_recruitment_select, moneyList);
        rvMoney.setAdapter(moneySelectAdapter);
        moneySelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // "不限薪资" sets no bounds and "400以上" sets only a minimum of 400. Any other entry is
                // split on the full-width tilde, so "200～300" gives min "200" and max "300". Those
                // entries must contain that tilde, or s[1] throws.
                if ("不限薪资".equals(moneyList.get(i))) {
                    minSelect = "";
                    maxSelect = "";
                } else if ("400以上".equals(moneyList.get(i))) {
                    minSelect = "400";
                    maxSelect = "";
                } else {
                    String[] s = moneyList.get(i).split("\\～");
                    minSelect = s[0];
                    maxSelect = s[1];
                }
                tvMoney.setText(moneyList.get(i));
                pageHomeJob3 = 0;
                jobListPresenter.TemporaryList(String.valueOf(pageHomeJob3), minSelect, maxSelect, "3", false, "" + longitude, "" + latitude,province,city,districtSelect,"");
                rvMoney.setVisibility(View.GONE);
            }
        });

        //选择城市
        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The host activity must be MainActivity, or this cast throws ClassCastException.
                // The list is refilled before the drop-down opens or closes.
                areaList.clear();
                areaList.add("全部区域");
                areaList.addAll(((MainActivity) getActivity()).getAreaList());
                recruitmentAdapter.notifyDataSetChanged();
                cityCode = (String) Hawk.get("cityCode");
                AdCode = (String) Hawk.get("adCode");

                // Toggles the district list and keeps the arrow icon in step with its visibility.
                if (rvCity.getVisibility() == View.VISIBLE) {
                    ivArrowCity.setImageResource(R.drawable.icon_drow);
                    rvCity.setVisibility(View.GONE);
                } else {
                    ivArrowCity.setImageResource(R.drawable.icon_up);
                    rvCity.setVisibility(View.VISIBLE);
                }
            }
        });

        //月薪
        llMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the salary list.
                if (rvMoney.getVisibility() == View.VISIBLE) {
                    ivArrowMoney.setImageResource(R.drawable.icon_drow);
                    rvMoney.setVisibility(View.GONE);
                } else {
                    ivArrowMoney.setImageResource(R.drawable.icon_up);
                    rvMoney.setVisibility(View.VISIBLE);
                }
            }
        });

        //注册广播，接收城市变更
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Only this action string reaches the receiver, and only through LocalBroadcastManager.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");

        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The local city variable shadows the field, so only the label and the province
                // field change. No new request is made.
                String city = intent.getStringExtra("city");
                province = intent.getStringExtra("provinceName");
                tvCity.setText(city);


            }
        };

        localBroadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);


    }


    @Override
    public void TemporarySuccess(List<TemporaryBean.ContentBean> list) {

        // Page 0 replaces the rows and later pages append. An empty result shows a toast and
        // changes nothing.
        if (pageHomeJob3 == 0) {
            mDatasTemporary3.clear();
        }
        if (list.size() > 0) {
            mDatasTemporary3.addAll(list);
        } else {
            if (getContext() != null) {
                Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
            }
        }
        jobListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //上拉加载下拉刷新
        if (mRefreshDisposable != null) {
            mRefreshDisposable.dispose();
        }
        mRefreshDisposable = RxBus.getDefault().toObservable(HomeTemporaryRefreshEvent.class)//监听RxBus
                .subscribe(homeTemporaryRefreshEvent -> {
                    //上拉加载
                    if (homeTemporaryRefreshEvent.getViewPagerPosition() == 3) {
                        // Position 3 means load-more: the next page is requested with the current
                        // filters.
                        pageHomeJob3++;
                        jobListPresenter.TemporaryList(String.valueOf(pageHomeJob3), minSelect, maxSelect, "3", false, "" + longitude, "" + latitude,province,city,districtSelect,"");

                    } else {
                        //刷新
                        pageHomeJob3 = 0;
                        mDatasTemporary3.clear();
                        jobListAdapter.notifyDataSetChanged();
                        minSelect = "";
                        maxSelect = "";
                        province = "";
                        city = "";
                        districtSelect = "";
                        jobListPresenter.TemporaryList(String.valueOf(pageHomeJob3), minSelect, maxSelect, "3", false, "" + longitude, "" + latitude,province,city,districtSelect,"");
                    }
                });
    }

    //月薪选项
    private void addData() {
        // The first and last entries are matched by exact text in the salary click handler. The
        // middle ones are parsed on "～".
        moneyList.add("不限薪资");
        moneyList.add("100～200");
        moneyList.add("200～300");
        moneyList.add("300～400");
        moneyList.add("400以上");
    }

    @Override
    public void TemporaryFail(int code, String message) {
        // Rolls back the load-more increment so the failed page is requested again. It never goes
        // below 0.
        if (pageHomeJob3 > 0) {
            pageHomeJob3--;
        }
        if (getActivity() != null && message != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifecycleSubject;
    }


    @Override
    public void onDestroy() {
        // Released in onDestroy, not onDestroyView, so both survive view rebuilds while mView is
        // kept.
        if (mRefreshDisposable != null) {
            mRefreshDisposable.dispose();
        }
        if (mItemViewListClickReceiver != null && mContext != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mItemViewListClickReceiver);
        }
        super.onDestroy();
    }

}
