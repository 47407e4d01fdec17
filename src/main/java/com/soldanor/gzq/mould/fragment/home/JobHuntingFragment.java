/*
 * Shows a paged list of job postings with drop-down filters for district and monthly salary.
 * Requests go through HomeJobPresenter, and results come back through the IHomeJobView callbacks.
 * initViews runs once, when the view is first inflated; it wires the filters and fires the first
 * request for page 0. Each filter pick resets the page to 0 and requests again with the current
 * min, max, province, city and district fields. The RxBus refresh handler shares those fields and
 * pageHomeJob2, and either loads the next page or clears every filter. HomeJobListSuccess replaces
 * the list on page 0 and appends otherwise, while HomeJobListFail rolls the page back.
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
import com.soldanor.gzq.mould.adapter.home.HomeJobAdapter;
import com.soldanor.gzq.mould.adapter.home.MoneySelectAdapter;
import com.soldanor.gzq.mould.adapter.home.RecruitmentAdapter;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.HomeJobHuntingRefreshEvent;
import com.soldanor.gzq.mould.bean.home.HomeJobBean;
import com.soldanor.gzq.mould.network.HomeJob.HomeJobPresenter;
import com.soldanor.gzq.mould.network.HomeJob.IHomeJobView;
import com.soldanor.gzq.mould.weight.viewpager.CustomViewPager;
import com.hacker.fujie.network.net.LifeCycleEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class JobHuntingFragment extends Fragment implements IHomeJobView {

    /**
     * Backing list shared with jobListAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    List<HomeJobBean.ContentBean> mDatasHomeJobList2 = new ArrayList<>();
    /**
     * Zero-based page index, sent with each request as a string; while it is 0 the next success
     * replaces the list instead of appending to it.
     */
    private int pageHomeJob2 = 0;
    private HomeJobAdapter jobListAdapter;

    ImageView ivArrowCity;
    ImageView ivArrowMoney;
    TextView tvCity;
    LinearLayout llCity;
    RecyclerView rvCity;
    LinearLayout llHead;

    HomeJobPresenter jobListPresenter;

    //生命周期事件的发布者，供请求绑定生命周期
    public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();

    private BroadcastReceiver mBroadcastReceiver;
    private Disposable mRefreshDisposable;

    private Context mContext;
    private View mView;

    RecyclerView mRecyclerView;

    /**
     * Coordinates read from Hawk in initViews; they stay 0.0 if nothing is stored, are sent as
     * strings with each request and are also passed to the adapter.
     */
    double longitude;
    double latitude;
    String cityCode = "";
    String AdCode = "";

    private CustomViewPager vp;//自定义viewpager
    private int fragment_ID;

    /**
     * Used when the framework recreates the fragment, so in that case no pager is set and
     * isSearchCome stays false.
     */
    public JobHuntingFragment() {
    }

    /**
     * Keeps the pager and this page's position so that onCreateView can hand the view to the
     * pager.
     */
    public JobHuntingFragment(CustomViewPager viewPager, int position) {
        vp = viewPager;
        this.fragment_ID = position;
    }

    boolean isSearchCome = false;

    /**
     * Only the exact string "search" sets isSearchCome, which hides the filter header in
     * initViews; a null argument throws on equals.
     */
    public JobHuntingFragment(String search) {
        if (search.equals("search")) {
            isSearchCome = true;
        } else {
            isSearchCome = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in mView, so initViews, the first request and the broadcast
        // registration happen only once per fragment instance.
        if (mView == null) {
            mContext = getActivity();
            mView = View.inflate(mContext, R.layout.fragment_job_hunting, null);
            initViews(mView);
        } else {
            // On later calls the cached view may still be attached to the old container, and a
            // view that already has a parent cannot be added again, so it is detached first.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                //如果parent已经存在就从父控件脱离
                parent.removeView(mView);
            }
        }
        if (vp != null) {
            vp.setObjectForPosition(mView, fragment_ID);
        }
        return mView;
    }

    private MoneySelectAdapter moneySelectAdapter;

    private RecruitmentAdapter recruitmentAdapter;

    /**
     * Current filter values shared by every request path; empty strings mean no constraint and are
     * sent to the presenter as they are.
     */
    String districtSelect = "", minSelect = "", maxSelect = "", province = "", city = "";

    private List<String> areaList = new ArrayList<>();
    private List<String> moneyList = new ArrayList<>();

    LinearLayout llMoney;
    TextView tvMoney;
    RecyclerView rvMoney;

    protected void initViews(View view) {

        addData();

        // Hawk returns null for a missing key, so these checks keep the 0.0 defaults instead of
        // unboxing null.
        if (Hawk.get("longitude") != null) {
            longitude = (double) Hawk.get("longitude");
        }
        if (Hawk.get("latitude") != null) {
            latitude = (double) Hawk.get("latitude");
        }

        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_demand_list);
        rvCity = view.findViewById(R.id.rv_city);
        tvCity = view.findViewById(R.id.tv_city);
        llCity = view.findViewById(R.id.ll_city);
        tvMoney = view.findViewById(R.id.tv_money);
        llMoney = view.findViewById(R.id.ll_money);
        rvMoney = view.findViewById(R.id.rv_money);
        llHead = view.findViewById(R.id.ll_head);
        ivArrowCity = view.findViewById(R.id.iv_arrow_city);
        ivArrowMoney = view.findViewById(R.id.iv_arrow_money);

        if (isSearchCome) {
            llHead.setVisibility(View.GONE);
        }


        if (Hawk.get("city") != null) {
            tvCity.setText(Hawk.get("city") + "");
        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        mRecyclerView.setFocusable(false);
        jobListPresenter = new HomeJobPresenter(this, getActivity());
        // The first load uses page 0 and the empty default filters; its result lands in
        // mDatasHomeJobList2 through HomeJobListSuccess.
        jobListPresenter.HomeJobListList(pageHomeJob2 + "",
                minSelect, maxSelect,
                "2",
                false, longitude + "", latitude + "", province, city, districtSelect, "");
        jobListAdapter = new HomeJobAdapter(mContext, mDatasHomeJobList2, R.layout.item_my_collection_offers, longitude, latitude, 2);
        mRecyclerView.setAdapter(jobListAdapter);


        //地区列表筛选
        rvCity.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        recruitmentAdapter = new RecruitmentAdapter(R.layout.item_recruitment_select, areaList);
        rvCity.setAdapter(recruitmentAdapter);
        recruitmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                districtSelect = areaList.get(position) + "";
                // City and province are reread from Hawk on each pick, so a district request is
                // always paired with the last stored city.
                city = (String) Hawk.get("city");

                province = (String) Hawk.get("province");
                // Restarting at page 0 makes the success callback replace the list rather than
                // append to it.
                pageHomeJob2 = 0;
                tvCity.setText(districtSelect + "");
                //如果是全区域，请求特殊处理
                if ("全部区域".equals(districtSelect)) {
                    // The label keeps "全部区域" while the request gets an empty district, which means
                    // no district filter.
                    districtSelect = "";
                }
                jobListPresenter.HomeJobListList(pageHomeJob2 + "",
                        minSelect,
                        maxSelect,
                        "2",
                        false, longitude + "", latitude + "", province, city, districtSelect, "");
                rvCity.setVisibility(View.GONE);
            }
        });

        //月薪列表
        rvMoney.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        moneySelectAdapter = new MoneySelectAdapter(R.layout.item_recruitment_select, moneyList);
        rvMoney.setAdapter(moneySelectAdapter);
        moneySelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("不限薪资".equals(moneyList.get(position))) {
                    minSelect = "";
                    maxSelect = "";
                } else if ("9k以上".equals(moneyList.get(position))) {
                    minSelect = "9000";
                    maxSelect = "";
                } else {
                    // Other labels are read by character position, e.g. "3k～5k" has '3' at index 0
                    // and '5' at index 3, giving min "3000" and max "5000"; this works only for
                    // the single-digit labels built in addData.
                    minSelect = moneyList.get(position).charAt(0) + "" + "000";
                    maxSelect = moneyList.get(position).charAt(3) + "" + "000";
                }
                tvMoney.setText(moneyList.get(position));
                pageHomeJob2 = 0;
                jobListPresenter.HomeJobListList(pageHomeJob2 + "",
                        minSelect,
                        maxSelect,
                        "2",
                        false, longitude + "", latitude + "", province, city, districtSelect, "");
                rvMoney.setVisibility(View.GONE);
            }
        });

        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The district list is rebuilt from the host activity on every tap, with "全部区域"
                // always first; the cast requires the host to be MainActivity.
                areaList.clear();
                areaList.add("全部区域");
                areaList.addAll(((MainActivity) getActivity()).getAreaList());
                recruitmentAdapter.notifyDataSetChanged();
                cityCode = (String) Hawk.get("cityCode");
                AdCode = (String) Hawk.get("adCode");

                // Each tap toggles the drop-down and flips the arrow icon to match its new state.
                if (rvCity.getVisibility() == View.VISIBLE) {
                    ivArrowCity.setImageResource(R.drawable.icon_drow);
                    rvCity.setVisibility(View.GONE);
                } else {
                    ivArrowCity.setImageResource(R.drawable.icon_up);
                    rvCity.setVisibility(View.VISIBLE);
                }
            }
        });

        llMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvMoney.getVisibility() == View.VISIBLE) {
                    ivArrowMoney.setImageResource(R.drawable.icon_drow);
                    rvMoney.setVisibility(View.GONE);
                } else {
                    ivArrowMoney.setImageResource(R.drawable.icon_up);
                    rvMoney.setVisibility(View.VISIBLE);
                }
            }
        });


        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        // The receiver only updates the city label and the province field; it does not set city or
        // reload the list, so the new province takes effect with the next request.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String str = intent.getStringExtra("city");
                province = intent.getStringExtra("provinceName");
                tvCity.setText(str);
            }
        };
        //启动动态注册的广播接收者
        instance.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void HomeJobListSuccess(List<HomeJobBean.ContentBean> list) {
        // Page 0 means a fresh query, so the old rows are dropped before the new ones are added.
        if (pageHomeJob2 == 0) {
            mDatasHomeJobList2.clear();
        }
        // An empty page adds nothing and shows the no-more-data toast; the getContext check skips
        // the toast once the fragment is detached.
        if (list.size() > 0) {
            mDatasHomeJobList2.addAll(list);
        } else {
            if (getContext() != null) {
                Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs for every outcome, including an emptied page 0 with no rows, so the list view
        // always matches mDatasHomeJobList2.
        jobListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //位置为2时加载下一页，否则清空筛选条件重新加载
        if (mRefreshDisposable != null) {
            mRefreshDisposable.dispose();
        }
        mRefreshDisposable = RxBus.getDefault().toObservable(HomeJobHuntingRefreshEvent.class)
                .subscribe(event -> {
                    if (event.getViewPagerPosition() == 2) {
                        // The page is incremented before the request and decremented again if
                        // the request fails, so a failed page is asked for on the next load.
                        pageHomeJob2++;
                        jobListPresenter.HomeJobListList(pageHomeJob2 + "",
                                minSelect,
                                maxSelect,
                                "2",
                                false, longitude + "", latitude + "", province, city, districtSelect, "");
                    } else {
                        pageHomeJob2 = 0;
                        // Clearing the list and notifying the adapter before the request empties
                        // the screen at once instead of waiting for the reply.
                        mDatasHomeJobList2.clear();
                        jobListAdapter.notifyDataSetChanged();
                        minSelect = "";
                        maxSelect = "";
                        province = "";
                        city = "";
                        districtSelect = "";
                        jobListPresenter.HomeJobListList(pageHomeJob2 + "",
                                minSelect,
                                maxSelect,
                                "2",
                                false, longitude + "", latitude + "", province, city, districtSelect, "");
                    }
                });

    }

    @Override
    public void HomeJobListFail(int code, String errorMsg) {
        // The guard keeps the page from going below 0 when page 0 fails.
        if (pageHomeJob2 > 0) {
            pageHomeJob2--;
        }
        if (getActivity() != null && errorMsg != null)
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();

    }

    /**
     * The salary click handler parses these labels by character position, so they must keep the
     * form digit, k, separator, digit, apart from the two special labels.
     */
    private void addData() {
        moneyList.add("不限薪资");
        moneyList.add("1k～3k");
        moneyList.add("3k～5k");
        moneyList.add("5k～7k");
        moneyList.add("7k～9k");
        moneyList.add("9k以上");

    }


    //用来绑定rxlife
    @Override
    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the RxBus subscription and the local receiver are released here; mContext and the
        // receiver are both still null if initViews never ran.
        if (mRefreshDisposable != null) {
            mRefreshDisposable.dispose();
        }
        if (mBroadcastReceiver != null && mContext != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
        }
    }

}
