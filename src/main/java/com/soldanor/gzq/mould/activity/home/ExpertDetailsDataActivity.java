/*
 * Shows an expert's profile and loads it through a presenter, using either an "id" or a "toUserId"
 * taken from the launching intent. On success it sets the badge icons and text fields, then builds
 * a three-page tab pager whose fragments receive the loaded lists. The bottom actions invite the
 * expert as a consultant, contact them by paying or by sharing to group chats, or send a reward.
 * Sharing uses a countdown kept in Hawk under share_num, which the share callback decrements. When
 * the count reaches zero, the callback stores the day of month under share_day and opens the
 * dialer. Paying goes through RewardActivity with request code 72, and a result code of 2 also
 * opens the dialer.
 */
package com.soldanor.gzq.mould.activity.home;

import android.text.TextUtils;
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
import android.text.format.Time;
import android.view.Gravity;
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
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.me.TechAuthActivity;
import com.soldanor.gzq.mould.bean.home.HistoryPostBean;
import com.soldanor.gzq.mould.dialog.RewardPopupWindow;
import com.soldanor.gzq.mould.dialog.SharePopupWindow;
import com.soldanor.gzq.mould.dialog.ShareUtils;
import com.soldanor.gzq.mould.fragment.home.ClassicCaseFragment;
import com.soldanor.gzq.mould.fragment.home.HistoryReleaseFragment;
import com.soldanor.gzq.mould.fragment.home.ProjectExperienceFragment;
import com.soldanor.gzq.mould.network.CertInfo.CerInfo;
import com.soldanor.gzq.mould.network.ExpertsDetails.ExpertsDetailsBean;
import com.soldanor.gzq.mould.network.ExpertsDetails.ExpertsDetailsPresenter;
import com.soldanor.gzq.mould.network.ExpertsDetails.IExpertsDetailsView;
import com.soldanor.gzq.mould.util.CheckUtil;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.home.MyViewPager;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the IExpertsDetailsView for its own presenter, so ExpertsDetailsSuccess and
 * ExpertsDetailsFail receive the results of the request made in obtainData.
 */
public class ExpertDetailsDataActivity extends ToolbarBaseActivity implements IExpertsDetailsView {

    private TabLayout tabLayout;
    private MyViewPager viewPager;
    private TabPageAdapter tabAdapter;
    @BindView(R.id.iv_is_zhuan)
    ImageView ivIsZhuan;
    @BindView(R.id.iv_is_designer)
    ImageView ivIsDesigner;
    @BindView(R.id.iv_is_company)
    ImageView ivIsCompany;
    @BindView(R.id.iv_is_person)
    ImageView ivIsPerson;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.activity_expert_details_data_img_icon)
    ImageView img_icon;
    @BindView(R.id.activity_expert_details_data_tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.activity_expert_details_data_tv_commpany_name)
    TextView tv_commpany_name;
    @BindView(R.id.activity_expert_details_data_tv_work_good)
    TextView tv_work_good;
    @BindView(R.id.activity_expert_details_data_tv_work_in)
    TextView tv_work_in;
    ExpertsDetailsPresenter expertsDetailsPresenter;
    //传值id
    String id;
    /**
     * Starts empty and is replaced by the bean's case list on success, before the adapter exists,
     * so createFragment hands the loaded list to the classic-case page.
     */
    List<ExpertsDetailsBean.CaseListBean> caseListData=new ArrayList<>();
    /**
     * Replaced by the bean's experience list on success and passed to the first tab page in its
     * arguments.
     */
    List<ExpertsDetailsBean.ExperienceListBean> experiencedata = new ArrayList<>();//项目经验
    List<HistoryPostBean.ContentBean> historyPostData = new ArrayList<>();//历史发表
    /**
     * Overwritten in obtainData by the intent extra and used when no id was passed; it is also
     * forwarded to the history page.
     */
    String toUserId = "";
    int pageNum = 0;
    String strPhone;
    /**
     * Request code for the pay-to-call flow; onActivityResult matches on it to decide whether to
     * open the dialer.
     */
    int CALL_PAY_CODE = 72;//启动拨打电话的支付
    RewardPopupWindow rewardPopupWindow;
    /**
     * Filled from the detail's userId and sent as the receiver for the invite, the call payment
     * and the reward.
     */
    String receiverId = "";
    /**
     * Never reassigned here, so the reward screen always receives it as an empty string.
     */
    String publishId = "";
    private String shareTitle;
    private String shareContent;
    private String shareImg;
    private SharePopupWindow sharePopupWindow;
    /**
     * Refreshed from Hawk in every onResume, so returning from the certification screen changes
     * the result of the invite check without restarting.
     */
    private int isAuth;
    /**
     * Together with invitedImg, copied from the loaded detail and forwarded to
     * InvitedConsultantActivity.
     */
    String invitedName="";
    String invitedImg="";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_expert_details_data);
    }

    /**
     * Puts the int id in as a string because obtainData reads it with getStringExtra. For example,
     * an id of 15 arrives as "15". Callers that want the toUserId lookup must build their own
     * intent with that extra.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, ExpertDetailsDataActivity.class);
        intent.putExtra("id", String.valueOf(id));
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("详细资料");
        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        setToolbarRightImg(R.mipmap.ic_basa_share);
        // Resets the share countdown to three whenever the view is initialised, so three
        // successful shares are needed before the dialer opens.
        Hawk.put("share_num", 3);
        setOnRightImg1Listener(onRightImg1Listener);//举报
        setOnRightImgListener(//分享
                new OnRightImgListener() {

                    @Override
                    public void onRightImgListener() {
                        // Shares the expert page using the token, the id and the share fields.
                        // Those fields are set only by ExpertsDetailsSuccess and are null until
                        // the details have loaded.
                        sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.sample-host.example:8082/pages/specialistDis.html#", Hawk.get("token") + "", id, shareTitle, shareContent, shareImg, shareCallBack);
                    }
                }
        );
        tabLayout = (TabLayout) findViewById(R.id.activity_expert_details_data_tab);
        viewPager = (MyViewPager) findViewById(R.id.activity_expert_details_data_viewpager);
        // The activity is passed both as the context and as the view callback.
        expertsDetailsPresenter = new ExpertsDetailsPresenter(this, this);//创建接口实现类
        rewardPopupWindow = new RewardPopupWindow(this);
        sharePopupWindow = new SharePopupWindow(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        id = getIntent().getStringExtra("id");
        toUserId = getIntent().getStringExtra("toUserId");
        // A missing or empty id falls back to the toUserId lookup. For example,
        // startActivity(context, 15) yields id "15" and calls ExpertsDetailsList("15", true).
        if (id == null || "".equals(id)) {
            expertsDetailsPresenter.ExpertsDetailsListToUserId(String.valueOf(toUserId), true);
        } else {
            expertsDetailsPresenter.ExpertsDetailsList(String.valueOf(id), true);
        }

    }
    //用来控制是否弹出认证判断的
    @Override
    protected void onResume() {
        super.onResume();
        // Casts the stored value to Integer and unboxes it, so the key must hold an integer when
        // the screen resumes.
        isAuth = (Integer) Hawk.get("isAuth");
    }

    /**
     * Must run after setupWithViewPager, because the tabs it styles are created from the adapter's
     * count of three; the loop bound matches PAGE_COUNT.
     */
    private void tabLayout() {
        //设置tablayout的内容
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            // Replaces each default tab view with tab_item, so selection styling depends on the
            // selected state of tab_item_tv.
            tabAt.setCustomView(tabAdapter.getCustomView(i));
            // The listener below is added after the first tab is already selected and so never
            // fires for it; tab 0's text is therefore marked selected by hand.
            if (i == 0) {
                View view = tabAt.getCustomView();
                TextView textView = view.findViewById(R.id.tab_item_tv);
                textView.setSelected(true);
            }
        }
        //tab选种监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tab_item_tv);
                textView.setSelected(true);
                // Moves the pager to the clicked tab so the tabs and the pages stay in step.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tab_item_tv);
                textView.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // support 25.3.1 TabLayout has no tab ripple to colour: tabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white)));


    }

    @Override
    public void ExpertsDetailsSuccess(ExpertsDetailsBean bean) {
        // A null bean is ignored. Because the tabs are created only inside this branch, a failed
        // or empty load leaves the pager without pages.
        if (null != bean) {
            //邀请时需要传入的值
            invitedName=bean.getDetail().getNickname();
            invitedImg=bean.getDetail().getAvatar();
            receiverId = bean.getDetail().getUserId();
            // Both lists are assigned before the adapter is created further down, so the fragments
            // built by createFragment carry the loaded data.
            experiencedata = bean.getExperienceList(); // 项目经验
            caseListData = bean.getCaseList();
            Glide.with(getContext()).load(bean.getDetail().getAvatar()).into(img_icon);//头像

            strPhone = bean.getDetail().getMobile();//联系电话
            shareTitle = bean.getDetail().getTechName();//微信右侧页面分享内容以及分享页面分享内容专家发布专业技能
            // Falls back to an empty image string when the avatar is missing, rather than leaving
            // the previous or null value.
            if (!CommonUtil.isEmpty(bean.getDetail().getAvatar())) {
                shareImg = bean.getDetail().getAvatar(); //微信右侧页面分享头像以及分享页面分享头像
            } else {
                shareImg = "";
            }
            shareContent = bean.getDetail().getProfessionalSkill();//微信右侧页面分享内容以及分享页面分享内容专家发布专业技能
            //专家是否认证
            if (bean.getDetail().getIsExpert() == 0) {
                ivIsZhuan.setImageResource(R.mipmap.icon_base_zhuan_gray);
            } else {
                ivIsZhuan.setImageResource(R.mipmap.ic_base_zhuan);
            }
            //是否设计师
            if (bean.getDetail().getIsDesigner() == 0) {
                ivIsDesigner.setImageResource(R.mipmap.icon_base_desgin_gray);
            } else {
                ivIsDesigner.setImageResource(R.mipmap.ic_base_desgin);
            }
            /*0 未认证个人 1、企业 2、个人   1-1个人认证和企业认证***********/
            if (bean.getDetail().getIsAuth() == 0) {  //未提交任何公司 个人认证
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
            } else if (bean.getDetail().getIsAuth() == 1) {//1、企业

                // Asks CerInfo for the status stored under "1". Only a value of 2 switches the
                // person badge to the coloured icon.
                CerInfo cerInfo = new CerInfo(ExpertDetailsDataActivity.this);
                int personal = cerInfo.getCertInfo("1");
                //个人审核通过
                if (personal == 2) {
                    ivIsPerson.setImageResource(R.mipmap.icon_person);
                    ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                } else {
                    ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
                    ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);

                }

            } else if (bean.getDetail().getIsAuth() == 2) { //个人
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                ivIsPerson.setImageResource(R.mipmap.icon_person);

            } else if (bean.getDetail().getIsAuth() == 3) { //企业
                ivIsCompany.setImageResource(R.mipmap.ic_base_tech);
                ivIsPerson.setImageResource(R.mipmap.icon_person);

            }
//是否vip
            if (bean.getDetail().getIsVip() == 0) {
                ivIsVip.setImageResource(R.mipmap.icon_base_v_gray);
            } else {
                ivIsVip.setImageResource(R.mipmap.ic_base_v);
            }

            tv_nickname.setText(bean.getDetail().getNickname());//昵称
            tv_commpany_name.setText(bean.getDetail().getTechName());//公司

            // Only an exact empty string shows the placeholder text; any other value, including
            // null, goes straight to setText.
            if ("".equals(bean.getDetail().getExpertise())) {
                tv_work_good.setText("暂未填写擅长技能");
            } else {
                tv_work_good.setText(bean.getDetail().getExpertise());//擅长技能
            }
            if ("".equals(bean.getDetail().getProfessionalSkill())) {
                tv_work_in.setText("暂未填写专业技能");
            } else {
                tv_work_in.setText(bean.getDetail().getProfessionalSkill());//从事行业
            }
            // Each successful load builds a new adapter and rebinds the tabs, then restyles them
            // through tabLayout().
            tabAdapter = new TabPageAdapter(getSupportFragmentManager(), this);
            viewPager.setAdapter(tabAdapter);
            //tabLayout 与 viewPager绑定
            tabLayout.setupWithViewPager(viewPager);
            tabLayout();
        }
    }

    @Override
    public void ExpertsDetailsFail(int errorCode, String message) {
        // Shows the presenter's message only while a context is still available.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.activity_expert_details_data_layout_invite, R.id.activity_expert_details_data_layout_contact, R.id.activity_expert_details_data_layout_reward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_expert_details_data_layout_invite:
                //邀请
                if(isAuth==3) {
                    startActivity(new Intent().putExtra("invitedId", receiverId).putExtra("invitedName",invitedName).putExtra("invitedImg",invitedImg).setClass(ExpertDetailsDataActivity.this, InvitedConsultantActivity.class));
                }else {
                    ClearDialog("温馨提示", "您还没有企业认证，不能邀请成为顾问", "取消", "前往企业认证");
                }

                break;
            case R.id.activity_expert_details_data_layout_contact:
                //联系
                ClearDialog("温馨提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");
                break;
            case R.id.activity_expert_details_data_layout_reward: //专家赏
                reward();
                break;
            default:
                break;
        }
    }

    /**
     * Fixed three-page adapter. Pages come from the outer createFragment, and getCustomView
     * supplies each tab's label view.
     */
    public class TabPageAdapter extends FragmentPagerAdapter {

        final int PAGE_COUNT = 3;

        private Context context;

        public TabPageAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
            this.context = context;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        public View getCustomView(int position) {
            // Inflates with no parent, because TabLayout attaches the view itself through
            // setCustomView. Positions outside 0 to 2 keep the layout's default text.
            View v = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
            TextView textView = v.findViewById(R.id.tab_item_tv);
            switch (position) {
                case 0:
                    textView.setText("项目经验");
                    break;
                case 1:
                    textView.setText("历史发布");
                    break;
                case 2:
                    textView.setText("经典案例");
                    break;
            }
            return v;
        }

    }

    /**
     * Position 0 gets the experience list, position 1 gets the id and toUserId, and every other
     * position gets the case list. The lists are cast to Serializable for the Bundle, so whatever
     * list type the bean returns must implement it.
     */
    public Fragment createFragment(int position) {
        if (position == 0) {
            ProjectExperienceFragment fragment = new ProjectExperienceFragment(viewPager, position);
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            bundle.putSerializable("experiencedata", (Serializable) experiencedata);
            fragment.setArguments(bundle);
            return fragment;
        } else if (position == 1) {
            HistoryReleaseFragment fragment = new HistoryReleaseFragment(viewPager, position);
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            bundle.putString("toUserId", toUserId);
            fragment.setArguments(bundle);
            return fragment;
        } else {
            ClassicCaseFragment fragment = new ClassicCaseFragment(viewPager, position);
            Bundle bundle = new Bundle();
            bundle.putString("Id", id);
            bundle.putSerializable("caseListData", (Serializable) caseListData);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * @param message  内容
     * @param str      底部左边
     * @param strRight 底部右边
     * @param content  标题内容
     */
    private void ClearDialog(String content, String message, String str, String strRight) {

        // The dialog's actions are chosen by comparing the button labels passed in. The pay label
        // on the left opens payment; the share or certification label on the right starts sharing
        // or opens TechAuthActivity. Any other label just closes the dialog.
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);

        final String btnStr1 = str;
        final String btnStr2 = strRight;
        dialogBuilder
                .withTitle(content)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(message)
                .withMessageColor("#FF666666")//can use this way:.withMessageColor(int color)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text(btnStr1)
                .withButton2Text(btnStr2)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //调到支付界面
                        if (btnStr1.equals("去支付")) {
                            // With no phone number on file, a toast is shown instead of starting a
                            // payment that could not lead to a call.
                            if (TextUtils.isEmpty(strPhone)) {
                                ToastUtils.showShortToast(ExpertDetailsDataActivity.this, "该用户暂未填写电话！");
                            } else {
                                // The amount defaults to "1" when phone_money is not stored. The
                                // type "6" marks a call payment, and the result comes back to
                                // onActivityResult under CALL_PAY_CODE.
                                startActivityForResult(new Intent()
                                        .putExtra("amount", Hawk.get("phone_money") == null ? "1" : (String) Hawk.get("phone_money"))
                                        .putExtra("receiverId", receiverId + "")
                                        .putExtra("type", "6")
                                        .putExtra("publishId","")
                                        .setClass(ExpertDetailsDataActivity.this, RewardActivity.class), CALL_PAY_CODE);
                            }
                        }
                        dialogBuilder.dismiss();
                    }

                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (btnStr2.equals("去分享")) {
                            Time time=new Time();
                            time.setToNow();
                            // monthDay runs from 1 to 31, while dayLast stays 0 until share_day
                            // exists, so the first check never matches. Only the day of month is
                            // compared, not the month.
                            int day=time.monthDay;
                            if (Hawk.get("share_day")!=null){
                                 dayLast= (int) Hawk.get("share_day");
                            }

                            // For example, with share_day stored as 12 on the 12th, a notice
                            // dialog opens instead. Its labels match no action, so both of its
                            // buttons only dismiss it.
                            if (day==dayLast){
                                ClearDialog("提示","一天只能分享拨打电话一次！","取消","确定");
                            } else {
                                // The share sheet opens only while the remaining share count is
                                // positive; otherwise nothing happens apart from dismissing the
                                // dialog.
                                if ((int) Hawk.get("share_num") > 0) {
                                    sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.sample-host.example:8082/pages/specialistDis.html#", Hawk.get("token") + "", id, shareTitle, shareContent, shareImg, shareCallBack);
                                }
                            }
                        } else if (btnStr2.equals("前往企业认证")) {
                            startActivity(new Intent().setClass(ExpertDetailsDataActivity.this, TechAuthActivity.class));
                        }

                        dialogBuilder.dismiss();

                    }
                })
                .show();
    }
//专家赏弹框
    private void reward() {
        // The inflated view only serves as an anchor, so the popup can be shown centred in the
        // window.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_video_details, null);
        rewardPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Position 1 closes the popup. Position 2 with a non-empty value opens RewardActivity with
        // type "12" before closing. Any other position just closes it.
        rewardPopupWindow.setOnItemClick((position, value) -> {
            if (position == 1) {
                rewardPopupWindow.dismiss();
            } else if (position == 2) {
                if (!"".equals(value)) {
                    startActivity(new Intent().putExtra("amount", value).putExtra("receiverId", receiverId).putExtra("type", "12").putExtra("publishId", publishId).setClass(this, RewardActivity.class));
                }
                rewardPopupWindow.dismiss();
            } else {
                rewardPopupWindow.dismiss();
            }
        });
    }

/**
 * Called after each share. Starting from 3, the first share stores 2 and asks for two more groups,
 * and the second stores 1. At the third share the count reaches 0, which records today's day and
 * opens the dialer without writing 0 back to share_num.
 */
ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
    @Override
    public void onShareCallBack() {
        int num = (int) Hawk.get("share_num");
        num = num - 1;
        if (num > 0) {
            ClearDialog("提示", "还需分享至" + num + "个群聊即可联系该用户", "去支付", "去分享");
            Hawk.put("share_num", num);
        } else if (num == 0) {
            // Records today's day of month so that the share branch of the dialog blocks another
            // share-to-call on the same day.
            Time time = new Time();
            time.setToNow();
            int day = time.monthDay;
            Hawk.put("share_day", day);
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is involved.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + strPhone);
            intent.setData(data);
            startActivity(intent);

        }
    }
};
/**
 * Last share day, loaded from Hawk when the share button is pressed; it keeps its default of 0
 * until a share has finished the countdown.
 */
private  int dayLast;


@Override
protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the call-payment request with a result code of 2 opens the dialer; every other result
    // is ignored.
    if (requestCode == CALL_PAY_CODE && resultCode == 2) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data1 = Uri.parse("tel:" + strPhone);
        intent.setData(data1);
        startActivity(intent);
    }
}
/**
 * Reporting requires a login token in SharedPreferences; without one the login screen opens. When
 * the screen was opened by toUserId, the id is empty and the click does nothing.
 */
private ToolbarBaseActivity.OnRightImg1Listener onRightImg1Listener = new ToolbarBaseActivity.OnRightImg1Listener() {

    @Override
    public void onRightImg1Listener() {
        if (CheckUtil.isLogin(SharedPreferencesUtils.init(ExpertDetailsDataActivity.this).getString("token"))) {
            if (CommonUtil.isEmpty(id)){
                return;
            }
            // Opens the report screen with type "1" and the expert id as the typeId.
            startActivity(new Intent().putExtra("type", "1").putExtra("typeId",String.valueOf(id)).setClass(ExpertDetailsDataActivity.this, ReportActivity.class));
        } else {
            //未登录
            startActivity(new Intent(ExpertDetailsDataActivity.this, LoginActivity.class));

        }
    }
};
}
