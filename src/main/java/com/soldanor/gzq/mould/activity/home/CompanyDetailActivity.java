/*
 * Shows a company's profile for the user id passed in the "userId" extra. A details request fills
 * the header, the badge icons, the follow state and a photo banner, and a separate paged request
 * fills a project list. The follow button calls either the follow or the unfollow presenter
 * depending on isFollow, and their success callbacks flip that flag and adjust the shown count
 * without refetching. Contacting the company goes through a two-button dialog. Paying opens
 * RewardActivity and dials when it returns result code 2. Sharing counts down a "share_num" value
 * kept in Hawk and dials once it reaches zero, recording the day of month under "share_day".
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.text.format.Time;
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
import com.soldanor.gzq.mould.adapter.home.ProjectAdapter;
import com.soldanor.gzq.mould.bean.home.ProjectBean;
import com.soldanor.gzq.mould.dialog.SharePopupWindow;
import com.soldanor.gzq.mould.dialog.ShareUtils;
import com.soldanor.gzq.mould.network.Attention.AttentionPresenter;
import com.soldanor.gzq.mould.network.Attention.IAttentionView;
import com.soldanor.gzq.mould.network.CertInfo.CerInfo;
import com.soldanor.gzq.mould.network.PersonalDetails.IPersonalDetailsView;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsBean;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsPresenter;
import com.soldanor.gzq.mould.network.UnAttention.IUnAttentionView;
import com.soldanor.gzq.mould.network.UnAttention.UnAttentionPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.GetRequest;
import com.shehuan.niv.NiceImageView;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the three presenter view interfaces so the presenters report their results back to
 * these callbacks; the annotated views below are filled by CompanyDetailActivity_ViewBinding,
 * which also sends taps on the three action layouts to OnClick.
 */
public class CompanyDetailActivity extends ToolbarBaseActivity implements IPersonalDetailsView, IAttentionView, IUnAttentionView {
    @BindView(R.id.iv_is_zhuan)
    ImageView ivIsZhuan;
    @BindView(R.id.iv_is_designer)
    ImageView ivIsDesigner;
    @BindView(R.id.iv_is_company)
    ImageView ivIsCompany;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.iv_is_person)
    ImageView ivIsPerson;
    @BindView(R.id.tv_is_follow)
    TextView tvIsFollow;
    @BindView(R.id.tv_company_name)
    TextView tv_commpany_name;
    @BindView(R.id.tv_business)
    TextView tv_business;
    @BindView(R.id.tv_company_content)
    TextView tv_company_content;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.niv_header)
    NiceImageView niv_header;
    @BindView(R.id.tv_company_img)
    TextView tvCompanyImg;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    AttentionPresenter attentionPresenter;
    UnAttentionPresenter unAttentionPresenter;
    PersonalDetailsPresenter expertsDetailsPresenter;
    /**
     * Page index sent to project/list; nothing in this class changes it from 0, so only the first
     * page of 15 projects is requested.
     */
    int pageNum;
    int heVip;
    int myVip;
    SharePopupWindow sharePopupWindow;
    /**
     * Share title, text and image start as defaults and are replaced with the company's name,
     * introduction and logo once details arrive.
     */
    String shareType = "模界，全国最大的模具大数据";
    String shareContent = "";
    /**
     * Id of the company's user, used by the follow, unfollow, share, report, payment and
     * project-list requests.
     */
    String receiverId = "";
    String shareImg = "";
    /**
     * Set from the details response; the pay path refuses to continue while it is empty, and both
     * dial paths build a tel: URI from it.
     */
    String strPhone;
    /**
     * Request code for RewardActivity, matched again in onActivityResult.
     */
    int CALL_PAY_CODE = 72;
    private ProjectAdapter projectAdapter;
    /**
     * Backing list shared with projectAdapter; getProjectList appends to it in place, so the
     * adapter sees the new rows after notifyDataSetChanged.
     */
    List<ProjectBean.ContentBean> projectBean = new ArrayList<>();
    /**
     * Mirrors the server's relationship value and decides which presenter the follow button calls.
     */
    boolean isFollow;
    /**
     * Count shown in tv_follow, seeded from getFollowers and then moved by one on each follow or
     * unfollow success.
     */
    int folllowNum = 0;
    /**
     * Day of month of the last share that unlocked a call, loaded from "share_day"; it stays 0
     * until one is stored, and 0 never equals a real day of month (1 to 31).
     */
    private int dayLast;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_company_detail);

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)   //状态栏字体为黑色
                .init();
        setToolbarCenterTv("公司详情");
        // myVip is read only when the stored value is present and is neither the text "null" nor
        // empty; otherwise it stays 0.
        if (Hawk.get("isVip") != null && !"null".equals(Hawk.get("isVip")) && !"".equals(Hawk.get("isVip"))) {
            myVip = (int) Hawk.get("isVip");
        }
        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        setOnRightImg1Listener(onRightImg1Listener);
        receiverId = getIntent().getStringExtra("userId");
        attentionPresenter = new AttentionPresenter(this, this);
        unAttentionPresenter = new UnAttentionPresenter(this, this);
        expertsDetailsPresenter = new PersonalDetailsPresenter(this, this);
        sharePopupWindow = new SharePopupWindow(this);
        // Resets the share countdown to 3 each time this screen is set up, so the required number
        // of shares restarts on every visit.
        Hawk.put("share_num", 3);//默认为3

    }

    @Override
    protected void obtainData() {
        // Result comes back through PersonalDetailsSuccess or PersonalDetailsFail.
        expertsDetailsPresenter.CompanyDetailsList(String.valueOf(receiverId), 0, 1000, true);
        // A one-column staggered grid lays the projects out as a plain vertical list.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        projectAdapter = new ProjectAdapter(R.layout.item_company, projectBean);
        rvList.setAdapter(projectAdapter);
        // The adapter is attached before the request starts, so the notifyDataSetChanged in its
        // success callback reaches a bound list.
        getProjectList();

    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.ll_share, R.id.ll_follow, R.id.ll_call})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_call:
                // Both button labels are matched by text inside ClearDialog to choose the pay and
                // share actions.
                ClearDialog("温馨提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");
                break;
            case R.id.ll_follow:
                if (isFollow) {
                    unAttentionPresenter.UnAttentionList(receiverId, "4", true);
                } else {
                    attentionPresenter.AttentionList(receiverId, "4", true);
                }
                break;
            case R.id.ll_share:
                // This share passes no callback, so it never touches the share_num countdown used
                // to unlock calling.
                sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.app-host.example:8082/pages/company.html#", Hawk.get("token") + "", receiverId, shareType, shareContent, shareImg);
                break;
        }


    }

    @Override
    public void AttentionFail(int result_code, String result) {

    }

    @Override
    public void PersonalDetailsSuccess(PersonalDetailsBean result) {
        // Overwrites the default share fields so later shares describe this company.
        shareType = result.getTechInfo().getTechName();
        shareContent = result.getTechInfo().getIntroduction();
        shareImg = result.getTechInfo().getLogo();
        Glide.with(getContext()).load(result.getTechInfo().getLogo()).into(niv_header);
        heVip = result.getUserInfo().getIsVip();
        strPhone = result.getUserInfo().getPhone();
        // Only 0 means not following; any other relationship value is treated as following.
        if (result.getRelationship() == 0) {
            isFollow = false;
            tvIsFollow.setText("关注");
        } else {
            isFollow = true;
            tvIsFollow.setText("取消关注");
        }
        if (result.getUserInfo().getIsExpert() == 0) {
            ivIsZhuan.setImageResource(R.mipmap.icon_base_zhuan_gray);
        } else {
            ivIsZhuan.setImageResource(R.mipmap.ic_base_zhuan);
        }
        if (result.getUserInfo().getIsDesigner() == 0) {
            ivIsDesigner.setImageResource(R.mipmap.icon_base_desgin_gray);
        } else {
            ivIsDesigner.setImageResource(R.mipmap.ic_base_desgin);
        }
        if (result.getUserInfo().getIsVip() == 0) {
            ivIsVip.setImageResource(R.mipmap.icon_base_v_gray);
        } else {
            ivIsVip.setImageResource(R.mipmap.ic_base_v);
        }
        // Badge mapping by isAuth: 0 greys both, 1 lights the person icon only when CerInfo
        // reports 2 for "1", 2 lights the person icon, 3 lights both; other values leave both
        // icons unchanged.
        if (result.getUserInfo().getIsAuth() == 0) {
            ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
        } else if (result.getUserInfo().getIsAuth() == 1) {
            CerInfo cerInfo = new CerInfo(this);
            if (cerInfo.getCertInfo("1") == 2) {
                ivIsPerson.setImageResource(R.mipmap.icon_person);
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            } else {
                ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            }
        } else if (result.getUserInfo().getIsAuth() == 2) {
            ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            ivIsPerson.setImageResource(R.mipmap.icon_person);
        } else if (result.getUserInfo().getIsAuth() == 3) {
            ivIsCompany.setImageResource(R.mipmap.ic_base_tech);
            ivIsPerson.setImageResource(R.mipmap.icon_person);
        }
        tv_commpany_name.setText(result.getTechInfo().getTechName());
        tv_company_content.setText(result.getTechInfo().getIntroduction());
        // Concatenating "" turns a null business into the text "null", but the check below hides
        // the view when the value is null or empty.
        tv_business.setText(result.getTechInfo().getBusiness() + "");
        if (TextUtils.isEmpty(result.getTechInfo().getBusiness())) {
            tv_business.setVisibility(View.GONE);
        }
        // The count seeded here is followers, shown in tv_follow, not the fans count.
        folllowNum=result.getTechInfo().getFollowers();
        tv_follow.setText(result.getTechInfo().getFollowers() + "");
        tv_fans.setText(result.getTechInfo().getFans() + "");
        if (result.getTechInfo() != null&&result.getTechInfo().getTechPhotos()!=null) {
            // techPhotos is a comma-separated list of image addresses; for example "a.jpg,b.jpg"
            // gives two banner pages.
            String photoImgs[] = result.getTechInfo().getTechPhotos().split(",");
            if (photoImgs != null && photoImgs.length > 0) {
                tvCompanyImg.setVisibility(View.GONE);
                bannerHome.setVisibility(View.VISIBLE);
                bannerHome.setImages(Arrays.asList(photoImgs));
                bannerHome.isAutoPlay(true);
                // Each banner page loads its path through Glide, bound to this activity's
                // lifecycle.
                bannerHome.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(CompanyDetailActivity.this).load(path.toString()).into(imageView);
                    }
                });
                bannerHome.start();
            }else {
                tvCompanyImg.setVisibility(View.VISIBLE);
                bannerHome.setVisibility(View.GONE);
            }
        }else {
            tvCompanyImg.setVisibility(View.VISIBLE);
            bannerHome.setVisibility(View.GONE);
        }

    }

    @Override
    public void PersonalDetailsFail(int result_code, String result) {
        // getContext() can be null once the screen is gone, so the toast is skipped then.
        if (getContext() != null) {
            Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void UnAttentionFail(int result_code, String result) {

    }

    /**
     * Requests page pageNum of 15 projects belonging to receiverId and appends them to the shared
     * list.
     */
    private void getProjectList() {
        ((GetRequest) SuperHttp.get("project/list")
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15")
                .addParam("userId", receiverId))
                .request(new SimpleCallBack<HttpResult<ProjectBean>>() {
                    @Override
                    public void onSuccess(HttpResult<ProjectBean> response) {
                        // Appends rather than replaces, so repeated calls would accumulate rows.
                        projectBean.addAll(response.getData().getContent());
                        projectAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int result_code, String result) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void AttentionSuccess(String result) {
        if (getContext() != null) {
            Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
        }
        // Flips the flag rather than setting it to true, so it relies on isFollow having been
        // false when the request was sent.
        isFollow = !isFollow;
        // Local update only; for example 10 followers shows 11 until the details are fetched
        // again.
        folllowNum += 1;
        tv_follow.setText(folllowNum+"");
        tvIsFollow.setText("取消关注");
    }


    @Override
    public void UnAttentionSuccess(String result) {
        if (getContext() != null) {
            Toast.makeText(getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
        }
        isFollow = !isFollow;
        folllowNum -= 1;
        tv_follow.setText(folllowNum+"");
        tvIsFollow.setText("关注");
    }

    /**
     * The toolbar's right icon opens ReportActivity with type "15" and this company's id.
     */
    ToolbarBaseActivity.OnRightImg1Listener onRightImg1Listener = new ToolbarBaseActivity.OnRightImg1Listener() {
        @Override
        public void onRightImg1Listener() {
            startActivity(new Intent().putExtra("type", "15").putExtra("typeId", String.valueOf(receiverId)).setClass(CompanyDetailActivity.this, ReportActivity.class));
        }
    };

    /**
     * Shows a two-button dialog whose actions depend on the labels passed in: "去支付" starts
     * payment, "去分享" starts a counted share, and any other label only dismisses. The once-per-day
     * notice passes "取消" and "确定", so both of its buttons just close it.
     */
    private void ClearDialog(String Title, String dialogStr, final String btnStr1, final String btnStr2) {
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder
                .getInstance(this);
        dialogBuilder
                .withTitle(Title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(dialogStr)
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
                                ToastUtils.showShortToast(CompanyDetailActivity.this, "该用户暂未填写电话！");
                            } else {
                                // Amount falls back to "1" when "phone_money" is absent; the
                                // result arrives in onActivityResult under CALL_PAY_CODE.
                                startActivityForResult(new Intent().putExtra("amount", Hawk.get("phone_money") == null ? "1" : (String) Hawk.get("phone_money")).putExtra("receiverId", receiverId + "").putExtra("type", "6").putExtra("publishId", "").setClass(CompanyDetailActivity.this, RewardActivity.class), CALL_PAY_CODE);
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
                            // Only the day of month is compared, so a share unlocked on the 5th
                            // blocks sharing on the 5th of any later month as well.
                            int day=time.monthDay;
                            if(Hawk.get("share_day")!=null){
                                dayLast= (int) Hawk.get("share_day");
                            }
                            if(day==dayLast){
                                ClearDialog("提示","一天只能分享拨打电话一次！","取消","确定");
                            }else {
                                // Passing shareCallBack means each completed share runs the
                                // countdown below.
                                if ((int) Hawk.get("share_num") > 0) {
                                    sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.app-host.example:8082/pages/company.html#", Hawk.get("token") + "", receiverId, shareType, shareContent, shareImg, shareCallBack);
                                }
                            }
                        }
                        dialogBuilder.dismiss();
                    }
                }).show();
    }
    /**
     * Each completed share decrements share_num: from 3, it stores 2 and reopens the dialog saying
     * two more shares are needed; from 1 it reaches 0, stores today's day and opens the dialer.
     * The 0 is not written back, so Hawk keeps 1 and the day check alone blocks further sharing
     * that day.
     */
    ShareUtils.ShareCallBack shareCallBack=new ShareUtils.ShareCallBack() {
        @Override
        public void onShareCallBack() {
            int num= (int) Hawk.get("share_num");
            num -= 1;
            if (num > 0) {
                ClearDialog("提示", "还需分享至" + num + "个群聊即可联系该用户", "去支付", "去分享");
                Hawk.put("share_num", num);
            } else if (num == 0) {
                Time time=new Time();
                time.setToNow();
                Hawk.put("share_day", time.monthDay);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + strPhone);
                intent.setData(data);
                startActivity(intent);
            }

        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so its share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result code 2 from RewardActivity is taken as a completed payment and opens the dialer.
        if (requestCode == CALL_PAY_CODE && resultCode == 2) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data1 = Uri.parse("tel:" + strPhone);
            intent.setData(data1);
            startActivity(intent);
        }
    }
}
