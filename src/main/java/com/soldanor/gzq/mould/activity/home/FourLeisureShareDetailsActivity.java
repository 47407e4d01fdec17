/*
 * Shows the details of one idle-item share post, fetched by the id in the launching intent: the
 * author's badges, the photos or a video, the counters and a paged comment list. The screen also
 * lets the viewer collect, comment, reply, report, share, or pay or share to get the poster's
 * phone number. obtainData builds the presenters and the comment adapter, then requests the
 * details and page 0 of the comments. FourLeisureDetailsSuccess fills the fields that later clicks
 * depend on: detailsId, receiverId, strPhone, isCollection and the share texts. Presenter success
 * callbacks update the local counters and post EventBus events carrying publishId. The contact
 * flow keeps its remaining share count and last share day in Hawk.
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.soldanor.gzq.mould.activity.me.SetTopActivity;
import com.soldanor.gzq.mould.adapter.FourLeisureShareDetailsCommentAdapter;
import com.soldanor.gzq.mould.adapter.GroupInfoDetailsPhontoAdapter;
import com.soldanor.gzq.mould.bean.eventbus.EventModel;
import com.soldanor.gzq.mould.bean.home.CommentBean;
import com.soldanor.gzq.mould.dialog.SharePopupWindow;
import com.soldanor.gzq.mould.dialog.ShareUtils;
import com.soldanor.gzq.mould.network.AddComment.AddCommentPresenter;
import com.soldanor.gzq.mould.network.AddComment.IAddCommentView;
import com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList.AddDemandDetailsCancelCollectionListPresenter;
import com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList.IAddDemandDetailsCancelCollectionListView;
import com.soldanor.gzq.mould.network.AddDemandDetailsCollection.AddDemandDetailsCollectionPresenter;
import com.soldanor.gzq.mould.network.AddDemandDetailsCollection.IAddDemandDetailsCollectionView;
import com.soldanor.gzq.mould.network.CertInfo.CerInfo;
import com.soldanor.gzq.mould.network.CommentReplyAdd.CommentReplyAddPresenter;
import com.soldanor.gzq.mould.network.CommentReplyAdd.ICommentReplyAddView;
import com.soldanor.gzq.mould.network.FourLeisureDetails.FourLeisureDetailsBean;
import com.soldanor.gzq.mould.network.FourLeisureDetails.FourLeisureDetailsPresenter;
import com.soldanor.gzq.mould.network.FourLeisureDetails.IFourLeisureDetailsView;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.Share.IShareView;
import com.soldanor.gzq.mould.network.Share.SharePresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.weight.dialog.CommentDialogFragment;
import com.soldanor.gzq.mould.weight.dialog.DialogFragmentDataCallback;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.umeng.socialize.UMShareAPI;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 闲置转让详情
 */

public class FourLeisureShareDetailsActivity extends ToolbarBaseActivity implements IFourLeisureDetailsView, IAddDemandDetailsCollectionView,
        DialogFragmentDataCallback, IAddCommentView, ICommentReplyAddView, IAddDemandDetailsCancelCollectionListView, IShareView {

    /**
     * Raw id string from the intent, used for the details request, the comment query and the
     * report screen, and parsed into publishId.
     */
    String id;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout_tv_time)
    TextView tv_time;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout_img_avatar)
    NiceImageView img_avatar;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout_tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.iv_is_company)
    ImageView ivIsCompany;
    @BindView(R.id.iv_is_designer)
    ImageView ivIsDesigner;
    @BindView(R.id.iv_is_person)
    ImageView ivIsPerson;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.iv_is_zhuan)
    ImageView ivIsZhuan;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout_tv_reputation)
    TextView tv_reputation;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout_img_collection)
    ImageView img_collection;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout_tv_type)
    TextView tv_type;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout_tv_title)
    TextView tv_title;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout__tv_see_num)
    TextView tv_see_num;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout_tv_collection_num)
    TextView tv_collection_num;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout_tv_share_num)
    TextView tv_share_num;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout_rv)
    RecyclerView rv_data;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout__tv_collection)
    TextView tv_collection;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout_img_collection_a)
    ImageView img_collection_a;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout__tv_collection_a)
    TextView tv_collection_a;
    @BindView(R.id.item_activity_four_leuisure_share_details_layout_rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.activity_four_leisure_share_details_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private FourLeisureShareDetailsCommentAdapter adapter;
    /**
     * Backing list handed to the comment adapter; refreshes and new comments clear it, and each
     * getCommentList success appends one page to it.
     */
    private List<CommentBean.ContentBean> dataListComment = new ArrayList<>();
    /**
     * Chooses between the add and cancel collection requests in onClick; it is set from the
     * details response and flipped only by the two collection success callbacks.
     */
    boolean isCollection;
    int collectionId;
    String strPhone;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.ll_foot3)
    LinearLayout llFoot3;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_set_top)
    LinearLayout llSetTop;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;

    /**
     * Local collection count, raised or lowered on collection success without refetching the
     * details.
     */
    int collectionNum;
    private int publishId;
    int commentType = -1;   // 1 是评论，其他是回复评论
    String textComment = "";
    String textCommentHint = "添加评论...";
    FourLeisureDetailsPresenter detailsPresenter;
    AddDemandDetailsCollectionPresenter collectionPresenter;
    AddDemandDetailsCancelCollectionListPresenter demandDetailsCancelCollectionListPresenter;
    CommentReplyAddPresenter replyAddPresenter;
    AddCommentPresenter commentPresenter;
    SharePresenter sharePresenter;
    /**
     * Id of the comment being replied to, stored by the adapter callback before the reply dialog
     * opens and read by setCommentText for any type other than 1.
     */
    int commnentId;
    int shareNum;
    /**
     * Zero-based comment page index; it is reset to 0 on refresh or after a new comment or reply,
     * and stepped back after a failed load.
     */
    int pageNum = 0;
    /**
     * Stays empty unless Hawk holds a non-null, non-empty value other than the text "null", so
     * userId.equals(receiverId) can always be called safely.
     */
    String userId = "";
    /**
     * Image URLs split from the details response, shown in the photo grid; the first one becomes
     * the share image.
     */
    List<String> imgUrls = new ArrayList<>();
    String shareType = "";
    String shareContent = "";
    String shareImg = "";
    /**
     * Author's user id from the details, sent to the profile screens and the payment screen and
     * compared with userId to detect the owner.
     */
    String receiverId = "";
    /**
     * onActivityResult dials only when this request code comes back with result code 2.
     */
    int CALL_PAY_CODE = 72;   // 支付跳转请求码
    int dayLast = 0; //存储下时间，第二天继续分享以便于拨电话
    /**
     * Author certification level from the details; a value of 3 opens the company page from the
     * avatar, and any other value opens the personal page.
     */
    int isAuth;
    /**
     * publishId from the details response, used for share, collection, comment and payment
     * requests; it remains 0 until the details arrive.
     */
    int detailsId;
    /**
     * 评论view的回调
     */
    FourLeisureShareDetailsCommentAdapter.CommentCallBack callBack = new FourLeisureShareDetailsCommentAdapter.CommentCallBack() {
        @Override
        public void onCommentCallBack(int pos) {

        }

        // Reply path: it stores the clicked comment id and opens the dialog with argument 2
        // instead of the 1 used for top-level comments, so setCommentText takes the reply branch.
        @Override
        public void onCommentCallBack(int id, String type) {
            commnentId = id;
            CommentDialogFragment replyDialogFragment = new CommentDialogFragment(2);
            replyDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
        }
    };

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_four_leisure_share_details);
    }
    /**
     * Filled only when the viewer owns the post, then passed to SetTopActivity as backData.
     */
    MyPublishBean.ContentBean myPublishData = new MyPublishBean.ContentBean();
    @Override
    protected void initView() {

        // Shows the loading state, which ends in stopLoading in either the details success or the
        // details fail callback.
        startLoading();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("共享详情");
        setToolbarRightImg(R.mipmap.ic_basa_share);
        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        setOnRightImgListener(onRightImgListener);
        setOnRightImg1Listener(onRightImg1Listener);
        // Only a real stored id replaces the empty default; "null".equals on a null value is
        // simply false, so the explicit null test comes last without harm.
        if (!"null".equals(Hawk.get("userId"))&&!"".equals(Hawk.get("userId"))&&Hawk.get("userId")!=null){
            userId = Hawk.get("userId");
        }
       // Created here, before either share path (toolbar or dialog) can call ShareDetail on it.
       sharePopupWindow = new SharePopupWindow(this);
        sharePresenter = new SharePresenter(this, this);
    }
    SharePopupWindow sharePopupWindow;
    /**
     * Toolbar share opens the share popup with shareCallBacktwo, which only reports the share and
     * has nothing to do with the paid contact flow.
     */
    ToolbarBaseActivity.OnRightImgListener onRightImgListener = new OnRightImgListener() {
        @Override
        public void onRightImgListener() {
            sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.portal.example:8082/pages/idleDetail.html#",

                    "" + Hawk.get("token"),

                    "" + detailsId,

                    shareType, shareContent, shareImg, shareCallBacktwo);

        }
    };
    ToolbarBaseActivity.OnRightImg1Listener onRightImg1Listener = new OnRightImg1Listener() {
        @Override
        public void onRightImg1Listener() {
            // Opens the report screen with type "12", the same type code that the share,
            // collection and comment requests here use for this post kind.
            startActivity(new Intent()
                    .putExtra("type", "12")//闲置转让 12
                    .putExtra("typeId", String.valueOf(id))
                    .setClass(FourLeisureShareDetailsActivity.this, ReportActivity.class));
        }
    };
    /**
     * 分享回调支付提示
     */
    ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
        // Counts down the shares needed for free contact. Starting from 3, a first share leaves 2
        // and shows the reminder dialog with 2, then 1 stays pending, and reaching 0 stores
        // today's day of month as share_day and opens the dialer with strPhone.
        @Override
        public void onShareCallBack() {
            int share_num = (int) Hawk.get("share_num");
            share_num = share_num - 1;
            if (share_num > 0) {
                ClearDialog("提示", "还需分享至" + share_num + "个群聊即可联系该用户", "去支付", "去分享");
                Hawk.put("share_num", share_num);
            } else if (share_num == 0) {
                Time time = new Time();
                time.setToNow();
                int day = time.monthDay;
                Hawk.put("share_day", day);
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + strPhone);
                intent.setData(data);
                startActivity(intent);

            }
            // Every share made through this path is reported to the server whatever the count is;
            // ShareSuccess then raises the visible counter.
            sharePresenter.ShareList("" + detailsId, "12", true);
        }
    };
    /**
     * 分享回调
     */
    ShareUtils.ShareCallBack shareCallBacktwo = new ShareUtils.ShareCallBack() {
        @Override
        public void onShareCallBack() {

            // Reports the share under detailsId with type "12"; ShareSuccess raises the displayed
            // count.
            sharePresenter.ShareList("" + detailsId, "12", true);


        }
    };
    @Override
    protected void obtainData() {
        // A missing or non-numeric id makes the parse throw, so publishId falls back to 0;
        // publishId is only used as the EventBus payload.
        id = getIntent().getStringExtra("id");
        try{
            publishId = Integer.parseInt(id);
        }catch (Exception e){
            publishId = 0;
        }
        // The category text comes straight from the intent and is shown before the details load.
        type = getIntent().getStringExtra("type");
        tv_type.setText(type);
        detailsPresenter = new FourLeisureDetailsPresenter(this, this);
        // Passes the userId read from Hawk in initView along with the post id; the response
        // arrives in FourLeisureDetailsSuccess or FourLeisureDetailsFail.
        detailsPresenter.FourLeisureDetailsList(String.valueOf(id), true,userId);
        collectionPresenter = new AddDemandDetailsCollectionPresenter(this, this);
        demandDetailsCancelCollectionListPresenter = new AddDemandDetailsCancelCollectionListPresenter(this, this);
        replyAddPresenter = new CommentReplyAddPresenter(this, this);
        commentPresenter = new AddCommentPresenter(this, this);
        adapter = new FourLeisureShareDetailsCommentAdapter(R.layout.item_group_comment, dataListComment, callBack);
        rv_comment.setLayoutManager(new LinearLayoutManager(this));
        rv_comment.setAdapter(adapter);
        rv_comment.setNestedScrollingEnabled(true);
        // Pull-to-refresh restarts at page 0 and empties the list first, so the fetched page
        // replaces the old comments instead of being appended to them.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                dataListComment.clear();
                adapter.notifyDataSetChanged();
                getCommentList();
            }
        });
        // Load-more asks for the next page, which getCommentList appends; a failure undoes the
        // increment.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                getCommentList();
            }
        });
        img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Certification level 3 leads to the company profile, and every other level leads
                // to the personal profile; both receive receiverId.
                if (isAuth == 3) {
                    startActivity(new Intent()
                            .putExtra("id", receiverId)
                            .setClass(FourLeisureShareDetailsActivity.this, CompanyDetailsActivity.class));
                } else {
                    startActivity(new Intent()
                            .putExtra("id", receiverId)
                            .setClass(FourLeisureShareDetailsActivity.this, PersonalDetailsDataActivity.class));
                }
            }
        });
        // Initial fetch of comment page 0.
        getCommentList();
        // Resets the remaining share count to 3 each time this screen obtains its data.
        Hawk.put("share_num", 3); //默认每天的分享量是三个群
    }

    @Override
    public void FourLeisureDetailsSuccess(FourLeisureDetailsBean bean) {
        // Caches the values that the click handlers, the share popup and the payment flow read
        // later.
        strPhone = bean.getIdleMobile();
        collectionNum = bean.getCollectionNum();
        isAuth = bean.getIsAuth();
        shareType = bean.getIdleTypeTitle();
        shareContent = bean.getIdleTitle();
        receiverId = bean.getUserId();
        detailsId = bean.getPublishId();
        collectionId = bean.getCollectionId();
        tv_reputation.setText(bean.getCreditScore()+ "分");
        isCollection = bean.isIsCollection();
        // The owner sees the set-top footer and gets myPublishData filled for it; other viewers
        // see the collect, comment and contact footer.
        if (userId.equals(receiverId)){
            llFoot.setVisibility(View.GONE);
            llFoot3.setVisibility(View.VISIBLE);
            myPublishData.setAvatar(bean.getAvatar());
            myPublishData.setNickname(bean.getNickname());
            myPublishData.setCreateTime(bean.getCreateTime());
            myPublishData.setCity(bean.getCity());
            myPublishData.setDistrict(bean.getDistrict());
            myPublishData.setPublishId(bean.getPublishId());
            myPublishData.setShareNum(bean.getShareNum());
            myPublishData.setSeeNum(bean.getSeeNum());
            myPublishData.setIsVip(bean.getIsVip());
            myPublishData.setIsExpert(bean.getIsExpert());
            myPublishData.setCollectionNum(bean.getCollectionNum());
            myPublishData.setIdleTitle(bean.getIdleTitle());
            myPublishData.setIdleTypeTitle(bean.getIdleTypeTitle());
            myPublishData.setIdlePhotos(bean.getIdlePhotos());
        }else {
            llFoot.setVisibility(View.VISIBLE);
            llFoot3.setVisibility(View.GONE);
        }
        if (bean.getAvatar()!=null) {
            Glide.with(getContext()).load(bean.getAvatar()).into(img_avatar);
        }
        tv_nickname.setText(bean.getNickname());
        // Both collection icons and labels mirror the server flag, giving an unfilled icon with
        // "收藏" or a filled one with "已收藏".
        if (!bean.isIsCollection()) {
            img_collection.setBackgroundResource(R.mipmap.ic_base_collection_no);
            img_collection_a.setBackgroundResource(R.mipmap.ic_base_collection_no);
            tv_collection.setText("收藏");
            tv_collection_a.setText("收藏");
        } else {
            img_collection.setBackgroundResource(R.mipmap.ic_base_collection);
            img_collection_a.setBackgroundResource(R.mipmap.ic_base_collection);
            tv_collection.setText("已收藏");
            tv_collection_a.setText("已收藏");
        }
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
        // Badge rules: 0 greys both badges; 1 lights the person badge only if CerInfo reports 2
        // for "1"; 2 lights the person badge; 3 lights the company and person badges. Any other
        // value leaves the badges as they are.
        if (bean.getIsAuth() == 0) {
            ivIsCompany.setImageResource(R.mipmap.icon_base_qi_gray);
            ivIsPerson.setImageResource(R.mipmap.icon_person_gray);
        } else if (bean.getIsAuth() == 1) {
            if (new CerInfo(this).getCertInfo("1") == 2) { //判断有没有通过审核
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
        if (bean.getIsVip() == 0) {
            ivIsVip.setImageResource(R.mipmap.icon_base_v_gray);
        } else {
            ivIsVip.setImageResource(R.mipmap.ic_base_v);
        }
        if (TextUtils.isEmpty(bean.getIdleTitle())) {
            tv_title.setText("暂无描述!");
        } else {
            tv_title.setText(bean.getIdleTitle());
        }

        // A non-empty video takes priority over photos: the grid is hidden, the player is set up,
        // and the video's first-frame photo becomes the share image.
        if (bean.getIdleVideos() != null && !"".equals(bean.getIdleVideos())) {

            rv_data.setVisibility(View.GONE);
            mNiceVideoPlayer.setVisibility(View.VISIBLE);
            String url = bean.getIdleVideos();
            mNiceVideoPlayer.setUp(url, null);
            TxVideoPlayerController controller = new TxVideoPlayerController(this);
            controller.setTitle("视频播放");
            Glide.with(this).load(bean.getIdleVideos()).into(controller.imageView());
            mNiceVideoPlayer.setController(controller);
            shareImg = bean.getIdleFirstVideoPhotos();
        }else if (bean.getIdlePhotos() != null && !"".equals(bean.getIdlePhotos())) {
            rv_data.setVisibility(View.VISIBLE);
            mNiceVideoPlayer.setVisibility(View.GONE);
            // Comma-separated URLs, so "a.jpg,b.jpg" adds two entries and makes "a.jpg" the share
            // image.
            String[] images = bean.getIdlePhotos().split(",");

            for (int i = 0; i < images.length; i++) {
                imgUrls.add(images[i]);
            }
            if (imgUrls.size() > 0) {
                shareImg = imgUrls.get(0);
            }
            rv_data.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
            // A local grid adapter, separate from the comment adapter field of the same name.
            GroupInfoDetailsPhontoAdapter adapter = new GroupInfoDetailsPhontoAdapter(getContext(), imgUrls, R.layout.item_photo);
            rv_data.setNestedScrollingEnabled(true);
            rv_data.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        // Counters come from the response; the collection and share counts are kept in fields so
        // later callbacks can change them locally.
        tv_time.setText(bean.getCreateTime());
        tv_see_num.setText(bean.getSeeNum() + "");
        tv_collection_num.setText(collectionNum + "");
        shareNum = bean.getShareNum();
        tv_share_num.setText(shareNum + "");
        stopLoading();

    }

    @Override
    public void FourLeisureDetailsFail(int code, String msg) {
        // Ends both refresh states and the loading overlay so the screen does not stay in a
        // spinner after a failed details request.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
        stopLoading();
    }

    String type;

    @OnClick({R.id.activity_four_leisure_share_details_layout_collection,R.id.ll_collection,R.id.ll_comment, R.id.activity_four_leisure_share_details_layout_comment, R.id.activity_four_leisure_share_details_layout_share,R.id.ll_set_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_four_leisure_share_details_layout_collection:
            case R.id.ll_collection:
                // The same toggle serves both footer buttons; the UI changes only in the presenter
                // success callbacks, not here.
                if (isCollection == false) {
                    collectionPresenter.AddDemandDetailsCollectionList("12", String.valueOf(detailsId), true);
                } else {
                    demandDetailsCancelCollectionListPresenter.AddDemandDetailsCancelCollectionListList("12", String.valueOf(detailsId), true);
                }
                break;
            case R.id.activity_four_leisure_share_details_layout_comment:
            case R.id.ll_comment:
                CommentDialogFragment replyDialogFragment = new CommentDialogFragment(1);
                replyDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.activity_four_leisure_share_details_layout_share:
                    // Opens the contact choice: pay the stored phone_money amount or share to
                    // group chats. The "去支付" and "去分享" labels choose the button actions in
                    // ClearDialog.
                    ClearDialog("提示", "联系该用户需支付" + Hawk.get("phone_money") + "模豆或分享至群聊", "去支付", "去分享");
                break;
            case R.id.ll_set_top:
                // Reachable only from the owner footer, which is the only case where myPublishData
                // was filled.
                startActivity(new Intent()
                        .putExtra("requestType",12)
                        .putExtra("backData",myPublishData)
                        .setClass(FourLeisureShareDetailsActivity.this, SetTopActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void AddDemandDetailsCollectionSuccess(String msg) {
        // Updates the flag, both labels and both icons together, and adds one to the shown count,
        // so the screen matches the server without reloading.
        isCollection = true;
        tv_collection.setText("已收藏");
        tv_collection_a.setText("已收藏");
        collectionNum = collectionNum + 1;
        tv_collection_num.setText("" + collectionNum);
        Toast.makeText(FourLeisureShareDetailsActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
        img_collection.setBackgroundResource(R.mipmap.ic_base_collection);
        img_collection_a.setBackgroundResource(R.mipmap.ic_base_collection);
        // Notifies other screens using the intent-derived publishId, which is 0 if the id could
        // not be parsed.
        EventBus.getDefault().post(new EventModel(EventModel.Event.CollectSuccess, publishId));
    }

    @Override
    public void AddDemandDetailsCollectionFail(int code, String msg) {
        Toast.makeText(FourLeisureShareDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void AddDemandDetailsCancelCollectionListSuccess(String msg) {
        isCollection = false;
        tv_collection.setText("收藏");
        tv_collection_a.setText("收藏");
        // Lowers the local count by one to mirror the successful cancel.
        collectionNum = collectionNum - 1;
        tv_collection_num.setText("" + collectionNum);
        Toast.makeText(FourLeisureShareDetailsActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
        img_collection.setBackgroundResource(R.mipmap.ic_base_collection_no);
        img_collection_a.setBackgroundResource(R.mipmap.ic_base_collection_no);
        EventBus.getDefault().post(new EventModel(EventModel.Event.UnCollectSuccess, publishId));
    }

    @Override
    public void AddDemandDetailsCancelCollectionListFail(int code, String msg) {
        Toast.makeText(FourLeisureShareDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void AddCommentSuccess(String msg) {
        Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new EventModel(EventModel.Event.CommentSuccess, publishId));
        // Starts the self-reposting runnable r; onDestroy removes it.
        mHandler.postDelayed(r, 500);
        // Reloads from page 0 with an emptied list so the new comment appears within the first
        // page.
        pageNum = 0;

        dataListComment.clear();
        adapter.notifyDataSetChanged();
        getCommentList();
    }

    @Override
    public void AddCommentFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void CommentReplyAddSuccess(String msg) {
        Toast.makeText(this, "回复成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new EventModel(EventModel.Event.CommentSuccess, publishId));
        mHandler.postDelayed(r, 500);
        // Same reload as after a top-level comment, so the new reply appears in the fresh list.
        pageNum = 0;
        dataListComment.clear();
        adapter.notifyDataSetChanged();
        getCommentList();
    }

    /**
     * 获取评论
     */
    private void getCommentList() {
        // Pages of 15 comments for this post, starting at the current pageNum.
        GetRequest request = SuperHttp.get("home/comment")//标识你的这个请求
                .addParam("id", id)
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15");
        request.request(new SimpleCallBack<HttpResult<CommentBean>>() {
            @Override
            public void onSuccess(HttpResult<CommentBean> response) {
                // Appends the page to the shared list and hands that same list back to the
                // adapter, then ends any running refresh or load-more.
                dataListComment.addAll(response.getData().getContent());
                adapter.setNewData(dataListComment);
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(true);
                    smartRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Undoes the load-more increment so the next pull retries the same page; for
                // example, a failed page 2 leaves pageNum 1, and the next load-more asks for 2
                // again. Page 0 is never decremented.
                if (pageNum > 0) {
                    pageNum--;
                }
                ToastUtils.showShortToast(FourLeisureShareDetailsActivity.this, errMsg);
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(true);
                    smartRefreshLayout.finishLoadMore(true);
                }
            }
        });
    }


    @Override
    protected void initEvent() {

    }

    /**
     * 各个平台的回调，重写父类方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the sharing SDK so platform share callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //支付结果返回
        if (requestCode == CALL_PAY_CODE && resultCode == 2) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data1 = Uri.parse("tel:" + strPhone);
            intent.setData(data1);
            startActivity(intent);
        }
    }

    /**
     * 回复评论失败
     *
     * @param msg
     */
    @Override
    public void CommentReplyAddFail(int code, String msg) {
        Toast.makeText(FourLeisureShareDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();

    }/**
     * 评论回复textcontent
     */
    @Override
    public String getCommentText() {
        return textComment;
    }

    @Override
    public String getCommentHintText() {
        return textCommentHint;
    }

    @Override
    public void setCommentText(String data, int type) {
        // Type 1 posts a top-level comment on detailsId; any other type posts a reply to
        // commnentId, which the adapter callback stored earlier.
        commentType = type;
        if (commentType == 1) {
            commentPresenter.AddCommentList("2", data, String.valueOf(detailsId), true);
        } else {
            replyAddPresenter.CommentReplyAddList(String.valueOf(commnentId), "1", "", data, true);
        }
    }

    /**
     * 支付弹框
     *
     * @param title
     * @param content
     * @param btnStr1
     * @param btnStr2
     */
    private void ClearDialog(String title, String content, String btnStr1, String btnStr2) {
        // Used both for the pay-or-share choice and for the once-a-day notice with "取消"/"确定"; each
        // button acts only when its label is "去支付" or "去分享", so the notice's buttons just close
        // it.
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle(title)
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
                        if (btnStr1.equals("去支付")) {
                            // Payment is blocked when the poster has no phone number, because the
                            // only result of paying is dialing that number.
                            if (TextUtils.isEmpty(strPhone)) {
                                ToastUtils.showShortToast(FourLeisureShareDetailsActivity.this, "该用户暂未填写电话！");
                            } else {
                                startActivityForResult(new Intent()
                                                .putExtra("amount", Hawk.get("phone_money") == null ? "1" : (String) Hawk.get("phone_money"))
                                                .putExtra("receiverId", "" + receiverId)
                                                .putExtra("type", "6")//联系电话
                                                .putExtra("publishId",""+detailsId)
                                                .setClass(FourLeisureShareDetailsActivity.this, RewardActivity.class),
                                        CALL_PAY_CODE);
                            }
                        }
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (btnStr2.equals("去分享")) {
                            // Compares today's day of month with share_day, which shareCallBack
                            // stores when the count reaches 0. dayLast stays 0 when nothing is
                            // stored, and monthDay runs from 1 to 31, so it cannot match in that
                            // case.
                            Time time = new Time();
                            time.setToNow();
                            int day = time.monthDay;
                            if (Hawk.get("share_day") != null) {
                                dayLast = (int) Hawk.get("share_day");
                            }
                            if (day == dayLast) {
                                ClearDialog("提示", "一天只能分享拨打电话一次！", "取消", "确定");
                            } else {
                                // Opens the share popup only while shares remain; shareCallBack
                                // then counts them down.
                                int share_num = (int) Hawk.get("share_num");
                                if (share_num > 0) {
                                    sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.portal.example:8082/pages/idleDetail.html#",

                                            "" + Hawk.get("token"),

                                            "" + detailsId,

                                            shareType, shareContent, shareImg, shareCallBack);
                                }
                            }
                        }
                        dialogBuilder.dismiss();
                    }
                })
                .show();

    }

    /**
     * 分享成功回调
     * @param msg
     */
    @Override
    public void ShareSuccess(String msg) {
        // Raises the local share count after the server accepts a share and notifies other screens
        // with publishId.
        shareNum = shareNum + 1;
        tv_share_num.setText("" + shareNum);
        EventBus.getDefault().post(new EventModel(EventModel.Event.ShareSuccess, publishId));
    }

    @Override
    public void ShareFail(int code, String msg) {

    }
    /**
     * Removes its own pending posts and reposts itself every 1000 ms, so once started it keeps
     * running until onDestroy removes it.
     */
    Runnable r = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, 1000);
        }
    };
    Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        // Removes the pending runnable before the activity goes away, which stops the repeating
        // posts.
        mHandler.removeCallbacks(r);
        super.onDestroy();
    }
}
