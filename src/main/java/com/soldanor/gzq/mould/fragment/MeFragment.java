/*
 * Shows the signed-in user's profile page. initView starts a loading indicator, creates
 * GetUserInfoPresenter to fetch the user info, and wires each entry row to open its screen. The
 * presenter answers through GetUserInfoSuccess or GetUserInfoFail, and both stop the loading
 * indicator. On success it caches several values in Hawk, copies the VIP level, invite code,
 * supplier status and auth status into fields that the click handlers read later, and fills the
 * labels. The info is fetched again whenever the fragment becomes visible or resumes once the
 * presenter exists, and an RxBus subscription updates the nickname or avatar in place until
 * onDestroy disposes it.
 */
package com.soldanor.gzq.mould.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.me.ApplyVIPActivity;
import com.soldanor.gzq.mould.activity.me.CooperationActivity;
import com.soldanor.gzq.mould.activity.me.MyCoinActivity;
import com.soldanor.gzq.mould.activity.me.MyCollectionNewActivity;
import com.soldanor.gzq.mould.activity.me.MyFollowActivity;
import com.soldanor.gzq.mould.activity.me.MyHomePageActivity;
import com.soldanor.gzq.mould.activity.me.MyInfoActivity;
import com.soldanor.gzq.mould.activity.me.MyProfitActivity;
import com.soldanor.gzq.mould.activity.me.MyQrCodeActivity;
import com.soldanor.gzq.mould.activity.me.MyReceiptActivity;
import com.soldanor.gzq.mould.activity.me.MyReleaseActivity;
import com.soldanor.gzq.mould.activity.me.MyTopListActivity;
import com.soldanor.gzq.mould.activity.me.SettingActivity;
import com.soldanor.gzq.mould.activity.me.SupplyActivity;
import com.soldanor.gzq.mould.activity.me.TodayTaskActivity;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.UserInfoUpdataEvent;
import com.soldanor.gzq.mould.bean.my.MeUserInfoBean;
import com.soldanor.gzq.mould.dialog.ShopPopupWindow;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.network.GetUserInfo.GetUserInfoPresenter;
import com.soldanor.gzq.mould.network.GetUserInfo.IGetUserInfoView;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;
import com.shehuan.niv.NiceImageView;

import java.text.DecimalFormat;

import io.reactivex.disposables.Disposable;

//我的
public class MeFragment extends BaseFragment implements IGetUserInfoView{

    /**
     * Bundle key under which newInstance stores its content string; this class only writes it and
     * never reads it back.
     */
    private static final String ARG_C = "MeFragment";
    /**
     * Avatar view, loaded by Glide in GetUserInfoSuccess; the same id is also made clickable in
     * initView to open MyInfoActivity.
     */
    @BindView(R.id.cv_me_info)
    NiceImageView img_icon;//头像
    @BindView(R.id.fragment_me_img_she)
    ImageView img_she;//设
    @BindView(R.id.fragment_me_img_v)
    ImageView img_v;//V
    @BindView(R.id.fragment_me_tv_name)
    TextView tv_name;//昵称
    @BindView(R.id.fragment_me_tv_balance)
    TextView tv_balance;//我的钱包余额
    @BindView(R.id.fragment_me_tv_currency)
    TextView tv_currency;//我的积分
    @BindView(R.id.fragment_me_tv_certification)
    TextView tv_certification;//认证状态
    @BindView(R.id.fragment_me_tv_reputation)
    TextView tv_reputation;//信誉评价
    @BindView(R.id.fragment_me_tv_degree)
    TextView tv_degree;//资料完善程度
    /**
     * This field carries no BindView annotation, so initView fills it with findViewById before
     * attaching its listener.
     */
    ImageView ivMeSetting;//设置
    @BindView(R.id.tv_release)
    TextView tvRelease;//我的发布
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;//我的接单
    @BindView(R.id.ll_tuiguang)
    LinearLayout llTuiguang;//我要推广


    /**
     * Stays empty until the first successful fetch, so a QR-code tap before that passes an empty
     * invite code.
     */
    String inviteCode = "";
    String qrCode = "";
    /**
     * VIP level from the last fetch, 0 until then; it is forwarded to CooperationActivity.
     */
    int isVip = 0;
    String strPhone;
    /**
     * Read by the supplier row: 2 shows an already-a-supplier notice, 1 shows a pending notice,
     * and any other value opens SupplyActivity.
     */
    int isSupply;//是否是供应商 0默认 1审核中 2已通过
    /**
     * Auth state from the last fetch: 0, 1 and 2 map to their own certification labels and any
     * other value to the enterprise label, while 3 also switches the shown name to the tech name.
     */
    int isAuth;
    /**
     * Null until initView runs, which is why setUserVisibleHint and onResume check it before
     * fetching.
     */
    GetUserInfoPresenter infoPresenter;

    ShopPopupWindow shopPopupWindow;

    private Disposable userInfoUpdataDisposable;

    public static MeFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_C, content);
        MeFragment fragment = new MeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before initView, while the presenter is still null; in
        // that case the fetch is skipped and left to initView.
        if (isVisibleToUser && infoPresenter != null) {
            infoPresenter.GetUserInfoList(true);//获取用户信息
        }

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        // Each fetch path ends in stopLoading, on success and on failure alike.
        startLoading(); //加载loading
        infoPresenter = new GetUserInfoPresenter(this, getActivity());
        infoPresenter.GetUserInfoList(true);//获取用户信息
        ivMeSetting = (ImageView) findViewById(R.id.iv_me_setting);

        // Created once and reused on every tap of the promotion row.
        shopPopupWindow = new ShopPopupWindow(getActivity());
        //跳转设置
        ivMeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // strPhone is null before the first successful fetch, and "未绑定" when the account
                // has no phone.
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("strPhone", strPhone));
            }
        });
        //我的信息
        findViewById(R.id.cv_me_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
            }
        });
        //申请VIP
        findViewById(R.id.ll_me_apply_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), ApplyVIPActivity.class));
            }
        });
        //二维码分享
        findViewById(R.id.ycv_my_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent()
                        .putExtra("inviteCode", inviteCode)
                        .setClass(getActivity(), MyQrCodeActivity.class));
            }
        });
        //我的币
        findViewById(R.id.ycv_my_coin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyCoinActivity.class));
            }
        });
        //我的收益
        findViewById(R.id.ycv_my_profit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyProfitActivity.class));
            }
        });
        //申请供应商
        findViewById(R.id.ll_supply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Status 2 and status 1 show a one-button notice instead of navigating; only other
                // values reach SupplyActivity, carrying the current isAuth.
                if (isSupply == 2) {
                    addUserFeedbackDialog("您已经是供应商，无需再申请。");
                } else if (isSupply == 1) {
                    addUserFeedbackDialog("您的申请已提交，正在审核中，请耐心等待。");
                } else {
                    startActivity(new Intent().putExtra("isAuth", isAuth).setClass(getActivity(), SupplyActivity.class));
                }
            }
        });
        //我的关注
        findViewById(R.id.ll_my_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyFollowActivity.class));
            }
        });
        //今日任务
        findViewById(R.id.ll_today_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TodayTaskActivity.class));
            }
        });
        //置顶列表
        findViewById(R.id.ll_set_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClass(getActivity(), MyTopListActivity.class));
            }
        });
        //我的接单
        findViewById(R.id.fragment_me_layout_receipt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyReceiptActivity.class));
            }
        });
        //我的发布
        findViewById(R.id.fragment_me_layout_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyReleaseActivity.class));
            }
        });
        //我要合作
        findViewById(R.id.ll_we_cooperation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().putExtra("isVip",isVip).setClass(getActivity(), CooperationActivity.class));
            }
        });
        //我的收藏
        findViewById(R.id.ll_my_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyCollectionNewActivity.class));
            }
        });
        //我的主页
        findViewById(R.id.ll_my_home_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyHomePageActivity.class));
            }
        });
        //我要推广
        llTuiguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives itself as the argument of its own shopPw call.
                shopPopupWindow.shopPw(shopPopupWindow);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // The subscription is kept so it can be disposed on resubscribe and in onDestroy. Type 1
        // carries a new nickname and type 2 an avatar image source; any other type is ignored.
        if (userInfoUpdataDisposable != null) {
            userInfoUpdataDisposable.dispose();
        }
        userInfoUpdataDisposable = RxBus.getDefault().toObservable(UserInfoUpdataEvent.class).subscribe(updataEvent -> {
            if (updataEvent.getType() == 1) {
                tv_name.setText(updataEvent.getInfo());
            } else if (updataEvent.getType() == 2) {
                // Glide.with needs a live Activity, and a bus event can arrive while the fragment
                // is detached and getActivity returns null.
                if (getActivity() != null) {
                    Glide.with(getActivity()).load(updataEvent.getInfo()).into(img_icon);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // The field is also nulled, so a later check of it does not find a disposable that has
        // already been released.
        if (userInfoUpdataDisposable != null) {
            userInfoUpdataDisposable.dispose();
            userInfoUpdataDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetching on every resume lets changes made on the screens opened from here show up on
        // return.
        if (infoPresenter != null) {
            infoPresenter.GetUserInfoList(true);//获取用户信息
        }
    }

    @Override
    public void GetUserInfoSuccess(MeUserInfoBean userInfoBean) {

        // Cached for other screens to read; these keys are rewritten on every successful fetch.
        Hawk.put("isVip", userInfoBean.getVipLevel());
        Hawk.put("isExpert", userInfoBean.getUserInfo().getIsExpert());
        Hawk.put("inviteCode", userInfoBean.getUserInfo().getInviteCode());
        Hawk.put("infoPerfection",userInfoBean.getInfoPerfection());
        Hawk.put("isAuth", userInfoBean.getUserInfo().getIsAuth());
        Hawk.put("phone", userInfoBean.getUserInfo().getPhone());

        isVip = userInfoBean.getVipLevel();
        inviteCode = userInfoBean.getUserInfo().getInviteCode();
        qrCode = userInfoBean.getQrcode();
        isSupply = userInfoBean.getUserInfo().getIsSupply();
        isAuth = userInfoBean.getUserInfo().getIsAuth();
        // A non-empty tech logo wins over the personal avatar; a null techInfo, a null logo or an
        // empty logo all fall back to the avatar.
        if (userInfoBean.getTechInfo() != null && userInfoBean.getTechInfo().getLogo() != null && !"".equals(userInfoBean.getTechInfo().getLogo())) {
            Glide.with(this).load(userInfoBean.getTechInfo().getLogo()).into(img_icon);
        } else {
            Glide.with(this).load(userInfoBean.getUserInfo().getAvatar()).into(img_icon);
        }

        if (isAuth == 3) {
            tv_name.setText(userInfoBean.getTechInfo().getTechName());
        } else {
            tv_name.setText(userInfoBean.getUserInfo().getNickname());
        }
        tv_name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // The empty-string concatenation turns the numbers into text, since setText with an int
        // would be taken as a resource id.
        tv_balance.setText(userInfoBean.getUserInfo().getBalance() + "");
        tv_currency.setText(userInfoBean.getUserInfo().getCurrency() + "");
        tvRelease.setText(userInfoBean.getCountPublish() + "");
        tvReceipt.setText(userInfoBean.getCountAccept() + "");

        // Value 3 and any other value outside 0 to 2 fall through to the enterprise label.
        if (userInfoBean.getUserInfo().getIsAuth() == 0) {
            tv_certification.setText("未认证");
        } else if (userInfoBean.getUserInfo().getIsAuth() == 1) {
            tv_certification.setText("认证中");
        } else if (userInfoBean.getUserInfo().getIsAuth() == 2) {
            tv_certification.setText("个人认证");
        } else {
            tv_certification.setText("企业认证");
        }

        // Any positive flag shows the badge; zero or a negative value hides it with GONE, so it
        // takes no space.
        if (userInfoBean.getUserInfo().getIsDesigner() > 0) {
            img_she.setVisibility(View.VISIBLE);
        } else {
            img_she.setVisibility(View.GONE);
        }
        if (userInfoBean.getUserInfo().getIsVip() > 0) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        tv_reputation.setText(userInfoBean.getUserInfo().getCreditScore() + "分");

        // The "#" pattern rounds to a whole number with DecimalFormat's default half-even mode, so
        // for example 87.6 gives "88", which becomes 88.0 and then 88, shown as "88%", while 66.5
        // gives "66".
        DecimalFormat format = new DecimalFormat("#");
        String str = format.format(userInfoBean.getInfoPerfection());

        Double d = new Double(str);
        tv_degree.setText(d.intValue() + "%");
        // TextUtils.isEmpty treats null and "" alike, so both make the settings screen receive
        // "未绑定".
        if (TextUtils.isEmpty(userInfoBean.getUserInfo().getPhone())) {
            strPhone = "未绑定";
        } else {
            strPhone = userInfoBean.getUserInfo().getPhone();
        }
        // The points balance is also stored as a string under "Currency" for other readers of
        // these preferences.
        SharedPreferencesUtils.init(getContext()).putString("Currency", String.valueOf(userInfoBean.getUserInfo().getCurrency()));
        stopLoading(); //结束loading
    }

    @Override
    public void GetUserInfoFail(int type, String msg) {
        // The toast is skipped when the fragment is detached, but loading is still stopped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
        stopLoading(); //结束loading
    }

    //审核申请
    private void addUserFeedbackDialog(String str) {
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(getActivity());
        dialogBuilder.withTitle("温馨提示")
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(str)
                .withMessageColor("#FF666666")
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(false)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("确定")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                }).show();
    }
}
