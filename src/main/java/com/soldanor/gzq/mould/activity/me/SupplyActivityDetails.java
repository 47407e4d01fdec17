/*
 * Shows one supply post in full and lets the viewer collect it, report it, share it or pay to get
 * the poster's phone number. The poster's own view instead offers edit, set-top and take-down
 * actions. obtainData reads the intent extras and asks SupplyDetailsPresenter for the post.
 * SupplyDetailsSuccess then fills the header, badges, distance and media, picks one of three
 * footers, and starts the paged history list through getdata. publishId and receiverId are taken
 * from that response and reused by every later request. Hawk holds the location, login data and
 * the daily share counters that ClearDialog and shareCallBack read and write.
 */
package com.soldanor.gzq.mould.activity.me;

import android.text.TextUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.soldanor.gzq.mould.activity.home.CompanyDetailsActivity;
import com.soldanor.gzq.mould.activity.home.ReportActivity;
import com.soldanor.gzq.mould.activity.home.RewardActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseSupplyActivity;
import com.soldanor.gzq.mould.adapter.GroupInfoDetailsPhontoAdapter;
import com.soldanor.gzq.mould.adapter.HomeSupplyDetailsHistoryListAdapter;
import com.soldanor.gzq.mould.bean.eventbus.EventModel;
import com.soldanor.gzq.mould.bean.home.SupplyHistoryBean;
import com.soldanor.gzq.mould.dialog.SharePopupWindow;
import com.soldanor.gzq.mould.dialog.ShareUtils;
import com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList.AddDemandDetailsCancelCollectionListPresenter;
import com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList.IAddDemandDetailsCancelCollectionListView;
import com.soldanor.gzq.mould.network.AddDemandDetailsCollection.AddDemandDetailsCollectionPresenter;
import com.soldanor.gzq.mould.network.AddDemandDetailsCollection.IAddDemandDetailsCollectionView;
import com.soldanor.gzq.mould.network.CertInfo.CerInfo;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.SupplyDetails.ISupplyDetailsView;
import com.soldanor.gzq.mould.network.SupplyDetails.SupplyDetailsListBean;
import com.soldanor.gzq.mould.network.SupplyDetails.SupplyDetailsPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.network.supplyhistoryPublish.ISupplyHistoryPublishView;
import com.soldanor.gzq.mould.network.supplyhistoryPublish.SupplyHistoryPublishPresenter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for four presenters: post details, add collection, cancel collection and the
 * poster's publish history. Each callback below updates the shared fields and widgets.
 */
public class SupplyActivityDetails extends ToolbarBaseActivity implements ISupplyDetailsView, IAddDemandDetailsCollectionView, IAddDemandDetailsCancelCollectionListView, ISupplyHistoryPublishView {
    /**
     * Post id from the intent extra, or -1 when the extra is absent. It is sent to the details
     * request, the report screen and the collection events.
     */
    int id;
    SupplyDetailsPresenter detailsPresenter;
    AddDemandDetailsCollectionPresenter collectionPresenter;
    double techPerfection;
    AddDemandDetailsCancelCollectionListPresenter demandDetailsCancelCollectionListPresenter;
    /**
     * Whether the current user has collected this post. It is seeded from the details response and
     * flipped by the collection callbacks; the toolbar listener reads it to choose between add and
     * cancel.
     */
    boolean isCollection;
    /**
     * Collection id copied from the details response.
     */
    int collectionId;
    /**
     * Day of the month of the last share that unlocked a call, read from Hawk "share_day". It
     * stays 0 until a value is stored, and monthDay is 1 to 31, so a fresh install never matches
     * it.
     */
    int dayLast;
    /**
     * Device position read from Hawk in initView. It stays 0.0 when nothing is stored, and is sent
     * as text with both details requests.
     */
    double longitude, latitude;
    @BindView(R.id.activity_supply_details_tv_description)
    TextView tv_description;
    @BindView(R.id.activity_supply_details_img_icon)
    ImageView img_icon;
    @BindView(R.id.activity_supply_details_tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.activity_supply_details_tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.activity_supply_details_tv_identity)
    TextView tv_identity;
    @BindView(R.id.activity_supply_details_tv_reputation)
    TextView tv_reputation;
    @BindView(R.id.activity_supply_details_rv_data)
    RecyclerView rv_data;
    @BindView(R.id.activity_supply_details_tv_distance)
    TextView tv_distance;
    @BindView(R.id.iv_is_person)
    ImageView ivIsPerson;
    @BindView(R.id.iv_is_designer)
    ImageView ivIsDesigner;
    @BindView(R.id.iv_is_company)
    ImageView ivIsCompany;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.iv_is_zhuan)
    ImageView ivIsZhuan;
    @BindView(R.id.activity_supply_details_rv_history)
    RecyclerView rv_history;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.ll_foot2)
    LinearLayout llFoot2;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_foot3)
    LinearLayout llFoot3;
    @BindView(R.id.ll_set_top)
    LinearLayout llSetTop;
    @BindView(R.id.ll_lower)
    LinearLayout llLower;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    SupplyDetailsListBean supplyDetailsListBean;
    /**
     * Backing list for the history adapter. The success callback clears it on page 0 and appends
     * to it on later pages.
     */
    List<SupplyHistoryBean.ContentBean> mDatasHomeSupplyList = new ArrayList<>();
    private HomeSupplyDetailsHistoryListAdapter supplyListAdapter;
    /**
     * Photo URLs split from the comma-separated photo field, and the list handed to the photo grid
     * adapter.
     */
    List<String> imgUrls = new ArrayList<>();
    /**
     * Logged-in user id from Hawk. It is compared with receiverId to detect that the viewer owns
     * the post.
     */
    String userId = "";
    /**
     * Number used for dialing. The post's own contact info is preferred, with the account phone as
     * fallback.
     */
    String strPhone = "";
    /**
     * Request code for the payment screen; onActivityResult dials strPhone when that screen
     * returns result 2.
     */
    int CALL_PAY_CODE = 0x48;
    /**
     * Poster's user id. It comes first from the intent and falls back to userId; the details
     * response then overwrites it with the post's owner.
     */
    String receiverId = "";
    String publishId = "";
    SharePopupWindow sharePopupWindow;
    private SupplyHistoryPublishPresenter supplyHistoryPublishPresenter;
    /**
     * Share title, description and thumbnail passed to SharePopupWindow. All three are filled in
     * SupplyDetailsSuccess.
     */
    String shareType = "";
    String shareContent = "";
    String shareImg = "";
    /**
     * Zero-based history page. Refresh resets it, load-more increments it, and a failed load steps
     * it back.
     */
    int pageNum = 0;
    /**
     * Intent flag; the value 1 forces the edit footer, and any other value, including the default
     * -1, shows the normal footer.
     */
    int isEdit;
    /**
     * Request code for ReleaseSupplyActivity; result 2 reloads the post details.
     */
    int EDIT_CIDE = 0xd2;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_supply_details);
    }


    /**
     * Builds an intent carrying the post id under "id", the key obtainData reads, and starts it
     * from the given context.
     */
    public static void startActivity(Context context, int id) {
        Intent in = new Intent(context, TaskDetailsActivity.class);
        in.putExtra("id", id);
        context.startActivity(in);
    }

    @Override
    protected void initView() {
        // Shows the loading state until SupplyDetailsSuccess or SupplyDetailsFail calls
        // stopLoading.
        startLoading();
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .init();
        setToolbarCenterTv("供应详情");

        // The right image toggles collection and the second right image opens the report screen.
        // The collection icon itself is set once the details arrive.
        setOnRightImgListener(onRightImgListener);
        setOnRightImg1Listener(onRightImg1Listener);
        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        // Hawk.get returns null for a missing key, so each value is checked first to avoid
        // unboxing null into a double.
        if (Hawk.get("longitude") != null)
            longitude = Hawk.get("longitude");
        if (Hawk.get("latitude") != null)
            latitude = Hawk.get("latitude");
        rv_history.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps mDatasHomeSupplyList directly, so later changes to that list are what
        // the history view shows.
        supplyListAdapter = new HomeSupplyDetailsHistoryListAdapter(R.layout.activity_supply_details_history_list_item, mDatasHomeSupplyList);
        collectionPresenter = new AddDemandDetailsCollectionPresenter(this, this);
        demandDetailsCancelCollectionListPresenter = new AddDemandDetailsCancelCollectionListPresenter(this, this);
        rv_history.setAdapter(supplyListAdapter);
        supplyListAdapter.notifyDataSetChanged();
        sharePopupWindow = new SharePopupWindow(this);
        if (Hawk.get("techPerfection") != null)
            techPerfection = Hawk.get("techPerfection");
        // The share countdown restarts at 3 every time this screen is created; shareCallBack
        // counts it down.
        Hawk.put("share_num", 3);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Collection toggle for logged-in users: it adds when not collected and cancels when
     * collected, always with type "2" and the publishId from the details response. Users without a
     * login are sent to LoginActivity.
     */
    ToolbarBaseActivity.OnRightImgListener onRightImgListener = new ToolbarBaseActivity.OnRightImgListener() {
        @Override
        public void onRightImgListener() {
            if (CheckUtil.isLogin(SharedPreferencesUtils.init(SupplyActivityDetails.this).getString("token"))) {
                if (!isCollection) {
                    collectionPresenter.AddDemandDetailsCollectionList("2", publishId, true);
                } else {
                    demandDetailsCancelCollectionListPresenter.AddDemandDetailsCancelCollectionListList("2", publishId, true);
                }
            } else {
                startActivity(new Intent(SupplyActivityDetails.this, LoginActivity.class));
            }
        }
    };
    ToolbarBaseActivity.OnRightImg1Listener onRightImg1Listener = new ToolbarBaseActivity.OnRightImg1Listener() {
        @Override
        public void onRightImg1Listener() {
            if (CheckUtil.isLogin(SharedPreferencesUtils.init(SupplyActivityDetails.this).getString("token"))) {
                // Opens the report screen with type "2" and the post id as text.
                startActivity(new Intent().putExtra("type", "2").putExtra("typeId", String.valueOf(id)).setClass(SupplyActivityDetails.this, ReportActivity.class));
            } else {
                startActivity(new Intent(SupplyActivityDetails.this, LoginActivity.class));
            }
        }
    };

    @Override
    protected void obtainData() {
        id = getIntent().getIntExtra("id", -1);
        receiverId = getIntent().getStringExtra("user_id");
        isEdit = getIntent().getIntExtra("isEdit", -1);
        // Footer is chosen from the flag before any data loads. SupplyDetailsSuccess applies the
        // full three-way choice again once ownership is known.
        if (isEdit == 1) {
            llFoot.setVisibility(View.GONE);
            llFoot2.setVisibility(View.VISIBLE);
        } else {
            llFoot.setVisibility(View.VISIBLE);
            llFoot2.setVisibility(View.GONE);
        }
        userId = Hawk.get("userId");
        supplyHistoryPublishPresenter = new SupplyHistoryPublishPresenter(this, this);
        detailsPresenter = new SupplyDetailsPresenter(this, this);
        // With no poster id in the intent, the viewer's own id is sent. The details response then
        // supplies the real owner.
        if (receiverId == null || receiverId.equals(""))
            receiverId = userId;
        detailsPresenter.SupplyDetailsList(String.valueOf(id), receiverId, true, longitude + "", latitude + "");
        // Both listeners reload only the history list through getdata, not the post details;
        // refresh restarts at page 0.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 0;
                getdata();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNum++;
                getdata();
            }
        });
    }


    @Override
    public void SupplyDetailsSuccess(SupplyDetailsListBean supplyDetailsListBean) {
        // Keeps the whole bean because the edit action passes it to ReleaseSupplyActivity.
        this.supplyDetailsListBean = supplyDetailsListBean;
        isCollection = supplyDetailsListBean.isIsCollection();
        shareType = supplyDetailsListBean.getSupplyTitle();
        shareContent = supplyDetailsListBean.getSupplyDesc();
        // From here on receiverId is the post owner, which the ownership check, payment and
        // history requests depend on.
        receiverId = supplyDetailsListBean.getUserId();
        publishId = supplyDetailsListBean.getPublishId() + "";
        collectionId = supplyDetailsListBean.getCollectionId();

        // Sets the underline flag on the nickname's paint before the text is set.
        tv_nickname.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_nickname.setText(supplyDetailsListBean.getNickname());
        // Footer priority: the edit flag wins, then a missing login shows the contact footer, then
        // ownership shows the manage footer, and anyone else gets the contact footer.
        if (isEdit == 1) {
            llFoot.setVisibility(View.GONE);
            llFoot2.setVisibility(View.VISIBLE);
            llFoot3.setVisibility(View.GONE);
        } else if (CommonUtil.isEmpty(userId)) {
            llFoot.setVisibility(View.VISIBLE);
            llFoot2.setVisibility(View.GONE);
            llFoot3.setVisibility(View.GONE);
        } else if (userId.equals(receiverId)) {
            llFoot.setVisibility(View.GONE);
            llFoot2.setVisibility(View.GONE);
            llFoot3.setVisibility(View.VISIBLE);
            // Copies the fields the set-top screen needs into myPublishData, which the ll_set_top
            // click sends as "backData".
            myPublishData.setAvatar(supplyDetailsListBean.getAvatar());
            myPublishData.setNickname(supplyDetailsListBean.getNickname());
            myPublishData.setCreateTime(supplyDetailsListBean.getCreateTime());
            myPublishData.setCity(supplyDetailsListBean.getCity());
            myPublishData.setDistrict(supplyDetailsListBean.getDistrict());
            myPublishData.setPublishId(supplyDetailsListBean.getPublishId());
            myPublishData.setTechLogo(supplyDetailsListBean.getTechLogo());
            myPublishData.setSupplyPhotos(supplyDetailsListBean.getSupplyPhotos());
            myPublishData.setSupplyFirstVideoPhotos(supplyDetailsListBean.getSupplyFirstVideoPhotos());
            myPublishData.setTechName(supplyDetailsListBean.getTechName());
            myPublishData.setSupplyTitle(supplyDetailsListBean.getSupplyTitle());
        } else {
            llFoot.setVisibility(View.VISIBLE);
            llFoot2.setVisibility(View.GONE);
            llFoot3.setVisibility(View.GONE);
        }
        Glide.with(this).load(supplyDetailsListBean.getAvatar()).into(img_icon);
        // Uses the post's contact info when present, otherwise the account phone; the dial and pay
        // paths both read strPhone.
        if (CommonUtil.isEmpty(supplyDetailsListBean.getSupplyContactInfo())) {
            strPhone = supplyDetailsListBean.getPhone();
        } else {
            strPhone = supplyDetailsListBean.getSupplyContactInfo();
        }
        // Only an exactly empty company name or position hides its view; other values are shown as
        // they are.
        if ("".equals(supplyDetailsListBean.getTechName())) {
            tv_company_name.setVisibility(View.GONE);
        } else {
            tv_company_name.setVisibility(View.VISIBLE);
            tv_company_name.setText(supplyDetailsListBean.getTechName());
        }
        tv_reputation.setText(supplyDetailsListBean.getCreditScore() + "分");
        if ("".equals(supplyDetailsListBean.getPosition())) {
            tv_identity.setVisibility(View.GONE);
        } else {
            tv_identity.setVisibility(View.VISIBLE);
            tv_identity.setText(supplyDetailsListBean.getPosition());
        }
        if (!isCollection) {
            setToolbarRightImg(R.mipmap.ic_base_collection_no);
        } else {
            setToolbarRightImg(R.mipmap.ic_me_collection);
        }
        // A zero flag shows the gray badge and any other value the colored one; the VIP badge
        // below follows the same rule.
        if (supplyDetailsListBean.getIsExpert() == 0) {
            ivIsZhuan.setImageResource(R.mipmap.icon_base_zhuan_gray);
        } else {
            ivIsZhuan.setImageResource(R.mipmap.ic_base_zhuan);
        }
        if (supplyDetailsListBean.getIsDesigner() == 0) {
            ivIsDesigner.setImageResource(R.mipmap.icon_base_desgin_gray);
        } else {
            ivIsDesigner.setImageResource(R.mipmap.ic_base_desgin);
        }
        // Auth level 0 grays both badges, 2 lights only the person badge and 3 lights both. For
        // level 1 the person badge lights only when CerInfo reports 2 for "1". Other values leave
        // both icons as they were.
        if (supplyDetailsListBean.getIsAuth() == 0) {
            ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
        } else if (supplyDetailsListBean.getIsAuth() == 1) {
            CerInfo cerInfo = new CerInfo(this);
            if (cerInfo.getCertInfo("1") == 2) {
                ivIsPerson.setImageResource(R.mipmap.icon_person);
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            } else {
                ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            }
        } else if (supplyDetailsListBean.getIsAuth() == 2) {
            ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            ivIsPerson.setImageResource(R.mipmap.icon_person);
        } else if (supplyDetailsListBean.getIsAuth() == 3) {
            ivIsCompany.setImageResource(R.mipmap.ic_base_tech);
            ivIsPerson.setImageResource(R.mipmap.icon_person);
        }
        if (supplyDetailsListBean.getIsVip() == 0) {
            ivIsVip.setImageResource(R.mipmap.icon_base_v_gray);
        } else {
            ivIsVip.setImageResource(R.mipmap.ic_base_v);
        }
        // Distance is treated as metres, rounded to two decimals in the unit shown. Example: 2345
        // becomes round(234.5)=235, then 2.35 km. Example: 850.456 becomes round(85045.6)=85046,
        // then 850.46 m. Exactly 1000 takes the metre branch.
        if (supplyDetailsListBean.getDistance() > 1000) {
            tv_distance.setText(supplyDetailsListBean.getCity() + supplyDetailsListBean.getDistrict() + "(" + supplyDetailsListBean.getCity() + supplyDetailsListBean.getWorkDistrict() + "距您" + Math.round(supplyDetailsListBean.getDistance() / 10.0) / 100.0 + "km)");
        } else {
            tv_distance.setText(supplyDetailsListBean.getCity() + supplyDetailsListBean.getDistrict() + "(" + supplyDetailsListBean.getCity() + supplyDetailsListBean.getWorkDistrict() + "距您" + Math.round(supplyDetailsListBean.getDistance() * 100) / 100.0 + "m)");
        }
        tv_description.setText(supplyDetailsListBean.getSupplyDesc());
        //视频或照片
        if (supplyDetailsListBean.getSupplyVideos() != null && !"".equals(supplyDetailsListBean.getSupplyVideos())) {
            rv_data.setVisibility(View.GONE);
            mNiceVideoPlayer.setVisibility(View.VISIBLE);
            String videoUrl = supplyDetailsListBean.getSupplyVideos();
            mNiceVideoPlayer.setUp(videoUrl, null);
            TxVideoPlayerController controller = new TxVideoPlayerController(this);
            controller.setTitle("视频播放");
            Glide.with(this).load(supplyDetailsListBean.getSupplyFirstVideoPhotos()).into(controller.imageView());
            mNiceVideoPlayer.setController(controller);
            shareImg = supplyDetailsListBean.getSupplyFirstVideoPhotos();
        } else {
            if (supplyDetailsListBean.getSupplyPhotos() != null && !"".equals(supplyDetailsListBean.getSupplyPhotos())) {
                rv_data.setVisibility(View.VISIBLE);
                mNiceVideoPlayer.setVisibility(View.GONE);
                // Example: "a.jpg,b.jpg" gives two URLs, shown in a three-column grid, with
                // "a.jpg" used as the share thumbnail.
                String[] str = supplyDetailsListBean.getSupplyPhotos().split(",");
                imgUrls.clear();
                for (int i = 0; i < str.length; i++)
                    imgUrls.add(str[i]);
                shareImg = imgUrls.get(0);
                rv_data.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
                GroupInfoDetailsPhontoAdapter basePhotoAdapter = new GroupInfoDetailsPhontoAdapter(getContext(), imgUrls, R.layout.item_photo);
                rv_data.setNestedScrollingEnabled(true);
                rv_data.setAdapter(basePhotoAdapter);
                basePhotoAdapter.notifyDataSetChanged();

            }
        }
        // The history request needs the publishId and receiverId set above, so it runs only after
        // the details arrive.
        getdata();
        stopLoading();

    }

    @OnClick({R.id.ll_share, R.id.ll_set_top, R.id.ll_lower, R.id.activity_supply_details_layout_obtained, R.id.activity_supply_details_layout_edit, R.id.ll_edit, R.id.cv_me_info})
    public void onClick(View view) {
        // Each action except the photo grid requires a token; without one the user is sent to
        // LoginActivity instead.
        switch (view.getId()) {
            case R.id.activity_supply_details_layout_obtained:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // Offers two ways to get the number: pay the amount stored in Hawk
                    // "phone_money", or share to group chats. ClearDialog handles both buttons.
                    ClearDialog("提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_share:
            // Share and this layout both open the share popup with the post URL, the token,
            // publishId, title, description and thumbnail.
            case R.id.activity_supply_details_layout_edit:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.mould-share.example:8082/pages/supplyDetail.html#", Hawk.get("token") + "", publishId, shareType, shareContent, shareImg);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.cv_me_info:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    startActivity(new Intent().putExtra("id", receiverId).setClass(this, CompanyDetailsActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_edit:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // Opens the editor for result, so a result of 2 reloads the details in
                    // onActivityResult.
                    startActivityForResult(new Intent().putExtra("supplyDetailsListBean", supplyDetailsListBean).setClass(this, ReleaseSupplyActivity.class), EDIT_CIDE);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_set_top:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // Request type 2 with the data copied into myPublishData during the ownership
                    // branch.
                    startActivity(new Intent().putExtra("requestType", 2).putExtra("backData", myPublishData).setClass(this, SetTopActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_lower:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // The take-down confirmation calls publishOff only when its second button
                    // reads the given label.
                    expertDialog("提示", "如确定下架后就无法在首页展示", "确定下架");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void SupplyDetailsFail(int code, String msg) {
        // getContext is checked before toasting; the loading state is cleared either way.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
        stopLoading();
    }

    @Override
    public void AddDemandDetailsCollectionSuccess(String msg) {
        isCollection = true;
        Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        setToolbarRightImg(R.mipmap.ic_base_collection);
        // Posts the post id so other screens can update their collected state.
        EventBus.getDefault().post(new EventModel(EventModel.Event.CollectSuccess, id));
    }

    @Override
    public void AddDemandDetailsCollectionFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared dialog whose actions depend on the button labels. A first button labelled "确定" dials
     * strPhone directly, while "去支付" opens the payment screen. A second button labelled "去分享"
     * starts the share flow. Any other label only dismisses.
     */
    private void ClearDialog(String titleName, String dialogContent, String strBtn1, String strBtn2) {
        String btnStr2 = strBtn2;
        String btnStr1 = strBtn1;
        FWorkDialogBuilder dialogBuilder1 = FWorkDialogBuilder.getInstance(this);
        dialogBuilder1.withTitle(titleName)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(dialogContent)
                .withMessageColor("#FF666666")
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text(btnStr1)
                .withButton2Text(btnStr2)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (btnStr1.equals("确定")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + strPhone));
                            startActivity(intent);
                        } else if (btnStr1.equals("去支付")) {
                            // Without a number it shows a toast instead of opening payment.
                            if (TextUtils.isEmpty(strPhone)) {
                                ToastUtils.showShortToast(SupplyActivityDetails.this, "该用户暂未填写电话！");
                            } else {
                                // Missing "phone_money" falls back to "1"; otherwise the stored
                                // value is cast to String. Type "6" and publishId go along, and a
                                // result of 2 on CALL_PAY_CODE later dials the number.
                                startActivityForResult(new Intent().putExtra("amount", Hawk.get("phone_money") == null ? "1" : (String) Hawk.get("phone_money")).putExtra("receiverId", receiverId + "")
                                        .putExtra("type", "6").putExtra("publishId", publishId + "")
                                        .setClass(SupplyActivityDetails.this, RewardActivity.class), CALL_PAY_CODE);
                            }
                        }
                        dialogBuilder1.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sharing is blocked when today's day of the month equals the stored share
                        // day. Example: a call unlocked on the 14th is refused again on any 14th.
                        // Otherwise the popup opens only while the countdown in Hawk is above
                        // zero, and passes shareCallBack.
                        if (btnStr2.equals("去分享")) {
                            Time time = new Time();
                            time.setToNow();
                            int nowMonth = time.monthDay;
                            if (Hawk.get("share_day") != null) {
                                dayLast = Hawk.get("share_day");
                            }
                            if (nowMonth == dayLast) {
                                // Reuses this dialog as a notice; neither of its button labels
                                // triggers an action, so both just dismiss.
                                ClearDialog("提示", "一天只能分享拨打电话一次！", "取消", "确定");
                            } else {

                                if ((int) Hawk.get("share_num") > 0) {
                                    sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.mould-share.example:8082/pages/supplyDetail.html#", Hawk.get("token") + "",
                                            publishId, shareType, shareContent, shareImg, shareCallBack);
                                }
                            }
                        }
                        dialogBuilder1.dismiss();
                    }
                })
                .show();
    }

    ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
        @Override
        public void onShareCallBack() {
            // each completed share counts down; at zero the call is unlocked for today
            int shareNum = (int) Hawk.get("share_num") - 1;
            // Trace from the value 3 set in initView: the first share stores 2 and reprompts, and
            // the second stores 1. The third reaches 0, records today's day in "share_day" and
            // opens the dialer. In the zero branch only the day is written; "share_num" itself is
            // not updated.
            if (shareNum > 0) {
                ClearDialog("提示", "还需分享至" + shareNum + "个群聊即可联系该用户", "去支付", "去分享");
                Hawk.put("share_num", shareNum);
            } else if (shareNum == 0) {
                Time time = new Time();
                time.setToNow();
                int nowMonth = time.monthDay;
                Hawk.put("share_day", nowMonth);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + strPhone));
                startActivity(intent);
            }

        }
    };

    @Override
    public void AddDemandDetailsCancelCollectionListSuccess(String msg) {
        isCollection = false;
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
        setToolbarRightImg(R.mipmap.ic_base_collection_no);
        // Mirrors the add path so listeners can drop the post from their collected state.
        EventBus.getDefault().post(new EventModel(EventModel.Event.UnCollectSuccess, id));
    }

    @Override
    public void AddDemandDetailsCancelCollectionListFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Confirmation with a fixed cancel button. The second button runs publishOff for the take-down
     * label and does not dismiss here; on success publishOff closes the screen.
     */
    private void expertDialog(String titleName, String dialogContent, String strBtn2) {
        FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        String btnStr2 = strBtn2;
        String btnStr1 = "取消";
        dialogBuilder.withTitle(titleName)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(dialogContent)
                .withMessageColor("#666666")
                .withMessageSize(14)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text(btnStr1)
                .withButton2Text(btnStr2)
                .withButtonDrawableBtn1(R.drawable.btn_selector1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (btnStr2.equals("确定下架")) {
                            publishOff();
                        } else {
                            dialogBuilder.dismiss();
                        }
                    }
                })
                .show();
    }

    private void getdata() {
        // Requests 15 history items for the current page. Success appends them, and failure rolls
        // pageNum back.
        supplyHistoryPublishPresenter.SupplyDetailsList(publishId, receiverId, pageNum + " ", "15", false);
    }

    /**
     * Filled only when the viewer owns the post, and sent to SetTopActivity.
     */
    MyPublishBean.ContentBean myPublishData = new MyPublishBean.ContentBean();

    //下架
    private void publishOff() {
        // Takes the post down with a PATCH carrying publishId.
        PatchRequest publishOff = SuperHttp.patch("user/publish/off")
                .addParam("publishId", publishId);
        publishOff.request(new SimpleCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                // Only this status is handled as success: it toasts and closes the screen. Any
                // other status shows the server's error description.
                if (stringHttpResult.getStatus() == 900000) {
                    Toast.makeText(getContext(), "下架成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getContext(), stringHttpResult.getError_description(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share callbacks such as shareCallBack can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result 2 from the payment screen opens the dialer with the contact number.
        if (requestCode == CALL_PAY_CODE && resultCode == 2) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + strPhone));
            startActivity(intent);
        }
        if (requestCode == EDIT_CIDE && resultCode == 2) {
            // Result 2 from the editor re-fetches the details, which rebuilds the page and reloads
            // history page by page from the current pageNum.
            detailsPresenter.SupplyDetailsList(String.valueOf(id), receiverId, true, longitude + "", latitude + "");

        }

    }

    @Override
    public void onSupplyHistoryPublishSuccess(SupplyHistoryBean bean) {
        // Page 0 replaces the list, while later pages append; setNewData then hands the same list
        // back to the adapter.
        if (pageNum == 0) {
            mDatasHomeSupplyList.clear();
        }
        mDatasHomeSupplyList.addAll(bean.getContent());
        supplyListAdapter.setNewData(mDatasHomeSupplyList);
        // Ends whichever of refresh or load-more is running.
        if (srlRefresh != null) {
            srlRefresh.finishLoadMore();
            srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onSupplyHistoryPublishFail(int errCode, String msg) {
        // Steps back so the next load-more retries the page that failed; page 0 is never
        // decremented.
        if (pageNum > 0) {
            pageNum--;
        }
        ToastUtils.showShortToast(this, msg);
    }
}
