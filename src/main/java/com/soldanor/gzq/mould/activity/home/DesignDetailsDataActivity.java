/*
 * Shows one designer's profile, loaded from "design/detail/{id}" using the id passed as a String
 * extra. The response fills the badges, counters and case list, and its user id then drives a
 * second request for the contact phone. Follow and unfollow go through two presenters that call
 * back into this activity, which adjusts the follower count locally. Contacting the user runs
 * through ClearDialog: either pay in RewardActivity, whose result opens the dialer, or share to
 * chats. Hawk keys "share_num" and "share_day" count the shares and hold the day of the last share
 * unlock.
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.me.ApplyDesignActivity;
import com.soldanor.gzq.mould.activity.me.RechageActivity;
import com.soldanor.gzq.mould.activity.me.TechAuthActivity;
import com.soldanor.gzq.mould.adapter.DesignClassicCaseAdapter;
import com.soldanor.gzq.mould.bean.home.DesignDetailBean;
import com.soldanor.gzq.mould.bean.home.PhoneBean;
import com.soldanor.gzq.mould.dialog.SharePopupWindow;
import com.soldanor.gzq.mould.dialog.ShareUtils;
import com.soldanor.gzq.mould.network.Attention.AttentionPresenter;
import com.soldanor.gzq.mould.network.Attention.IAttentionView;
import com.soldanor.gzq.mould.network.CertInfo.CerInfo;
import com.soldanor.gzq.mould.network.UnAttention.IUnAttentionView;
import com.soldanor.gzq.mould.network.UnAttention.UnAttentionPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.CheckUtil;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both presenter view interfaces so AttentionPresenter and UnAttentionPresenter, built
 * with this as their view, report results back here.
 */
public class DesignDetailsDataActivity extends ToolbarBaseActivity implements IAttentionView, IUnAttentionView {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_is_company)
    ImageView ivIsCompany;
    @BindView(R.id.iv_is_zhuan)
    ImageView ivIsZhuan;
    @BindView(R.id.iv_is_designer)
    ImageView ivIsDesigner;
    @BindView(R.id.iv_is_person)
    ImageView ivIsPerson;
    @BindView(R.id.tv_create_year)
    TextView tvCreateYear;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_design_good)
    TextView tvDesignGood;
    @BindView(R.id.tv_work_history)
    TextView tvWorkHistory;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.tv_is_follow)
    TextView tvIsFollow;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_apply_design)
    LinearLayout llApplyDesign;
    @BindView(R.id.ll_call)
    LinearLayout llCall;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Stays empty until getPhone succeeds; both the pay path and the dial paths read it, and an
     * empty value stops the pay path with a toast.
     */
    String strPhone = "";
    String userId = "";
    String receiverId = "";
    /**
     * Request code for the RewardActivity launch; onActivityResult only dials when this code comes
     * back.
     */
    int CALL_PAY_CODE = 72;
    String publishId = "";
    /**
     * Day of month of the last share unlock, loaded from Hawk "share_day" just before the
     * comparison in the share button handler.
     */
    int dayLast = 0;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_design_details_data);
    }

    /**
     * Converts the int id to a String extra, because initView reads it with getStringExtra.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, DesignDetailsDataActivity.class);
        // initView reads the id as a String extra
        intent.putExtra("id", String.valueOf(id));
        context.startActivity(intent);
    }

    /**
     * The viewing user's own flags from Hawk, left at 0 when the keys are absent; onClick gates
     * applying for design on both being 3.
     */
    int isAuth;
    int isVip;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)   //状态栏字体是深色
                .init();
        setToolbarCenterTv("详细资料");
        id = getIntent().getStringExtra("id");
        setToolbarRightImg(R.mipmap.ic_base_demand_description);
        setOnRightImgListener(new OnRightImgListener() {
            @Override
            public void onRightImgListener() {
                // A missing or invalid token sends the user to login instead of the report screen.
                boolean isLogin = CheckUtil.isLogin(SharedPreferencesUtils.init(DesignDetailsDataActivity.this).getString("token"));
                if (!isLogin) {
                    // 未登录，启动登录页面
                    Intent intent = new Intent(DesignDetailsDataActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Without an id there is nothing to report, so the click does nothing.
                    if (CommonUtil.isEmpty(id)) {
                        return;
                    }
                    startActivity(new Intent().putExtra("type", "1")//内容的类型
                            .putExtra("typeId", String.valueOf(id))//内容的id

                            .setClass(DesignDetailsDataActivity.this, ReportActivity.class));
                }
            }
        });
        // Hawk returns null for an unset key, so userId keeps its empty default then.
        if (Hawk.get("userId") != null) {
            userId = Hawk.get("userId");
        }
        // Starts the detail request; receiverId, publishId, strPhone and the share fields stay at
        // their defaults until it succeeds.
        getDetailData("" + id);
        unAttentionPresenter = new UnAttentionPresenter(this, this);
        attentionPresenter = new AttentionPresenter(this, this);
        sharePopupWindow = new SharePopupWindow(this);
        if (Hawk.get("isAuth") != null) {
            isAuth = Hawk.get("isAuth");
        }
        if (Hawk.get("isVip") != null) {
            isVip = Hawk.get("isVip");
        }

        // The adapter holds the same dataList instance, so getDetailData appends to that list and
        // then only notifies the adapter.
        adapter = new DesignClassicCaseAdapter(R.layout.item_classic_case_fragment, dataList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Resets the share counter to 3 on every open. Each share callback takes one off: 3 to 2
        // and 2 to 1 re-prompt, and the third share, 1 to 0, opens the dialer.
        Hawk.put("share_num", 3);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    String id;

    @OnClick({R.id.ll_call, R.id.ll_follow, R.id.ll_apply_design})
    public void onClick(View view) {

        // Each case opens a dialog or calls a presenter; the dialog button labels passed to
        // ClearDialog decide what its buttons later do.
        switch (view.getId()) {
            case R.id.ll_call:
                ClearDialog("温馨提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");
                break;
            case R.id.ll_follow:
                // isFollow mirrors the server state from getDetailData and is flipped by the
                // presenter callbacks, so the same button toggles.
                if (isFollow) {
                    unAttentionPresenter.UnAttentionList(receiverId, "2", true);
                } else {
                    attentionPresenter.AttentionList(receiverId, "2", true);
                }

                break;
            case R.id.ll_apply_design:

                // Applying for free design needs isAuth 3 and then isVip 3; each failed check
                // opens a dialog that leads to authentication or recharge.
                if (isAuth != 3) {
                    ClearDialog("温馨提示", "您还未进行企业认证，不能申请免费设计哦", "取消", "去认证");
                } else {
                    if (isVip == 3) {
                        startActivity(new Intent(this, ApplyDesignActivity.class));

                    } else {
                        ClearDialog("温馨提示", "您还不是企业(高级用户)，不能申请免费设计哦", "取消", "去充值");
                    }
                }

                break;
        }
    }

    private List<DesignDetailBean.UserCaseList> dataList = new ArrayList<>();
    private DesignClassicCaseAdapter adapter;
    private String shareImage;
    private String shareContent;
    SharePopupWindow sharePopupWindow;
    AttentionPresenter attentionPresenter;
    boolean isFollow;
    UnAttentionPresenter unAttentionPresenter;
    int followNum = 0;

    /**
     * Loads the profile and fills the screen. The success path is the only place that sets
     * receiverId, publishId, the share fields, followNum and isFollow.
     */
    private void getDetailData(String id) {
        SuperHttp.get("design/detail/" + id).request(new SimpleCallBack<HttpResult<DesignDetailBean>>() {
            @Override
            public void onSuccess(HttpResult<DesignDetailBean> response) {
                // Must be set before getPhone, which posts receiverId as its userId parameter.
                receiverId = response.getData().getUserId();
                getPhone();
                publishId = response.getData().getPublishId() + "";
                if (TextUtils.isEmpty(response.getData().getAvatar())) {
                    Glide.with(DesignDetailsDataActivity.this).load(R.mipmap.ic_base_default_icon).into(ivHead);
                } else {
                    Glide.with(DesignDetailsDataActivity.this).load(response.getData().getLogo()).into(ivHead);
                }
                tvNickName.setText(response.getData().getName());
                // An empty logo gives an empty share image rather than null.
                if (!CommonUtil.isEmpty(response.getData().getLogo())) {
                    shareImage = response.getData().getLogo();
                } else {
                    shareImage = "";
                }
                shareContent = response.getData().getSkill();
                shareTitle = response.getData().getName();
                // Each badge shows the gray icon only when its flag is 0; any other value shows
                // the coloured one.
                if (response.getData().getIsExpert() == 0) {
                    ivIsZhuan.setImageResource(R.mipmap.icon_base_zhuan_gray);
                } else {
                    ivIsZhuan.setImageResource(R.mipmap.ic_base_zhuan);
                }
                if (response.getData().getIsDesigner() == 0) {
                    ivIsDesigner.setImageResource(R.mipmap.icon_base_desgin_gray);
                } else {
                    ivIsDesigner.setImageResource(R.mipmap.ic_base_desgin);
                }
                if (response.getData().getIsVip() == 0) {
                    ivIsVip.setImageResource(R.mipmap.icon_base_v_gray);
                } else {
                    ivIsVip.setImageResource(R.mipmap.ic_base_v);
                }
                // isAuth picks the company and person badges: 0 both gray, 1 person lit only when
                // CerInfo.getCertInfo("1") returns 2, 2 person only, 3 both. Any other value
                // leaves the images as they are.
                if (response.getData().getIsAuth() == 0) {
                    ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                    ivIsPerson.setImageResource(R.mipmap.icon_person_gray);

                } else if (response.getData().getIsAuth() == 1) {
                    CerInfo mCerInfo = new CerInfo(DesignDetailsDataActivity.this);
                    int certInfo = mCerInfo.getCertInfo("1");

                    if (certInfo == 2) {
                        ivIsPerson.setImageResource(R.mipmap.icon_person);
                        ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                    } else {
                        ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
                        ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                    }

                } else if (response.getData().getIsAuth() == 2) {
                    ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                    ivIsPerson.setImageResource(R.mipmap.icon_person);
                } else if (response.getData().getIsAuth() == 3) {
                    ivIsCompany.setImageResource(R.mipmap.ic_base_tech);
                    ivIsPerson.setImageResource(R.mipmap.icon_person);

                }
                tvCreateYear.setText("" + response.getData().getCreateYear());
                tvFans.setText("" + response.getData().getFans());
                tvDesignGood.setText("" + response.getData().getSkill());
                tvWorkHistory.setText("" + response.getData().getCaseExperience());
                // Kept in a field so the follow callbacks can add or subtract one without another
                // request.
                followNum = response.getData().getFollowers();
                tvFollow.setText(followNum + "");
                if (!response.getData().isIsAttention()) {
                    tvIsFollow.setText("关注");
                    isFollow = false;
                } else {
                    tvIsFollow.setText("取消关注");
                    isFollow = true;
                }
                List<DesignDetailBean.UserCaseList> userCaseList = response.getData().getUserCaseList();
                // initView calls this method once, so the list starts empty and the cases are
                // appended only once.
                dataList.addAll(userCaseList);

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Toast.makeText(DesignDetailsDataActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the contact phone for receiverId. strPhone changes only when the status is 900000
     * and both data and phone are non-null; otherwise it keeps its previous value.
     */
    private void getPhone() {
        ((PostRequest) SuperHttp.post("nearby/getContact").addParam("userId", receiverId))
                .request(new SimpleCallBack<HttpResult<PhoneBean>>() {
                    @Override
                    public void onSuccess(HttpResult<PhoneBean> response) {
                        if (response.getStatus() == 900000) {
                            if (response.getData() != null) {
                                if (response.getData().getPhone() != null) {
                                    strPhone = response.getData().getPhone();
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The toast is skipped when getContext returns null.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    private String shareTitle;

    /**
     * Builds the shared prompt dialog. The click handlers compare button labels by text, so a
     * caller's label must match one of the strings below exactly or the button only dismisses.
     */
    private void ClearDialog(String tname, String tcontent, final String btnStr1, final String btnStr2) {
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder.withTitle(tname).withTitleColor("#333333")
                .withDividerColor("#11000000").withMessage(tcontent).withMessageColor("#FF666666").withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true).withDuration(700).withEffect(Effectstype.RotateBottom).withButton1Text(btnStr1)
                .withButton2Text(btnStr2).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no phone on record, paying is refused with a toast. Otherwise
                // RewardActivity opens for a result with type "6", receiverId, publishId and the
                // phone price as the amount.
                if (btnStr1.equals("去支付")) {
                    if (TextUtils.isEmpty(strPhone)) {
                        ToastUtils.showShortToast(DesignDetailsDataActivity.this, "该用户暂未填写电话！");
                    } else {
                        // When "phone_money" is not set in Hawk the amount sent is "1".
                        startActivityForResult(new Intent().putExtra("amount", Hawk.get("phone_money") == null ? "1" : (String) Hawk.get("phone_money"))
                                .putExtra("receiverId", "" + receiverId)
                                .putExtra("type", "6")
                                .putExtra("publishId", "" + publishId)
                                .setClass(DesignDetailsDataActivity.this, RewardActivity.class), CALL_PAY_CODE);
                    }

                } else if (btnStr1.equals("开通会员")) {
                    startActivity(new Intent().setClass(DesignDetailsDataActivity.this, RechageActivity.class));
                } else if (btnStr1.equals("去支付")) {
                    if (TextUtils.isEmpty(strPhone)) {
                        ToastUtils.showShortToast(DesignDetailsDataActivity.this, "该用户暂未填写电话！");
                    } else {
                        startActivityForResult(new Intent().putExtra("amount", Hawk.get("phone_money") == null ? "1" : (String) Hawk.get("phone_money"))
                                .putExtra("receiverId", "" + receiverId)
                                .putExtra("type", "6")
                                .putExtra("publishId", "" + publishId)
                                .setClass(DesignDetailsDataActivity.this, RewardActivity.class), CALL_PAY_CODE);
                    }
                }

                // Runs after every button-1 action, including labels such as "取消" that match no
                // branch.
                dialogBuilder.dismiss();
            }
        }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Button 2 opens recharge or authentication, or runs the share flow; any other
                // label, such as "确定", only dismisses.
                if (btnStr2.equals("去充值")) {
                    startActivity(new Intent().setClass(DesignDetailsDataActivity.this, RechageActivity.class));
                } else if (btnStr2.equals("去认证")) {
                    startActivity(new Intent().setClass(DesignDetailsDataActivity.this, TechAuthActivity.class));
                } else if (btnStr2.equals("去分享")) {
                    // Only the day of the month is compared, so a share unlock stored on the 5th
                    // also matches the 5th of a later month.
                    Time t = new Time();
                    t.setToNow(); // 取得系统时间。
                    int dayNew = t.monthDay;
                    if (Hawk.get("share_day") != null) {
                        dayLast = Hawk.get("share_day");
                    }
                    // An unlock already used on this day number opens another dialog whose "取消"
                    // and "确定" buttons only dismiss it.
                    if (dayNew == dayLast) {
                        ClearDialog("提示", "一天只能分享拨打电话一次！", "取消", "确定");
                    } else {
                        // Opens the share popup while shares remain; shareCallBack then counts the
                        // share down.
                        if ((Integer) Hawk.get("share_num") > 0) {
                            sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.share-host.example:8082/pages/stylistDis.html?", "" + Hawk.get("token"), id, shareTitle, shareContent, shareImage, shareCallBack);
                        }

                    }
                } else {
                    dialogBuilder.dismiss();
                }
                dialogBuilder.dismiss();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dials only when the RewardActivity launched with CALL_PAY_CODE returns result code 2;
        // any other result is ignored.
        if (requestCode == CALL_PAY_CODE && resultCode == 2) {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data1 = Uri.parse("tel:" + strPhone);
            intent.setData(data1);
            startActivity(intent);
        }
    }

    /**
     * Runs after a successful follow: flips isFollow, adds one to the shown follower count and
     * relabels the button, without fetching the profile again.
     */
    @Override
    public void AttentionSuccess(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
        }
        isFollow = !isFollow;
        followNum += 1;
        tvFollow.setText("" + followNum);
        tvIsFollow.setText("取消关注");

    }

    @Override
    public void AttentionFail(int errCode, String errMsg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mirrors AttentionSuccess: flips isFollow back, takes one off the count and restores the
     * follow label.
     */
    @Override
    public void UnAttentionSuccess(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
        }
        isFollow = !isFollow;
        tvIsFollow.setText("关注");
        followNum -= 1;
        tvFollow.setText(followNum + "");

    }

    @Override
    public void UnAttentionFail(int errCode, String errMsg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called after each completed share. It reads "share_num", takes one off, and either stores
     * the new count and prompts again or, at zero, records the day and opens the dialer.
     */
    ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
        @Override
        public void onShareCallBack() {
            int num = Hawk.get("share_num");
            int shareNum = num - 1;
            if (shareNum > 0) {
                // Both buttons keep the user in the flow: pay instead, or share again with the
                // lowered count.
                ClearDialog("提示", "还需分享至" + shareNum + "个群聊即可联系该用户", "去支付", "去分享");
                Hawk.put("share_num", shareNum);
            } else if (shareNum == 0) {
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
}
