/*
 * Shows one data post, free or paid, that the user opened. The screen loads the post detail and a
 * paged comment list over HTTP. It then decides whether the content is locked behind a price, and
 * lets the viewer collect, comment, reply, share, report, pay or, as author, pin the post. The
 * detail callback fills fields such as publishId, payNum, receiverId, isCollection and the share
 * texts, which the click handlers read later. Presenters and the comment dialog report back
 * through the interface methods implemented here. A payment result from RewardActivity unlocks the
 * content.
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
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
import com.soldanor.gzq.mould.adapter.GroupInfoDetailsPhontoAdapter;
import com.soldanor.gzq.mould.bean.eventbus.EventModel;
import com.soldanor.gzq.mould.bean.home.CommentBean;
import com.soldanor.gzq.mould.bean.home.SkillInfoDetailBean;
import com.soldanor.gzq.mould.bean.my.MoneyBean;
import com.soldanor.gzq.mould.dialog.PayVideoPopupWindow;
import com.soldanor.gzq.mould.dialog.SharePopupWindow;
import com.soldanor.gzq.mould.network.AddComment.AddCommentPresenter;
import com.soldanor.gzq.mould.network.AddComment.IAddCommentView;
import com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList.AddDemandDetailsCancelCollectionListPresenter;
import com.soldanor.gzq.mould.network.AddDemandDetailsCancelCollectionList.IAddDemandDetailsCancelCollectionListView;
import com.soldanor.gzq.mould.network.AddDemandDetailsCollection.AddDemandDetailsCollectionPresenter;
import com.soldanor.gzq.mould.network.AddDemandDetailsCollection.IAddDemandDetailsCollectionView;
import com.soldanor.gzq.mould.network.CommentReplyAdd.CommentReplyAddPresenter;
import com.soldanor.gzq.mould.network.CommentReplyAdd.ICommentReplyAddView;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.util.HtmlWebViewActivity;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.soldanor.gzq.mould.weight.MyWebView;
import com.soldanor.gzq.mould.weight.dialog.CommentDialogFragment;
import com.soldanor.gzq.mould.weight.dialog.DialogFragmentDataCallback;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements five callback interfaces so the comment, reply, collect and uncollect presenters and
 * the comment dialog can all report their results back to this one activity.
 */
public class SkillDataDetailActivity extends ToolbarBaseActivity implements IAddCommentView, ICommentReplyAddView, DialogFragmentDataCallback, IAddDemandDetailsCollectionView, IAddDemandDetailsCancelCollectionListView {


    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.ll_set_top)
    LinearLayout llSetTop;
    @BindView(R.id.ll_share_a)
    LinearLayout llShareA;
    @BindView(R.id.ll_comment_a)
    LinearLayout llCommentA;
    @BindView(R.id.webView)
    MyWebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_video_details_comment)
    RecyclerView rvVideoDetailsComment;
    private FourLeisureShareDetailsCommentAdapter adapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_foot3)
    LinearLayout llFoot3;
    /**
     * Starts as the intent extra and is replaced by the server's publishId once the detail loads;
     * comments, collection, sharing, reporting and payment all send this value.
     */
    String publishId = "";
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;//收藏数量
    @BindView(R.id.iv_collection)
    ImageView ivCollection;//是否收藏图标
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    //支付视频所需
    private PayVideoPopupWindow payVideoPopupWindow;
    /**
     * Price read from the detail; it is shown in the pay popup and sent as the amount to
     * RewardActivity.
     */
    int payNum = 0;
    /**
     * Request code for the payment screen; onActivityResult only unlocks the content when the
     * result carries this code.
     */
    int PAY_CODE = 55;
    /**
     * Author's user id from the detail; it is empty until that load finishes, which makes the name
     * click do nothing until then.
     */
    String receiverId = "";
    @BindView(R.id.ll_lock)
    LinearLayout llLock;
    @BindView(R.id.tv_lock)
    TextView tvLock;
    @BindView(R.id.ll_content_detail)
    LinearLayout llContentDetail;
    //判断当前登录用户是否已经收藏该条数据
    boolean isCollection;
    @BindView(R.id.sv_head)
    NestedScrollView svHead;
    AddCommentPresenter commentPresenter;
    CommentReplyAddPresenter replyAddPresenter;
    AddDemandDetailsCollectionPresenter collectionPresenter;
    AddDemandDetailsCancelCollectionListPresenter demandDetailsCancelCollectionListPresenter;
    /**
     * Set by the adapter's reply callback just before the reply dialog opens; setCommentText reads
     * it for type 2, so that order must hold.
     */
    int commnentId;

    private TxVideoPlayerController controller;
    private NiceVideoPlayer nice_video_player;
    private RecyclerView rv_image;
    /**
     * Kept from the detail so the view-all button can open the full HTML; it stays null until the
     * detail loads.
     */
    private String htmlContent;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_skill_details);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("资料详情");

        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        setOnRightImg1Listener(onRightImg1Listener);


        // getStringExtra returns null when the extra is absent, parseInt then throws, and id falls
        // back to 0; for example "42" gives 42 and "abc" gives 0. id is only used in the
        // collection events posted on EventBus.
        publishId = getIntent().getStringExtra("publishId");
        try {
            id = Integer.parseInt(publishId);
        } catch (Exception e) {
            id = 0;
        }

        rv_image = (RecyclerView) findViewById(R.id.rv_image);
        nice_video_player = (NiceVideoPlayer) findViewById(R.id.nice_video_player);

        // Both areas stay hidden until the detail callback decides whether the post is locked, so
        // neither shows before the data arrives.
        llLock.setVisibility(View.GONE);
        llContentDetail.setVisibility(View.GONE);

        collectionPresenter = new AddDemandDetailsCollectionPresenter(this, this);
        demandDetailsCancelCollectionListPresenter = new AddDemandDetailsCancelCollectionListPresenter(this, this);

        //==============================评论列表==================================
        adapter = new FourLeisureShareDetailsCommentAdapter(R.layout.item_group_comment, dataListComment, callBack);
        // The adapter holds dataListComment itself, so getCommentList can append into that list
        // and a plain notifyDataSetChanged refreshes the rows.
        rvVideoDetailsComment.setLayoutManager(new LinearLayoutManager(this));
        rvVideoDetailsComment.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts from page 0 and empties the list first, so the fresh
                // first page is not added after the old rows.
                pageNum = 0;
                dataListComment.clear();
                adapter.notifyDataSetChanged();
                getCommentList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances the page before the request; if it fails, getCommentList steps pageNum
                // back so the next load-more asks for the same page again.
                pageNum++;
                getCommentList();
            }
        });


        //==============================资料详情================================
        getInfoDetail(publishId);

        getCommentList();//初始化评论列表
    }


    //分享所需数据
    String shareType = "模界，全国最大的模具大数据";
    String shareContent = "";
    String shareImg = "";

    /**
     * Fetches the post for the current user so the server can report isPay and isCollection for
     * that user. The callback then sets the footer, texts, collection state, lock state and media.
     */
    private void getInfoDetail(String id) {
        SuperHttp.get("home/data/detail/" + id)
                .addParam("currentUserId", "" + Hawk.get("userId"))
                .request(new SimpleCallBack<HttpResult<SkillInfoDetailBean>>() {
                    @Override
                    public void onSuccess(HttpResult<SkillInfoDetailBean> t) {
                        if (t != null) {
                            shareType = t.getData().getInfoTitle();
                            shareContent = t.getData().getInfoContent();

                            // Overwrites the intent value with the server's id, so later
                            // collection, comment and share calls use it.
                            publishId = t.getData().getPublishId() + "";
                            payNum = t.getData().getInfoPrice();
                            receiverId = t.getData().getUserId();

                            isCollection = t.getData().isIsCollection();

                            // The author sees a different footer (llFoot3) from other viewers
                            // (llFoot). userId is whatever obtainData read from Hawk, or empty,
                            // which never matches a non-empty author id.
                            if (userId.equals(receiverId)) {
                                llFoot.setVisibility(View.GONE);
                                llFoot3.setVisibility(View.VISIBLE);

                                // myPublishData is only filled for the author, because only the
                                // author's footer offers pinning, which sends this object to
                                // SetTopActivity.
                                myPublishData.setAvatar(t.getData().getAvatar());
                                myPublishData.setNickname(t.getData().getNickname());
                                myPublishData.setCreateTime(t.getData().getCreateTime());
                                myPublishData.setCity(t.getData().getCity());
                                myPublishData.setDistrict(t.getData().getDistrict());
                                myPublishData.setPublishId(t.getData().getPublishId());
                                myPublishData.setShareNum(t.getData().getShareNum());
                                myPublishData.setSeeNum(t.getData().getSeeNum());
                                myPublishData.setIsVip(t.getData().getIsVip());
                                myPublishData.setIsExpert(t.getData().getIsExpert());
                                myPublishData.setCollectionNum(t.getData().getCollectionNum());

                                myPublishData.setInfoPhotos(t.getData().getInfoPhotos());
                                myPublishData.setInfoTitle(t.getData().getInfoTitle());

                                // The demand title and photo fields are filled from the info
                                // fields, so the receiving screen finds values under either name.
                                myPublishData.setDemandTitle(t.getData().getInfoTitle());
                                myPublishData.setDemandPhotos(t.getData().getInfoPhotos());

                            } else {
                                llFoot.setVisibility(View.VISIBLE);
                                llFoot3.setVisibility(View.GONE);
                            }

                            tvTitle.setText(t.getData().getInfoTitle() + "");
                            tvTime.setText(TimeUtils.formatSomeAgoTwo(t.getData().getDisplay() + ""));
                            tvName.setText(t.getData().getNickname());
                            tvSeeNum.setText(t.getData().getSeeNum() + "");
                            tvShareNum.setText(t.getData().getShareNum() + "");
                            tvCollectionNum.setText(t.getData().getCollectionNum() + "");
                            //设置收藏状态
                            if (!isCollection) {
                                ivCollection.setBackgroundResource(R.mipmap.ic_base_collection_no);
                                tvCollection.setText("收藏");
                            } else {
                                ivCollection.setBackgroundResource(R.mipmap.ic_base_collection);
                                tvCollection.setText("已收藏");
                            }

                            //判断是否加锁
                            if (t.getData().getInfoPrice() > 0 && !t.getData().isIsPay() && !t.getData().getUserId().equals(userId)) {
                                llLock.setVisibility(View.VISIBLE);
                                llContentDetail.setVisibility(View.GONE);
                                //判断是否是视频或者图片
                                if (!CommonUtil.isEmpty(t.getData().getInfoPhotos())) {
                                    rv_image.setVisibility(View.VISIBLE);
                                    nice_video_player.setVisibility(View.GONE);

                                    //设置图片
                                    List<String> photoData = new ArrayList<>();
                                    GroupInfoDetailsPhontoAdapter photoAdapter = new GroupInfoDetailsPhontoAdapter(getContext(), photoData, R.layout.item_photo);
                                    rv_image.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
                                    rv_image.setNestedScrollingEnabled(true);
                                    rv_image.setAdapter(photoAdapter);
                                    photoAdapter.notifyDataSetChanged();
                                    // infoPhotos is a comma-separated list; "a.jpg,b.jpg" gives
                                    // two grid items, and the first of them becomes the share
                                    // image.
                                    String[] videoUrls = t.getData().getInfoPhotos().split(",");
                                    for (int i = 0; i < videoUrls.length; i++) {
                                        photoData.add(videoUrls[i]);
                                    }
                                    shareImg = photoData.get(0);
                                } else {
                                    String videoUrl = t.getData().getInfoVideos();

                                    //设置视频
                                    if (!CommonUtil.isEmpty(videoUrl)) {
                                        rv_image.setVisibility(View.GONE);
                                        nice_video_player.setVisibility(View.VISIBLE);
                                        nice_video_player.setUp(videoUrl, null);
                                        nice_video_player.setPlayerType(222);
                                        controller = new TxVideoPlayerController(SkillDataDetailActivity.this);
                                        controller.setTitle("视频播放");
                                        // The first-frame picture is loaded into the controller's
                                        // cover image, and the same URL becomes the share image.
                                        Glide.with(SkillDataDetailActivity.this).load(t.getData().getInfoFirstVideoPhotos()).into(controller.imageView());
                                        nice_video_player.setController(controller);
                                        shareImg = t.getData().getInfoFirstVideoPhotos();
                                    } else {
                                        rv_image.setVisibility(View.GONE);
                                        nice_video_player.setVisibility(View.GONE);
                                    }
                                }
                                // htmlContent is stored in both branches so the view-all button
                                // works whether or not the post is locked.
                                htmlContent = t.getData().getInfoContent();
                                webView.setHtml(t.getData().getInfoContent());
                            } else {
                                llLock.setVisibility(View.GONE);
                                llContentDetail.setVisibility(View.VISIBLE);
                                //判断是否是视频或者图片
                                if (!CommonUtil.isEmpty(t.getData().getInfoPhotos())) {
                                    rv_image.setVisibility(View.VISIBLE);
                                    nice_video_player.setVisibility(View.GONE);
                                    // Unlocked photos go into the imgUrls field rather than a
                                    // local list; that field is the list handed to the grid
                                    // adapter.
                                    String[] videoUrls = t.getData().getInfoPhotos().split(",");
                                    for (int i = 0; i < videoUrls.length; i++) {
                                        imgUrls.add(videoUrls[i]);
                                    }
                                    shareImg = imgUrls.get(0);
                                    // Three-column vertical grid; nested scrolling is switched on
                                    // because the grid sits inside the page's scroll view.
                                    rv_image.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
                                    GroupInfoDetailsPhontoAdapter adapter = new GroupInfoDetailsPhontoAdapter(getContext(), imgUrls, R.layout.item_photo);
                                    rv_image.setNestedScrollingEnabled(true);
                                    rv_image.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    String videoUrl = t.getData().getInfoVideos();

                                    //设置视频
                                    if (!CommonUtil.isEmpty(videoUrl)) {
                                        rv_image.setVisibility(View.GONE);
                                        nice_video_player.setVisibility(View.VISIBLE);
                                        nice_video_player.setUp(videoUrl, null);
                                        nice_video_player.setPlayerType(222);
                                        controller = new TxVideoPlayerController(SkillDataDetailActivity.this);
                                        controller.setTitle("视频播放");
                                        Glide.with(SkillDataDetailActivity.this).load(t.getData().getInfoFirstVideoPhotos()).into(controller.imageView());
                                        nice_video_player.setController(controller);
                                    } else {
                                        rv_image.setVisibility(View.GONE);
                                        nice_video_player.setVisibility(View.GONE);
                                    }


                                }
                                htmlContent = t.getData().getInfoContent();
                                webView.setHtml(t.getData().getInfoContent());
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A failed detail load only shows the server message; the layout keeps its
                        // initial hidden state.
                        ToastUtils.showShortToast(SkillDataDetailActivity.this, errMsg);
                    }
                });
    }

    /**
     * One handler serves every bound click view and dispatches on the view id.
     */
    @OnClick({R.id.tv_view_all, R.id.ll_collection, R.id.tv_lock, R.id.ll_comment, R.id.ll_comment_a, R.id.ll_set_top, R.id.ll_share, R.id.ll_share_a, R.id.tv_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                // receiverId is empty before the detail loads, so the author page is not opened
                // without a target id.
                if (CommonUtil.isEmpty(receiverId)) {
                    return;
                }
                startActivity(new Intent(this, ExpertDetailsDataActivity.class).putExtra("toUserId", receiverId));
                break;
            case R.id.tv_view_all:
                // Without loaded content there is nothing to show, so the HTML screen is not
                // opened.
                if (CommonUtil.isEmpty(htmlContent)) {
                    return;
                }
                Intent intent = new Intent(this, HtmlWebViewActivity.class);
                intent.putExtra("content", htmlContent);
                startActivity(intent);
                break;
            case R.id.tv_lock:
                // Paying starts by fetching the user's balance; the popup only appears once that
                // request succeeds.
                getMoney();
                break;
            case R.id.ll_collection://收藏
                if (!isCollection) {//添加收藏
                    // The collect button is disabled while a request is in flight and re-enabled
                    // in both the success and the fail callbacks, so repeated taps cannot send
                    // duplicate add or cancel requests.
                    llCollection.setClickable(false);
                    collectionPresenter.AddDemandDetailsCollectionList("8", publishId + "", true);
                } else {//取消收藏
                    llCollection.setClickable(false);
                    demandDetailsCancelCollectionListPresenter.AddDemandDetailsCancelCollectionListList("8", publishId + "", true);
                }
                break;
            case R.id.ll_comment:
            case R.id.ll_comment_a:
                // Dialog type 1 means a new comment on the post; the dialog returns the text
                // through setCommentText with that type.
                new CommentDialogFragment(1).show(getFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.ll_set_top://置顶
                // Sends the author data gathered in the detail callback; it is only filled when
                // the viewer is the author.
                startActivity(new Intent().putExtra("requestType", 1).putExtra("backData", myPublishData).setClass(this, SetTopActivity.class));
                break;
            case R.id.ll_share:
            case R.id.ll_share_a:
                // Shares the post's page by passing the stored token, publishId and the share
                // title, content and image set by the detail callback.
                sharePopupWindow.ShareDetail(sharePopupWindow, "http://www.share.example:8082/pages/dataDetail.html#", "" + Hawk.get("token"), publishId, shareType, shareContent, shareImg);
                break;
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // userId keeps its empty default when Hawk holds no stored id.
        if (Hawk.get("userId") != null) {
            userId = (String) Hawk.get("userId");
        }
        // The share popup and the comment and reply presenters are created here, so the click and
        // dialog callbacks depend on this method having run.
        sharePopupWindow = new SharePopupWindow(this);
        commentPresenter = new AddCommentPresenter(this, this);
        replyAddPresenter = new CommentReplyAddPresenter(this, this);
    }

    //**************************************评论，回复*************************************************************
    int commentType = -1;//1：评论，2：回复
    /**
     * Draft text and hint handed to the comment dialog through the two getters below.
     */
    String textComment = "";
    String textCommentHint = "添加评论...";

    @Override
    public String getCommentText() {
        return textComment;
    }

    @Override
    public String getCommentHintText() {
        return textCommentHint;
    }

    /**
     * Called by the comment dialog with the entered text. Type 1 posts a comment on publishId; any
     * other type posts a reply to commnentId, which the adapter callback stored before opening the
     * dialog.
     */
    @Override
    public void setCommentText(String text, int type) {
        commentType = type;
        if (commentType == 1) {//评论
            commentPresenter.AddCommentList("2", text, publishId, true);
        } else {//回复
            replyAddPresenter.CommentReplyAddList(commnentId + "", "1", "", text, true);
        }
    }

    /**
     * Row callback from the comment adapter: a reply tap records which comment is being answered,
     * then opens the dialog in reply mode (type 2).
     */
    FourLeisureShareDetailsCommentAdapter.CommentCallBack callBack = new FourLeisureShareDetailsCommentAdapter.CommentCallBack() {
        @Override
        public void onCommentCallBack(int otherCommentId, String content) {
            commnentId = otherCommentId;
            new CommentDialogFragment(2).show(getFragmentManager(), "CommentDialogFragment");
        }

        // The single-argument callback does nothing on this screen.
        @Override
        public void onCommentCallBack(int commentId) {

        }
    };

    /**
     * After a successful comment the list reloads from page 0 with the old rows cleared, so the
     * new comment appears in server order.
     */
    @Override
    public void AddCommentSuccess(String t) {
        Toast.makeText(SkillDataDetailActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
        // Removing r first keeps only one chain of r queued; it then starts after 500 ms.
        mHandler.removeCallbacks(r);
        mHandler.postDelayed(r, 500);
        pageNum = 0;
        dataListComment.clear();
        adapter.notifyDataSetChanged();
        getCommentList();
    }

    @Override
    public void AddCommentFail(int errCode, String errMsg) {
        Toast.makeText(SkillDataDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created with the activity on the main thread, so r runs on the main looper.
     */
    Handler mHandler = new Handler();

    //定义Runnable，每秒重新投递自身
    Runnable r = new Runnable() {
        @Override
        public void run() {
            // Each run queues itself again after 1000 ms, so once posted the chain continues until
            // removeCallbacks(r) is called.
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Same reload sequence as a new comment: restart r, reset to page 0, clear the list, fetch
     * again.
     */
    @Override
    public void CommentReplyAddSuccess(String t) {
        Toast.makeText(SkillDataDetailActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
        mHandler.removeCallbacks(r);
        mHandler.postDelayed(r, 500);
        pageNum = 0;
        dataListComment.clear();
        adapter.notifyDataSetChanged();
        getCommentList();
    }

    @Override
    public void CommentReplyAddFail(int errCode, String errMsg) {
        Toast.makeText(SkillDataDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
    }

    //========================评论列表================================
    int pageNum = 0;//加载更多所需
    /**
     * Shared with the comment adapter; pages are appended to it, and it is cleared on refresh or
     * after posting.
     */
    private List<CommentBean.ContentBean> dataListComment = new ArrayList<>();

    /**
     * Requests one page of 15 comments for publishId at pageNum; page numbers start at 0.
     */
    private void getCommentList() {
        SuperHttp.get("home/comment")
                .addParam("id", publishId)
                .addParam("page", pageNum + "")
                .addParam("size", "15")
                .request(new SimpleCallBack<HttpResult<CommentBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CommentBean> t) {
                        List<CommentBean.ContentBean> dataBeans = t.getData().getContent();
                        // Appends rather than replaces, because load-more builds the list page by
                        // page; a refresh clears the list before calling this method.
                        dataListComment.addAll(dataBeans);
                        adapter.notifyDataSetChanged();
                        // Both finish calls run because the same callback serves a pull-to-refresh
                        // and a load-more. The null check covers a callback that arrives when the
                        // bound view is no longer set.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Rolls back the increment made by load-more, so a failed page 2 leaves
                        // pageNum at 1 and the next load-more asks for page 2 again; page 0 is
                        // never stepped below 0.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                        ToastUtils.showShortToast(SkillDataDetailActivity.this, errMsg);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }
                    }
                });
    }

    /**
     * Created in obtainData and used by both share buttons.
     */
    SharePopupWindow sharePopupWindow;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the self-reposting r chain so it does not keep running after the activity is gone.
        mHandler.removeCallbacks(r);
        super.onDestroy();
    }

    String userId = "";//当前登录用户id
    /**
     * Author data passed to the pin screen; getInfoDetail fills it only when the viewer is the
     * author.
     */
    MyPublishBean.ContentBean myPublishData = new MyPublishBean.ContentBean();


    //================================================收藏==================================================================
    @Override
    public void AddDemandDetailsCollectionSuccess(String t) {
        // Re-enables the button that the click disabled, then updates the local state, icon and
        // label without reloading the detail.
        llCollection.setClickable(true);
        isCollection = true;
        tvCollection.setText("已收藏");
        Toast.makeText(SkillDataDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
        ivCollection.setBackgroundResource(R.mipmap.ic_base_collection);
        // Announces the collect change with the id parsed from the intent (0 if it was not a
        // number).
        EventBus.getDefault().post(new EventModel(EventModel.Event.CollectSuccess, id));
    }

    @Override
    public void AddDemandDetailsCollectionFail(int errCode, String errMsg) {
        // On failure the state is left unchanged and only the button is re-enabled.
        llCollection.setClickable(true);
        Toast.makeText(SkillDataDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Numeric form of the intent's publishId, parsed in initView.
     */
    private int id;

    //===============================取消收藏======================================
    @Override
    public void AddDemandDetailsCancelCollectionListSuccess(String t) {
        // Mirror of the collect success: re-enables the button, clears the flag, resets the icon
        // and label, and posts UnCollectSuccess.
        llCollection.setClickable(true);
        isCollection = false;
        tvCollection.setText("收藏");
        Toast.makeText(SkillDataDetailActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
        ivCollection.setBackgroundResource(R.mipmap.ic_base_collection_no);
        EventBus.getDefault().post(new EventModel(EventModel.Event.UnCollectSuccess, id));
    }

    @Override
    public void AddDemandDetailsCancelCollectionListFail(int errCode, String errMsg) {
        llCollection.setClickable(true);
        Toast.makeText(SkillDataDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
    }

    //==============================================视频支付的代码=========================================================
    List<String> imgUrls = new ArrayList<>();

    /**
     * Toolbar report icon: opens ReportActivity with type "8" and the current publishId.
     */
    OnRightImg1Listener onRightImg1Listener = new OnRightImg1Listener() {

        @Override
        public void onRightImg1Listener() {
            startActivity(new Intent().putExtra("type", "8").putExtra("typeId", publishId + "").setClass(SkillDataDetailActivity.this, ReportActivity.class));
        }
    };

    /**
     * Fetches the user's currency balance. On success it builds a new pay popup holding the price
     * and that balance and shows it; on failure it only toasts when a context is still available.
     */
    private void getMoney() {
        SuperHttp.post("user/getCurrency").request(new SimpleCallBack<HttpResult<MoneyBean>>() {
            @Override
            public void onSuccess(HttpResult<MoneyBean> t) {
                payVideoPopupWindow = new PayVideoPopupWindow(SkillDataDetailActivity.this, payNum, t.getData().getCurrency());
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
     * Inflates a layout only to get a view to pass to showAtLocation, which centres the popup.
     */
    public void showPopupWindow() {
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_video_details, null);
        payVideoPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        // The popup reports 1 for cancel, 2 for confirm and anything else for close; every case
        // dismisses it, and only 2 opens the payment screen.
        payVideoPopupWindow.setOnItemClick(num -> {
            if (num == 1) {//取消支付
                payVideoPopupWindow.dismiss();
            } else if (num == 2) {//确认支付
                // Payment is handed to RewardActivity with the price, the author as receiver, type
                // "4" and the post id; the result returns to onActivityResult under PAY_CODE.
                startActivityForResult(new Intent().putExtra("amount", "" + payNum).putExtra("receiverId",
                        "" + receiverId).putExtra("type", "4").putExtra("publishId", "" + publishId).setClass(this, RewardActivity.class), PAY_CODE);
                payVideoPopupWindow.dismiss();
            } else {//0，关闭弹出层
                payVideoPopupWindow.dismiss();
            }
        });
    }

//==============================================视频支付的代码end======================================================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 under PAY_CODE unlocks. The lock area is hidden and the content shown
        // without reloading, reusing the media and HTML already set in the locked branch.
        if (requestCode == PAY_CODE && resultCode == 2) {//支付成功
            llLock.setVisibility(View.GONE);
            llContentDetail.setVisibility(View.VISIBLE);
        }
    }
}
