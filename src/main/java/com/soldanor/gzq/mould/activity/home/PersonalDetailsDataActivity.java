/*
 * Shows another user's profile and lets the viewer follow them or reach them by phone. obtainData
 * starts the details and contact requests. PersonalDetailsSuccess fills the header, badges, follow
 * label and three paged tabs, and stores the bean that createFragment later reads, so the tab
 * adapter is only built after that callback. Phone contact is gated behind the viewer's VIP level,
 * a paid reward flow or a share countdown. Hawk carries the VIP level, contact price, token, share
 * counter and share day across calls, and onActivityResult dials after a successful payment
 * result.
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
import com.soldanor.gzq.mould.fragment.group.MapProjectExperienceFragment;
import com.soldanor.gzq.mould.fragment.home.HistoryReleaseFragment;
import com.soldanor.gzq.mould.network.Attention.AttentionPresenter;
import com.soldanor.gzq.mould.network.Attention.IAttentionView;
import com.soldanor.gzq.mould.network.CertInfo.CerInfo;
import com.soldanor.gzq.mould.network.PersonalDetails.IPersonalDetailsView;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsBean;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsPresenter;
import com.soldanor.gzq.mould.network.UnAttention.IUnAttentionView;
import com.soldanor.gzq.mould.network.UnAttention.UnAttentionPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.home.ViewPagerForScrollView;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.PostRequest;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;

/**
 * Implements the three presenter view callbacks so each presenter reports its result back to this
 * activity.
 */
public class PersonalDetailsDataActivity extends ToolbarBaseActivity implements IPersonalDetailsView,IAttentionView,IUnAttentionView {
    /**
     * Phone number used for dialing; written by both the details callback and the contact request,
     * so whichever finishes last wins. It stays empty until then, which the call paths treat as no
     * phone.
     */
    String strPhone = "";
    private TabLayout tabLayout;
    private ViewPagerForScrollView viewPager;
    AttentionPresenter attentionPresenter;
    UnAttentionPresenter unAttentionPresenter;
    /**
     * Mirrors the follow state shown on tv_rechange and decides whether a tap sends a follow or an
     * unfollow request.
     */
    private boolean isFollow;
    /**
     * Profile bean from the details request; createFragment reads its lists, so it must be set
     * before the adapter asks for pages.
     */
    private PersonalDetailsBean data;


    String id;
    PersonalDetailsPresenter expertsDetailsPresenter;
    @BindView(R.id.activity_demand_details_img_icon)
    ImageView img_icon;
    @BindView(R.id.iv_is_company)
    ImageView ivIsCompany;
    @BindView(R.id.iv_is_person)
    ImageView ivIsPerson;
    @BindView(R.id.iv_is_designer)
    ImageView ivIsDesigner;
    @BindView(R.id.iv_is_zhuan)
    ImageView ivIsZhuan;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.activity_demand_details_tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.activity_expert_details_data_tv_work_in)
    TextView tv_work_in;
    @BindView(R.id.activity_demand_details_tv_company_name)
    TextView tv_commpany_name;
    @BindView(R.id.activity_demand_details_tv_distance)
    TextView tv_distance;
    @BindView(R.id.activity_demand_details_tv_identity)
    TextView tv_identity;
    @BindView(R.id.activity_demand_details_tv_reputation)
    TextView tv_reputation;
    private TabPageAdapter tabAdapter;
    /**
     * myVip is the viewer's level from Hawk and heVip the profile's level; both stay 0 until
     * loaded.
     */
    int myVip, heVip;
    @BindView(R.id.tv_rechange)
    TextView tv_rechange;
    SharePopupWindow sharePopupWindow;
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_personal_details_data);
    }

    /**
     * Only passes "id". With no "from" or "isCallPay" extra, obtainData reads from as 0, so a call
     * tap takes the pay-or-share branch.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, PersonalDetailsDataActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("详细资料");
        setOnKeyListener(new OnKeyClickListener() {
            @Override
            public void clickBack() {
                // Returns result code 2 to the caller on back before finishing.
                setResult(2);
                finish();
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.activity_expert_details_data_tab);
        viewPager = (ViewPagerForScrollView) findViewById(R.id.activity_expert_details_data_viewpager);
        setToolbarRightImg(R.mipmap.ic_basa_share);
        setOnRightImgListener(onRightImgListener);
        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        setOnRightImg1Listener(onRightImg1Listener);
        expertsDetailsPresenter = new PersonalDetailsPresenter(this, this);
        attentionPresenter = new AttentionPresenter(this, this);
        unAttentionPresenter = new UnAttentionPresenter(this, this);
        sharePopupWindow = new SharePopupWindow(this);
        // Resets the share counter to 3 on every open, so the share route needs three completed
        // shares from a fresh screen.
        Hawk.put("share_num",3);
    }


    OnRightImgListener onRightImgListener = new OnRightImgListener() {
        @Override
        public void onRightImgListener() {
            // Shares the profile page with the stored token, receiverId and the nickname,
            // expertise and avatar captured in PersonalDetailsSuccess. Before the details arrive
            // these are the empty defaults and the intent id.
            sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.share-host.example:8082/pages/personal.html#", Hawk.get("token") + "", receiverId, shareType, shareContent, shareImg);
        }
    };
    OnRightImg1Listener onRightImg1Listener = new OnRightImg1Listener() {
        @Override
        public void onRightImg1Listener() {
            // Opens the report screen with type "14" and publishId, which starts as the intent id
            // and becomes the userId once the details load.
            startActivity(new Intent().putExtra("type", "14").putExtra("typeId", publishId).setClass(PersonalDetailsDataActivity.this, ReportActivity.class));
        }
    };

    @Override
    protected void initEvent() {
    }

    /**
     * Filled with the nickname, expertise and avatar by the details callback and passed to both
     * share calls.
     */
    String shareType = "";
    String shareContent = "";
    String shareImg = "";

    String receiverId = "";
    @Override
    protected void obtainData() {
        // Only the exact extra "yes" sets isCallPay; null or any other value clears it.
        if ("yes".equals(getIntent().getStringExtra("isCallPay")))
            isCallPay = true;
        else
            isCallPay = false;
        id = getIntent().getStringExtra("id");
        receiverId = id;
        // receiverId and publishId start as the intent id and are replaced by the server's userId
        // in PersonalDetailsSuccess.
        publishId = id;
        this.from = getIntent().getIntExtra("from", 0);
        // Requests the details for this id; the result arrives in PersonalDetailsSuccess or
        // PersonalDetailsFail.
        expertsDetailsPresenter.ExpertsDetailsList(String.valueOf(id), 0, 1000, true);
        // Reads the stored VIP level only when it is set, is not the text "null" and is not empty;
        // otherwise myVip keeps its current value.
        if (Hawk.get("isVip") != null && !"null".equals(Hawk.get("isVip")) && !"".equals(Hawk.get("isVip"))) {
            myVip = Hawk.get("isVip");
        }
        // Runs right after receiverId is set from the intent, so the contact request uses that id.
        getPhone();
    }

    @Override
    public void PersonalDetailsSuccess(PersonalDetailsBean data) {
        this.data = data;
        // The header, badges and share fields are filled only when the user info is present.
        if (data != null && data.getUserInfo() != null) {
            shareType = data.getUserInfo().getNickname();
            shareContent = data.getUserJob().getExpertise();
            shareImg = data.getUserInfo().getAvatar();
            heVip = data.getUserInfo().getIsVip();
            publishId = data.getUserInfo().getUserId();
            receiverId = data.getUserInfo().getUserId();
            strPhone = data.getUserInfo().getPhone();
            Glide.with(getContext()).load(data.getUserInfo().getAvatar()).into(img_icon);
            // Each badge shows its coloured icon for any non-zero flag and the gray icon for 0.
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
            // isAuth picks the pair of auth icons. 0 grays both; 1 lights the person icon only
            // when the local cert record for "1" returns 2; 2 lights the person icon; 3 lights
            // both. Any other value leaves the icons as they were.
            if(data.getUserInfo().getIsAuth() == 0){
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
            }else {
                if(data.getUserInfo().getIsAuth() == 1){
                    if(new CerInfo(this).getCertInfo("1") == 2){//审核成功
                        ivIsPerson.setImageResource(R.mipmap.icon_person);
                        ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                    }else {//审核失败或正在审核
                        ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
                        ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                    }
                }else if(data.getUserInfo().getIsAuth() == 2){
                    ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                    ivIsPerson.setImageResource(R.mipmap.icon_person);
                }else if(data.getUserInfo().getIsAuth() == 3){
                    ivIsCompany.setImageResource(R.mipmap.ic_base_tech);
                    ivIsPerson.setImageResource(R.mipmap.icon_person);
                }
            }
            tv_nickname.setText(data.getUserInfo().getNickname());
            tv_work_in.setText(data.getUserJob().getExpertise());
            tv_reputation.setText(data.getUserInfo().getCreditScore() + "分");

            //岗位如果是未填写  就不显示了
            if ("".equals(data.getUserJob().getPosition()) || "未填写".equals(data.getUserJob().getPosition())) {
                tv_identity.setVisibility(View.GONE);
            } else {
                tv_identity.setVisibility(View.VISIBLE);
                tv_identity.setText(data.getUserJob().getPosition());
            }

            // Also covers a null position, which the equals checks above let through to setText.
            if (TextUtils.isEmpty(data.getUserJob().getPosition())) {
                tv_identity.setVisibility(View.GONE);
            }
        }
        // A relationship of 0 is shown as not followed; any other value is treated as followed.
        if (data.getRelationship() == 0) {
            isFollow = false;
            tv_rechange.setText("关注");
        } else {
            isFollow = true;
            tv_rechange.setText("取消关注");
        }
        tv_commpany_name.setText(data.getUserJob().getTech());
        // The adapter is built here, after data is assigned, because its pages read data in
        // createFragment. A repeated success builds a fresh adapter.
        tabAdapter = new TabPageAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Assumes the three tabs created from PAGE_COUNT. Each gets a custom view whose TextView
        // carries the selected look.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(tabAdapter.getCustomView(i));
            // The first tab's text is selected by hand because the listener below is added after
            // setup and is not called for the initial selection.
            if (i == 0) {
                TextView tv = ((TextView) tab.getCustomView().findViewById(R.id.tab_item_tv));
                tv.setSelected(true);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected state of the tab text drives its look, and the pager moves to the
                // tab's position.
                TextView tv = ((TextView) tab.getCustomView().findViewById(R.id.tab_item_tv));
                tv.setSelected(true);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = ((TextView) tab.getCustomView().findViewById(R.id.tab_item_tv));
                tv.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // support 25.3.1 TabLayout has no tab ripple to colour: tabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white)));
    }

    /**
     * Posts receiverId to the contact endpoint and stores the returned phone only when the status
     * equals 900000 and data is present. Failures show the error message.
     */
    private void getPhone() {
        ((PostRequest) SuperHttp.post("nearby/getContact")
                .addParam("userId", receiverId))
                .request(new SimpleCallBack<HttpResult<PhoneBean>>() {

                    @Override
                    public void onSuccess(HttpResult<PhoneBean> response) {
                        if (response.getStatus() == 900000) {
                            if (response.getData() != null)
                                strPhone = response.getData().getPhone();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getContext() != null)
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void PersonalDetailsFail(int code, String msg) {
        // Guarded with getContext so a failure arriving after the screen is gone does not toast
        // with a null context.
        if (getContext() != null)
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.ll_call, R.id.tv_rechange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_call:
                // from == 1 uses the VIP rule; any other value, including the default 0, offers
                // pay or share.
                if (from == 1) {

                    // Re-reads the VIP level at tap time, so a recharge made since the screen
                    // opened is seen.
                    if (Hawk.get("isVip") != null && !"null".equals(Hawk.get("isVip")) && !"".equals(Hawk.get("isVip"))) {
                        myVip = Hawk.get("isVip");
                    }
                    // Dialing needs a level above 0 and at least the profile's level. myVip 2 with
                    // heVip 2 dials; myVip 1 with heVip 2, or myVip 0, gets the open-VIP dialog.
                    if (myVip > 0) {
                        if (myVip >= heVip) {
                            if (!CommonUtil.isEmpty(strPhone)) {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still presses call.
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

                    }else{
                        ClearDialog("提示", "只有VIP等级与联系人同级或高于联系人方可联系", "取消", "开通Vip");
                    }
                } else {
                    // The price comes from the stored phone_money. The pay button leads to
                    // RewardActivity and the share button to the share countdown.
                    ClearDialog("温馨提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");

                }
                break;
            case R.id.tv_rechange:
                // Sends the follow or unfollow request with type "5". isFollow and the label
                // change only in the success callbacks, so a failed request leaves them as they
                // were.
                if (isFollow) {
                    unAttentionPresenter.UnAttentionList(receiverId, "5", true);
                } else {
                    attentionPresenter.AttentionList(receiverId, "5", true);
                }
                break;
        }
    }

    @Override
    public void AttentionSuccess(String msg) {

        isFollow = true;
        Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
        tv_rechange.setText("取消关注");
    }

    @Override
    public void AttentionFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void UnAttentionSuccess(String msg) {
        isFollow = false;
        Toast.makeText(this, "取消关注成功", Toast.LENGTH_SHORT).show();
        tv_rechange.setText("关注");

    }

    @Override
    public void UnAttentionFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the page for a tab: 0 is project experience with the experience list, 1 is history
     * release with the ids, and anything else is classic cases with the case list. The lists are
     * put as Serializable, so the bean's list objects must be serializable at runtime.
     */
    public Fragment createFragment(int position) {

        if (position == 0) {
            MapProjectExperienceFragment Fragment = new MapProjectExperienceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            bundle.putSerializable("list", (Serializable) data.getExperienceList());
            Fragment.setArguments(bundle);
            return Fragment;
        }
        if (position == 1) {
            HistoryReleaseFragment Fragment = new HistoryReleaseFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            bundle.putString("toUserId", receiverId);
            Fragment.setArguments(bundle);
            return Fragment;
        }
        MapClassicCaseFragment Fragment = new MapClassicCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Id", id);
        bundle.putSerializable("list", (Serializable) data.getUserCaseList());
        Fragment.setArguments(bundle);
        return Fragment;
    }

    /**
     * Inner rather than static, so getItem can call the activity's createFragment.
     */
    public class TabPageAdapter extends FragmentPagerAdapter {

        final int PAGE_COUNT = 3;
        private Context context;

        public TabPageAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
            this.context = context;
        }

        @Override
        public Fragment getItem(int i) {

            // FragmentPagerAdapter calls this only when no fragment for the position is already
            // held by the fragment manager.
            return createFragment(i);
        }

        @Override
        public int getCount() {
            // Must stay in step with the three tab labels and the loop in PersonalDetailsSuccess.
            return PAGE_COUNT;
        }

        public View getCustomView(int position) {
            // Inflated with no parent, since TabLayout attaches it as the tab's custom view.
            View v = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
            TextView tv = (TextView) v.findViewById(R.id.tab_item_tv);
            // Positions outside 0 to 2 keep the layout's default text.
            switch (position) {
                case 0:
                    tv.setText("项目经验");
                    break;
                case 1:
                    tv.setText("历史发布");
                    break;
                case 2:
                    tv.setText("经典案例");
                    break;
            }

            return v;
        }

    }

    /**
     * 提示弹窗
     */
    private void ClearDialog(String title, String content, final String btnStr1, final String btnStr2) {
        // Buttons react to their label text, not to which caller opened the dialog, so callers
        // choose the behaviour through btnStr1 and btnStr2.
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder.withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(content)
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
                        // With "去支付", an empty phone only shows a toast. Otherwise it opens
                        // RewardActivity for a result with request code CALL_PAY_CODE, the stored
                        // price (or "1" when none is stored), type "6" and receiverId;
                        // onActivityResult then dials.
                        if (btnStr1.equals("去支付")) {
                            if (CommonUtil.isEmpty(strPhone)) {
                                ToastUtils.showShortToast(PersonalDetailsDataActivity.this, "该用户暂未填写电话！");
                            } else {
                                startActivityForResult(new Intent().putExtra("amount", Hawk.get("phone_money") == null ? "1" : (String) Hawk.get("phone_money")).putExtra("receiverId", "" + receiverId).putExtra("type", "6").putExtra("publishId", "").setClass(PersonalDetailsDataActivity.this, RewardActivity.class), CALL_PAY_CODE);
                            }
                        } else {
                            // Any other first label just closes the dialog.
                            dialogBuilder.dismiss();
                        }
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "去分享" starts or continues the share countdown, "开通Vip" opens the
                        // recharge screen, and any other label only closes the dialog.
                        if (btnStr2.equals("去分享")) {
                            Time t = new Time();
                            t.setToNow(); // 取得系统时间。
                            // Only the day of month is stored and compared, not the month or year.
                            int day = t.monthDay;
                            if (Hawk.get("share_day") != null) {
                                dayLast = (int) Hawk.get("share_day");
                            }

                            // When the stored day matches today, shows the once-a-day notice
                            // instead of sharing; dayLast stays 0 until a share-unlocked call has
                            // stored a day. Otherwise it shares only while share_num is above 0,
                            // passing shareCallBack so each completed share advances the count.
                            if (day == dayLast) {
                                ClearDialog("提示", "一天只能分享拨打电话一次！", "取消", "确定");
                            } else if ((int) Hawk.get("share_num") > 0)
                                sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.share-host.example:8082/pages/personal.html#", Hawk.get("token") + "", id, shareType, shareContent, shareImg, shareCallBack);

                        } else if (btnStr2.equals("开通Vip")) {
                            startActivity(new Intent().setClass(PersonalDetailsDataActivity.this, RechageActivity.class));
                        }

                        dialogBuilder.dismiss();
                    }
                })
                .show();

    }

    /**
     * 分享结果回调
     */
    ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
        @Override
        public void onShareCallBack() {
            // Each completed share lowers the counter. From 3 it goes to 2, then 1, each time
            // storing the value and reopening the dialog with the remaining count; the third share
            // gives 0, which stores today's day and opens the dialer.
            int num = (int) Hawk.get("share_num") - 1;
            if (num > 0) {
                ClearDialog("提示", "还需分享至" + num + "个群聊即可联系该用户", "去支付", "去分享");
                Hawk.put("share_num", num);
            } else if (num == 0) {
                Time t = new Time();
                t.setToNow(); // 取得系统时间。
                Hawk.put("share_day", t.monthDay);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + strPhone);
                intent.setData(data);
                startActivity(intent);
            }

        }
    };

    /**
     * Set from the "isCallPay" extra in obtainData.
     */
    boolean isCallPay = false;
    String publishId = "";
    /**
     * Request code matching the RewardActivity launch in ClearDialog.
     */
    int CALL_PAY_CODE = 72;
    /**
     * Last stored share day, read from Hawk before each share attempt; 0 until one is stored.
     */
    int dayLast = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so share flows started from this screen get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //若支付成功则拨打电话
        if (requestCode == CALL_PAY_CODE && resultCode == 2) {
            // Only a result code of 2 for the pay request dials, using whatever strPhone holds at
            // that moment.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data1 = Uri.parse("tel:" + strPhone);
            intent.setData(data1);
            startActivity(intent);
        }
    }

    /**
     * Set from the "from" extra in obtainData with a default of 0; chooses between the VIP rule
     * and the pay-or-share offer when calling.
     */
    private int from;
}
