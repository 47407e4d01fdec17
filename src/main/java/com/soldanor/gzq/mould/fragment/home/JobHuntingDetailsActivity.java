/*
 * Shows the details of one job-seeking post or temporary-worker post, picked by the title extra,
 * and lets the viewer favourite, report, share, hire or pay to call its publisher. obtainData
 * reads the intent and asks one of two presenters for the post. The matching success callback
 * fills the shared fields (publishId, receiverId, strPhone, the share texts, myPublishData) that
 * the click handlers and dialogs read later, so those handlers work with empty defaults until a
 * load succeeds. Phone access goes through ClearDialog: either a paid screen returns to
 * onActivityResult with CALL_PAY_CODE, or shareCallBack counts shares stored in Hawk until the
 * dialer opens. Which footer is shown depends on the isEdit extra and on whether the current user
 * published the post.
 */
package com.soldanor.gzq.mould.fragment.home;

import android.text.TextUtils;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.soldanor.gzq.mould.activity.home.PersonalDetailsDataActivity;
import com.soldanor.gzq.mould.activity.home.ReportActivity;
import com.soldanor.gzq.mould.activity.home.RewardActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.me.MyHomePageActivity;
import com.soldanor.gzq.mould.activity.me.SetTopActivity;
import com.soldanor.gzq.mould.activity.message.ApplicantNoticeActivity;
import com.soldanor.gzq.mould.activity.release.JobHuntingActivity;
import com.soldanor.gzq.mould.activity.release.TimeWorkActivity;
import com.soldanor.gzq.mould.adapter.JobHuntingDetailsCaseAdapter;
import com.soldanor.gzq.mould.adapter.JobHuntingDetailsWorkExperienceAdapter;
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
import com.soldanor.gzq.mould.network.JobHuntingDetails.IJobHuntingDetailsView;
import com.soldanor.gzq.mould.network.JobHuntingDetails.JobHuntingDetailsBean;
import com.soldanor.gzq.mould.network.JobHuntingDetails.JobHuntingDetailsPresenter;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.TemporaryWorkerDetails.ITemporaryWorkerDetailsView;
import com.soldanor.gzq.mould.network.TemporaryWorkerDetails.TemporaryWorkerDetailsPresenter;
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
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the five presenter view interfaces, so each presenter created in initView reports its
 * success or failure back to this activity.
 */
public class JobHuntingDetailsActivity extends ToolbarBaseActivity
        implements IAddDemandDetailsCollectionView, IJobHuntingDetailsView,
        IAddDemandDetailsCancelCollectionListView,
        ITemporaryWorkerDetailsView, IAcceptdemandView {

    /**
     * Views injected by ButterKnife from the layout set in setContentLayout. tv_state is hidden
     * when the work status is not 1 to 3, and tv_no_data takes the place of rv_work_job when the
     * post has no cases.
     */
    @BindView(R.id.activity_job_hunting_details_img_icon)
    ImageView img_icon;
    @BindView(R.id.activity_job_hunting_details_tv_time)
    TextView tv_time;
    @BindView(R.id.activity_job_hunting_details_tv_money)
    TextView tv_money;
    @BindView(R.id.activity_job_hunting_details_tv_location)
    TextView tv_location;
    @BindView(R.id.activity_job_hunting_details_tv_education)
    TextView tv_education;
    @BindView(R.id.activity_job_hunting_details_rv_work_job)
    RecyclerView rv_work_job;
    @BindView(R.id.activity_job_hunting_details_tv_description)
    TextView tv_description;
    @BindView(R.id.activity_job_hunting_details_tv_job)
    TextView tv_job;
    @BindView(R.id.activity_job_hunting_details_tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.activity_job_hunting_details_tv_state)
    TextView tv_state;
    @BindView(R.id.tv_job_experience)
    TextView tv_job_experience;
    @BindView(R.id.iv_is_zhuan)
    ImageView ivIsZhuan;
    @BindView(R.id.iv_is_designer)
    ImageView ivIsDesigner;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.iv_is_company)
    ImageView ivIsCompany;
    @BindView(R.id.iv_is_person)
    ImageView ivIsPerson;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * llInfo and llExperience are hidden when the description or experience text is exactly the
     * empty string.
     */
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_experience)
    LinearLayout llExperience;
    @BindView(R.id.ll_receipt_detail_a)
    LinearLayout llReceiptDetailA;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_set_top)
    LinearLayout llSetTop;
    /**
     * Three footers, of which the success handlers make exactly one visible: llFoot for other
     * viewers or visitors who are not logged in, llFoot2 when opened with isEdit 1, and llFoot3
     * when the current user published the post.
     */
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.ll_foot2)
    LinearLayout llFoot2;
    @BindView(R.id.ll_foot3)
    LinearLayout llFoot3;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_lower)
    LinearLayout llLower;

    /**
     * All five are created in initView. obtainData and the click handlers call them, so initView
     * must have run before either of those.
     */
    AddDemandDetailsCollectionPresenter collectionPresenter;
    AddDemandDetailsCancelCollectionListPresenter demandDetailsCancelCollectionListPresenter;
    JobHuntingDetailsPresenter jobHuntingDetailsPresenter;
    TemporaryWorkerDetailsPresenter workerDetailsPresenter;
    AcceptdemandPresenter acceptdemandPresenter;

    /**
     * Mirrors the server's favourite flag for this post. The toolbar listener reads it to choose
     * between adding and cancelling, and the two collection success callbacks flip it.
     */
    boolean isCollection;
    /**
     * Id taken from the intent, -1 when absent. It is used for loading, reporting and the EventBus
     * events, while favouriting, hiring, sharing and taking the post down use publishId.
     */
    int jobId = -1;
    String title;
    /**
     * 1 means the screen was opened for editing. Any other value, including the -1 default, means
     * plain viewing.
     */
    int isEdit;
    String userId;//当前用户ID
    /**
     * Set to "5" when the title matches the job-seeking title and to "6" otherwise. It is sent
     * with the collection, hire and report requests and selects the edit screen and the share
     * page.
     */
    String type;//标识是求职接口还是临工接口
    /**
     * The publisher's user id and the post's publish id, both empty until a load succeeds.
     * Comparing receiverId with userId decides whether the viewer owns the post.
     */
    String receiverId = "";
    String publishId = "";
    int collectionId;
    /**
     * Request code for the paid-call screen. onActivityResult opens the dialer with strPhone when
     * that screen returns result 2.
     */
    int CALL_PAY_CODE = 72;
    /**
     * Number to dial after paying or sharing: the post's contact field when it is filled,
     * otherwise the account phone.
     */
    String strPhone;
    private JobHuntingDetailsCaseAdapter adapter;
    private JobHuntingDetailsWorkExperienceAdapter workExperienceAdapter;
    /**
     * Backs the case adapter. The success handlers append to it, and the edit return in
     * onActivityResult clears it before reloading.
     */
    private List<JobHuntingDetailsBean.UserCaseListBean> dataList = new ArrayList<>();
    JobHuntingDetailsBean jobHuntingDetailsBean;
    /**
     * Title, body and image for the share window, taken from the post's position, experience text
     * and avatar.
     */
    String shareType = "";
    String shareContent = "";
    String shareImg = "";
    SharePopupWindow sharePopupWindow;
    /**
     * Profile completeness read from Hawk in initView. AcceptdemandSuccess compares it with 90.
     */
    double infoPerfection = 0;
    /**
     * Day of month of the last call unlocked by sharing, reloaded from the Hawk key share_day
     * before each share check.
     */
    int dayLast = 0;
    /**
     * Request code for the edit screens. A return with result 2 triggers a reload of the post.
     */
    int EDIT_CIDE = 210;
    /**
     * Filled only when the viewer owns the post, then handed to SetTopActivity as backData. In
     * every other case it stays an empty bean.
     */
    MyPublishBean.ContentBean myPublishData = new MyPublishBean.ContentBean();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_job_hunting_details);
    }

    @Override
    protected void initView() {
        // The loading indicator stays up until a details success or fail callback calls
        // stopLoading.
        startLoading();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // The favourite icon set here is only a placeholder; the success handlers replace it
        // according to the server's flag.
        setToolbarRightImg(R.mipmap.ic_me_collection);
        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        setOnRightImgListener(onRightImgListener);
        setOnRightImg1Listener(onRightImg1Listener);
        collectionPresenter = new AddDemandDetailsCollectionPresenter(this, this);
        demandDetailsCancelCollectionListPresenter = new AddDemandDetailsCancelCollectionListPresenter(this, this);
        jobHuntingDetailsPresenter = new JobHuntingDetailsPresenter(this, this);
        workerDetailsPresenter = new TemporaryWorkerDetailsPresenter(this, this);
        rv_work_job.setLayoutManager(new LinearLayoutManager(this));
        // Binds the adapter to the empty list so the recycler already has an adapter before any
        // data arrives.
        adapter = new JobHuntingDetailsCaseAdapter(this, dataList, R.layout.item_classic_case_fragment);
        rv_work_job.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        sharePopupWindow = new SharePopupWindow(this);
        // Resets the remaining share count to 3 each time the screen opens. shareCallBack counts
        // it down, so three completed shares unlock one call.
        Hawk.put("share_num", 3);
        acceptdemandPresenter = new AcceptdemandPresenter(this, this);
        // Hawk returns null when the key was never stored, and in that case the default of 0
        // stays.
        if (Hawk.get("infoPerfection") != null)
            infoPerfection = (double) Hawk.get("infoPerfection");
    }


    @Override
    protected void obtainData() {
        // Reads jobId and title from the intent. Without a jobId extra the value is -1 and the
        // request is sent with "-1".
        jobId = getIntent().getIntExtra("jobId", -1);
        title = getIntent().getStringExtra("title");
        isEdit = getIntent().getIntExtra("isEdit", -1);
        // Sets a first footer from isEdit alone. The success handlers set the footer again once
        // ownership is known.
        if (isEdit == 1) {
            llFoot.setVisibility(View.GONE);
            llFoot2.setVisibility(View.VISIBLE);
        } else {
            llFoot.setVisibility(View.VISIBLE);
            llFoot2.setVisibility(View.GONE);
        }
        // userId may be missing when no one is logged in. The success handlers check for that
        // before comparing it with receiverId.
        userId = (String) Hawk.get("userId");
        setToolbarCenterTv(title);
        // The title decides both the endpoint and the type code used by every later request. For
        // example, the job-seeking title loads through JobHuntingDetailsPresenter and sets type
        // "5", and any other title loads through TemporaryWorkerDetailsPresenter with "6".
        if (title.equals("求职详情")) {
            jobHuntingDetailsPresenter.JobHuntingDetailsList(String.valueOf(jobId), userId, true);
            type = "5";
        } else {
            workerDetailsPresenter.TemporaryWorkerDetailsList(String.valueOf(jobId), userId, true);
            type = "6";
        }
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Marks the post as favourited and swaps the icon. It then posts a CollectSuccess event
     * carrying jobId so EventBus subscribers can update their lists.
     */
    @Override
    public void AddDemandDetailsCollectionSuccess(String success) {
        isCollection = true;
        Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        setToolbarRightImg(R.mipmap.ic_base_collection);
        EventBus.getDefault().post(new EventModel(EventModel.Event.CollectSuccess, jobId));
    }

    @Override
    public void AddDemandDetailsCollectionFail(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reverses the favourite state and posts UnCollectSuccess with jobId, the counterpart of the
     * add callback.
     */
    @Override
    public void AddDemandDetailsCancelCollectionListSuccess(String msg) {
        isCollection = false;
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
        setToolbarRightImg(R.mipmap.ic_base_collection_no);
        EventBus.getDefault().post(new EventModel(EventModel.Event.UnCollectSuccess, jobId));

    }

    @Override
    public void AddDemandDetailsCancelCollectionListFail(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Single handler for every bound button. Each branch first checks for a stored login token and
     * sends the user to LoginActivity when there is none.
     */
    @OnClick({R.id.activity_demand_details_layout_icon, R.id.activity_job_hunting_details_layout_phone, R.id.activity_job_hunting_details_layout_pin, R.id.activity_job_hunting_details_layout_share, R.id.ll_receipt_detail_a, R.id.ll_set_top, R.id.ll_share, R.id.ll_edit, R.id.ll_lower})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_demand_details_layout_icon:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // Opens the publisher's profile using receiverId, which is still empty if the
                    // details have not loaded yet.
                    PersonalDetailsDataActivity.startActivity(this, receiverId);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.activity_job_hunting_details_layout_phone:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // The phone button never dials directly. ClearDialog offers either paying the
                    // phone_money amount stored in Hawk or sharing to group chats.
                    ClearDialog("提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.activity_job_hunting_details_layout_pin:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // Hiring requires the stored isAuth value 3, which the dialog text calls
                    // company certification. Otherwise the "去完善" button sends the user to
                    // MyHomePageActivity and closes this screen.
                    if ((int) Hawk.get("isAuth") == 3) {
                        // Sends the hire request with type, publishId and receiverId. The result
                        // arrives in AcceptdemandSuccess or AcceptdemandFail.
                        acceptdemandPresenter.AcceptdemandList(type, "" + publishId, receiverId, true);
                    } else {
                        ClearDialog("温馨提示",
                                "您的还未进行公司认证，不能聘用", "取消", "去完善");
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.activity_job_hunting_details_layout_share:
            case R.id.ll_share:
                // The share page depends on type: "6" uses the temporary-worker page and any other
                // type uses the job-detail page. Both carry the token, publishId and share texts.
                // This overload gets no shareCallBack, so sharing from here does not decrement
                // share_num.
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    //分享
                    if ("6".equals(type))
                        sharePopupWindow.ShareDetail(sharePopupWindow,
                                "http://www.jobboard.example:8082/pages/temporary.html#",
                                "" + Hawk.get("token"),
                                "" + publishId,
                                shareType, shareContent, shareImg);
                    else
                        sharePopupWindow.ShareDetail(sharePopupWindow,
                                "http://www.jobboard.example:8082/pages/jobDetail.html#",
                                "" + Hawk.get("token"),
                                "" + publishId,
                                shareType, shareContent, shareImg);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_edit:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // Passes the loaded bean to the matching edit screen for a result.
                    // jobHuntingDetailsBean is null when no load has succeeded.
                    if ("5".equals(type)) {
                        startActivityForResult(new Intent().putExtra("jobHuntingDetailsBean", jobHuntingDetailsBean).setClass(this, JobHuntingActivity.class), EDIT_CIDE);
                    } else {
                        startActivityForResult(new Intent().putExtra("jobHuntingDetailsBean", jobHuntingDetailsBean).setClass(this, TimeWorkActivity.class), EDIT_CIDE);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_lower:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // Takedown is confirmed through expertDialog, whose "确定下架" button calls
                    // publishOff.
                    expertDialog("提示", "如确定下架后就无法在首页展示", "确定下架");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_receipt_detail_a:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    //通知
                    startActivity(new Intent().setClass(this, ApplicantNoticeActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_set_top:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    //置顶
                    if (title.equals("求职详情")) {
                        startActivity(new Intent().putExtra("requestType", 5).putExtra("backData", myPublishData).setClass(this, SetTopActivity.class));
                    } else
                        startActivity(new Intent().putExtra("requestType", 6).putExtra("backData", myPublishData).setClass(this, SetTopActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }

    }


    /**
     * Toolbar favourite button. It chooses add or cancel from isCollection, and the flag and icon
     * change only when the matching success callback runs.
     */
    ToolbarBaseActivity.OnRightImgListener onRightImgListener = new OnRightImgListener() {
        @Override
        public void onRightImgListener() {
            //收藏
            if (CheckUtil.isLogin(SharedPreferencesUtils.init(JobHuntingDetailsActivity.this).getString("token"))) {
                if (!isCollection)
                    collectionPresenter.AddDemandDetailsCollectionList(type, String.valueOf(publishId), true);
                else
                    demandDetailsCancelCollectionListPresenter.AddDemandDetailsCancelCollectionListList(type, String.valueOf(publishId), true);
            } else {
                startActivity(new Intent(JobHuntingDetailsActivity.this, LoginActivity.class));
            }
        }
    };
    /**
     * Toolbar report button. It sends type and jobId to ReportActivity as the reported item.
     */
    ToolbarBaseActivity.OnRightImg1Listener onRightImg1Listener = new OnRightImg1Listener() {
        @Override
        public void onRightImg1Listener() {
            //举报
            if (CheckUtil.isLogin(SharedPreferencesUtils.init(JobHuntingDetailsActivity.this).getString("token"))) {

                startActivity(new Intent().putExtra("type", type).putExtra("typeId", String.valueOf(jobId)).setClass(JobHuntingDetailsActivity.this, ReportActivity.class));
            } else {
                startActivity(new Intent(JobHuntingDetailsActivity.this, LoginActivity.class));
            }
        }
    };

    /**
     * Fills the screen for a job-seeking post and stores the fields that the buttons and dialogs
     * depend on. A null bean skips all of this but still stops the loader.
     */
    @Override
    public void JobHuntingDetailsSuccess(JobHuntingDetailsBean bean) {

        if (bean != null) {
            jobHuntingDetailsBean = bean;
            shareType = bean.getApplyPost();
            shareContent = bean.getApplyExperienceWork();
            if (!CommonUtil.isEmpty(bean.getAvatar())) {
                shareImg = bean.getAvatar();
            }

            // A null or empty contact field falls back to the account phone.
            if (bean.getApplyContactInfo() == null || "".equals(bean.getApplyContactInfo())) {
                strPhone = bean.getPhone();
            } else {
                strPhone = bean.getApplyContactInfo();
            }
            isCollection = bean.isIsCollection();
            receiverId = bean.getUserId();
            // Stored as a string because every later request sends it as text.
            publishId = bean.getPublishId() + "";
            // Footer choice: isEdit 1 shows llFoot2, a visitor without a userId or anyone other
            // than the publisher sees llFoot, and the publisher sees llFoot3. In that last case
            // the post's fields are copied into myPublishData for the set-top screen, with the
            // apply salary going into the recruit salary fields.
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
                        myPublishData.setAvatar(bean.getAvatar());
                        myPublishData.setNickname(bean.getNickname());
                        myPublishData.setCreateTime(bean.getCreateTime());
                        myPublishData.setCity(bean.getCity());
                        myPublishData.setDistrict(bean.getDistrict());
                        myPublishData.setPublishId(bean.getPublishId());
                        myPublishData.setRecruitMinSalary(bean.getApplyMinSalary());
                        myPublishData.setRecruitMaxSalary(bean.getApplyMaxSalary());
                        myPublishData.setRecruitPost(bean.getApplyPost());
                    } else {
                        llFoot.setVisibility(View.VISIBLE);
                        llFoot2.setVisibility(View.GONE);
                        llFoot3.setVisibility(View.GONE);
                    }
                }
            }
            // The favourite icon follows the server's flag, overriding the placeholder set in
            // initView.
            if (!bean.isIsCollection()) {
                setToolbarRightImg(R.mipmap.ic_base_collection_no);
            } else {
                setToolbarRightImg(R.mipmap.ic_me_collection);
            }
            if (bean.getAvatar() != null) {
                Glide.with(this).load(bean.getAvatar()).into(img_icon);
            }
            tv_nickname.setText(bean.getNickname());
            if (bean.getIsExpert() == 0) {
                ivIsZhuan.setImageResource(R.mipmap.icon_base_zhuan_gray);
            } else {
                ivIsZhuan.setImageResource(R.mipmap.ic_base_zhuan);
            }
            if (bean.getIsDesigner() == 0) {
                ivIsDesigner.setImageResource(R.mipmap.icon_base_desgin_gray);
            } else {
                ivIsDesigner.setImageResource(R.mipmap.ic_base_desgin);
            }
            if (bean.getIsVip() == 0) {
                ivIsVip.setImageResource(R.mipmap.icon_base_v_gray);
            } else {
                ivIsVip.setImageResource(R.mipmap.ic_base_v);
            }
            // isAuth selects which badges are lit. 0 lights none. 1 lights the person badge only
            // when CerInfo reports 2 for key "1". 2 lights the person badge, and 3 lights both
            // person and company. Any other value leaves both icons as they were.
            if (bean.getIsAuth() == 0) {
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
            } else if (bean.getIsAuth() == 1) {
                CerInfo cer = new CerInfo(this);
                if (cer.getCertInfo("1") == 2) {
                    ivIsPerson.setImageResource(R.mipmap.icon_person);
                    ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                } else {
                    ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
                    ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                }
            } else if (bean.getIsAuth() == 2) {
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
                ivIsPerson.setImageResource(R.mipmap.icon_person);
            } else if (bean.getIsAuth() == 3) {
                ivIsCompany.setImageResource(R.mipmap.ic_base_tech);
                ivIsPerson.setImageResource(R.mipmap.icon_person);
            }

            // Work status 1, 2 and 3 show fresh graduate, employed and left job. Any other value
            // hides the label.
            if (bean.getApplyWorkStatus() == 1) {
                tv_state.setText("应届生");
            } else if (bean.getApplyWorkStatus() == 2) {
                tv_state.setText("在职");
            } else if (bean.getApplyWorkStatus() == 3) {
                tv_state.setText("离职");
            } else {
                tv_state.setVisibility(View.GONE);
            }
            tv_job.setText(bean.getApplyPost());
            tv_time.setText("" + bean.getCreateTime());
            // Both bounds at 0 means the salary is negotiable. Otherwise each bound is divided by
            // 1000 and shown with K per month; for example, 8000 and 12000 show as 8 and 12.
            if (bean.getApplyMinSalary() == 0 && bean.getApplyMaxSalary() == 0) {
                tv_money.setText("薪资面议");
            } else {
                tv_money.setText(bean.getApplyMinSalary() / 1000 + "K-" + bean.getApplyMaxSalary() / 1000 + "K/月");
            }
            tv_location.setText("" + bean.getWorkAddress());
            // Only an exactly empty string hides the section. A null value passes this check and
            // leaves the section visible.
            if ("".equals(bean.getApplyExperienceWork())) {
                llExperience.setVisibility(View.GONE);
            } else {
                llExperience.setVisibility(View.VISIBLE);
                tv_job_experience.setText(bean.getApplyExperienceWork());
            }
            if ("".equals(bean.getApplyDesc())) {
                llInfo.setVisibility(View.GONE);
            } else {
                llInfo.setVisibility(View.VISIBLE);
                tv_description.setText(bean.getApplyDesc());
            }
            tv_education.setText("" + bean.getApplyEduTitle());
            // Cases are appended to dataList and a new adapter is set over it. The edit return in
            // onActivityResult clears dataList before reloading.
            if (bean.getUserCaseList() != null && bean.getUserCaseList().size() > 0) {
                tv_no_data.setVisibility(View.GONE);
                rv_work_job.setVisibility(View.VISIBLE);
                dataList.addAll(bean.getUserCaseList());
                adapter = new JobHuntingDetailsCaseAdapter(this, dataList, R.layout.item_classic_case_fragment);
                rv_work_job.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                tv_no_data.setVisibility(View.VISIBLE);
                rv_work_job.setVisibility(View.GONE);
            }
        }

        // Runs for a null bean as well, so the loader always closes.
        stopLoading();
    }

    @Override
    public void JobHuntingDetailsFail(int code, String message) {
        // Shows the presenter's message and stops the loader; the fields keep their empty
        // defaults.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        stopLoading();
    }

    /**
     * Plays the same role for temporary-worker posts with a few differences. Only the company
     * badge follows isAuth, the person badge is left untouched, and the salary is shown as a daily
     * yuan range with no negotiable case.
     */
    @Override
    public void TemporaryWorkerDetailsSuccess(JobHuntingDetailsBean bean) {
        jobHuntingDetailsBean = bean;
        shareType = bean.getApplyPost();
        shareContent = bean.getApplyExperienceWork();
        // The contact field takes precedence when CommonUtil.isEmpty says it is filled; otherwise
        // the account phone is used.
        if (!CommonUtil.isEmpty(bean.getApplyContactInfo())) {
            strPhone = bean.getApplyContactInfo();
        } else {
            strPhone = bean.getPhone();
        }
        receiverId = bean.getUserId();
        isCollection = bean.isIsCollection();
        publishId = bean.getPublishId() + "";

        if (isEdit == 1) {
            llFoot.setVisibility(View.GONE);
            llFoot2.setVisibility(View.VISIBLE);
            llFoot3.setVisibility(View.GONE);
        } else {
            // Same footer rule as the job-seeking handler, with the login and ownership checks
            // merged into one condition.
            if (!CommonUtil.isEmpty(userId) && userId.equals(receiverId)) {
                llFoot.setVisibility(View.GONE);
                llFoot2.setVisibility(View.GONE);
                llFoot3.setVisibility(View.VISIBLE);
                myPublishData.setAvatar(bean.getAvatar());
                myPublishData.setNickname(bean.getNickname());
                myPublishData.setCreateTime(bean.getCreateTime());
                myPublishData.setCity(bean.getCity());
                myPublishData.setDistrict(bean.getDistrict());
                myPublishData.setPublishId(bean.getPublishId());
                myPublishData.setRecruitMinSalary(bean.getApplyMinSalary());
                myPublishData.setRecruitMaxSalary(bean.getApplyMaxSalary());
                myPublishData.setRecruitPost(bean.getApplyPost());
            } else {
                llFoot.setVisibility(View.VISIBLE);
                llFoot2.setVisibility(View.GONE);
                llFoot3.setVisibility(View.GONE);
            }
        }
        if (!bean.isIsCollection()) {
            setToolbarRightImg(R.mipmap.ic_base_collection_no);
        } else {
            setToolbarRightImg(R.mipmap.ic_me_collection);
        }
        if (bean.getAvatar() != null) {
            Glide.with(this).load(bean.getAvatar()).into(img_icon);
        }
        tv_nickname.setText(bean.getNickname());
        // The avatar is stored as the share image even when it is null, unlike the job-seeking
        // handler, which keeps the previous image.
        shareImg = bean.getAvatar();
        if (bean.getIsExpert() == 0) {
            ivIsZhuan.setImageResource(R.mipmap.icon_base_zhuan_gray);
        } else {
            ivIsZhuan.setImageResource(R.mipmap.ic_base_zhuan);
        }

        if (bean.getIsDesigner() == 0) {
            ivIsDesigner.setImageResource(R.mipmap.icon_base_desgin_gray);
        } else {
            ivIsDesigner.setImageResource(R.mipmap.ic_base_desgin);
        }

        // Only 3 lights the company badge; every other value greys it out.
        if (bean.getIsAuth() == 3) {
            ivIsCompany.setImageResource(R.mipmap.ic_base_tech);
        } else {
            ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
        }

        if (bean.getIsVip() == 0) {
            ivIsVip.setImageResource(R.mipmap.icon_base_v_gray);
        } else {
            ivIsVip.setImageResource(R.mipmap.ic_base_v);
        }

        if (bean.getApplyWorkStatus() == 1) {
            tv_state.setText("应届生");
        } else if (bean.getApplyWorkStatus() == 2) {
            tv_state.setText("在职");
        } else if (bean.getApplyWorkStatus() == 3) {
            tv_state.setText("离职");
        } else {
            tv_state.setVisibility(View.GONE);
        }
        if ("".equals(bean.getApplyDesc())) {
            llInfo.setVisibility(View.GONE);
        } else {
            llInfo.setVisibility(View.VISIBLE);
            tv_description.setText(bean.getApplyDesc());
        }
        tv_job.setText(bean.getApplyPost());
        tv_time.setText("" + bean.getCreateTime());
        // Daily range in yuan; for example, bounds 200 and 300 read as 200元-300元/天.
        tv_money.setText(bean.getApplyMinSalary() + "元-" + bean.getApplyMaxSalary() + "元/天");
        tv_location.setText("" + bean.getWorkAddress());
        if ("".equals(bean.getApplyExperienceWork())) {
            llExperience.setVisibility(View.GONE);
        } else {
            llExperience.setVisibility(View.VISIBLE);
            tv_job_experience.setText(bean.getApplyExperienceWork());
        }
        tv_education.setText("" + bean.getApplyEduTitle());
        // Cases are appended the same way as in the job-seeking handler and rely on the same
        // clearing in onActivityResult.
        if (bean.getUserCaseList() != null && bean.getUserCaseList().size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            rv_work_job.setVisibility(View.VISIBLE);
            dataList.addAll(bean.getUserCaseList());
            adapter = new JobHuntingDetailsCaseAdapter(this, dataList, R.layout.item_classic_case_fragment);
            rv_work_job.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            rv_work_job.setVisibility(View.GONE);
        }
        stopLoading();
    }

    @Override
    public void TemporaryWorkerDetailsFail(int code, String message) {
        // Only hides the loader; no message is shown for this failure.
        stopLoading();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Umeng share SDK, which needs it to deliver share results,
        // before this screen's own request codes are handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result 2 from the paid screen unlocks the call. ACTION_DIAL only opens the dialer with
        // strPhone filled in and does not place the call.
        if (requestCode == CALL_PAY_CODE && resultCode == 2) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + strPhone));
            startActivity(intent);
        }

        // After a successful edit, the cases are cleared first because the success handlers append
        // to dataList. Then the post is reloaded by type.
        if (requestCode == EDIT_CIDE && resultCode == 2) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            if ("5".equals(type)) {
                jobHuntingDetailsPresenter.JobHuntingDetailsList(String.valueOf(jobId), userId, true);
            } else {
                workerDetailsPresenter.TemporaryWorkerDetailsList(String.valueOf(jobId), userId, true);
            }
        }

    }

    @Override
    public void AcceptdemandSuccess(String success) {
        // A profile below 90 gets a prompt to complete it; for example, 85 shows that prompt. From
        // 90 up, "拨打电话" leads through expertDialog to the pay-or-share dialog.
        if (infoPerfection < 90) {
            ClearDialog("温馨提示",
                    "您的资料还不完善，完善资料能提高应聘成功率哦~", "取消", "去完善");
        } else {
            expertDialog("应聘成功", "已将公司主页发送给对方，由于应聘人数过多，建议您直接联系该用户哦~", "拨打电话");
        }
    }

    @Override
    public void AcceptdemandFail(int code, String message) {
        // Shows the server's reason for refusing the hire request.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void publishOff() {
        // Sends a PATCH to user/publish/off with publishId.
        PatchRequest patchRequest = (PatchRequest) SuperHttp.patch("user/publish/off")
                .addParam("publishId", publishId);
        patchRequest.request(new SimpleCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> response) {
                // Only status 900000 counts as success, which closes the screen. Other statuses
                // show error_description.
                if (response.getStatus() == 900000) {
                    Toast.makeText(getContext(), "下架成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getContext(), response.getError_description(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Skips the toast when getContext returns null.
                if (getContext() != null) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //两个按钮
    private void ClearDialog(String title, String message, String btnStr1, String btnStr2) {
        // Builds the two-button dialog. Each button's action is picked by comparing its label, so
        // callers must pass exactly the labels handled here. Button 1 acts on "确定", "去支付" and
        // "去完善", and button 2 on "去完善" and "去分享". Any other label, such as "取消", only closes the
        // dialog. Both buttons dismiss it after acting.
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder.withTitle(title)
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
                        if (btnStr1.equals("确定")) {
                            // Opens the dialer with strPhone filled in.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + strPhone));
                            startActivity(intent);
                        } else if (btnStr1.equals("去支付")) {
                            // The payment screen opens only when a number exists. The amount is
                            // phone_money, or "1" when it was never stored. The type is always
                            // "6", and the result comes back with CALL_PAY_CODE.
                            if (TextUtils.isEmpty(strPhone)) {
                                ToastUtils.showShortToast(JobHuntingDetailsActivity.this, "该用户暂未填写电话！");
                            } else {
                                startActivityForResult(new Intent().putExtra("amount", Hawk.get("phone_money") == null ? "1" : (String) Hawk.get("phone_money")).putExtra("receiverId", receiverId + "").putExtra("type", "6").putExtra("publishId", publishId + "").setClass(JobHuntingDetailsActivity.this, RewardActivity.class), CALL_PAY_CODE);
                            }
                        } else if (btnStr1.equals("去完善")) {
                            startActivity(new Intent().setClass(JobHuntingDetailsActivity.this, MyHomePageActivity.class));
                        }

                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (btnStr2.equals("去完善")) {
                            startActivity(new Intent(getContext(), MyHomePageActivity.class));
                            // Closes the details screen after opening the home page.
                            finish();
                        }
                        if (btnStr2.equals("去分享")) {
                            // 当天已通过分享拨打过电话则不再允许分享
                            Time t = new Time();
                            t.setToNow(); // 取得系统时间。
                            int day = t.monthDay;
                            if (Hawk.get("share_day") != null)
                                dayLast = (int) Hawk.get("share_day");
                            if (day == dayLast) {
                                ClearDialog("提示", "一天只能分享拨打电话一次！", "取消", "确定");
                            } else {
                                // Sharing is offered only while share_num is above 0.
                                // shareCallBack is passed so that each completed share counts
                                // down.
                                if ((int) Hawk.get("share_num") > 0) {
                                    if ("6".equals(type))
                                        sharePopupWindow.ShareDetail(sharePopupWindow,
                                                "http://www.jobboard.example:8082/pages/temporary.html#",
                                                "" + Hawk.get("token"),
                                                "" + publishId,
                                                shareType, shareContent, shareImg, shareCallBack);
                                    else
                                        sharePopupWindow.ShareDetail(sharePopupWindow,
                                                "http://www.jobboard.example:8082/pages/jobDetail.html#",
                                                "" + Hawk.get("token"),
                                                "" + publishId,
                                                shareType, shareContent, shareImg, shareCallBack);

                                }

                            }

                        }
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }


    //两个按钮
    private void expertDialog(String title, String message, String btnStr) {
        // Confirmation dialog whose button 1 is always "取消". The label of button 2 picks its
        // action: "拨打电话" replaces this dialog with the pay-or-share ClearDialog, "确定下架" calls
        // publishOff without dismissing, and any other label only closes the dialog.
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder.withTitle(title)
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
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (btnStr.equals("拨打电话")) {
                            dialogBuilder.dismiss();
                            ClearDialog("提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");
                        } else if (btnStr.equals("确定下架")) {
                            //下架
                            publishOff();
                        } else {
                            dialogBuilder.dismiss();

                        }
                    }
                })
                .show();
    }

    /**
     * Runs after each completed share that was started from ClearDialog. Starting from 3, the
     * first share stores 2 and asks for 2 more. The second stores 1. The third reaches 0, which
     * records today's day as share_day and opens the dialer. At 0, share_num is not written back,
     * so it stays 1 in Hawk until initView resets it.
     */
    ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
        @Override
        public void onShareCallBack() {
            int shareNum = (int) Hawk.get("share_num") - 1;
            if (shareNum > 0) {
                ClearDialog("提示", "还需分享至" + shareNum + "个群聊即可联系该用户", "去支付", "去分享");
                Hawk.put("share_num", shareNum);
            } else if (shareNum == 0) {
                Time t1 = new Time();
                t1.setToNow(); // 取得系统时间。
                int day1 = t1.monthDay;
                Hawk.put("share_day", day1);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + strPhone));
                startActivity(intent);
            }
        }
    };
}
