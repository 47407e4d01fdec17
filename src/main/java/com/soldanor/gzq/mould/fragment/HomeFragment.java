/*
 * Home screen fragment that shows the image banner and the news ticker, five tabbed list pages (or
 * two when the stored "shelf" flag is "hidden"), shortcut tiles, and the city label fed by device
 * location or by a city picked by the user. initView starts location, asks HomeInfoPresenter for
 * home data, and builds the tabs and pager; obtainData restores the saved city and wires
 * pull-to-refresh and load-more. The presenter answers through HomeInfoSuccess or HomeInfoFail,
 * which fill the banners and close the refresh layout. Refresh and load-more reach the child pages
 * only through RxBusPostman events. Hawk values "city", "shelf", "phone_money" and
 * "customer_mobile" are shared state read and written here.
 */
package com.soldanor.gzq.mould.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.BaseConstants;
import com.soldanor.gzq.mould.activity.group.ExpertListActivity;
import com.soldanor.gzq.mould.activity.home.BannerActivity;
import com.soldanor.gzq.mould.activity.home.NewFourActivity;
import com.soldanor.gzq.mould.activity.home.SearchActivity;
import com.soldanor.gzq.mould.activity.home.SkillActivity;
import com.soldanor.gzq.mould.activity.home.cityCopy.SelectCityCopyActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.me.SendDemandActivity;
import com.soldanor.gzq.mould.app.RxBusPostman;
import com.soldanor.gzq.mould.app.event.HomeDemandRefreshEvent;
import com.soldanor.gzq.mould.app.event.HomeJobHuntingRefreshEvent;
import com.soldanor.gzq.mould.app.event.HomeRecruitmentRefreshEvent;
import com.soldanor.gzq.mould.app.event.HomeSupplyRefreshEvent;
import com.soldanor.gzq.mould.app.event.HomeTemporaryRefreshEvent;
import com.soldanor.gzq.mould.dialog.ShopPopupWindow;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.fragment.home.HomeDemandFragment;
import com.soldanor.gzq.mould.fragment.home.JobHuntingFragment;
import com.soldanor.gzq.mould.fragment.home.RecruitmentFragment;
import com.soldanor.gzq.mould.fragment.home.SupplyFragment;
import com.soldanor.gzq.mould.fragment.home.TemporaryFragment;
import com.soldanor.gzq.mould.network.HomeInfo.HomeInfoBean;
import com.soldanor.gzq.mould.network.HomeInfo.HomeInfoPresenter;
import com.soldanor.gzq.mould.network.HomeInfo.IHomeInfoView;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.CheckUtil;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.positioning.AMapLocationUtils;
import com.soldanor.gzq.mould.weight.ScaleTransitionPagerTitleView;
import com.soldanor.gzq.mould.weight.viewpager.BaseFragmentAdapter;
import com.soldanor.gzq.mould.weight.viewpager.CustomViewPager;
import com.soldanor.gzq.mould.weight.viewpager.MyScrollview;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Implements IHomeInfoView so the presenter created in initView can report the home data result
 * back through HomeInfoSuccess and HomeInfoFail.
 */
public class HomeFragment extends BaseFragment implements IHomeInfoView {
    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tvb_banner)
    TextBannerView tvbBanner;
    /**
     * Banner image paths taken from the home data; they are appended on each success, so the
     * refresh listener clears this list before requesting again.
     */
    private List<String> dataBanner = new ArrayList<>();
    /**
     * News titles for the text ticker, with the same append-then-clear pattern as dataBanner.
     */
    private List<String> strData = new ArrayList<>();
    @BindView(R.id.vp_home)
    CustomViewPager mViewPager;
    @BindView(R.id.magic_indicator_home)
    MagicIndicator magicIndicator;
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Scroll position of this view decides whether the tab indicator sits inside the scrolling
     * content or pinned in rlLayout.
     */
    @BindView(R.id.home_scroll)
    MyScrollview scroll;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    /**
     * Pinned holder for the tab indicator; the scroll listener moves magicIndicator in here once
     * the header scrolls away and clears it on the way back.
     */
    @BindView(R.id.rl_layout)
    LinearLayout rlLayout;
    ShopPopupWindow shopPopupWindow;
    @BindView(R.id.iv_high)
    ImageView ivHigh;
    /**
     * Single refresh layout for the whole home screen; pull-down reloads everything, pull-up loads
     * more for the visible tab only.
     */
    @BindView(R.id.refresh_applicant_notice)
    SmartRefreshLayout refreshApplicantNoticeActivity;
    @BindView(R.id.iv_quickPost)
    ImageView ivQuickPost;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_home_header)
    LinearLayout ll_home_header;
    /**
     * Built in initViewPager with either the two-title or the five-title array, matching the tab
     * count that initTabLayout computes.
     */
    BaseFragmentAdapter adapter;
    private List<Fragment> mFragments;

    /**
     * Set through getLocation before the fragment is shown; onActivityResult calls it without a
     * null check, so a city result needs this to be set.
     */
    LocationCallBack locationCallBack;

    /**
     * Stores c in the arguments under ARG_C and attaches the callback, which stays only in the
     * field, not in the Bundle.
     */
    public static HomeFragment newInstance(String c, HomeFragment.LocationCallBack locationCallBack) {
        Bundle args = new Bundle();
        args.putString(ARG_C, c);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        fragment.getLocation(locationCallBack);
        return fragment;
    }

    /**
     * Key for the string passed to newInstance; a static field, so its later declaration does not
     * affect newInstance.
     */
    private static final String ARG_C = "HomeFragment";
    /**
     * Full tab titles; their order matches the page codes 0 to 4 given to the child fragments and
     * used by the load-more events.
     */
    private String[] mTitles = {"需求", "招聘", "求职", "临工", "供应"};

    /**
     * Reduced tab titles used when the "shelf" flag equals "hidden": the first and last of the
     * full set.
     */
    private String[] mTitlesHidden = {"需求", "供应"};
    /**
     * Fixed-size list views over the title arrays; the tab adapter and page listener index them by
     * position.
     */
    private List<String> mDataList = Arrays.asList(mTitles);
    private List<String> mDataListHidden = Arrays.asList(mTitlesHidden);

    /**
     * Title of the tab in view, kept in step by both tab clicks and page swipes; load-more
     * branches on it, so it must always equal one of the title strings.
     */
    private String viewpagerPostionStr = "需求";
    private AMapLocationUtils aMapLocationUtils;
    Context mContext;

    /**
     * Default shown and dialled until HomeInfoSuccess replaces it with the server's service
     * number.
     */
    String strPhone = "400-000-0000";

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_home;
    }


    /**
     * Last city read from Hawk in obtainData; stays empty when nothing is stored.
     */
    String city = "";
    private String localCity = "";
    /**
     * Located values start at these defaults and are overwritten on each location fix; the city
     * picker receives the defaults if no fix has arrived yet.
     */
    private double localLng = 120.0;
    private double localLat = 30.0;
    private String localProvince = "";
    private String localAdCode = "";
    private String localCityCode = "";

    @Override
    protected void initView() {
        // Loading indicator opened here is closed by stopLoading in HomeInfoSuccess (non-null
        // data) or HomeInfoFail.
        startLoading();
        // Each fix refreshes the local* fields passed to the city picker; the label prefers a city
        // the user chose and saved in Hawk over the located one.
        aMapLocationUtils = new AMapLocationUtils(getActivity(), new AMapLocationUtils.MapLocationOnClick() {
            @Override
            public void location(AMapLocation aMapLocation) {
                localCity = aMapLocation.getCity();
                localLng = aMapLocation.getLongitude();
                localLat = aMapLocation.getLatitude();
                localProvince = aMapLocation.getProvince();
                localAdCode = aMapLocation.getAdCode();
                localCityCode = aMapLocation.getCityCode();
                // Hawk.get with a default of "" means a missing key and an empty saved city both
                // fall through to the located city.
                if (CommonUtil.isEmpty((String) Hawk.get("city", ""))) {
                    if (localCity != null) {
                        tvCity.setText(localCity);
                    } else {
                        tvCity.setText("");
                    }
                } else {
                    tvCity.setText((String) Hawk.get("city"));
                }
            }
        });
        aMapLocationUtils.startLocation(); //开始定位
        // Kept for HomeInfoFail's toast, so it must be set before the presenter request below is
        // made.
        mContext = getActivity();
        homeInfoPresenter = new HomeInfoPresenter(this, getActivity());
        // Initial home data request; the result arrives at HomeInfoSuccess or HomeInfoFail.
        homeInfoPresenter.HomeInfoList(false);

        shopPopupWindow = new ShopPopupWindow(getActivity());
        // Tabs are built before initViewPager sets the pager adapter, and ViewPagerHelper.bind
        // inside it links the indicator to mViewPager.
        initTabLayout();
        //找专家
        findViewById(R.id.ll_home_expert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login gate repeated for each tile: the stored token decides between the target
                // screen and LoginActivity.
                String token = SharedPreferencesUtils.init(getActivity()).getString("token");
                if (CheckUtil.isLogin(token)) {
                    startActivity(new Intent(getActivity(), ExpertListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        //全球技能展示
        findViewById(R.id.ll_home_skill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = SharedPreferencesUtils.init(getActivity()).getString("token");
                if (CheckUtil.isLogin(token)) {
                    startActivity(new Intent(getActivity(), SkillActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        //四休一
        findViewById(R.id.ll_home_four_leisure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = SharedPreferencesUtils.init(getActivity()).getString("token");
                if (CheckUtil.isLogin(token)) {
                    startActivity(new Intent(getActivity(), NewFourActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }


            }
        });
        //拨打客服电话
        findViewById(R.id.fragment_home_img_play_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog shows strPhone as it is at click time, so a number loaded by
                // HomeInfoSuccess is used once it has arrived.
                expertDialog();
            }
        });

        //ViewPager
        initViewPager();

        //名匠商城
        findViewById(R.id.ll_home_mall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup receives itself as the argument; the same instance created above is
                // reused for every tap.
                shopPopupWindow.shopPw(shopPopupWindow);
            }
        });

        // Quick-post button with the same token check as the tiles.
        ivQuickPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = SharedPreferencesUtils.init(getActivity()).getString("token");
                if (CheckUtil.isLogin(token)) {
                    //快速发需求
                    startActivity(new Intent(getActivity(), SendDemandActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

            }
        });

    }

    @Override
    protected void obtainData() {
        // When Hawk has no "city", city keeps its previous value, which starts empty.
        if (Hawk.get("city") != null) {
            city = Hawk.<String>get("city");
        }
        if (city != null) {
            tvCity.setText("" + city);
        } else {
            tvCity.setText("");
        }
        // The same "hidden" check sizes the tabs and pages; here it hides ivHigh so the header
        // matches the reduced tab set.
        if ("hidden".equals(Hawk.<String>get("shelf"))) {
            ivHigh.setVisibility(View.GONE);
        } else {
            ivHigh.setVisibility(View.VISIBLE);
        }
        // Pull-down sends a refresh event with code 5 to all five page types, including pages
        // absent in the hidden layout, then rebuilds the banners from a fresh request. Lists are
        // cleared first because HomeInfoSuccess appends to them.
        refreshApplicantNoticeActivity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RxBusPostman.postHomeDemandRefreshEvent(new HomeDemandRefreshEvent(5));
                RxBusPostman.postHomeRecruitmentRefreshEvent(new HomeRecruitmentRefreshEvent(5));
                RxBusPostman.postHomeJobHuntingRefreshEvent(new HomeJobHuntingRefreshEvent(5));
                RxBusPostman.postHomeTemporaryRefreshEvent(new HomeTemporaryRefreshEvent(5));
                RxBusPostman.postHomeSupplyRefreshEvent(new HomeSupplyRefreshEvent(5));
                bannerHome.stopAutoPlay();
                dataBanner.clear();
                strData.clear();
                homeInfoPresenter.HomeInfoList(false);
            }
        });
        // Pull-up sends a load-more event only to the visible page, using its code 0 to 4. The
        // refresh layout is then closed after a fixed 2000 ms whatever the page did;
        // HomeInfoSuccess and HomeInfoFail also close it on their own paths.
        refreshApplicantNoticeActivity.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (viewpagerPostionStr.equals("需求")) {
                    RxBusPostman.postHomeDemandRefreshEvent(new HomeDemandRefreshEvent(0));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshApplicantNoticeActivity.finishRefresh(true);
                            refreshApplicantNoticeActivity.finishLoadMore(true);
                        }
                    }, 2000);
                } else if (viewpagerPostionStr.equals("招聘")) {
                    RxBusPostman.postHomeRecruitmentRefreshEvent(new HomeRecruitmentRefreshEvent(1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshApplicantNoticeActivity.finishRefresh(true);
                            refreshApplicantNoticeActivity.finishLoadMore(true);
                        }
                    }, 2000);

                } else if (viewpagerPostionStr.equals("求职")) {
                    RxBusPostman.postHomeJobHuntingRefreshEvent(new HomeJobHuntingRefreshEvent(2));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshApplicantNoticeActivity.finishRefresh(true);
                            refreshApplicantNoticeActivity.finishLoadMore(true);
                        }
                    }, 2000);
                } else if (viewpagerPostionStr.equals("临工")) {
                    RxBusPostman.postHomeTemporaryRefreshEvent(new HomeTemporaryRefreshEvent(3));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshApplicantNoticeActivity.finishRefresh(true);
                            refreshApplicantNoticeActivity.finishLoadMore(true);
                        }
                    }, 2000);
                } else {
                    RxBusPostman.postHomeSupplyRefreshEvent(new HomeSupplyRefreshEvent(4));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshApplicantNoticeActivity.finishRefresh(true);
                            refreshApplicantNoticeActivity.finishLoadMore(true);
                        }
                    }, 2000);
                }
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Search is login-gated; city selection opens the picker for a result handled in
     * onActivityResult under TO_SELECT_CITY.
     */
    @OnClick({R.id.ll_search, R.id.ll_select_city})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(getActivity()).getString("token"))) {
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

            case R.id.ll_select_city:
                // Sends the latest located values under "city", "province", "lng", "lat", "adCode"
                // and "cityCode"; the result comes back under different keys, read in
                // onActivityResult.
                Intent intent = new Intent(getActivity(), SelectCityCopyActivity.class);
                intent.putExtra("city", localCity);
                intent.putExtra("province", localProvince);
                intent.putExtra("lng", localLng);
                intent.putExtra("lat", localLat);
                intent.putExtra("adCode", localAdCode);
                intent.putExtra("cityCode", localCityCode);
                startActivityForResult(intent, BaseConstants.TO_SELECT_CITY);
                break;
        }
    }


    /**
     * Builds the tab strip; the count, titles and click targets are chosen by reading the "shelf"
     * flag from Hawk on every call, so changing that flag while the screen is open changes the tab
     * count without rebuilding the pages.
     */
    public void initTabLayout() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Pivot given to the navigator when it scrolls the strip to a selected tab.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                if ("hidden".equals(Hawk.<String>get("shelf"))) {
                    if (mDataListHidden != null)
                        return mDataListHidden.size();
                } else {
                    if (mDataList != null)
                        return mDataList.size();

                }
                // Reached only when the chosen list is null, which gives an empty strip.
                return 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                if ("hidden".equals(Hawk.<String>get("shelf"))) {
                    simplePagerTitleView.setText(mDataListHidden.get(index));
                    simplePagerTitleView.setTextSize(20);
                    // Tabs split the screen width evenly: on a 1080 px wide screen each tab is 540
                    // px with two titles and 216 px with five.
                    simplePagerTitleView.setWidth(UIUtil.getScreenWidth(getActivity()) / mDataListHidden.size());

                    simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.complete_tv_text_color));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.complete_tv_text_color2));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tab click moves the pager and records the title so load-more
                            // targets the tab just chosen.
                            mViewPager.setCurrentItem(index);
                            viewpagerPostionStr = mDataListHidden.get(index);

                        }
                    });

                } else {
                    simplePagerTitleView.setText(mDataList.get(index));
                    simplePagerTitleView.setTextSize(20);
                    simplePagerTitleView.setWidth(UIUtil.getScreenWidth(getActivity()) / mDataList.size());

                    simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.complete_tv_text_color));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.complete_tv_text_color2));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mViewPager.setCurrentItem(index);
                            viewpagerPostionStr = mDataList.get(index);

                        }
                    });
                }


                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 38 dp width below rather than at
                // the tab or text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 38));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FE7F00"));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Ties indicator movement and selection to the pager's page changes, so swipes also move
        // the tab highlight.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * 设置首页Fragment
     */
    private void initViewPager() {
        // Page order must match the title order used by initTabLayout and onPageSelected; the
        // second constructor argument is the page code, so in the hidden layout the page at
        // position 1 still carries code 4.
        mFragments = new ArrayList<>();
        if ("hidden".equals(Hawk.<String>get("shelf"))) {
            mFragments.add(new HomeDemandFragment(mViewPager, 0));
            mFragments.add(new SupplyFragment(mViewPager, 4));
            adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments, mTitlesHidden);
        } else {
            mFragments.add(new HomeDemandFragment(mViewPager, 0));
            mFragments.add(new RecruitmentFragment(mViewPager, 1));
            mFragments.add(new JobHuntingFragment(mViewPager, 2));
            mFragments.add(new TemporaryFragment(mViewPager, 3));
            mFragments.add(new SupplyFragment(mViewPager, 4));
            adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments, mTitles);
        }
        mViewPager.setAdapter(adapter);
        // Keeps every page alive off screen: limit 4 for five pages, 1 for two, so child fragments
        // are not destroyed and recreated on swipes.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.resetHeight(position);
                if ("hidden".equals(Hawk.<String>get("shelf"))) {
                    viewpagerPostionStr = mDataListHidden.get(position);
                } else {
                    viewpagerPostionStr = mDataList.get(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Pins the tab strip: it moves to rlLayout once scrolling passes the header height and
        // back when scrolling returns above it.
        scroll.setScrollViewListener(new MyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx,
                                        int oldy) {
                // Parent checks let each move happen once per crossing; when y equals the header
                // height exactly, neither branch runs.
                if (y > ll_head.getHeight() && magicIndicator.getParent() == layout) {
                    layout.removeView(magicIndicator);
                    // The pinned strip is 65 dp tall with 25 dp top padding; the in-place version
                    // is 45 dp with no padding.
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dp2px(getActivity(), 65));
                    magicIndicator.setLayoutParams(lp1);
                    magicIndicator.setPadding(0, CommonUtil.dp2px(getActivity(), 25), 0, 0);
                    rlLayout.addView(magicIndicator);

                } else if (y < ll_head.getHeight() && magicIndicator.getParent() == rlLayout) {
                    // removeAllViews clears everything in rlLayout, not just the indicator, before
                    // the strip is appended back to the end of layout.
                    rlLayout.removeAllViews();
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dp2px(getActivity(), 45));
                    magicIndicator.setPadding(0, 0, 0, 0);
                    magicIndicator.setLayoutParams(lp1);
                    layout.addView(magicIndicator);
                }

            }
        });
    }


    HomeInfoPresenter homeInfoPresenter;

    /**
     * A null bean does nothing, so the loading indicator and the refresh layout stay open in that
     * case. getNews() and getBanner() are assumed non-null, since size() is called on both.
     */
    @Override
    public void HomeInfoSuccess(HomeInfoBean homeInfoBean) {
        if (homeInfoBean != null) {
            // Contact price and service number are saved in Hawk for other screens; strPhone
            // updates the number used by the call dialog here.
            Hawk.put("phone_money", homeInfoBean.getContactPrice());
            strPhone = homeInfoBean.getCustomerServiceMobile();
            Hawk.put("customer_mobile", homeInfoBean.getCustomerServiceMobile());
            // Only when both news and banners are empty is load-more marked as having no more
            // data, with a toast.
            if (homeInfoBean.getNews().size() <= 0 && homeInfoBean.getBanner().size() <= 0) {//没有数据
                refreshApplicantNoticeActivity.finishLoadMoreWithNoMoreData();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "没有更多的数据", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Appends to lists that start empty or were cleared by the refresh listener, so
                // each request shows only its own banners and titles.
                for (int i = 0; i < homeInfoBean.getBanner().size(); i++) {
                    dataBanner.add(homeInfoBean.getBanner().get(i).getCover());
                }
                for (int j = 0; j < homeInfoBean.getNews().size(); j++) {
                    strData.add(homeInfoBean.getNews().get(j).getTitle());
                }
                bannerHome.setImages(dataBanner);
                bannerHome.isAutoPlay(true);
                // 设置图片加载器,图片加载器在下方
                bannerHome.setImages(dataBanner);
                bannerHome.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Paths are the cover strings collected above, loaded with Glide into each
                        // banner slide.
                        Glide.with(getActivity()).load(path.toString()).into(imageView);
                    }
                });
                bannerHome.start();
                //设置轮播图的点击事件
                bannerHome.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Positions are treated as 1-based: position 1 opens banner 0, and
                        // position 0 is ignored. A banner with null content opens nothing.
                        if (position > 0) {
                            if (homeInfoBean.getBanner().get(position - 1) != null) {
                                if (homeInfoBean.getBanner().get(position - 1).getContent() != null) {
                                    // Opens BannerActivity with the banner's content under
                                    // "webViewData" and its name under "titleData".
                                    startActivity(new Intent().putExtra("webViewData", homeInfoBean.getBanner().get(position - 1).getContent()).
                                            putExtra("titleData", homeInfoBean.getBanner().get(position - 1).getName()).setClass(getActivity(), BannerActivity.class));
                                }
                            }
                        }

                    }
                });
                tvbBanner.setDatas(strData);
                tvbBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {
                        // Ticker positions index news directly, 0-based, unlike the image banner
                        // above.
                        if (homeInfoBean.getNews().get(position) != null) {
                            if (homeInfoBean.getNews().get(position).getContent() != null) {
                                startActivity(new Intent().putExtra("webViewData", homeInfoBean.getNews().get(position).getContent()).
                                        putExtra("titleData", homeInfoBean.getNews().get(position).getTitle()).setClass(getActivity(), BannerActivity.class));
                            }
                        }
                    }
                });
            }
            // Reached for any non-null bean, empty or not, closing both refresh states and the
            // loading indicator.
            refreshApplicantNoticeActivity.finishRefresh(true);
            refreshApplicantNoticeActivity.finishLoadMore(true);
            stopLoading();
        }
    }

    @Override
    public void HomeInfoFail(int code, String errorMsg) {
        // Uses mContext from initView rather than getActivity().
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        if (refreshApplicantNoticeActivity != null) {
            refreshApplicantNoticeActivity.finishRefresh(true);
            refreshApplicantNoticeActivity.finishLoadMore(true);
        }

        stopLoading();
    }

    /**
     * Confirmation dialog for the service number; the second button closes it and opens the dialer
     * prefilled with "tel:" plus strPhone. ACTION_DIAL only fills in the number and leaves the
     * call to the user.
     */
    private void expertDialog() {
        final FWorkDialogBuilder dbs = FWorkDialogBuilder.getInstance(getActivity());
        dbs
                .withTitle("确定拨打客服电话")
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(strPhone)
                .withMessageColor("#666666")
                .withMessageSize(14f)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("取消").withButton2Text("拨打")
                .withButtonDrawableBtn1(R.drawable.btn_selector1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dbs.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dbs.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + strPhone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Only stores the callback; it fetches no location. onActivityResult uses it after the city
     * picker returns.
     */
    public void getLocation(LocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with non-null data is applied, whatever the resultCode.
        if (requestCode == BaseConstants.TO_SELECT_CITY && data != null) {
            String cityStr = data.getStringExtra("city");
            String cityCode = data.getStringExtra("cityCode");
            String adCode = data.getStringExtra("adCode");
            // Reply keys differ from the request keys: "provinceName", "longitude" and "latitude"
            // arrive as strings.
            String provinceName = data.getStringExtra("provinceName");
            String longitude = data.getStringExtra("longitude");
            String latitude = data.getStringExtra("latitude");
            // Coordinates are sent to the server only when both are non-null and non-empty; the
            // city is still applied otherwise.
            if (!"".equals(longitude) && longitude != null && !"".equals(latitude) && latitude != null) {
                setLocation(longitude, latitude);
            }
            // Passes the picked city, city code and area code to the holder set through
            // newInstance or getLocation.
            locationCallBack.locationCallBack(cityStr, cityCode, adCode);

            // Local broadcast carrying the city and province name to receivers registered for this
            // action in the same process.
            Intent intent = new Intent("android.intent.action.CART_BROADCAST");
            intent.putExtra("city", cityStr);
            intent.putExtra("provinceName", provinceName);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            tvCity.setText(cityStr);
        }
    }

    /**
     * Posts the coordinates to "user/setLocation"; both callbacks are empty, so success or failure
     * changes nothing on screen.
     */
    private void setLocation(String longitude, String latitude) {
        SuperHttp.post("user/setLocation")
                .addParam("longitude", longitude)
                .addParam("latitude", latitude)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> stringHttpResult) {

                    }

                    @Override
                    public void onFail(int i, String s) {

                    }
                });
    }

    /**
     * Receives the city name, city code and area code picked in the city picker.
     */
    public interface LocationCallBack {
        void locationCallBack(String cityStr, String cityCode, String adCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopViewAnimator in onStop, so the ticker animates only while the screen is
        // visible.
        tvbBanner.startViewAnimator();

        // A new location request starts on every resume. The previous one is stopped first, so the
        // field holds the only running one, and that is the one onDestroy stops.
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
        }
        // Same fix handler as the one in initView; a change to how fixes update the label or
        // fields must be made in both places.
        aMapLocationUtils = new AMapLocationUtils(getActivity(), new AMapLocationUtils.MapLocationOnClick() {
            @Override
            public void location(AMapLocation aMapLocation) {
                localCity = aMapLocation.getCity();
                localLng = aMapLocation.getLongitude();
                localLat = aMapLocation.getLatitude();
                localProvince = aMapLocation.getProvince();
                localAdCode = aMapLocation.getAdCode();
                localCityCode = aMapLocation.getCityCode();
                if (CommonUtil.isEmpty((String) Hawk.get("city", ""))) {
                    if (localCity != null) {
                        tvCity.setText(localCity);
                    } else {
                        tvCity.setText("");
                    }
                } else {
                    tvCity.setText((String) Hawk.get("city"));
                }
            }
        });
        aMapLocationUtils.startLocation(); //开始定位

    }

    @Override
    public void onStop() {
        super.onStop();
        // Location is not stopped here; the request keeps running until the next onResume replaces
        // it or onDestroy stops it.
        tvbBanner.stopViewAnimator();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the request created by the latest onResume, or by initView if onResume never ran.
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
        }
    }
}
