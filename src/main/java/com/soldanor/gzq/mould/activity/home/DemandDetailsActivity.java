/*
 * Shows one demand loaded by id and lets the viewer favourite it, report it, pay or share to reach
 * its publisher by phone, or accept it. When the viewer is the publisher, it also lets them edit,
 * pin, view receipts or take the demand down. initView creates the presenters and reads the stored
 * location, and obtainData reads the intent extras, requests the details and wires the recommended
 * list below. DemandDetailsSuccess caches the publisher id, phone, voice URL and share texts that
 * the click handlers and dialogs later read, picks a footer bar, then loads the first page of
 * recommendations. Presenter results arrive through the view-interface callbacks, and ClearDialog
 * and expertDialog pick each button's action by comparing its label text.
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.me.ReceiptListActivity;
import com.soldanor.gzq.mould.activity.me.RechageActivity;
import com.soldanor.gzq.mould.activity.me.SetTopActivity;
import com.soldanor.gzq.mould.activity.release.ReleaseDemandActivity;
import com.soldanor.gzq.mould.adapter.GroupInfoDetailsPhontoAdapter;
import com.soldanor.gzq.mould.adapter.HomeDemandAdapter;
import com.soldanor.gzq.mould.bean.eventbus.EventModel;
import com.soldanor.gzq.mould.bean.home.HomeDemandNewBean;
import com.soldanor.gzq.mould.dialog.SharePopupWindow;
import com.soldanor.gzq.mould.dialog.ShareUtils;
import com.soldanor.gzq.mould.network.Acceptdemand.AcceptdemandPresenter;
import com.soldanor.gzq.mould.network.Acceptdemand.IAcceptdemandView;
import com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList.AddDemandDetailsCancelCollectionListPresenter;
import com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList.IAddDemandDetailsCancelCollectionListView;
import com.soldanor.gzq.mould.network.AddDemandDetailsCollection.AddDemandDetailsCollectionPresenter;
import com.soldanor.gzq.mould.network.AddDemandDetailsCollection.IAddDemandDetailsCollectionView;
import com.soldanor.gzq.mould.network.CertInfo.CerInfo;
import com.soldanor.gzq.mould.network.DemandDetails.DemandDetailsBean;
import com.soldanor.gzq.mould.network.DemandDetails.DemandDetailsPresenter;
import com.soldanor.gzq.mould.network.DemandDetails.IDemandDetailsView;
import com.soldanor.gzq.mould.network.HomeDemand.HomeDemandPresenter;
import com.soldanor.gzq.mould.network.HomeDemand.IHomeDemandView;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.Share.IShareView;
import com.soldanor.gzq.mould.network.Share.SharePresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.CheckUtil;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.heima.easysp.SharedPreferencesUtils;
import com.jungle.mediaplayer.base.SimpleMediaPlayerListener;
import com.jungle.mediaplayer.base.VideoInfo;
import com.jungle.mediaplayer.player.BaseMediaPlayer;
import com.jungle.mediaplayer.player.SystemImplMediaPlayer;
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
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 需求详情
 */
public class DemandDetailsActivity extends ToolbarBaseActivity implements IDemandDetailsView, IAddDemandDetailsCollectionView, IShareView, IAddDemandDetailsCancelCollectionListView, IAcceptdemandView, IHomeDemandView {
    @BindView(R.id.iv_is_zhuan)
    ImageView ivIsZhuan;
    @BindView(R.id.iv_is_designer)
    ImageView ivIsDesigner;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.iv_is_person)
    ImageView ivIsPerson;
    @BindView(R.id.iv_is_company)
    ImageView ivIsCompany;
    @BindView(R.id.activity_demand_details_tv_reputation)
    TextView tv_reputation;
    @BindView(R.id.activity_demand_details_tv_distance)
    TextView tv_distance;
    @BindView(R.id.activity_demand_details_tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.activity_demand_details_tv_identity)
    TextView tv_identity;
    @BindView(R.id.activity_demand_details_tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.activity_demand_details_layout_tv_voice_play)
    TextView tv_voice_play;
    @BindView(R.id.activity_demand_details_img_icon)
    ImageView img_icon;
    @BindView(R.id.activity_demand_details_rv)
    RecyclerView rv;
    @BindView(R.id.activity_demand_details_tv_description)
    TextView tv_description;
    @BindView(R.id.activity_demand_details_layout_voice)
    LinearLayout layout_voice;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_foot2)
    LinearLayout llFoot2;
    @BindView(R.id.ll_foot3)
    LinearLayout llFoot3;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_set_top)
    LinearLayout llSetTop;
    @BindView(R.id.ll_receipt_detail)
    LinearLayout llReceiptDetail;
    @BindView(R.id.ll_receipt_detail_a)
    LinearLayout llReceiptDetailA;

    @BindView(R.id.rl_water)
    RelativeLayout rlWater;
    @BindView(R.id.ll_lower)
    LinearLayout llLower;
    private HomeDemandAdapter mAdapter;
    private TxVideoPlayerController controller;
    DemandDetailsPresenter demandDetailsPresenter;
    AddDemandDetailsCollectionPresenter collectionPresenter;
    AddDemandDetailsCancelCollectionListPresenter demandDetailsCancelCollectionListPresenter;
    AcceptdemandPresenter acceptdemandPresenter;
    SharePopupWindow sharePopupWindow;
    SharePresenter sharePresenter;
    HomeDemandPresenter homeDemandPresenter;
    /**
     * demandId stays -1 when the intent carries no "demandId" extra. isEdit is 1 when the screen
     * was opened for editing, which forces the edit footer regardless of who is viewing.
     */
    int demandId = -1, isEdit;
    String strPhone = "", strVoice = "";
    String userId = "",receiverId="";//收藏需要的用户id,发布人id
    /**
     * Request code for the payment screen. Only a result of 0X02 under this code opens the dialer
     * in onActivityResult.
     */
    int CALL_PAY_CODE = 0X48;
    String publishId = "";
    boolean isCollection;
    String shareType = "", shareContent = "", shareImg = "";
    /**
     * Day of the month on which the phone was last reached by sharing. The default 0 can never
     * equal a real day (1 to 31), so before any share day is stored the share route stays open.
     */
    int dayLast = 0;
    int collectionId;
    /**
     * Stays empty until the details arrive, and while empty getSearch requests the unfiltered
     * recommendation list.
     */
    String demandType="";
    /**
     * Values 0 to 3 choose the badge icons; 3 also sends an avatar tap to the company page instead
     * of the personal page.
     */
    int isAuth=0;
    List<HomeDemandNewBean.ContentBean> mDatasHome = new ArrayList<>();
    /**
     * Fallback coordinates used when no location is stored; both are sent as strings with the
     * details and recommendation requests.
     */
    double longitude = 120;
    double latitude = 30;
    /**
     * Zero-based page of the recommended list. A refresh resets it, load-more increments it, and a
     * failed request steps it back.
     */
    int pageNum=0;
    int isVip;
    /**
     * Starts as an empty bean, so tapping edit before the details arrive passes an empty bean to
     * the edit screen.
     */
    DemandDetailsBean demandData=new DemandDetailsBean();
    /**
     * Request code for the edit screen; a 0X02 result reloads the details.
     */
    int EDIT_CIDE = 210;
    @BindView(R.id.refresh_applicant_notice)
    SmartRefreshLayout refreshApplicantNotice;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    /**
     * Filled only when the viewer is the publisher, and passed to the set-top screen.
     */
    MyPublishBean.ContentBean myPublishData=new MyPublishBean.ContentBean();
    /**
     * Photo URLs split from the comma list; cleared before each fill so a reload does not
     * duplicate them.
     */
    List<String> imgUrls=new ArrayList<>();
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_demand_deyails);
    }

    @Override
    protected void initView() {
        // Paired with stopLoading in DemandDetailsSuccess and DemandDetailsFail.
        startLoading();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("需求详情");
        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        setOnRightImgListener(onRightImgListener);
        setOnRightImg1Listener(onRightImg1Listener);
        setOnKeyListener(new OnKeyClickListener() {
            @Override
            public void clickBack() {
                // Result code 2 on the toolbar back key lets the launching screen tell this exit
                // apart.
                setResult(2);
                finish();
            }
        });
        sharePopupWindow = new SharePopupWindow(this);
        demandDetailsPresenter = new DemandDetailsPresenter(this, this);
        collectionPresenter = new AddDemandDetailsCollectionPresenter(this, this);
        demandDetailsCancelCollectionListPresenter = new AddDemandDetailsCancelCollectionListPresenter(this, this);
        acceptdemandPresenter = new AcceptdemandPresenter(this, this);
        sharePresenter = new SharePresenter(this, this);
        homeDemandPresenter = new HomeDemandPresenter(this, this);
        // The share counter is reset to 3 every time this screen is created; each completed share
        // lowers it in shareCallBack.
        Hawk.put("share_num", 3);
        // A missing value or the stored string "null" falls back to the default coordinates.
        if (Hawk.get("longitude") != null && !Hawk.get("longitude").equals("null")) {
            longitude = (double) Hawk.get("longitude");
        } else {
            longitude = 120;
        }
        if (Hawk.get("latitude") != null && !Hawk.get("latitude").equals("null")) {
            latitude = (double) Hawk.get("latitude");
        } else {
            latitude = 30;
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        demandId = getIntent().getIntExtra("demandId", -1);
        isEdit = getIntent().getIntExtra("isEdit", -1);
        // userId stays "" when the stored value is null, empty or "null". An empty userId later
        // selects the logged-out footer and blocks accepting the demand.
        if (!"null".equals(Hawk.get("userId")) && !"".equals(Hawk.get("userId")) && Hawk.get("userId") != null) {
            userId = (String) Hawk.get("userId");
        }
        // This request needs demandDetailsPresenter, which initView creates, and its result
        // arrives in DemandDetailsSuccess or DemandDetailsFail.
        demandDetailsPresenter.DemandDetailsList(String.valueOf(demandId), true, userId, String.valueOf(longitude), String.valueOf(latitude));
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        rvRecommend.setFocusable(false);
        // HomeDemandSuccess changes mDatasHome and then notifies this adapter, so the adapter is
        // built on that same list.
        mAdapter = new HomeDemandAdapter(this, mDatasHome, R.layout.item_home_demand);
        rvRecommend.setAdapter(mAdapter);

        refreshApplicantNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts from page 0, which makes HomeDemandSuccess replace
                // the rows instead of appending.
                pageNum = 0;
                getSearch();
            }
        });
        refreshApplicantNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request; HomeDemandFail decrements it again so a retry
                // asks for the same page.
                pageNum++;
                getSearch();
            }
        });
    }
    @Override
    public void DemandDetailsSuccess(DemandDetailsBean data) {
        // These cached values feed later taps: publishId for favourite, share, accept and
        // receipts; receiverId for payment and profile; strPhone for dialing; and the title,
        // description and image for sharing.
        demandData=data;
        isAuth=data.getIsAuth();
        demandType=""+data.getDemandType();
        publishId = "" + data.getPublishId();
        receiverId=data.getUserId();
        isCollection = data.isIsCollection();
        collectionId=data.getCollectionId();
        strPhone = data.getDemandMobile();
        strVoice = data.getDemandAudio();
        shareType = data.getDemandTitle();
        shareContent = data.getDemandDescription();
        isVip=data.getIsVip();
        // Footer choice: isEdit 1 shows llFoot2 whatever the login state. A logged-out viewer gets
        // llFoot, the publisher (userId equal to receiverId) gets the llFoot3 tools, and anyone
        // else gets llFoot.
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
                if (CommonUtil.equals(userId, receiverId)) {
                    llFoot.setVisibility(View.GONE);
                    llFoot2.setVisibility(View.GONE);
                    llFoot3.setVisibility(View.VISIBLE);
                    // Copies only the fields the set-top screen is given through myPublishData.
                    myPublishData.setAvatar(data.getAvatar());
                    myPublishData.setNickname(data.getNickname());
                    myPublishData.setCreateTime(data.getCreateTime());
                    myPublishData.setCity(data.getCity());
                    myPublishData.setDistrict(data.getDistrict());
                    myPublishData.setPublishId(data.getPublishId());
                    myPublishData.setDemandTitle(data.getDemandTitle());
                    myPublishData.setDemandPhotos(data.getDemandPhotos());
                    myPublishData.setDemandFirstVideoPhotos(data.getDemandFirstVideoPhotos());
                } else {
                    llFoot.setVisibility(View.VISIBLE);
                    llFoot2.setVisibility(View.GONE);
                    llFoot3.setVisibility(View.GONE);
                }
            }
        }
        // The icon mirrors isCollection, which the right-image listener reads to choose between
        // adding and cancelling the favourite.
        if (!isCollection) {
            setToolbarRightImg(R.mipmap.ic_base_collection_no);
        } else {
            setToolbarRightImg(R.mipmap.ic_me_collection);
        }
        if (getContext() != null && data.getAvatar() != null && !"".equals(data.getAvatar())) {
            Glide.with(getContext()).load(data.getAvatar()).into(img_icon);
        }
        // The length is read from the remote file off the UI thread and shown once known.
        new Thread(() -> {
            double duration = getDurationLong(strVoice);
            runOnUiThread(() -> tv_voice_play.setText(((int) Math.floor(duration / 1000)) + "S"));
        }).start();
        //处理资料
        tv_nickname.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_nickname.getPaint().setAntiAlias(true);
        tv_nickname.setText(data.getNickname());
        // Position is hidden when it is empty or the placeholder "未填写" (not filled in).
        if (!"".equals(data.getPosition()) && !"未填写".equals(data.getPosition())) {
            tv_identity.setVisibility(View.VISIBLE);
            tv_identity.setText(data.getPosition());
        } else {
            tv_identity.setVisibility(View.GONE);
        }
        if ("".equals(data.getTechName())) {
            tv_company_name.setVisibility(View.GONE);
        } else {
            tv_company_name.setVisibility(View.VISIBLE);
            tv_company_name.setText(data.getTechName());
        }
        // Each badge shows its gray icon when its flag is 0 and the coloured icon for any other
        // value.
        if (data.getIsExpert() == 0) {
            ivIsZhuan.setImageResource(R.mipmap.icon_base_zhuan_gray);
        } else {
            ivIsZhuan.setImageResource(R.mipmap.ic_base_zhuan);
        }

        if (data.getIsDesigner() == 0) {
            ivIsDesigner.setImageResource(R.mipmap.icon_base_desgin_gray);
        } else {
            ivIsDesigner.setImageResource(R.mipmap.ic_base_desgin);
        }
        if (data.getIsVip() == 0) {
            ivIsVip.setImageResource(R.mipmap.icon_base_v_gray);
        } else {
            ivIsVip.setImageResource(R.mipmap.ic_base_v);
        }

        // isAuth 0 grays both badges. For 1, the person badge lights only when
        // CerInfo.getCertInfo("1") returns 2. For 2, only the person badge lights, and for 3 both
        // light. Any other value leaves the icons as the layout set them.
        if(data.getIsAuth()==0){
            ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
        }else if(data.getIsAuth()==1){
            CerInfo cerInfo=new CerInfo(this);
            int result= cerInfo.getCertInfo("1");
            if(result==2){
                ivIsPerson.setImageResource(R.mipmap.icon_person);
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            }else{
                ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
                ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            }
        }else if(data.getIsAuth()==2){
            ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            ivIsPerson.setImageResource(R.mipmap.icon_person);
        }else if(data.getIsAuth()==3){
            ivIsCompany.setImageResource(R.mipmap.ic_base_tech);
            ivIsPerson.setImageResource(R.mipmap.icon_person);
        }
        // Above 1000 the value is shown in km with two decimals, otherwise in m. For example, 2500
        // gives round(250)/100 = 2.5 km, while 500 gives round(50000)/100 = 500.0 m.
        if (data.getDistance() > 1000) {
            tv_distance.setText(data.getCity() + data.getDistrict() + "(" + data.getWorkCity() + data.getWorkDistrict() + "距您" + Math.round((data.getDistance() / 10)) / (double) 100 + "km)");
        } else {
            tv_distance.setText(data.getCity() + data.getDistrict() + "(" + data.getWorkCity() + data.getWorkDistrict() + "距您" + Math.round((data.getDistance() * 100)) / (double) 100 + "m" + ")");
        }
        tv_reputation.setText(data.getCreditScore() + "分");
        tv_description.setText(data.getDemandDescription());
        // A video takes precedence, so photos are shown only when there is no video URL. If
        // neither is present, shareImg keeps its earlier value.
        if (data.getDemandVideos() != null && !"".equals(data.getDemandVideos())) {
            rv.setVisibility(View.GONE);
            mNiceVideoPlayer.setVisibility(View.VISIBLE);
            //视频
            String videoUrl = data.getDemandVideos();
            mNiceVideoPlayer.setUp(videoUrl, null);
            mNiceVideoPlayer.setPlayerType(222);
            controller = new TxVideoPlayerController(this);
            controller.setTitle("视频播放");
            Glide.with(this).load(data.getDemandFirstVideoPhotos()).into(controller.imageView());
            mNiceVideoPlayer.setController(controller);
            shareImg = data.getDemandFirstVideoPhotos();
        } else {
            if (data.getDemandPhotos() != null && !"".equals(data.getDemandPhotos())) {
                rv.setVisibility(View.VISIBLE);
                mNiceVideoPlayer.setVisibility(View.GONE);
                //图片
                String photos[]=data.getDemandPhotos().split(",");
                imgUrls.clear();
                for (int i = 0; i < photos.length; i++) {
                    imgUrls.add(photos[i]);
                }
                shareImg = imgUrls.get(0);
                // Photos are laid out in a vertical grid of three columns.
                rv.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
                GroupInfoDetailsPhontoAdapter adapter = new GroupInfoDetailsPhontoAdapter(getContext(), imgUrls,R.layout.item_photo);
                rv.setNestedScrollingEnabled(true);
                rv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        // The voice area is shown only when the demand has an audio URL.
        if (TextUtils.isEmpty(data.getDemandAudio())) {
            layout_voice.setVisibility(View.GONE);
        } else {
            layout_voice.setVisibility(View.VISIBLE);
        }

        layout_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rlWater is shown and the scroll view jumps to the bottom so it is visible; the
                // completion listener hides it again.
                rlWater.setVisibility(View.VISIBLE);
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);

                try {
                    // A new tap ends the voice still playing; a finished one is released.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    // A fresh player is made for each tap. prepareAsync buffers from the network,
                    // and start runs only from the prepared listener, because MediaPlayer may not
                    // start before preparation completes.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(data.getDemandAudio());
                    //让MediaPlayer进行网络资源的缓冲
                    mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {
                            Log.d("tag", "播放完毕");
                            rlWater.setVisibility(View.GONE);
                            // Releasing here and setting the field to null keeps the next tap and
                            // onDestroy from releasing the same player again.
                            arg0.release();
                            mediaPlayer = null;
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Recommendations are requested only after demandType is set, so the first page is already
        // filtered by this demand's type.
        getSearch();
        stopLoading();
    }

    @Override
    public void DemandDetailsFail(int code, String message) {
        // On failure the cached fields keep their defaults and the footers keep their layout
        // visibility.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        stopLoading();
    }

    @Override
    public void AddDemandDetailsCollectionSuccess(String message) {
        isCollection = true;
        Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        setToolbarRightImg(R.mipmap.ic_base_collection);
        // The EventBus event carries demandId so other screens can update their favourite state.
        EventBus.getDefault().post(new EventModel(EventModel.Event.CollectSuccess,demandId));
    }

    @Override
    public void AddDemandDetailsCollectionFail(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void AddDemandDetailsCancelCollectionListSuccess(String message) {
        isCollection = false;
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
        setToolbarRightImg(R.mipmap.ic_base_collection_no);
        // The EventBus event carries demandId so other screens can drop their favourite state.
        EventBus.getDefault().post(new EventModel(EventModel.Event.UnCollectSuccess,demandId));
    }

    @Override
    public void AddDemandDetailsCancelCollectionListFail(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // When the video player manager reports that it handled back, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The video player is released whenever the screen leaves the foreground, so playback does
        // not continue behind other screens.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    OnRightImgListener onRightImgListener = new OnRightImgListener() {
        @Override
        public void onRightImgListener() {
            // Login is judged by the stored token, and logged-out users go to the login screen.
            // The favourite calls use publishId, not demandId, with type "1".
            if (CheckUtil.isLogin(SharedPreferencesUtils.init(DemandDetailsActivity.this).getString("token"))) {
                if (!isCollection) {
                    collectionPresenter.AddDemandDetailsCollectionList("1", String.valueOf(publishId), true);
                } else {
                    demandDetailsCancelCollectionListPresenter.AddDemandDetailsCancelCollectionListList("1", String.valueOf(publishId), true);
                }
            } else {
                startActivity(new Intent(DemandDetailsActivity.this,LoginActivity.class));
            }
        }
    };
    OnRightImg1Listener onRightImg1Listener = new OnRightImg1Listener() {
        @Override
        public void onRightImg1Listener() {
            if (CheckUtil.isLogin(SharedPreferencesUtils.init(DemandDetailsActivity.this).getString("token"))) {
                // The report screen gets type "1" and the demand id as a string.
                startActivity(new Intent().putExtra("type", "1").putExtra("typeId",String.valueOf(demandId)).setClass(DemandDetailsActivity.this, ReportActivity.class));
            }else{
                startActivity(new Intent(DemandDetailsActivity.this,LoginActivity.class));
            }
        }
    };

    @Override
    public void AcceptdemandSuccess(String message) {
       // The dialog's "拨打电话" button leads into the pay-or-share contact dialog.
       expertDialog("接单成功","已将接单消息发送给对方，由于接单人数过多，建议您直接联系该用户哦~","拨打电话");
    }

    @Override
    public void AcceptdemandFail(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
        @Override
        public void onShareCallBack() {
            // The counter starts at 3 from initView. After the first share it stores 2 and says
            // two more are needed, and after the second it stores 1. The third reaches 0, records
            // today's day of the month in "share_day" and opens the dialer with strPhone.
            int i = (int) Hawk.get("share_num");
            i--;
            if (i > 0) {
                ClearDialog("提示", "还需分享至" + i + "个群聊即可联系该用户", "去支付", "去分享");
                Hawk.put("share_num", i);
            } else if (i == 0) {
                Time time = new Time();
                time.setToNow();
                Hawk.put("share_day", time.monthDay);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + strPhone));
                startActivity(intent);
            }
        }
    };
    /**
     * Used only by the voice-text tap and stopped in onDestroy; it is separate from mediaPlayer,
     * which the voice area uses.
     */
    BaseMediaPlayer mMediaPlayer = new SystemImplMediaPlayer(this);
    /** Plays the demand's voice note from the voice area; null when none is playing. */
    MediaPlayer mediaPlayer;

    /**
     * ButterKnife routes taps on all these view ids to this one handler, which switches on the id.
     */
    @OnClick({R.id.activity_demand_details_layout_phone, R.id.activity_demand_details_layout_jiedan, R.id.activity_demand_details_layout_tv_voice_play, R.id.activity_demand_details_layout_share, R.id.activity_demand_details_layout_icon, R.id.ll_edit,R.id.ll_share,R.id.ll_lower,R.id.ll_receipt_detail,R.id.ll_receipt_detail_a,R.id.ll_set_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_demand_details_layout_phone://电话
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // The price shown is whatever is stored under "phone_money"; the dialog's
                    // buttons lead to payment or sharing.
                    ClearDialog("温馨提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");
                }else{
                    startActivity(new Intent(DemandDetailsActivity.this,LoginActivity.class));
                }
                break;
            case R.id.activity_demand_details_layout_share://分享
            case R.id.ll_share://分享
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // The popup gets the page URL, token, publishId and share texts; shareCallBack
                    // runs after each completed share and advances the share counter.
                    sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.sharehub.example:8082/pages/demand_detail.html#","" + Hawk.get("token"),publishId, shareType, shareContent, shareImg, shareCallBack);
                }else{
                    startActivity(new Intent(DemandDetailsActivity.this,LoginActivity.class));
                }
                break;
            case R.id.activity_demand_details_layout_tv_voice_play://播放语音
                // Each tap adds another listener to mMediaPlayer before playing strVoice.
                mMediaPlayer.addPlayerListener(new SimpleMediaPlayerListener() {
                    @Override
                    public void onStartPlay() {

                    }

                    @Override
                    public void onLoadFailed() {

                    }
                });
                VideoInfo info = new VideoInfo(strVoice);
                mMediaPlayer.play(info);
                break;
            case R.id.activity_demand_details_layout_icon://头像
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // A company publisher (isAuth 3) opens the company page; any other opens the
                    // personal page with isCallPay "yes".
                    if(isAuth==3){
                        startActivity(new Intent().putExtra("id",receiverId).setClass(this,CompanyDetailsActivity.class));
                    }else {
                        startActivity(new Intent().putExtra("id",receiverId).putExtra("isCallPay", "yes").setClass(this,PersonalDetailsDataActivity.class));
                    }
                }else{
                    startActivity(new Intent(this,LoginActivity.class));
                }
                break;
            case R.id.activity_demand_details_layout_jiedan://接单
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // "isVip" must be stored as an int for this cast. Only a value above 0 may
                    // accept, and otherwise the membership dialog opens.
                    int vip=(int)Hawk.get("isVip");
                    if ("".equals(userId)) {
                        Toast.makeText(getContext(), "请先登录再操作", Toast.LENGTH_SHORT).show();
                    }else{
                        if(vip>0){
                            acceptdemandPresenter.AcceptdemandList("1",String.valueOf(publishId), receiverId, true);
                        }else{
                            expertDialog("温馨提示","您还不是会员，不能进行接单操作哦~","会员特权");
                        }
                    }
                }else{
                    startActivity(new Intent(this,LoginActivity.class));
                }
                break;
            case R.id.ll_edit:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // The cached bean goes to the edit screen, and a 0X02 result under EDIT_CIDE
                    // reloads the details.
                    startActivityForResult(new Intent().putExtra("demandData",demandData).setClass(DemandDetailsActivity.this, ReleaseDemandActivity.class),EDIT_CIDE);
                }else{
                    startActivity(new Intent(DemandDetailsActivity.this,LoginActivity.class));
                }
                break;
            case R.id.ll_lower:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // The confirm button of this dialog calls publishOff.
                    expertDialog("温馨提示","如确定下架后就无法在首页展示","确定下架");
                }else{
                    startActivity(new Intent(DemandDetailsActivity.this,LoginActivity.class));
                }
                break;
            case R.id.ll_receipt_detail:
            case R.id.ll_receipt_detail_a:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // Both receipt buttons open the same list for publishId.
                    startActivity(new Intent().putExtra("publishId",publishId).setClass(DemandDetailsActivity.this, ReceiptListActivity.class));
                }else{
                    startActivity(new Intent(DemandDetailsActivity.this,LoginActivity.class));
                }
                break;
            case R.id.ll_set_top:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token"))) {
                    // The set-top screen gets requestType 1 and the copy built in
                    // DemandDetailsSuccess.
                    startActivity(new Intent().putExtra("requestType",1).putExtra("backData",myPublishData).setClass(DemandDetailsActivity.this, SetTopActivity.class));
                }else{
                    startActivity(new Intent(DemandDetailsActivity.this,LoginActivity.class));
                }
                break;
        }
    }
    /**
     * Requests the page pageNum of recommendations near the stored location, filtered by
     * demandType when it is set; results arrive in HomeDemandSuccess or HomeDemandFail.
     */
    private void getSearch() {
        if ("".equals(demandType)) {
            homeDemandPresenter.HomeDemandList1("" + pageNum, false, "" + longitude, "" + latitude, true);
        } else {
            homeDemandPresenter.HomeDemandList("" + pageNum, false, "" + longitude, "" + latitude, demandType, true);
        }
    }
    /**
     * Builds a two-button dialog whose actions depend on the labels: "去支付" on button 1 pays, and
     * "去分享" on button 2 shares. Other labels, such as "取消" and "确定" in the once-a-day notice, only
     * dismiss.
     */
    private void ClearDialog(final String title, String message, final String btnStr1, final String btnStr2) {
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(DemandDetailsActivity.this);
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
                .withButton2Text(btnStr2).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnStr1.equals("去支付")){
                    // Without a phone number the payment screen is not opened, since there would
                    // be nothing to dial afterwards.
                    if (TextUtils.isEmpty(strPhone)) {
                        ToastUtils.showShortToast(DemandDetailsActivity.this, "该用户暂未填写电话！");
                    } else {
                        Log.d("print-->", "onClick: "+receiverId);
                        // The amount is "phone_money", or "1" when nothing is stored. The
                        // "publishId" extra carries demandId, and the result returns under
                        // CALL_PAY_CODE.
                        startActivityForResult(new Intent().putExtra("amount",Hawk.get("phone_money")==null?"1":(String) Hawk.get("phone_money")).putExtra("receiverId",""+receiverId).putExtra("type","6").putExtra("publishId",""+demandId).setClass(DemandDetailsActivity.this,RewardActivity.class),CALL_PAY_CODE);
                    }

                }
                dialogBuilder.dismiss();
            }
        }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnStr2.equals("去分享")){
                    Time time = new Time();
                    time.setToNow();
                    int today = time.monthDay;
                    // dayLast keeps its previous value when no share day is stored, which is 0 on
                    // first use.
                    if(Hawk.get("share_day")!=null){
                        dayLast = (int) Hawk.get("share_day");
                    }
                    // Reaching the phone by sharing is limited to once per day of the month;
                    // otherwise the share popup opens only while the counter is above 0.
                    if (today == dayLast) {
                        ClearDialog("提示", "一天只能分享拨打电话一次！", "取消", "确定");
                    } else {
                        int i = (int) Hawk.get("share_num");
                        if (i > 0) {
                            sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.sharehub.example:8082/pages/demand_detail.html#","" + Hawk.get("token"),publishId, shareType, shareContent, shareImg, shareCallBack);
                        }
                    }
                }
                dialogBuilder.dismiss();
            }
        }).show();
    }
    /**
     * Button 1 always just dismisses. Button 2 acts by its label: open the contact dialog, open
     * recharge, take the demand down, or dismiss.
     */
    private void expertDialog(final String title, String message,final String btnStr) {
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
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnStr.equals("拨打电话")){
                    dialogBuilder.dismiss();
                    // The current dialog is dismissed before the pay-or-share dialog is built,
                    // since both come from the same builder call.
                    ClearDialog("提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");
                }else if(btnStr.equals("会员特权")){
                    startActivity(new Intent(DemandDetailsActivity.this, RechageActivity.class));
                    dialogBuilder.dismiss();
                    // The screen closes after opening the recharge screen.
                    finish();
                }else if(btnStr.equals("确定下架")){
                    // The dialog is not dismissed here; on success publishOff finishes the
                    // activity.
                    publishOff();
                }else{
                    dialogBuilder.dismiss();
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK first so it receives the results of screens it
        // launched, before the request-code checks below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == CALL_PAY_CODE && resultCode == 0X02) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + strPhone));
            startActivity(intent);
        }
        if (requestCode == EDIT_CIDE && resultCode == 0X02) {//发布需求返回
            demandDetailsPresenter.DemandDetailsList(String.valueOf(demandId), true, userId, String.valueOf(longitude), String.valueOf(latitude));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the voice-text player and the voice-area player are stopped when the screen is
        // destroyed.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
    /***
     * 获取在线音频时长
     */
    public Double getDurationLong(String urlStr) {
        // Runs on the background thread started in DemandDetailsSuccess because it reads the
        // remote file. An empty header map is passed, and the metadata gives milliseconds. For
        // example, "83500" becomes 83500.0, shown as 83S. Any failure returns 0.0, shown as "0S".
        String duration = null;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(urlStr, new HashMap<String, String>());
            duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
            Log.d("nihao", "获取音频时长失败");
        } finally {
            try {
                // Released in finally so the retriever is freed even when reading failed.
                media.release();
            } catch (IOException | RuntimeException e) {
                Log.d("nihao", "释放MediaMetadataRetriever资源失败");
            }
        }
        if(!TextUtils.isEmpty(duration)) {
            return Double.parseDouble(duration);
        }
        return 0.0;
    }
    @Override
    public void ShareSuccess(String message) {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void ShareFail(int code, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void HomeDemandSuccess(List<HomeDemandNewBean.ContentBean> contentBeans, boolean hasMore) {
        // An empty page only shows a toast and keeps the rows already listed.
        if (contentBeans.size() > 0) {
            // Page 0 replaces the list, and later pages append to it.
            if (pageNum == 0) {
                mDatasHome.clear();
            }
            mDatasHome.addAll(contentBeans);
            mAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "没有更多的数据", Toast.LENGTH_SHORT).show();
        }
        // Both finish calls run regardless of which gesture started the request, so whichever
        // indicator is active stops.
        if (refreshApplicantNotice != null) {
            refreshApplicantNotice.finishRefresh();
            refreshApplicantNotice.finishLoadMore();
        }
    }

    @Override
    public void HomeDemandFail(int code, String message) {
        // Undoes the load-more increment so the next load-more asks for the same page again; page
        // 0 is never stepped below zero.
        if (pageNum > 0) {
            pageNum--;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (refreshApplicantNotice != null) {
            refreshApplicantNotice.finishRefresh();
            refreshApplicantNotice.finishLoadMore();
        }
    }

    private void publishOff() {
        // Sends a PATCH with publishId, not demandId.
        PatchRequest patchRequest = (PatchRequest) SuperHttp.patch("user/publish/off").addParam("publishId", publishId);
        patchRequest.request(new SimpleCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> response) {
                // Only this status counts as success and closes the screen; any other status shows
                // the response's error description.
                if (response.getStatus() == 900000) {
                    Toast.makeText(getContext(), "下架成功", Toast.LENGTH_SHORT).show();
                    DemandDetailsActivity.this.finish();
                } else {
                    Toast.makeText(getContext(), response.getError_description(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                // The context is checked because the response may arrive after the screen has
                // gone.
                if (getContext() != null)
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
