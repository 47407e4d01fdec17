/*
 * Shows one recruitment posting, chosen by the "jobId" intent extra, and lets the viewer act on
 * it. The details request goes out from obtainData, and RecruitmentDetailsSuccess fills the views
 * and caches the ids, phone and share text that every later click depends on. The footer bar is
 * picked from the "isEdit" extra and from whether the logged-in user posted the job. Contact uses
 * a paid or share-quota flow kept in Hawk keys ("share_num", "share_day", "phone_money"). Other
 * actions are favoriting, reporting, applying, editing, pinning and unpublishing, and results from
 * the payment and edit screens come back through onActivityResult.
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.soldanor.gzq.mould.activity.me.MyResumeActivity;
import com.soldanor.gzq.mould.activity.me.RechageActivity;
import com.soldanor.gzq.mould.activity.me.SetTopActivity;
import com.soldanor.gzq.mould.activity.message.RecruitNoticeActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseRecruitActivity;
import com.soldanor.gzq.mould.adapter.GroupInfoDetailsPhontoAdapter;
import com.soldanor.gzq.mould.bean.eventbus.EventModel;
import com.soldanor.gzq.mould.dialog.SharePopupWindow;
import com.soldanor.gzq.mould.dialog.ShareUtils;
import com.soldanor.gzq.mould.network.Acceptdemand.AcceptdemandPresenter;
import com.soldanor.gzq.mould.network.Acceptdemand.IAcceptdemandView;
import com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList.AddDemandDetailsCancelCollectionListPresenter;
import com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList.IAddDemandDetailsCancelCollectionListView;
import com.soldanor.gzq.mould.network.AddDemandDetailsCollection.AddDemandDetailsCollectionPresenter;
import com.soldanor.gzq.mould.network.AddDemandDetailsCollection.IAddDemandDetailsCollectionView;
import com.soldanor.gzq.mould.network.CertInfo.CerInfo;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.RecruitmentDetails.IRecruitmentDetailsView;
import com.soldanor.gzq.mould.network.RecruitmentDetails.RecruitmentDetailsBean;
import com.soldanor.gzq.mould.network.RecruitmentDetails.RecruitmentDetailsPresenter;
import com.soldanor.gzq.mould.network.Share.IShareView;
import com.soldanor.gzq.mould.network.Share.SharePresenter;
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
import com.qpg.superhttp.request.PatchRequest;
import com.shehuan.niv.NiceImageView;
import com.umeng.socialize.UMShareAPI;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 招聘详情页面
 */
public class RecruitmentDetailsActivity extends ToolbarBaseActivity implements IRecruitmentDetailsView, IAddDemandDetailsCollectionView, IShareView, IAddDemandDetailsCancelCollectionListView, IAcceptdemandView {

    /**
     * Taken from the "jobId" extra and -1 if the extra is missing. It is sent as a string to the
     * details request and attached to the favorite events posted on EventBus.
     */
    int jobId = -1;
    /**
     * An empty string here means no logged-in user. obtainData fills it from Hawk, and
     * RecruitmentDetailsSuccess compares it with the poster's id to decide which footer to show.
     */
    String userId = "";

    /**
     * Turns on the loading indicator, which stays up until RecruitmentDetailsSuccess or
     * RecruitmentDetailsFail calls stopLoading. The first right toolbar icon toggles the favorite
     * and the second opens the report screen.
     */
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_recruitment_details);
        startLoading();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("招聘详情");
        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        setOnRightImgListener(onRightImgListener);
        setOnRightImg1Listener(onRightImg1Listener);
    }

    /**
     * Its callbacks arrive in RecruitmentDetailsSuccess and RecruitmentDetailsFail. It is used
     * again in onActivityResult to reload the posting after an edit.
     */
    RecruitmentDetailsPresenter recruitmentDetailsPresenter;
    SharePopupWindow sharePopupWindow;

    /**
     * Resets the "share_num" quota to 3 each time the screen is built, so the share-to-contact
     * count starts over on every visit. obtainData needs the presenter created here, so this must
     * run before obtainData.
     */
    @Override
    protected void initView() {
        recruitmentDetailsPresenter = new RecruitmentDetailsPresenter(this, this);
        sharePopupWindow = new SharePopupWindow(this);
        Hawk.put("share_num",3);
        acceptdemandPresenter = new AcceptdemandPresenter(this, this);
    }

    @Override
    protected void obtainData() {
        jobId = getIntent().getIntExtra("jobId", -1);
        // isEdit stays -1 when the extra is absent. Only the value 1 selects the second footer.
        isEdit = getIntent().getIntExtra("isEdit", -1);
        // A stored value that is null, the literal text "null" or empty leaves userId as "". That
        // empty value is what the footer logic reads as "not logged in".
        if (Hawk.get("userId") != null && !"null".equals(Hawk.get("userId")) && !"".equals(Hawk.get("userId"))) {
            userId = (String) Hawk.get("userId");
        }
        // The viewer's own auth level. A value of 3 blocks the apply button in onClick.
        if (Hawk.get("isAuth") != null) {
            myIsAuth = (int) Hawk.get("isAuth");
        }
        // Starts the details request. Every id used by the click handlers, such as publishId and
        // receiverId, stays at its empty default until this answer arrives.
        recruitmentDetailsPresenter.RecruitmentDetailsList(String.valueOf(jobId), true, userId);
        collectionPresenter = new AddDemandDetailsCollectionPresenter(this, this);
        demandDetailsCancelCollectionListPresenter = new AddDemandDetailsCancelCollectionListPresenter(this, this);
        sharePresenter = new SharePresenter(this, this);

        // A three-column grid for the company photos. The adapter holds the same datas list that
        // the success callback clears and refills, so it only needs notifyDataSetChanged and never
        // a new adapter.
        rvGroupInfo.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        phontoAdapter = new GroupInfoDetailsPhontoAdapter(this, datas, R.layout.item_photo_long);


        rvGroupInfo.setNestedScrollingEnabled(true);
        rvGroupInfo.setAdapter(phontoAdapter);
        // The viewer's profile completeness. It stays 0 when not stored, which is below the 90.0
        // threshold in AcceptdemandSuccess and so always brings up the complete-your-profile
        // prompt.
        if (Hawk.get("techPerfection") != null) {
            techPerfection = (double) Hawk.get("techPerfection");
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Caches the bean and the fields derived from it for later clicks, picks the footer, then
     * fills every view, and finally hides the loading indicator.
     */
    @Override
    public void RecruitmentDetailsSuccess(RecruitmentDetailsBean recruitmentDetailsBean) {
        this.recruitmentDetailsBean = recruitmentDetailsBean;
        shareType = recruitmentDetailsBean.getRecruitPost();
        shareContent = recruitmentDetailsBean.getRecruitPostInfo();
        isCollection = recruitmentDetailsBean.isIsCollection();
        receiverId = recruitmentDetailsBean.getUserId();
        // Uses the posting's contact info when it is non-empty and otherwise falls back to the
        // poster's account phone. That value is what both the dial and the pay flows use.
        if (recruitmentDetailsBean.getRecruitContactInfo() != null && !"".equals(recruitmentDetailsBean.getRecruitContactInfo())) {
            strPhone = recruitmentDetailsBean.getRecruitContactInfo();
        } else {
            strPhone = recruitmentDetailsBean.getPhone();
        }

        // Four cases are checked in order. With isEdit 1 the second footer shows. With no user the
        // first footer shows. If the viewer is the poster, the third footer shows and
        // myPublishData is filled. Otherwise the first footer shows.
        if (isEdit == 1) {
            llFoot.setVisibility(View.GONE);
            llFoot2.setVisibility(View.VISIBLE);
            llFoot3.setVisibility(View.GONE);
        } else {
            if (CommonUtil.isEmpty(userId)) {
                llFoot.setVisibility(View.VISIBLE);
                llFoot2.setVisibility(View.GONE);
                llFoot3.setVisibility(View.GONE);
            } else {
                if (userId.equals(receiverId)) {
                    llFoot.setVisibility(View.GONE);
                    llFoot2.setVisibility(View.GONE);
                    llFoot3.setVisibility(View.VISIBLE);

                    // myPublishData is filled only on the owner path, and the set-top click hands
                    // it to SetTopActivity as "backData".
                    myPublishData.setAvatar(recruitmentDetailsBean.getAvatar());
                    myPublishData.setNickname(recruitmentDetailsBean.getNickname());
                    myPublishData.setCreateTime(recruitmentDetailsBean.getCreateTime());
                    myPublishData.setCity(recruitmentDetailsBean.getCity());
                    myPublishData.setDistrict(recruitmentDetailsBean.getDistrict());
                    myPublishData.setPublishId(recruitmentDetailsBean.getPublishId());
                    myPublishData.setRecruitMinSalary(recruitmentDetailsBean.getRecruitMinSalary());
                    myPublishData.setRecruitMaxSalary(recruitmentDetailsBean.getRecruitMaxSalary());
                    myPublishData.setRecruitPost(recruitmentDetailsBean.getRecruitPost());
                } else {
                    llFoot.setVisibility(View.VISIBLE);
                    llFoot2.setVisibility(View.GONE);
                    llFoot3.setVisibility(View.GONE);
                }
            }
        }

        // The favorite icon follows the server's isCollection flag, and later toggles change it in
        // the collection callbacks.
        if (!isCollection) {
            setToolbarRightImg(R.mipmap.ic_base_collection_no);
        } else {
            setToolbarRightImg(R.mipmap.ic_me_collection);
        }
        // Turns the numeric publishId into a string; for example 57 becomes "57". Favorite,
        // report, share, apply, pay and unpublish all use this string as the posting id.
        publishId = recruitmentDetailsBean.getPublishId() + "";
        tv_work_name.setText(recruitmentDetailsBean.getRecruitPost());
        // A recruitType of 1 gets the full-time label and any other value gets the
        // temporary-worker label.
        tv_state.setText(recruitmentDetailsBean.getRecruitType() == 1 ? "(全职)" : "(临时工)");
        // For a minimum of 3000 and a maximum of 5000 this shows "3000-5000元/月".
        tv_money.setText(recruitmentDetailsBean.getRecruitMinSalary() + "-" + recruitmentDetailsBean.getRecruitMaxSalary() + "元/月");
        tv_location.setText(recruitmentDetailsBean.getCity());
        // A work year of 0 shows the no-limit label. Any other value n shows as n followed by 年,
        // so 3 becomes "3年".
        if (recruitmentDetailsBean.getRecruitWorkYear() == 0) {
            tv_work_years.setText("不限");
        } else {
            tv_work_years.setText(recruitmentDetailsBean.getRecruitWorkYear() + "年");
        }
        tv_education.setText(recruitmentDetailsBean.getRecruitEduTitle() + "");
        tv_nickname.setText(recruitmentDetailsBean.getTechName() + "");
        Glide.with(getContext()).load(recruitmentDetailsBean.getAvatar()).into(img_icon);
        shareImg = recruitmentDetailsBean.getAvatar();
        // Each badge uses the grey icon for 0 and the lit icon for any other value.
        if (recruitmentDetailsBean.getIsExpert() == 0) {
            ivIsZhuan.setImageResource(R.mipmap.icon_base_zhuan_gray);
        } else {
            ivIsZhuan.setImageResource(R.mipmap.ic_base_zhuan);
        }
        if (recruitmentDetailsBean.getIsDesigner() == 0) {
            ivIsDesigner.setImageResource(R.mipmap.icon_base_desgin_gray);
        } else {
            ivIsDesigner.setImageResource(R.mipmap.ic_base_desgin);
        }
        // isAuth 0 greys both badges. 1 lights the person badge only when the certificate check
        // below returns 2. 2 lights only the person badge. 3 lights both. Any other value leaves
        // both icons unchanged.
        if (recruitmentDetailsBean.getIsAuth() == 0) {
            ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
        } else if (recruitmentDetailsBean.getIsAuth() == 1) {
            if (new CerInfo(this).getCertInfo("1") == 2) {
                //个人身份验证
                ivIsPerson.setImageResource(R.mipmap.icon_person);
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            } else {
                //未验证
                ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            }
        } else if (recruitmentDetailsBean.getIsAuth() == 2) {
            ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            ivIsPerson.setImageResource(R.mipmap.icon_person);
        } else if (recruitmentDetailsBean.getIsAuth() == 3) {
            ivIsCompany.setImageResource(R.mipmap.ic_base_tech);
            ivIsPerson.setImageResource(R.mipmap.icon_person);
        }

        if (recruitmentDetailsBean.getIsVip() == 0) {
            ivIsVip.setImageResource(R.mipmap.icon_base_v_gray);
        } else {
            ivIsVip.setImageResource(R.mipmap.ic_base_v);
        }
        // The position line starts hidden in the layout and is shown only when there is text.
        // Nothing hides it again on a reload.
        if (!TextUtils.isEmpty(recruitmentDetailsBean.getPosition())) {
            tv_ceo.setVisibility(View.VISIBLE);
            tv_ceo.setText(recruitmentDetailsBean.getPosition());
        }

        tv_company.setText(recruitmentDetailsBean.getTechName());
        // For a timestamp shaped like yyyy-MM-dd HH:mm, characters 5–6 are the month and 8–9 the
        // day, giving "MM月dd日发布". Strings of 10 characters or fewer leave the view untouched.
        if (recruitmentDetailsBean.getCreateTime().length() > 10) {
            tv_time.setText(recruitmentDetailsBean.getCreateTime().substring(5, 7) + "月" + recruitmentDetailsBean.getCreateTime().substring(8, 10) + "日发布");
        }
        // An empty description shows a placeholder text. Any other value, the same one sent as
        // share content, is shown as it is.
        if ("".equals(recruitmentDetailsBean.getRecruitPostInfo())) {
            tv_description.setText("暂无岗位描述");
        } else {
            tv_description.setText(recruitmentDetailsBean.getRecruitPostInfo());
        }
        // The company introduction card is hidden when the text is empty or null.
        if ("".equals(recruitmentDetailsBean.getTechIntroduction()) || recruitmentDetailsBean.getTechIntroduction() == null) {
            ycd_tech_info.setVisibility(View.GONE);
        } else {
            ycd_tech_info.setVisibility(View.VISIBLE);
            tv_company_description.setText(recruitmentDetailsBean.getTechIntroduction());
        }
        if ("".equals(recruitmentDetailsBean.getTechPhotos()) || recruitmentDetailsBean.getTechPhotos() == null) {
            ycv_tech_photo.setVisibility(View.GONE);
        } else {
            ycv_tech_photo.setVisibility(View.VISIBLE);
            // The photos arrive as one comma-separated string. Trailing empty parts are dropped by
            // split, so ",," gives an empty list and hides the card through the size check below.
            List<String> photoList = Arrays.asList(recruitmentDetailsBean.getTechPhotos().split(","));
            // Clearing first stops a reload after an edit from appending a second copy of the
            // photos.
            datas.clear();
            datas.addAll(photoList);
            if (datas.size() > 0) {
                phontoAdapter.notifyDataSetChanged();
            } else {
                ycv_tech_photo.setVisibility(View.GONE);
            }
        }
        stopLoading();

    }

    RecruitmentDetailsBean recruitmentDetailsBean;

    /**
     * getContext is checked before showing the toast, and the loading indicator is stopped so the
     * screen does not spin forever.
     */
    @Override
    public void RecruitmentDetailsFail(int errorCode, String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
        stopLoading();
    }

    /**
     * The three footer bars. Only one of them is made visible in RecruitmentDetailsSuccess.
     */
    @BindView(R.id.ll_foot2)
    LinearLayout llFoot2;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.ll_foot3)
    LinearLayout llFoot3;


    @BindView(R.id.activity_recruitment_details_img_avatar)
    NiceImageView img_icon;
    @BindView(R.id.activity_recruitment_details_tv_work_name)
    TextView tv_work_name;
    @BindView(R.id.activity_recruitment_details_tv_state)
    TextView tv_state;
    @BindView(R.id.activity_recruitment_details_tv_money)
    TextView tv_money;
    @BindView(R.id.activity_recruitment_details_tv_location)
    TextView tv_location;
    @BindView(R.id.activity_recruitment_details_tv_work_years)
    TextView tv_work_years;
    @BindView(R.id.activity_recruitment_details_tv_education)
    TextView tv_education;
    @BindView(R.id.activity_recruitment_details_tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.activity_recruitment_details_tv_ceo)
    TextView tv_ceo;
    @BindView(R.id.activity_recruitment_details_tv_company)
    TextView tv_company;
    @BindView(R.id.activity_recruitment_details_tv_time)
    TextView tv_time;
    @BindView(R.id.activity_recruitment_details_tv_description)
    TextView tv_description;
    @BindView(R.id.activity_recruitment_details_rv)
    RecyclerView rvGroupInfo;
    GroupInfoDetailsPhontoAdapter phontoAdapter;
    List<String> datas = new ArrayList<>();
    @BindView(R.id.activity_recruitment_details_tv_company_description)
    TextView tv_company_description;
    @BindView(R.id.iv_is_zhuan)
    ImageView ivIsZhuan;
    @BindView(R.id.iv_is_designer)
    ImageView ivIsDesigner;
    @BindView(R.id.iv_is_company)
    ImageView ivIsCompany;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.ycv_tech_photo)
    YcCardView ycv_tech_photo;
    @BindView(R.id.ycd_tech_info)
    YcCardView ycd_tech_info;
    @BindView(R.id.iv_is_person)
    ImageView ivIsPerson;

    /**
     * Set only by RecruitmentDetailsSuccess and null until then. Each dial builds "tel:" plus this
     * value.
     */
    String strPhone;
    double techPerfection;
    int isEdit;
    int myIsAuth;

    /**
     * Every branch first reads the saved token and checks it with CheckUtil.isLogin. Without a
     * login it opens LoginActivity, and the tapped action is not resumed afterwards.
     */
    @OnClick({R.id.activity_recruitment_details_layout_phone, R.id.activity_recruitment_details_layout_yingpin, R.id.ycv_tech, R.id.ll_receipt_detail_a, R.id.ll_set_top, R.id.ll_edit, R.id.ll_share, R.id.ll_lower, R.id.activity_recruitment_details_layout_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_recruitment_details_layout_phone:
                String token = SharedPreferencesUtils.init(this).getString("token");
                if (CheckUtil.isLogin(token)) {
                    // The price shown in the message is the Hawk value "phone_money". The pay and
                    // share buttons go on through ClearDialog.
                    ClearDialog("提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.activity_recruitment_details_layout_share: {
                String token1 = SharedPreferencesUtils.init(this).getString("token");
                if (CheckUtil.isLogin(token1)) {
                    // This share passes no callback, so unlike the contact flow it does not count
                    // against "share_num".
                    sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.app.example:8082/pages/recruitmentDetail.html#", "" + Hawk.get("token"), publishId, shareType, shareContent, shareImg);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
            break;
            case R.id.activity_recruitment_details_layout_yingpin:
                String token2 = SharedPreferencesUtils.init(this).getString("token");
                if (CheckUtil.isLogin(token2)) {
                    // Accounts whose cached isAuth is 3 get a blocking dialog instead of an apply
                    // request.
                    if (myIsAuth == 3) {
                        expertDialog("提示", "企业用户无法应聘", "确定");
                    } else {
                        // Sends the apply request with type "3", the posting id and the poster id.
                        // The result comes back in AcceptdemandSuccess or AcceptdemandFail.
                        acceptdemandPresenter.AcceptdemandList("3", publishId, receiverId, true);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ycv_tech:
                String token3 = SharedPreferencesUtils.init(this).getString("token");
                if (CheckUtil.isLogin(token3)) {
                    // Opens the poster's company page, using the poster's user id as "id".
                    startActivity(new Intent().putExtra("id", receiverId).setClass(this, CompanyDetailsActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;


            case R.id.ll_receipt_detail_a:
                String token4 = SharedPreferencesUtils.init(this).getString("token");
                if (CheckUtil.isLogin(token4)) {
                    startActivity(new Intent().setClass(this, RecruitNoticeActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_set_top: {
                String token5 = SharedPreferencesUtils.init(this).getString("token");
                if (CheckUtil.isLogin(token5)) {
                    // Opens the pin screen with requestType 3 and the owner data built in
                    // RecruitmentDetailsSuccess.
                    startActivity(new Intent().putExtra("requestType", 3).putExtra("backData", myPublishData).setClass(this, SetTopActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
            break;
            case R.id.ll_edit: {
                String token6 = SharedPreferencesUtils.init(this).getString("token");
                if (CheckUtil.isLogin(token6)) {
                    // Opens the editor for a result with the full bean. A result code of 2 under
                    // EDIT_CIDE reloads the details in onActivityResult.
                    startActivityForResult(new Intent().putExtra("recruitmentDetailsBean", recruitmentDetailsBean).setClass(this, ReleaseRecruitActivity.class), EDIT_CIDE);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
            break;

            case R.id.ll_lower: {
                String token7 = SharedPreferencesUtils.init(this).getString("token");
                if (CheckUtil.isLogin(token7)) {
                    // Only asks for confirmation here. The unpublish request is sent from the
                    // dialog's confirm button through publishOff.
                    expertDialog("提示", "如确定下架后就无法在首页展示", "确定下架");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));

                }
            }
            break;

            case R.id.ll_share: {
                String token8 = SharedPreferencesUtils.init(this).getString("token");
                if (CheckUtil.isLogin(token8)) {
                    sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.app.example:8082/pages/recruitmentDetail.html#", "" + Hawk.get("token"), publishId, shareType, shareContent, shareImg);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));

                }

            }
            break;

        }


    }


    @BindView(R.id.ll_receipt_detail_a)
    LinearLayout llReceiptDetailA;
    @BindView(R.id.ll_set_top)
    LinearLayout llSetTop;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_lower)
    LinearLayout llLower;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * Adds or removes the favorite depending on the current isCollection. The flag and the icon
     * change only in the success callbacks, not when the request is sent.
     */
    ToolbarBaseActivity.OnRightImgListener onRightImgListener = new OnRightImgListener() {
        @Override
        public void onRightImgListener() {
            String token = SharedPreferencesUtils.init(RecruitmentDetailsActivity.this).getString("token");
            if (CheckUtil.isLogin(token)) {
                if (!isCollection) {
                    collectionPresenter.AddDemandDetailsCollectionList("3", publishId, true);
                } else {
                    demandDetailsCancelCollectionListPresenter.AddDemandDetailsCancelCollectionListList("3", publishId, true);
                }
            } else {
                startActivity(new Intent(RecruitmentDetailsActivity.this, LoginActivity.class));
            }
        }
    };

    ToolbarBaseActivity.OnRightImg1Listener onRightImg1Listener = new OnRightImg1Listener() {
        @Override
        public void onRightImg1Listener() {
            String token = SharedPreferencesUtils.init(RecruitmentDetailsActivity.this).getString("token");
            if (CheckUtil.isLogin(token)) {
                // Opens the report screen with type "3" and the posting id, the same type code
                // used for favorites and applying.
                startActivity(new Intent().putExtra("type", "3").putExtra("typeId", publishId).setClass(RecruitmentDetailsActivity.this, ReportActivity.class));
            } else {
                startActivity(new Intent(RecruitmentDetailsActivity.this, LoginActivity.class));
            }
        }
    };

    AddDemandDetailsCollectionPresenter collectionPresenter;
    AddDemandDetailsCancelCollectionListPresenter demandDetailsCancelCollectionListPresenter;
    SharePresenter sharePresenter;
    AcceptdemandPresenter acceptdemandPresenter;

    /**
     * Comes from the server on load and is then flipped by the add and cancel success callbacks.
     * It decides which request the favorite icon sends next.
     */
    boolean isCollection;
    /**
     * The poster's user id. It is used for the owner check, the company page, applying and the
     * payment recipient.
     */
    String receiverId = "";
    String publishId = "";

    @Override
    public void AddDemandDetailsCollectionSuccess(String result) {
        // The flag is set before the event is posted, so a second tap after this sends the cancel
        // request.
        isCollection = true;
        Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        setToolbarRightImg(R.mipmap.ic_base_collection);
        // Listeners elsewhere get the jobId with the event so they can update their copy of this
        // posting.
        EventBus.getDefault().post(new EventModel(EventModel.Event.CollectSuccess, jobId));
    }

    @Override
    public void AddDemandDetailsCollectionFail(int errorCode, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void AddDemandDetailsCancelCollectionListSuccess(String result) {
        // The flag is cleared so the next tap adds the favorite again, and the icon goes back to
        // the not-favorited image.
        isCollection = false;
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
        setToolbarRightImg(R.mipmap.ic_base_collection_no);
        EventBus.getDefault().post(new EventModel(EventModel.Event.UnCollectSuccess, jobId));
    }

    @Override
    public void AddDemandDetailsCancelCollectionListFail(int errorCode, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ShareSuccess(String result) {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void ShareFail(int errorCode, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Filled from the details response. All three share calls pass them, so sharing before the
     * load finishes sends these empty defaults.
     */
    String shareType = "";
    String shareContent = "";
    String shareImg = "";


    /**
     * Sends a PATCH to "user/publish/off" with the posting id. Only status 900000 counts as
     * success, and then the screen closes. Any other status shows the server's error_description.
     */
    private void publishOff() {
        ((PatchRequest) (SuperHttp.patch("user/publish/off").addParam("publishId", publishId))).request(new SimpleCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (result.getStatus() == 900000) {
                    Toast.makeText(getContext(), "下架成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getContext(), result.getError_description(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Unlike onSuccess, the failure path checks getContext before showing the toast.
                if (getContext() != null) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Holds the day of the month of the last completed share-to-contact. It is reloaded from
     * "share_day" each time the share button is pressed.
     */
    int dayLast = 0;

    /**
     * 自定义dialog
     */
    private void ClearDialog(String title, String message, String btnStr1, String btnStr2) {
        // Two-button dialog whose actions are picked by comparing the button label strings. A
        // caller that passes a label not listed in the click handlers gets a button that only
        // closes the dialog.
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(message)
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
                        // A first button labelled 确定 dials strPhone directly. A first button
                        // labelled 去支付 starts the payment screen instead.
                        if (btnStr1.equals("确定")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + strPhone);
                            intent.setData(data);
                            startActivity(intent);
                        } else if (btnStr1.equals("去支付")) {
                            // Without a phone number, payment is refused with a toast, so no
                            // payment is started for a poster with nothing to call.
                            if (TextUtils.isEmpty(strPhone)) {
                                ToastUtils.showShortToast(RecruitmentDetailsActivity.this, "该用户暂未填写电话！");
                            } else {
                                // The amount sent is "phone_money", or "1" when none is stored. A
                                // successful payment comes back as result code 2 under
                                // CALL_PAY_CODE and dials the number.
                                startActivityForResult(new Intent().putExtra("amount", Hawk.get("phone_money") == null ? "1" : (String) Hawk.get("phone_money"))
                                        .putExtra("receiverId", receiverId + "")
                                        .putExtra("type", "6")
                                        .putExtra("publishId", publishId + "")
                                        .setClass(RecruitmentDetailsActivity.this, RewardActivity.class), CALL_PAY_CODE);
                            }
                        }
                        dialogBuilder.dismiss();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 去完善 label opens the resume screen and closes this one.
                if (btnStr2.equals("去完善")) {
                    startActivity(new Intent(getContext(), MyResumeActivity.class));
                    finish();
                } else if (btnStr2.equals("去分享")) {
                    // The share path to contact the poster compares today's day of the month with
                    // the stored "share_day". A match means the allowance for today is used up.
                    Time time = new Time();
                    time.setToNow();
                    int monthDay = time.monthDay;
                    if (Hawk.get("share_day") != null) {
                        dayLast = (int) Hawk.get("share_day");
                    }
                    if (monthDay == dayLast) {
                        ClearDialog("提示", "一天只能分享拨打电话一次！", "取消", "确定");
                    } else {
                        // Opens a share with shareCallBack, so each finished share lowers the
                        // quota in shareCallBack.
                        if ((int) Hawk.get("share_num") > 0) {

                            sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.app.example:8082/pages/recruitmentDetail.html#", "" + Hawk.get("token"), publishId, shareType, shareContent, shareImg, shareCallBack);
                        }
                    }

                }
                dialogBuilder.dismiss();
            }
        }).show();
    }


    /**
     * Runs after each share made from the contact flow. Starting at 3, the first share stores 2
     * and the second stores 1, and each time the dialog reopens showing how many remain. The third
     * share reaches 0, records today's day in "share_day" and opens the dialer.
     */
    ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
        @Override
        public void onShareCallBack() {
            int shareNum = (int) Hawk.get("share_num");
            shareNum = shareNum - 1;
            if (shareNum > 0) {
                ClearDialog("提示", "还需分享至" + shareNum + "个群聊即可联系该用户", "去支付", "去分享");
                // The lowered count is saved only while it stays above 0. When it reaches 0 the
                // old value remains in storage until initView resets it to 3.
                Hawk.put("share_num", shareNum);
            } else if (shareNum == 0) {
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
     * 带取消按钮的自定义dialog
     */
    private void expertDialog(String title, String message, String btnStr) {
        // Dialog with a fixed cancel button and one action button. The action is chosen by
        // comparing btnStr with known labels.
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(message)
                .withMessageColor("#666666")
                .withMessageSize(14)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("取消")
                .withButton2Text(btnStr)
                .withButtonDrawableBtn1(R.drawable.btn_selector1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dial label does not dial straight away. It reopens the pay-or-share
                        // contact dialog, so the phone number is still reached only after paying
                        // or sharing.
                        if (btnStr.equals("拨打电话")) {
                            dialogBuilder.dismiss();
                            ClearDialog("提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");

                        } else if (btnStr.equals("充值")) {
                            // The recharge label opens the recharge screen and closes this one.
                            dialogBuilder.dismiss();
                            startActivity(new Intent(RecruitmentDetailsActivity.this, RechageActivity.class));
                            finish();
                        } else if (btnStr.equals("确定下架")) {
                            // The dialog is not dismissed here, and publishOff closes the whole
                            // activity only on success.
                            publishOff();
                        } else {
                            dialogBuilder.dismiss();
                        }
                    }
                })
                .show();
    }

    /**
     * Request codes for the payment screen and the editor. onActivityResult tells the two results
     * apart by these values.
     */
    int CALL_PAY_CODE = 72;

    MyPublishBean.ContentBean myPublishData = new MyPublishBean.ContentBean();
    int EDIT_CIDE = 210;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first so the share library gets its callbacks,
        // and only then are this screen's own request codes checked.
        UMShareAPI.get(RecruitmentDetailsActivity.this).onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the payment screen means the viewer may now call, so the dialer opens
        // with strPhone.
        if (requestCode == CALL_PAY_CODE && resultCode == 2) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data1 = Uri.parse("tel:" + strPhone);
            intent.setData(data1);
            startActivity(intent);
        }
        if (requestCode == EDIT_CIDE && resultCode == 2) {
            // Reloads the posting after an edit so the views and cached fields show the saved
            // changes.
            recruitmentDetailsPresenter.RecruitmentDetailsList(String.valueOf(jobId), true, userId);
        }
    }

    /**
     * After a successful apply, a profile below 90.0 brings up a prompt to complete it. Otherwise
     * a success dialog appears whose button leads into the contact flow.
     */
    @Override
    public void AcceptdemandSuccess(String result) {
        if (techPerfection < 90.0) {
            ClearDialog("温馨提示", "您的资料还不完善，完善资料能提高应聘成功率哦~", "取消", "去完善");
        } else {
            expertDialog("应聘成功", "已将个人简历发送给对方，由于应聘人数过多，建议您直接联系该用户哦~", "拨打电话");
        }
    }

    @Override
    public void AcceptdemandFail(int errorCode, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
