/*
 * Shows one video post. It loads the post's details by the "videoId" intent extra, fills the
 * title, price tag, counters and player, and pages the post's comments into a pull-to-refresh
 * list. Collect, uncollect, comment, reply and share actions go through presenters, and their
 * success or failure callbacks return here and update the shown counters and icons in place
 * instead of reloading the details. A paid video that the viewer neither owns nor has paid for
 * gets a lock icon and an overlay. Tapping the overlay fetches the user's balance and opens a pay
 * popup, and a matching activity result unlocks the player.
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.soldanor.gzq.mould.bean.eventbus.EventModel;
import com.soldanor.gzq.mould.bean.home.CommentBean;
import com.soldanor.gzq.mould.bean.home.VideoDetailBean;
import com.soldanor.gzq.mould.bean.my.MoneyBean;
import com.soldanor.gzq.mould.dialog.PayVideoPopupWindow;
import com.soldanor.gzq.mould.dialog.SharePopupWindow;
import com.soldanor.gzq.mould.dialog.ShareUtils;
import com.soldanor.gzq.mould.network.AddComment.AddCommentPresenter;
import com.soldanor.gzq.mould.network.AddComment.IAddCommentView;
import com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList.AddDemandDetailsCancelCollectionListPresenter;
import com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList.IAddDemandDetailsCancelCollectionListView;
import com.soldanor.gzq.mould.network.AddDemandDetailsCollection.AddDemandDetailsCollectionPresenter;
import com.soldanor.gzq.mould.network.AddDemandDetailsCollection.IAddDemandDetailsCollectionView;
import com.soldanor.gzq.mould.network.CommentReplyAdd.CommentReplyAddPresenter;
import com.soldanor.gzq.mould.network.CommentReplyAdd.ICommentReplyAddView;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.Share.IShareView;
import com.soldanor.gzq.mould.network.Share.SharePresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.weight.dialog.CommentDialogFragment;
import com.soldanor.gzq.mould.weight.dialog.DialogFragmentDataCallback;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//视频详情
public class VideoDetailsActivity extends ToolbarBaseActivity implements IAddCommentView, ICommentReplyAddView, DialogFragmentDataCallback,
        IAddDemandDetailsCollectionView, IAddDemandDetailsCancelCollectionListView, IShareView {
    //视频
    TxVideoPlayerController controller;
    AddDemandDetailsCollectionPresenter collectionPresenter;
    AddDemandDetailsCancelCollectionListPresenter demandDetailsCancelCollectionListPresenter;
    /**
     * Count shown beside the collect icon. The detail response sets it, then each collect or
     * uncollect success changes it by one without fetching again.
     */
    int collectionNum;
    /**
     * Current collect state. It decides whether a tap on the collect button adds or cancels, and
     * only the success callbacks flip it.
     */
    boolean isCollection;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_pay)
    TextView tvIsPay;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_video_details_send_time)
    TextView tvVideoDetailsSendTime;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.ll_set_top)
    LinearLayout llSetTop;
    @BindView(R.id.ll_foot3)
    LinearLayout llFoot3;
    @BindView(R.id.ll_group_info_comment)
    LinearLayout llGroupInfoComment;
    @BindView(R.id.rv_video_details_comment)
    RecyclerView rvVideoDetailsComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    private FourLeisureShareDetailsCommentAdapter adapter;
    @BindView(R.id.sv_head)
    NestedScrollView svHead;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_share_a)
    LinearLayout llShareA;
    @BindView(R.id.tv_mongolia)
    TextView tvMongolia;
    /**
     * Last type passed to setCommentText: 1 means the dialog posted a comment on the video, and
     * any other value means a reply to the comment in commnentId.
     */
    int commentType = -1;
    AddCommentPresenter commentPresenter;
    CommentReplyAddPresenter replyAddPresenter;
    /**
     * Prefilled text and hint that CommentDialogFragment reads through the
     * DialogFragmentDataCallback getters.
     */
    String textComment = "";
    String textCommentHint = "添加评论...";
    /**
     * Zero-based page index sent to the comment endpoint. Refresh resets it to 0, load-more adds
     * one, and a failed load takes that step back.
     */
    int pageNum = 0;
    String type;
    String videoId = "";
    private List<CommentBean.ContentBean> dataListComment = new ArrayList<>();
    /**
     * Set when the detail response marks the video as locked for this viewer. The overlay tap only
     * starts the payment flow while this is true.
     */
    boolean mongolia = false;
    /**
     * Price from the detail response. It is handed to the pay popup and to the reward screen.
     */
    double payNum = 0;
    private PayVideoPopupWindow payVideoPopupWindow;
    /**
     * Request code that matches the reward screen's result in onActivityResult.
     */
    int PAY_CODE = 0x37;
    /**
     * Post id as text from the detail response, used for collecting, share reporting, the share
     * link and the reward screen. It stays empty until the detail request succeeds.
     */
    String publishId = "";
    /**
     * Id of the user who published the video. It is compared with userId to tell whether the
     * viewer owns the post, and it is the target of the author's profile screen.
     */
    String receiverId = "";
    String shareType = "模界，全国最大的模具大数据";
    String shareContent = "";
    String shareImg = "";
    String userId = "";
    String strPhone;
    int shareNum;
    /**
     * Snapshot of the detail fields that is passed to SetTopActivity. Only the owner branch of the
     * detail callback fills it.
     */
    MyPublishBean.ContentBean myPublishData = new MyPublishBean.ContentBean();
    /**
     * Callback from the comment adapter. The one-argument overload does nothing.
     */
    FourLeisureShareDetailsCommentAdapter.CommentCallBack callBack = new FourLeisureShareDetailsCommentAdapter.CommentCallBack() {
        @Override
        public void onCommentCallBack(int position) {

        }

        // Stores the tapped comment's id and opens the dialog in mode 2, so the text that later
        // reaches setCommentText is posted as a reply to this comment.
        @Override
        public void onCommentCallBack(int id, String commentUserId) {
            commnentId = id;
            CommentDialogFragment commentDialogFragment = new CommentDialogFragment(2);
            commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
        }
    };
    /**
     * Id of the comment being replied to. The adapter callback writes it before the dialog opens,
     * and setCommentText reads it.
     */
    int commnentId;
    SharePopupWindow sharePopupWindow;
    /**
     * The toolbar's first right icon opens ReportActivity with type "7" and the video id as
     * typeId.
     */
    ToolbarBaseActivity.OnRightImg1Listener onRightImg1Listener = new ToolbarBaseActivity.OnRightImg1Listener() {
        @Override
        public void onRightImg1Listener() {
            startActivity(new Intent().putExtra("type", "7")
                    .putExtra("typeId", videoId + "")
                    .setClass(VideoDetailsActivity.this, ReportActivity.class)
            );
        }
    };
    SharePresenter sharePresenter;
    /**
     * Runs after ShareUtils reports a finished share. It reports the share with type "9" and
     * publishId, and ShareSuccess then raises the counter shown on screen.
     */
    ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
        @Override
        public void onShareCallBack() {
            //分享成功后上报
            sharePresenter.ShareList(publishId, "9", true);
        }
    };
    /**
     * Numeric form of videoId that is sent with EventBus events. It is 0 when the extra cannot be
     * parsed as an integer.
     */
    private int id;

    /**
     * Fetches the post, sending the viewer's id as currentUserId. Values are copied into fields
     * and views only when the status is 900000. Any other status leaves the screen untouched and
     * shows no message, while onFail shows errMsg in a toast.
     */
    private void dataVideoDetail(String videoId) {
        ((GetRequest) SuperHttp.get("home/data/detail/" + videoId).addParam("currentUserId", userId + ""))
                .request(new SimpleCallBack<HttpResult<VideoDetailBean>>() {
                    @Override
                    public void onSuccess(HttpResult<VideoDetailBean> response) {
                        if (response.getStatus() == 900000) {
                            collectionNum = response.getData().getCollectionNum();
                            shareNum = response.getData().getShareNum();
                            shareType = response.getData().getInfoTitle();
                            shareContent = response.getData().getInfoContent();
                            shareImg = response.getData().getInfoFirstVideoPhotos();

                            payNum = response.getData().getInfoPrice();
                            publishId = response.getData().getPublishId() + "";
                            receiverId = response.getData().getUserId() + "";

                            //条件判断是否个人
                            if (userId.equals(receiverId)) {
                                // The owner sees the llFoot3 bar with the set-top button instead
                                // of the normal bar. myPublishData is filled only here, for
                                // SetTopActivity.
                                llFoot.setVisibility(View.GONE);
                                llFoot3.setVisibility(View.VISIBLE);
                                myPublishData.setAvatar(response.getData().getAvatar());
                                myPublishData.setNickname(response.getData().getNickname());
                                myPublishData.setCreateTime(response.getData().getCreateTime());
                                myPublishData.setCity(response.getData().getCity());
                                myPublishData.setDistrict(response.getData().getDistrict());
                                myPublishData.setPublishId(response.getData().getPublishId());
                                myPublishData.setShareNum(response.getData().getShareNum());
                                myPublishData.setSeeNum(response.getData().getSeeNum());
                                myPublishData.setIsVip(response.getData().getIsVip());
                                myPublishData.setIsExpert(response.getData().getIsExpert());
                                myPublishData.setInfoPrice(response.getData().getInfoPrice());
                                myPublishData.setInfoTitle(response.getData().getInfoTitle());
                                myPublishData.setFirstVideoPhotos(response.getData().getInfoFirstVideoPhotos());
                                myPublishData.setDemandTitle(response.getData().getInfoTitle());
                                myPublishData.setDemandPhotos(response.getData().getInfoFirstVideoPhotos());
                            } else {
                                llFoot.setVisibility(View.VISIBLE);
                                llFoot3.setVisibility(View.GONE);
                            }
                            tvTitle.setText(response.getData().getInfoTitle() + "");
                            // Only a price of exactly 0 shows the free tag. Every other value,
                            // including a negative one, shows the paid tag.
                            if (response.getData().getInfoPrice() == 0) {
                                tvIsPay.setText("免费");
                                tvIsPay.setBackground(getResources().getDrawable(R.drawable.shape_item_apply_design_recharge_free));
                            } else {
                                tvIsPay.setText("付费");
                                tvIsPay.setBackground(getResources().getDrawable(R.drawable.shape_item_apply_design_recharge_bg));

                            }
                            tvContent.setText(response.getData().getInfoContent() + "");
                            tvName.setText(response.getData().getNickname() + "");
                            tvVideoDetailsSendTime.setText("发布于:  " + response.getData().getCreateTime());
                            tvCollectionNum.setText(collectionNum + "");
                            tvSeeNum.setText(response.getData().getSeeNum() + "");
                            tvShareNum.setText(shareNum + "");

                            // The collect state and icon come from the server here. After that,
                            // taps change them locally.
                            isCollection = response.getData().isIsCollection();
                            if (!response.getData().isIsCollection()) {
                                ivCollection.setBackgroundResource(R.mipmap.ic_base_collection_no);
                                tvCollection.setText("收藏");
                            } else {
                                ivCollection.setBackgroundResource(R.mipmap.ic_base_collection);
                                tvCollection.setText("已收藏");
                            }

                            mNiceVideoPlayer.setPlayerType(222);
                            // The URL, controller title, cover and lock are set up only when the
                            // response has a non-empty video URL. Otherwise setController is not
                            // called in this callback.
                            if (!"".equals(response.getData().getInfoVideos()) && response.getData().getInfoVideos() != null) {
                                String videoUrl = response.getData().getInfoVideos();
                                mNiceVideoPlayer.setUp(videoUrl, null);
                                controller.setTitle("视频播放");
                                // Locks playback only when all three conditions hold. For example,
                                // price 5, isPay false and a different author show the lock icon
                                // and the overlay and set mongolia. The same video viewed by its
                                // author stays unlocked.
                                if (response.getData().getInfoPrice() > 0 && !response.getData().isIsPay() && !response.getData().getUserId().equals(userId)) {
                                    controller.setImageCenterStart(R.drawable.icon_lock);
                                    tvMongolia.setVisibility(View.VISIBLE);
                                    mongolia = true;
                                }
                                // The first video photo is loaded as the controller's cover image,
                                // and only then is the controller attached to the player.
                                Glide.with(VideoDetailsActivity.this)
                                        .load(response.getData().getInfoFirstVideoPhotos())
                                        .into(controller.imageView());
                                mNiceVideoPlayer.setController(controller);
                            }

                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showShortToast(VideoDetailsActivity.this, errMsg);

                    }
                });
    }

    Handler mHandler = new Handler();
    /**
     * Once posted, the runnable reposts itself every 1000 ms. The comment success callbacks
     * restart it after 500 ms, and onDestroy removes it.
     */
    Runnable tickRunnable = new Runnable() {
        public void run() {
            mHandler.postDelayed(this, 1000);
        }
    };
    

    @Override
    protected void setContentLayout() {
        this.setContentView(R.layout.activity_video_details);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("视频详情");
        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        setOnRightImg1Listener(onRightImg1Listener);

        // The detail and comment requests use this string id. Parsing it only affects the id sent
        // with EventBus events.
        videoId = getIntent().getStringExtra("videoId");
        try {
            id = Integer.parseInt(videoId);
        } catch (Exception e) {
            id = 0;
        }
        // Starts the detail request. Its callback fills publishId, receiverId, payNum and the
        // other fields that later actions read.
        dataVideoDetail(videoId);
        sharePresenter = new SharePresenter(this, this);
        collectionPresenter = new AddDemandDetailsCollectionPresenter(this, this);
        demandDetailsCancelCollectionListPresenter = new AddDemandDetailsCancelCollectionListPresenter(this, this);


        // The adapter is bound to dataListComment, the same list that refresh clears and each page
        // appends to.
        adapter = new FourLeisureShareDetailsCommentAdapter(R.layout.item_group_comment, dataListComment, callBack);
        rvVideoDetailsComment.setLayoutManager(new LinearLayoutManager(this));
        rvVideoDetailsComment.setAdapter(adapter);
        rvVideoDetailsComment.setNestedScrollingEnabled(true);
        rvVideoDetailsComment.setFocusable(false);
        adapter.notifyDataSetChanged();
        // Reads the logged-in user id from Hawk. When nothing is stored, userId keeps its empty
        // default.
        if (Hawk.get("userId") != null)
            userId = (String) Hawk.get("userId");

        // Pull-to-refresh starts again from page 0 with an emptied list. Load-more requests the
        // next page and appends it.
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                dataListComment.clear();
                adapter.notifyDataSetChanged();
                getCommentList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getCommentList();
            }
        });
        //初始化 评论
        getCommentList();

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // Creates the share popup, the comment and reply presenters and the player controller. The
        // detail callback configures this controller, so it must exist before that callback runs.
        sharePopupWindow = new SharePopupWindow(this);
        commentPresenter = new AddCommentPresenter(this, this);
        replyAddPresenter = new CommentReplyAddPresenter(this, this);
        //视频控制器
        controller = new TxVideoPlayerController(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the active player whenever the screen stops, so playback ends when the screen
        // leaves the foreground.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(tickRunnable);
        super.onDestroy();
    }

    /**
     * Dispatches taps on the bound views. The two comment entries share one branch, and so do the
     * two share buttons.
     */
    @OnClick({R.id.ll_collection, R.id.ll_comment, R.id.ll_set_top, R.id.ll_share, R.id.tv_mongolia, R.id.tv_name, R.id.ll_share_a, R.id.ll_group_info_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collection:
                if (!isCollection) {
                    // Disables the button before the request goes out. The success callbacks make
                    // it clickable again.
                    llCollection.setClickable(false);
                    // Type "9" with publishId identifies the item. The cancel request and share
                    // reporting use the same pair.
                    collectionPresenter.AddDemandDetailsCollectionList("9", publishId + "", true);
                } else {
                    llCollection.setClickable(false);
                    demandDetailsCancelCollectionListPresenter.AddDemandDetailsCancelCollectionListList("9", publishId + "", true);
                }
                break;
            case R.id.ll_set_top:
                // Passes requestType 1 and the myPublishData snapshot to SetTopActivity. This
                // button sits in the bar that only the owner sees.
                startActivity(new Intent().putExtra("requestType",1).putExtra("backData",myPublishData).setClass(this, SetTopActivity.class));
                break;
            case R.id.ll_group_info_comment:
            case R.id.ll_comment:
                // Mode 1 makes the dialog's text come back to setCommentText as a new comment on
                // the video.
                CommentDialogFragment commentDialogFragment = new CommentDialogFragment(1);
                commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.ll_share:
            case R.id.ll_share_a:
                //分享
                sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.video-share.example:8082/pages/videoDetail.html#", Hawk.get("token") + "",
                        publishId, shareType, shareContent, shareImg, shareCallBack);
                break;
            case R.id.tv_mongolia:
                // The overlay is shown only for locked videos, and the balance fetch runs only
                // while mongolia is set.
                if (mongolia) {
                    //获取金额
                    getMoney();
                }
                break;
            case R.id.tv_name:
                // Does nothing until the detail request has filled receiverId.
                if (CommonUtil.isEmpty(receiverId))
                    return;
                startActivity(new Intent(this, ExpertDetailsDataActivity.class).putExtra("toUserId", receiverId));
                break;

            default:
                break;
        }
    }

    @Override
    public String getCommentText() {
        return textComment;
    }

    @Override
    public String getCommentHintText() {
        return textCommentHint;
    }

    /**
     * Called by the comment dialog with the entered text. Type 1 posts a comment on videoId, and
     * any other type posts a reply to commnentId.
     */
    @Override
    public void setCommentText(String commentText, int commentType) {
        //1:评论视频  其他:回复评论
        this.commentType = commentType;
        if (this.commentType == 1) {
            commentPresenter.AddCommentList("2", commentText, String.valueOf(videoId), true);
        } else {
            replyAddPresenter.CommentReplyAddList(String.valueOf(commnentId), "1", "",
                    commentText, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle back first, for example to leave full screen. The activity closes
        // only when the manager did not consume the press.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the status bar style from initView whenever the new orientation is not
        // landscape.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        }
    }

    /**
     * After a successful comment the list is reloaded from page 0 so the new entry appears. The
     * reply success callback below does the same.
     */
    @Override
    public void AddCommentSuccess(String msg) {
        Toast.makeText(VideoDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
        mHandler.removeCallbacks(tickRunnable);
        mHandler.postDelayed(tickRunnable, 500);
        pageNum = 0;
        dataListComment.clear();
        adapter.notifyDataSetChanged();
        getCommentList();
    }

    @Override
    public void AddCommentFail(int errCode, String errMsg) {
        Toast.makeText(VideoDetailsActivity.this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void CommentReplyAddSuccess(String msg) {
        Toast.makeText(VideoDetailsActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
        mHandler.removeCallbacks(tickRunnable);
        mHandler.postDelayed(tickRunnable, 500);
        pageNum = 0;
        dataListComment.clear();
        adapter.notifyDataSetChanged();
        getCommentList();
    }

    @Override
    public void CommentReplyAddFail(int errCode, String errMsg) {
        Toast.makeText(VideoDetailsActivity.this, errMsg, Toast.LENGTH_SHORT).show();
    }

    private void getMoney() {
        SuperHttp.post("user/getCurrency")
                .request(new SimpleCallBack<HttpResult<MoneyBean>>() {
                    @Override
                    public void onSuccess(HttpResult<MoneyBean> MoneyBeanHttpResult) {
                        // The popup gets the price and the currency balance from the response. It
                        // is created and shown only when the request succeeds.
                        payVideoPopupWindow = new PayVideoPopupWindow(VideoDetailsActivity.this, payNum, MoneyBeanHttpResult.getData().getCurrency());
                        showPopupWindow();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Requests page pageNum, 15 comments per page, for videoId and appends the result to
     * dataListComment. Callers must clear the list before asking for page 0, or old rows would
     * stay in front of the new ones.
     */
    private void getCommentList() {
        ((GetRequest) SuperHttp.get("home/comment").addParam("id", videoId)
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15"))
                .request(new SimpleCallBack<HttpResult<CommentBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CommentBean> response) {
                        dataListComment.addAll(response.getData().getContent());
                        // Passes the accumulated list back to the adapter after each page.
                        adapter.setNewData(dataListComment);
                        // The null check covers a response that arrives after the views are
                        // unbound. Both finish calls run because the request may come from either
                        // a refresh or a load-more.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Undoes the step taken by load-more, so the next attempt asks for the
                        // same page. At page 0 nothing is subtracted, so the index never goes
                        // below zero.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                        ToastUtils.showShortToast(VideoDetailsActivity.this, errMsg);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }
                    }
                });
    }

    /**
     * Updates state locally: for example, a count of 12 becomes 13 and the icon turns filled. A
     * CollectSuccess event carrying the numeric id is then posted on EventBus for other
     * subscribers.
     */
    @Override
    public void AddDemandDetailsCollectionSuccess(String msg) {
        llCollection.setClickable(true);
        isCollection = true;
        tvCollection.setText("已收藏");
        collectionNum += 1;
        tvCollectionNum.setText(collectionNum + "");
        Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        ivCollection.setBackgroundResource(R.mipmap.ic_base_collection);
        EventBus.getDefault().post(new EventModel(EventModel.Event.CollectSuccess, id));
    }

    @Override
    public void AddDemandDetailsCollectionFail(int errCode, String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Mirrors the collect success: the count drops by one, the icon turns empty, and
     * UnCollectSuccess is posted with the same id.
     */
    @Override
    public void AddDemandDetailsCancelCollectionListSuccess(String msg) {
        llCollection.setClickable(true);
        isCollection = false;
        tvCollection.setText("收藏");
        collectionNum -= 1;
        tvCollectionNum.setText(collectionNum + "");
        Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
        ivCollection.setBackgroundResource(R.mipmap.ic_base_collection_no);
        EventBus.getDefault().post(new EventModel(EventModel.Event.UnCollectSuccess, id));
    }

    @Override
    public void AddDemandDetailsCancelCollectionListFail(int errCode, String errMsg) {
        // Makes the button clickable again so the user can retry the cancel.
        llCollection.setClickable(true);
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示付费弹窗
     */
    public void showPopupWindow() {


        // A freshly inflated copy of this layout serves only as the anchor view for showing the
        // popup centred.
        View parentView = LayoutInflater.from(this).inflate(R.layout.activity_video_details, null);
        payVideoPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        // Item type 2 opens RewardActivity for PAY_CODE with the price, the author id, type "5"
        // and the post id. Type 1 and any other value only close the popup.
        payVideoPopupWindow.setOnItemClick(type -> {
            if (type == 1) {
                payVideoPopupWindow.dismiss();
            } else if (type == 2) {
                //赏一赏
                startActivityForResult(new Intent()
                        .putExtra("amount", "" + payNum)
                        .putExtra("receiverId", "" + receiverId)
                        .putExtra("type", "5")
                        .putExtra("publishId", "" + publishId)
                        .setClass(VideoDetailsActivity.this, RewardActivity.class), PAY_CODE);
                payVideoPopupWindow.dismiss();
            } else {
                payVideoPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the reward screen returns result code 2 for PAY_CODE, the overlay is hidden, the
        // lock icon is replaced by the normal start icon, and the controller is attached again.
        if (requestCode == PAY_CODE && resultCode == 2) {
            tvMongolia.setVisibility(View.GONE);
            controller.setImageCenterStart(R.drawable.ic_player_center_start);
            mNiceVideoPlayer.setController(controller);

        }

    }


    @Override
    public void ShareSuccess(String msg) {
        // Counts the share locally without fetching again. ShareFail leaves the counter unchanged.
        shareNum += 1;
        tvShareNum.setText(shareNum + "");
    }

    @Override
    public void ShareFail(int errCode, String errMsg) {

    }
}
