/*
 * Shows a paged list of job postings and lets the user narrow it by district, salary band and post
 * type. Each filter's click handler stores its choice in a field, resets the page to 0 and asks
 * HomeJobListPresenter for that page with the current filters. The presenter reports back through
 * HomeJobListSuccess or HomeJobListFail, which replace or extend mDatasHomeJobList1, the list
 * shared with jobListAdapter. An RxBus refresh event either loads the next page or clears every
 * filter and reloads. A local broadcast can also change the province and the city label.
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.PostSelectActivity;
import com.soldanor.gzq.mould.activity.release.presenter.CheckPostImpl;
import com.soldanor.gzq.mould.adapter.HomeJobListAdapter;
import com.soldanor.gzq.mould.adapter.home.MoneySelectAdapter;
import com.soldanor.gzq.mould.adapter.home.PostSelectItemAdapter;
import com.soldanor.gzq.mould.adapter.home.RecruitmentAdapter;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.HomeRecruitmentRefreshEvent;
import com.soldanor.gzq.mould.network.HomeJobList.HomeJobListBean;
import com.soldanor.gzq.mould.network.HomeJobList.HomeJobListPresenter;
import com.soldanor.gzq.mould.network.HomeJobList.IHomeJobListView;
import com.soldanor.gzq.mould.weight.viewpager.CustomViewPager;
import com.hacker.fujie.network.net.LifeCycleEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments are expected to have only a no-argument constructor; the lint check is suppressed
 * because this class also takes a pager or a mode string.
 */
@SuppressLint("ValidFragment")
public class RecruitmentFragment extends Fragment implements IHomeJobListView {

    RecyclerView mRecyclerView;
    RecyclerView rvCity;
    TextView tvCity;
    LinearLayout llCity;
    TextView tvJobType;
    LinearLayout llJob;
    TextView tvMoney;
    LinearLayout llMoney;
    RecyclerView rvMoney;
    LinearLayout llHead;
    ImageView ivArrowCity;
    ImageView ivArrowMoney;
    /**
     * Assigned nowhere in the code below, so it stays null.
     */
    private PostSelectItemAdapter adapter;
    CheckPostImpl presenter;
    private HomeJobListAdapter jobListAdapter;
    HomeJobListPresenter jobListPresenter;
    /**
     * Backing list owned by jobListAdapter; it is mutated in place and followed by
     * notifyDataSetChanged so the adapter keeps the same list reference.
     */
    List<HomeJobListBean.ContentBean> mDatasHomeJobList1 = new ArrayList<>();
    /**
     * Stays 0.0 unless a stored value is found in Hawk, and is sent to the server as text such as
     * "0.0".
     */
    double longitude;
    double latitude;
    /**
     * Zero-based page index sent as a string; 0 means the result replaces the list, anything
     * higher means it is appended.
     */
    private int pageHomeJob1 = 0;
    /**
     * Handed to the presenter through getLifeSubject; nothing in this class emits on it.
     */
    public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();
    String cityCode = "";
    String AdCode = "";
    String districtSelect = "";
    /**
     * An empty minSelect or maxSelect is sent when that salary bound is not set.
     */
    String minSelect = "";
    String maxSelect = "";
    String province = "";
    String city = "";
    String postId = "";
    private List<String> areaList = new ArrayList<>();
    private List<String> moneyList = new ArrayList<>();
    private ArrayList<MultiItemEntity> list = new ArrayList<>();

    private RecruitmentAdapter recruitmentAdapter;
    private MoneySelectAdapter moneySelectAdapter;

    private int fragment_ID;
    private CustomViewPager vp;

    private Context mContext;

    private BroadcastReceiver mItemViewListClickReceiver;
    private Disposable refreshDisposable;

    /**
     * Used when the fragment sits in a CustomViewPager; fragment_ID is the position passed to the
     * pager in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public RecruitmentFragment(CustomViewPager vp, int fragment_ID) {
        this.vp = vp;
        this.fragment_ID = fragment_ID;
    }

    /**
     * Passing "search" hides the filter header in initViews; a null argument throws on equals.
     */
    public RecruitmentFragment(String s) {
        if (s.equals("search")) {
            isSearchCome = true;
        } else {
            isSearchCome = false;
        }
    }

    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mContext = getActivity();
            mView = View.inflate(mContext, R.layout.fragment_recruitment, null);
            initViews(mView);
        } else {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        // vp is null for the string and no-argument constructors, so only the pager constructor
        // hands the view to a pager.
        if (vp != null) {
            vp.setObjectForPosition(mView, fragment_ID);
        }
        return mView;
    }

    protected void initViews(View view) {
        // Fills the salary options before the money adapter is built from moneyList.
        addData();

        if (Hawk.get("longitude") != null) {
            // Hawk returns an Object; the cast unboxes it to a double, and the null check above
            // avoids unboxing a missing value.
            longitude = (double) Hawk.get("longitude");
        }

        if (Hawk.get("latitude") != null) {
            latitude = (double) Hawk.get("latitude");
        }

        mRecyclerView = view.findViewById(R.id.rv_demand_list);
        rvCity = view.findViewById(R.id.rv_city);
        tvCity = view.findViewById(R.id.tv_city);
        llCity = view.findViewById(R.id.ll_city);
        tvJobType = view.findViewById(R.id.tv_job_type);
        llJob = view.findViewById(R.id.ll_job);
        tvMoney = view.findViewById(R.id.tv_money);
        llMoney = view.findViewById(R.id.ll_money);
        rvMoney = view.findViewById(R.id.rv_money);
        llHead = view.findViewById(R.id.ll_head);
        ivArrowCity = view.findViewById(R.id.iv_arrow_city);
        ivArrowMoney = view.findViewById(R.id.iv_arrow_money);
        // A search-mode instance hides the whole filter header but still loads the first page
        // below.
        if (isSearchCome) {
            llHead.setVisibility(View.GONE);
        }
        if (Hawk.get("city") != null) {
            tvCity.setText(Hawk.get("city") + "");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setFocusable(false);
        // The first request (page 0, no filters) is sent before jobListAdapter exists.
        // HomeJobListSuccess would fail on a null adapter if its reply could arrive synchronously.
        jobListPresenter = new HomeJobListPresenter(this, getActivity());
        jobListPresenter.HomeJobListList(String.valueOf(pageHomeJob1),
                minSelect,
                maxSelect,
                "1",
                false,
                longitude + "",
                latitude + "",
                province,
                city,
                districtSelect,
                postId);
        jobListAdapter = new HomeJobListAdapter(mContext, mDatasHomeJobList1, R.layout.item_my_collection_offers,
                longitude, latitude, 1);
        mRecyclerView.setAdapter(jobListAdapter);

        rvCity.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        recruitmentAdapter = new RecruitmentAdapter(R.layout.item_recruitment_select, areaList);
        rvCity.setAdapter(recruitmentAdapter);

        recruitmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped label is shown as-is, but the "all areas" entry is replaced by an
                // empty district before the request, which means no district filter.
                districtSelect = areaList.get(position) + "";
                // City and province are read from Hawk only when a district is picked, so until
                // then both are sent empty.
                city = (String) Hawk.get("city");
                province = (String) Hawk.get("province");
                tvCity.setText(districtSelect);
                pageHomeJob1 = 0;
                if ("全部区域".equals(districtSelect)) {
                    districtSelect = "";
                }
                jobListPresenter.HomeJobListList(String.valueOf(pageHomeJob1),
                        minSelect,
                        maxSelect,
                        "1",
                        false,
                        longitude + "",
                        latitude + "",
                        province,
                        city,
                        districtSelect,
                        postId);
                rvCity.setVisibility(View.GONE);
            }
        });

        rvMoney.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        moneySelectAdapter = new MoneySelectAdapter(R.layout.item_recruitment_select, moneyList);
        rvMoney.setAdapter(moneySelectAdapter);
        moneySelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each choice sets both bounds. The first entry clears them and the last sets only
                // a minimum of 9000.
                if ("不限薪资".equals(moneyList.get(position))) {
                    minSelect = "";
                    maxSelect = "";

                } else if ("9k以上".equals(moneyList.get(position))) {
                    minSelect = "9000";
                    maxSelect = "";
                } else {
                    // Ranges look like "1k～3k": the digits at index 0 and 3 are the bounds in thousands
                    minSelect = moneyList.get(position).charAt(0) + "000";
                    // For "7k～9k" this gives minSelect "7000" and maxSelect "9000". Only one digit
                    // is read for each bound, so a label needs single-digit bounds.
                    maxSelect = moneyList.get(position).charAt(3) + "000";
                }

                tvMoney.setText(moneyList.get(position));
                pageHomeJob1 = 0;
                jobListPresenter.HomeJobListList(String.valueOf(pageHomeJob1),
                        minSelect,
                        maxSelect,
                        "1",
                        false,
                        longitude + "",
                        latitude + "",
                        province,
                        city,
                        districtSelect,
                        postId);
                rvMoney.setVisibility(View.GONE);
            }
        });

        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The district list is rebuilt on every tap, with the "all areas" entry first and
                // the host's areas after it. The cast assumes the host activity is MainActivity.
                areaList.clear();
                areaList.add("全部区域");
                areaList.addAll(((MainActivity) getActivity()).getAreaList());
                recruitmentAdapter.notifyDataSetChanged();
                cityCode = (String) Hawk.get("cityCode");
                AdCode = (String) Hawk.get("adCode");
                // Tapping the header toggles the dropdown and swaps the arrow icon. Choosing an
                // item hides the list but leaves the arrow unchanged.
                if (rvCity.getVisibility() == View.VISIBLE) {
                    ivArrowCity.setImageResource(R.drawable.icon_drow);
                    rvCity.setVisibility(View.GONE);
                } else {
                    ivArrowCity.setImageResource(R.drawable.icon_up);
                    rvCity.setVisibility(View.VISIBLE);
                }
            }
        });

        llJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is matched in onActivityResult together with result code 2.
                startActivityForResult(new Intent().setClass(getActivity()
                        , PostSelectActivity.class), 1);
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
        // Registered through LocalBroadcastManager, so only broadcasts sent through the same
        // manager in this process reach it.
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This local city shadows the field. Only the label changes, and no new request is
                // sent; the province is stored and used by the next request.
                String city = intent.getStringExtra("city");
                String provinceName = intent.getStringExtra("provinceName");
                province = provinceName;
                tvCity.setText(city);
            }
        };
        instance.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated can run again for the same instance, so the earlier subscription is
        // disposed first to avoid handling each event twice.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        refreshDisposable = RxBus.getDefault().toObservable(HomeRecruitmentRefreshEvent.class)
                .subscribe(homeRefreshEvent -> {
                    int viewPagerPosition = homeRefreshEvent.getViewPagerPosition();
                    // Position 1 is treated as a load-more request for this list. Any other
                    // position resets the page and every filter, then reloads page 0.
                    if (viewPagerPosition == 1) {
                        pageHomeJob1 += 1;
                        jobListPresenter.HomeJobListList(String.valueOf(pageHomeJob1),
                                minSelect,
                                maxSelect,
                                "1",
                                false,
                                longitude + "",
                                latitude + "",
                                province,
                                city,
                                districtSelect,
                                postId);
                    } else {
                        pageHomeJob1 = 0;
                        // Clearing and notifying before the request empties the list on screen
                        // right away. HomeJobListSuccess clears it again because the page is 0.
                        mDatasHomeJobList1.clear();
                        jobListAdapter.notifyDataSetChanged();
                        minSelect = "";
                        maxSelect = "";
                        province = "";
                        city = "";
                        districtSelect = "";
                        postId = "";
                        jobListPresenter.HomeJobListList(String.valueOf(pageHomeJob1),
                                minSelect,
                                maxSelect,
                                "1",
                                false,
                                longitude + "",
                                latitude + "",
                                province,
                                city,
                                districtSelect,
                                postId);
                    }
                });
    }

    /**
     * Salary labels: the first clears the salary filter, the last means nine thousand and above,
     * and the ones between are parsed by index in the salary click handler.
     */
    private void addData() {

        moneyList.add("不限薪资");
        moneyList.add("1k～3k");
        moneyList.add("3k～5k");
        moneyList.add("5k～7k");
        moneyList.add("7k～9k");
        moneyList.add("9k以上");
    }

    @Override
    public void HomeJobListSuccess(List<HomeJobListBean.ContentBean> list) {
        // On page 0 the old rows are dropped, so a filter change replaces the list. Higher pages
        // append.
        if (pageHomeJob1 == 0) {
            mDatasHomeJobList1.clear();
        }
        // An empty page leaves the list unchanged and shows a "no more data" toast, provided the
        // fragment is still attached.
        if (list.size() > 0) {
            mDatasHomeJobList1.addAll(list);
        } else {
            if (getContext() != null)
                Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
        }
        jobListAdapter.notifyDataSetChanged();
    }

    @Override
    public void HomeJobListFail(int code, String message) {
        // Undoes the increment from a load-more, so the next load-more asks for the same page
        // again. Page 0 stays at 0.
        if (pageHomeJob1 > 0) {
            pageHomeJob1--;
        }
        // The toast is skipped once the fragment is detached or when there is no message.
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
        super.onDestroy();
        // Both the RxBus subscription and the broadcast receiver outlive the view, so they are
        // released here to stop callbacks into a destroyed fragment.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        if (mItemViewListClickReceiver != null) {
            // mContext is the activity that registered the receiver in initViews, so the same
            // LocalBroadcastManager instance is used here.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mItemViewListClickReceiver);
            mItemViewListClickReceiver = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        // Only a result code of 2 from the post picker applies a post filter; other results leave
        // postId unchanged.
        if (requestCode == 1 && resultCode == 2) {

            Bundle extras = data.getExtras();
            String title = extras.getString("title");
            // Bundle.getInt returns 0 when "titleId" is absent, so postId then becomes "0" rather
            // than empty.
            postId = extras.getInt("titleId") + "";
            pageHomeJob1 = 0;
            tvJobType.setText(title + "");
            jobListPresenter.HomeJobListList(String.valueOf(pageHomeJob1),
                    minSelect,
                    maxSelect,
                    "1",
                    false,
                    longitude + "",
                    latitude + "",
                    province,
                    city,
                    districtSelect,
                    postId);
        }
    }

    /**
     * The system re-creates fragments through this constructor, so a restored instance has no
     * pager, fragment_ID 0 and isSearchCome false.
     */
    @SuppressLint("ValidFragment")
    public RecruitmentFragment() {
    }

    boolean isFirstClick = false;
    /**
     * Field initializers run before any constructor body, so the value set by the string
     * constructor is not overwritten even though this field is declared last.
     */
    boolean isSearchCome = false;
}
