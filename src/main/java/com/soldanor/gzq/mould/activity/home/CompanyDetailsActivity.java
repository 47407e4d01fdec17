/*
 * Shows one company's profile, opened with a company id, and lets the viewer contact, share or
 * report it. initView sets up the toolbar, share popup and presenter and resets the share counter.
 * obtainData then asks the presenter for the company details and separately posts for the contact
 * phone. PersonalDetailsSuccess fills the header, badges, photo banner and three tabs; the tab
 * fragments read the stored details bean, so they can only be built after that callback.
 * Contacting goes through VIP checks, a paid call or a chain of shares, and each path ends in the
 * system dialer with strPhone; counters and the viewer's VIP level live in Hawk storage.
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.me.RechageActivity;
import com.soldanor.gzq.mould.bean.home.PhoneBean;
import com.soldanor.gzq.mould.dialog.SharePopupWindow;
import com.soldanor.gzq.mould.dialog.ShareUtils;
import com.soldanor.gzq.mould.fragment.group.MapClassicCaseFragment;
import com.soldanor.gzq.mould.fragment.group.MapDevicesShowFragment;
import com.soldanor.gzq.mould.fragment.home.HistoryReleaseFragment;
import com.soldanor.gzq.mould.network.CertInfo.CerInfo;
import com.soldanor.gzq.mould.network.PersonalDetails.IPersonalDetailsView;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsBean;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.home.MyViewPager;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.PostRequest;
import com.shehuan.niv.NiceImageView;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Overrides the setContentLayout, initView, obtainData and initEvent hooks of ToolbarBaseActivity,
 * and receives the presenter's results through PersonalDetailsSuccess and PersonalDetailsFail.
 */
public class CompanyDetailsActivity extends ToolbarBaseActivity implements IPersonalDetailsView {
    @BindView(R.id.tv_company_name)
    TextView tv_commpany_name;
    @BindView(R.id.tv_company_content)
    TextView tv_company_content;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_business)
    TextView tv_business;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.iv_is_person)
    ImageView ivIsPerson;
    @BindView(R.id.iv_is_company)
    ImageView ivIsCompany;
    @BindView(R.id.iv_is_designer)
    ImageView ivIsDesigner;
    @BindView(R.id.iv_is_zhuan)
    ImageView ivIsZhuan;
    /**
     * Created in initView; obtainData relies on it already existing when it sends the details
     * request.
     */
    PersonalDetailsPresenter expertsDetailsPresenter;
    @BindView(R.id.tv_company_img)
    TextView tvCompanyImg;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.niv_header)
    NiceImageView niv_header;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    /**
     * Phone number passed to every dial intent. It is written by getPhone's response and again by
     * PersonalDetailsSuccess, so the most recent assignment is the one dialled.
     */
    String strPhone;
    String id;
    boolean isFollow;
    /**
     * Starts empty, then equals the company id from obtainData until the details response replaces
     * it with the user id; it is used as the payee, the share target and the report target.
     */
    String receiverId = "";
    SharePopupWindow sharePopupWindow;
    /**
     * Request code that ties the RewardActivity payment result back to onActivityResult.
     */
    int CALL_PAY_CODE = 72;
    /**
     * The viewer's own VIP level, read from the stored isVip value. heVip is the company user's
     * level from the details response; a call needs myVip to be at least heVip.
     */
    int myVip;
    int heVip;
    private MyViewPager viewPager;
    private TabLayout tabLayout;
    private TabPageAdapter tabAdapter;
    /**
     * Intent extra. Only the value 1 selects the VIP-gated contact path; any other value,
     * including the default 0, offers pay-or-share.
     */
    private int from;
    /**
     * Details bean kept for createFragment; null until PersonalDetailsSuccess runs.
     */
    private PersonalDetailsBean data;

    /**
     * Title, text and image handed to the share popup, filled from the company info in
     * PersonalDetailsSuccess and empty strings before that.
     */
    String shareType = "";
    String shareContent = "";
    String shareImg = "";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_company_details);
    }

    /**
     * Sets only the id extra, so from stays 0 and the pay-or-share contact path applies to screens
     * opened this way.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, CompanyDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("公司详情");
        // Back returns result code 2 to the caller before closing.
        setOnKeyListener(new OnKeyClickListener() {
            @Override
            public void clickBack() {
                setResult(2);
                finish();
            }
        });
        // The first right icon shares the company and the second opens the report screen.
        setToolbarRightImg(R.mipmap.ic_basa_share);
        setOnRightImgListener(onRightImgListener);
        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        setOnRightImg1Listener(onRightImg1Listener);
        tabLayout = (TabLayout) findViewById(R.id.activity_expert_details_data_tab);
        viewPager = (MyViewPager) findViewById(R.id.activity_expert_details_data_viewpager);
        sharePopupWindow = new SharePopupWindow(this);
        expertsDetailsPresenter = new PersonalDetailsPresenter(this, this);
        // Resets the share counter to 3 each time initView runs, so the three-share unlock starts
        // over for each activity instance.
        Hawk.put("share_num", 3);

    }

    @Override
    protected void obtainData() {
        id = getIntent().getStringExtra("id");
        from = getIntent().getIntExtra("from", 0);
        // getPhone below runs with this initial value, before the details response can change
        // receiverId.
        receiverId = id;
        expertsDetailsPresenter.CompanyDetailsList(id + "", 0, 1000, true);
        // The stored VIP value is cast to int only when it is present and is neither the text null
        // nor empty.
        if (Hawk.get("isVip") != null && !"null".equals(Hawk.get("isVip"))&&!"".equals(Hawk.get("isVip"))) {
            myVip = (int) Hawk.get("isVip");
        }
        getPhone();
    }

    /**
     * The share popup calls this after a completed share started from the pay-or-share dialog.
     * Example: share_num 3 becomes 2 and the dialog asks for 2 more shares; 2 becomes 1; from 1
     * the decrement gives 0, today's day of month is stored as share_day and the dialer opens. The
     * 0 itself is not written back, so storage still holds 1.
     */
    ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
        @Override
        public void onShareCallBack() {
            int i = (int) Hawk.get("share_num");
            i = i - 1;
            if (i > 0) {
                ClearDialog("提示", "还需分享至" + i + "个群聊即可联系该用户", "去支付", "去分享");
                Hawk.put("share_num", i);
            } else if (i == 0) {
                Time time = new Time();
                time.setToNow();
                Hawk.put("share_day", time.monthDay);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + strPhone);
                intent.setData(data);
                startActivity(intent);
            }
        }
    };

    /**
     * Contact button. With from equal to 1, a viewer without VIP gets the open-VIP dialog, and a
     * level below heVip gets the level dialog; otherwise the dialer opens if a phone is known.
     * Example: myVip 2 and heVip 1 dials, while myVip 1 and heVip 2 is refused. Any other from
     * offers paying phone_money or sharing.
     */
    @OnClick({R.id.ll_call})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_call:
                if (from == 1) {
                    // Reads the level again so that a VIP bought in RechageActivity during this
                    // visit counts.
                    if (Hawk.get("isVip") != null && !"null".equals(Hawk.get("isVip"))&&!"".equals(Hawk.get("isVip"))) {
                        myVip = (int) Hawk.get("isVip");
                    }
                    if (myVip > 0) {
                        if (myVip >= heVip) {
                            if (!CommonUtil.isEmpty(strPhone)) {
                                // 跳转系统的拨号界面
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + strPhone);
                                intent.setData(data);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShortToast(this, "该用户暂未填写电话！");
                            }
                        } else {
                            ClearDialog("提示", "只有VIP等级与联系人同级或高于联系人方可联系", "取消", "开通Vip");
                        }
                    } else {
                        ClearDialog("提示", "只有VIP才可联系对方", "取消", "开通Vip");
                    }
                } else {
                    ClearDialog("温馨提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");
                }
                break;
        }
    }

    @Override
    public void PersonalDetailsSuccess(PersonalDetailsBean data) {
        this.data = data;
        shareType = data.getTechInfo().getTechName();
        shareContent = data.getTechInfo().getIntroduction();
        shareImg = data.getTechInfo().getLogo();
        heVip = data.getUserInfo().getIsVip();
        Glide.with(getContext()).load(data.getTechInfo().getLogo()).into(niv_header);
        strPhone = data.getUserInfo().getPhone();
        receiverId = data.getUserInfo().getUserId();
        strPhone = data.getUserInfo().getPhone();
        // A relationship of 0 means not following; any other value marks the company as followed.
        if (data.getRelationship() == 0) {
            isFollow = false;
        } else {
            isFollow = true;
        }
        if (data.getUserInfo().getIsExpert() == 0) {
            ivIsZhuan.setImageResource(R.mipmap.icon_base_zhuan_gray);
        } else {
            ivIsZhuan.setImageResource(R.mipmap.ic_base_zhuan);
        }

        if (data.getUserInfo().getIsDesigner() == 0) {
            ivIsDesigner.setImageResource(R.mipmap.icon_base_desgin_gray);
        } else {
            ivIsDesigner.setImageResource(R.mipmap.ic_base_desgin);
        }

        if (data.getUserInfo().getIsVip() == 0) {
            ivIsVip.setImageResource(R.mipmap.icon_base_v_gray);
        } else {
            ivIsVip.setImageResource(R.mipmap.ic_base_v);
        }

        // isAuth selects the two certification badges. 0 greys both; 1 lights the person badge
        // only when CerInfo returns 2 for "1"; 2 lights the person badge; 3 lights both, using the
        // tech icon. Other values leave the badges as they were.
        if (data.getUserInfo().getIsAuth() == 0) {
            ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
        } else if (data.getUserInfo().getIsAuth() == 1) {
            if (new CerInfo(this).getCertInfo("1") == 2) {
                ivIsPerson.setImageResource(R.mipmap.icon_person);
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            } else {
                ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            }
        } else if (data.getUserInfo().getIsAuth() == 2) {
            ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            ivIsPerson.setImageResource(R.mipmap.icon_person);
        } else if (data.getUserInfo().getIsAuth() == 3) {
            ivIsCompany.setImageResource(R.mipmap.ic_base_tech);
            ivIsPerson.setImageResource(R.mipmap.icon_person);
        }


        tv_commpany_name.setText(data.getTechInfo().getTechName());
        tv_company_content.setText(data.getTechInfo().getIntroduction());
        // A null or empty introduction is replaced by a placeholder message.
        if (TextUtils.isEmpty(data.getTechInfo().getIntroduction())) {
            tv_company_content.setText("该公司暂未填写公司简介");
        }
        // Prefixing an empty string keeps setText from receiving null; a null or empty business
        // value is then overwritten by the placeholder.
        tv_business.setText("" + data.getTechInfo().getBusiness());
        if (TextUtils.isEmpty(data.getTechInfo().getBusiness())) {
            tv_business.setText("该公司暂未填写主营行业");
        }

        tv_follow.setText("" + data.getTechInfo().getFollowers());
        tv_fans.setText("" + data.getTechInfo().getFans());

        if (data.getTechInfo() != null && data.getTechInfo().getTechPhotos() != null) {
            // Photo URLs arrive as one comma-separated string. For example, "a.jpg,b.jpg" gives
            // two banner pages, each loaded through Glide and auto-played.
            String[] strings = data.getTechInfo().getTechPhotos().split(",");
            if (strings != null && strings.length > 0) {
                tvCompanyImg.setVisibility(View.GONE);
                bannerHome.setVisibility(View.VISIBLE);
                bannerHome.setImages(Arrays.asList(strings));
                bannerHome.isAutoPlay(true);
                bannerHome.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(CompanyDetailsActivity.this)
                                .load(path.toString())
                                .into(imageView);
                    }
                });
                bannerHome.start();
            } else {
                tvCompanyImg.setVisibility(View.VISIBLE);
                bannerHome.setVisibility(View.GONE);
            }
        } else {
            tvCompanyImg.setVisibility(View.VISIBLE);
            bannerHome.setVisibility(View.GONE);
        }

        // The adapter is created here and not in initView because its fragments read data.
        tabAdapter = new TabPageAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The three tabs match PAGE_COUNT. The selection listener is added only after this loop,
        // so the first title is marked selected by hand.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(tabAdapter.getCustomView(i));
            if (i == 0) {
                TextView title = tabAt.getCustomView().findViewById(R.id.tab_item_tv);
                title.setSelected(true);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView title = tab.getCustomView().findViewById(R.id.tab_item_tv);
                title.setSelected(true);
                viewPager.setCurrentItem(tab.getPosition());
                // Besides switching the page, the same position is passed to the custom pager's
                // resetHeight.
                viewPager.resetHeight(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView title = tab.getCustomView().findViewById(R.id.tab_item_tv);
                title.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // support 25.3.1 TabLayout has no tab ripple to colour: tabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white)));

    }

    @Override
    public void PersonalDetailsFail(int errorCode, String message) {
        // Shows the presenter's failure text only while a context exists.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the tab fragment for each pager index. Index 0 is the device showcase with the device
     * photo string, 1 is the release history for receiverId, and any other index is the classic
     * cases with the user's case list. data must already be set.
     */
    public Fragment createFragment(int index, MyViewPager viewPager) {
        if (index == 0) {
            MapDevicesShowFragment fragment = new MapDevicesShowFragment(viewPager);
            Bundle b = new Bundle();
            b.putString("Id", id);
            b.putString("list", data.getTechInfo().getDevicePhotos());
            fragment.setArguments(b);
            return fragment;
        } else if (index == 1) {
            HistoryReleaseFragment fragment = new HistoryReleaseFragment(viewPager, index);
            Bundle b = new Bundle();
            b.putString("Id", id);
            b.putString("toUserId", receiverId);
            fragment.setArguments(b);
            return fragment;
        } else {
            MapClassicCaseFragment fragment = new MapClassicCaseFragment(viewPager, index);
            Bundle b = new Bundle();
            b.putString("Id", id);
            // The case list is cast to Serializable for the bundle, so its runtime list type must
            // implement that interface.
            b.putSerializable("list", (Serializable) data.getUserCaseList());
            fragment.setArguments(b);
            return fragment;
        }
    }

    /**
     * Fixed three-page adapter; getItem delegates to the outer createFragment with the outer
     * pager.
     */
    public class TabPageAdapter extends FragmentPagerAdapter {
        final int PAGE_COUNT = 3;
        private Context context;

        public TabPageAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position, viewPager);
        }

        public View getCustomView(int position) {
            // Inflates a fresh tab view with no parent on each call; positions outside 0 to 2 keep
            // the layout's default text.
            View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tab_item_tv);
            switch (position) {
                case 0:
                    textView.setText("设备展示");
                    break;
                case 1:
                    textView.setText("历史发布");
                    break;
                case 2:
                    textView.setText("经典案例");
                    break;
            }
            return view;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

    /**
     * Shared two-button dialog whose behaviour is chosen by the button labels. First button: 去支付
     * opens RewardActivity for a result if a phone is known, and any other label only dismisses.
     * Second button: 去分享 runs the daily share check, 开通Vip opens RechageActivity, and other labels
     * only dismiss.
     */
    private void ClearDialog(String title, String contens, String btnStr1, String btnStr2) {
        FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder.withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(contens)
                .withMessageColor("#FF666666")
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text(btnStr1)
                .withButton2Text(btnStr2)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (btnStr1.equals("去支付")) {
                            if (TextUtils.isEmpty(strPhone)) {
                                ToastUtils.showShortToast(CompanyDetailsActivity.this, "该用户暂未填写电话！");
                            } else {
                                // The amount comes from the stored phone_money and defaults to
                                // "1"; type "6" and an empty publishId go with it, and the result
                                // returns under CALL_PAY_CODE.
                                startActivityForResult(new Intent()
                                        .putExtra("amount", Hawk.get("phone_money") == null ? "1" : (String) Hawk.get("phone_money"))
                                        .putExtra("receiverId", receiverId + "")
                                        .putExtra("type", "6")
                                        .putExtra("publishId", "")
                                        .setClass(CompanyDetailsActivity.this, RewardActivity.class), CALL_PAY_CODE);
                            }
                        }
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        if (btnStr2.equals("去分享")) {
                            // Only the day of month is compared. dayLast starts at 0 and monthDay
                            // runs from 1 to 31, so the two never match before a share chain has
                            // finished. After one finishes, sharing on the same day of month shows
                            // the once-per-day dialog.
                            Time time = new Time();
                            time.setToNow();
                            int day = time.monthDay;
                            if (Hawk.get("share_day") != null) {
                                dayLast = (int) Hawk.get("share_day");
                            }
                            if (day == dayLast) {
                                ClearDialog("提示", "一天只能分享拨打电话一次！", "取消", "确定");
                            } else {
                                // Sharing starts only while the counter is positive; shareCallBack
                                // then drives the countdown.
                                if ((int) Hawk.get("share_num") > 0) {
                                    sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.share-site.example:8082/pages/company.html#", Hawk.get("token") + "", receiverId, shareType, shareContent, shareImg, shareCallBack);
                                }
                            }
                        } else if (btnStr2.equals("开通Vip")) {
                            startActivity(new Intent().setClass(CompanyDetailsActivity.this, RechageActivity.class));
                        }
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * Day of month of the last share unlock, loaded from share_day inside the share button
     * handler.
     */
    private int dayLast;

    ToolbarBaseActivity.OnRightImgListener onRightImgListener = new ToolbarBaseActivity.OnRightImgListener() {

        @Override
        public void onRightImgListener() {
            // Shares without shareCallBack, so shares started from the toolbar do not count
            // towards the call unlock.
            sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.share-site.example:8082/pages/company.html#", Hawk.get("token") + "", receiverId, shareType, shareContent, shareImg);
        }
    };

    ToolbarBaseActivity.OnRightImg1Listener onRightImg1Listener = new ToolbarBaseActivity.OnRightImg1Listener() {

        @Override
        public void onRightImg1Listener() {
            // Opens ReportActivity with type 15 and receiverId as the reported id.
            startActivity(new Intent().putExtra("type", "15").putExtra("typeId", String.valueOf(receiverId)).setClass(CompanyDetailsActivity.this, ReportActivity.class));
        }
    };


    /**
     * Posts receiverId to nearby/getContact. The returned phone is stored only when the status is
     * 900000 and data is present; a failure shows the error text.
     */
    private void getPhone() {
        SimpleCallBack<HttpResult<PhoneBean>> po = new SimpleCallBack<HttpResult<PhoneBean>>() {
            @Override
            public void onSuccess(HttpResult<PhoneBean> response) {
                if (response.getStatus() == 900000) {
                    if (response.getData() != null) {
                        strPhone = response.getData().getPhone();
                    }
                    Log.d("print-->", "onSuccess: " + response.getData());
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();//网络请求失败解析在这里弹出来
                }
            }
        };

        ((PostRequest) SuperHttp.post("nearby/getContact")
                .addParam("userId", receiverId))
                .request(po);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives every result first. A result code of 2 under CALL_PAY_CODE then
        // opens the dialer with strPhone.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == CALL_PAY_CODE) {
            if (resultCode == 2) {
                // 跳转系统的拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + strPhone);
                intent.setData(data1);
                startActivity(intent);
            }
        }
    }

    /**
     * Nothing is wired here; clicks are bound through the OnClick annotation and the toolbar
     * listeners set in initView.
     */
    @Override
    protected void initEvent() {
    }
}
