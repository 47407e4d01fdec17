/*
 * Shows one group post in full and lets the reader collect, share, report, comment on and reply to
 * it. obtainData reads the groupId extra, builds the presenters and starts two requests: the post
 * details through DemandActivityDetailsPresenter and the first comment page through
 * getCommentList. Their callbacks fill the header views, the photo grid or video player, and the
 * comment list. Collection state and the collection and share counters are kept in fields and
 * changed by the success callbacks without refetching. Comments and replies are written in
 * CommentDialogFragment, which calls setCommentText with a type that picks the presenter, and a
 * successful post resets paging and reloads both requests.
 */
package com.soldanor.gzq.mould.activity.release;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.soldanor.gzq.mould.activity.home.PersonalDetailsDataActivity;
import com.soldanor.gzq.mould.activity.home.ReportActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.me.SetTopActivity;
import com.soldanor.gzq.mould.adapter.GroupInfoDetailsCommentAdapter;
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
import com.soldanor.gzq.mould.network.CommentReplyAdd.CommentReplyAddPresenter;
import com.soldanor.gzq.mould.network.CommentReplyAdd.ICommentReplyAddView;
import com.soldanor.gzq.mould.network.DemandActivityDetails.DemandActivityDetailsBean;
import com.soldanor.gzq.mould.network.DemandActivityDetails.DemandActivityDetailsPresenter;
import com.soldanor.gzq.mould.network.DemandActivityDetails.IDemandActivityDetailsView;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.Share.IShareView;
import com.soldanor.gzq.mould.network.Share.SharePresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.CheckUtil;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.soldanor.gzq.mould.weight.dialog.CommentDialogFragment;
import com.soldanor.gzq.mould.weight.dialog.DialogFragmentDataCallback;
import com.gyf.barlibrary.ImmersionBar;
import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 群动态详情
 */
public class GroupInfoDetailsActivity extends ToolbarBaseActivity implements IDemandActivityDetailsView, IAddDemandDetailsCollectionView, DialogFragmentDataCallback, IAddCommentView, IShareView, ICommentReplyAddView, IAddDemandDetailsCancelCollectionListView {
    /**
     * Photo grid for the post, laid out three per row in initView and hidden when the post carries
     * a video instead.
     */
    @BindView(R.id.activity_group_info_details_rv)
    RecyclerView rvGroupInfo;
    /**
     * Shown only when the post has no photo list but has a video address; the layout decides its
     * visibility otherwise.
     */
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    /**
     * Comment list adapter; it is built over dataListComment, so every page appended to that list
     * is what it displays.
     */
    private GroupInfoDetailsCommentAdapter adapter;
    /**
     * Holds the comment list; it is looked up with findViewById in initView rather than bound like
     * the other views.
     */
    private RecyclerView rvApplicantNoticeActivity;
    /**
     * Collection icon, switched between the filled and empty mipmaps by the details callback and
     * by both collection callbacks.
     */
    @BindView(R.id.activity_group_info_details_tv_text_collection)
    ImageView img_text_collection;
    @BindView(R.id.activity_group_info_details_layout_tv_collection)
    TextView layout_tv_collection;
    /**
     * Shows collectionNum, which the collection callbacks raise or lower by one locally.
     */
    @BindView(R.id.activity_group_info_details_tv_collection)
    TextView tv_collection;
    @BindView(R.id.activity_group_info_details_img_avatar)
    NiceImageView img_avatar;
    @BindView(R.id.activity_group_info_details_img_qi)
    ImageView img_qi;
    @BindView(R.id.activity_group_info_details_img_v)
    ImageView img_v;
    @BindView(R.id.activity_group_info_details_img_zhuan)
    ImageView img_zhuan;
    @BindView(R.id.activity_group_info_details_tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.activity_group_info_details_tv_time)
    TextView tv_time;
    @BindView(R.id.activity_group_info_details_tv_see)
    TextView tv_see;
    @BindView(R.id.activity_group_info_details_tv_shareNum)
    TextView tv_shareNum;
    @BindView(R.id.activity_group_info_details_tv_content)
    TextView tv_content;

    GroupInfoDetailsPhontoAdapter phontoAdapter;
    DemandActivityDetailsPresenter presenter;
    AddDemandDetailsCollectionPresenter collectionPresenter;
    AddCommentPresenter commentPresenter;
    SharePopupWindow sharePopupWindow;
    SharePresenter sharePresenter;
    CommentReplyAddPresenter replyAddPresenter;
    AddDemandDetailsCancelCollectionListPresenter demandDetailsCancelCollectionListPresenter;

    /**
     * commnentId holds the comment being replied to and is set just before the reply dialog opens;
     * publishId is the key for collection, share, report and comment calls, while groupId only
     * addresses the details and comment list requests.
     */
    int shareNum, isAuth, commnentId, collectionId, publishId, collectionNum;
    boolean isCollection;

    private List<DemandActivityDetailsBean.CommentBean> data = new ArrayList<>();
    /**
     * groupId stays -1 if the starting Intent carried no groupId extra, and that -1 is then sent
     * as the id.
     */
    int groupId = -1, commentType = -1;
    /**
     * textComment is what getCommentText hands to the dialog as its starting text; textCommentHint
     * is the dialog's placeholder.
     */
    String textComment = "", textCommentHint = "添加评论...";
    /**
     * Photo addresses split from the post; the grid adapter reads this same list, so clearing it
     * and notifying empties the grid before a reload appends again.
     */
    List<String> datas = new ArrayList<>();
    @BindView(R.id.activity_group_info_details_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Accumulates every loaded comment page; it is cleared only on refresh or after a successful
     * comment or reply.
     */
    private List<CommentBean.ContentBean> dataListComment = new ArrayList<>();//评论list
    /**
     * Zero-based page index sent as the page parameter, with 15 comments per page.
     */
    int pageNum = 0;
    /*
    下面是底部布局
     */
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
    /**
     * shareType and shareContent start with defaults and are overwritten by the post's theme and
     * content when details load; receiverId is the poster's user id, compared with userId to pick
     * the footer.
     */
    String shareType = "模界，全国最大的模具大数据", shareContent = "", shareImg = "", userId = "", receiverId = "";
    /**
     * Filled only when the viewer is the poster, and passed whole to SetTopActivity as the
     * backData extra.
     */
    MyPublishBean.ContentBean myPublishData = new MyPublishBean.ContentBean();//头部置顶传对象
    /*
    底部布局end
     */

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_group_info_details);
    }

    @Override
    protected void initView() {
        // Transparent status bar with dark icons so the toolbar text stays readable over a light
        // background.
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("动态详情");
        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        setOnRightImg1Listener(onRightImg1Listener);
        // userId stays empty when no id is stored; the details callback treats an empty id like
        // any non-owner and shows the ordinary footer.
        if (Hawk.get("userId") != null) {
            userId = Hawk.get("userId");
        }
        rvApplicantNoticeActivity = (RecyclerView) findViewById(R.id.rv_group_info_comment_list);
        sharePopupWindow = new SharePopupWindow(this);
        // callBack is handed to the adapter so a reply tap on a row reports that comment's id back
        // here.
        adapter = new GroupInfoDetailsCommentAdapter(this, dataListComment, R.layout.item_group_comment, callBack);
        rvApplicantNoticeActivity.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        rvApplicantNoticeActivity.setAdapter(adapter);
        rvApplicantNoticeActivity.setNestedScrollingEnabled(true);
        rvGroupInfo.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        phontoAdapter = new GroupInfoDetailsPhontoAdapter(this, datas, R.layout.item_photo);
        rvGroupInfo.setNestedScrollingEnabled(true);
        rvGroupInfo.setAdapter(phontoAdapter);
        // Pull to refresh: the photo list is cleared before the details request because the
        // details callback appends photos; comments are cleared and pageNum reset to 0 so page 0
        // replaces rather than extends the old list.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {//刷新数据监听
                datas.clear();
                phontoAdapter.notifyDataSetChanged();
                presenter.DemandActivityDetailsList(String.valueOf(groupId), userId, true);
                pageNum = 0;
                dataListComment.clear();
                adapter.notifyDataSetChanged();
                getCommentList();
            }
        });
        // Load more reloads the post details as well, clearing photos first so they are not
        // appended twice, then moves to the next comment page, which getCommentList appends to the
        // current list.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                datas.clear();
                phontoAdapter.notifyDataSetChanged();
                presenter.DemandActivityDetailsList(String.valueOf(groupId), userId, true);
                pageNum++;
                getCommentList();
            }
        });
    }

    /**
     * @Description 评论List
     */
    private void getCommentList() {
        // GET home/comment with the group id, the current page and a fixed page size of 15.
        GetRequest request = SuperHttp.get("home/comment")
                .addParam("id", groupId + "")
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15");
        request.request(new SimpleCallBack<HttpResult<CommentBean>>() {
            @Override
            public void onSuccess(HttpResult<CommentBean> result) {
                // With no data the server message is shown, yet an empty list is still appended so
                // the adapter refresh and the indicator stop below still happen.
                if (result.getData() == null) {
                    ToastUtils.showShortToast(GroupInfoDetailsActivity.this, result.getError_description());
                }
                dataListComment.addAll(result.getData() == null ? new ArrayList<CommentBean.ContentBean>() : result.getData().getContent());
                // The adapter is given the same accumulated list, so it always shows every page
                // loaded so far.
                adapter.setNewData(dataListComment);
                // Both finish calls are made because this callback serves both the refresh and the
                // load-more gesture.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh(true);
                    smartRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed page is rolled back so the next load-more asks for it again; at page 2
                // a failure drops pageNum to 1, and the next pull requests 2 again. Page 0 never
                // goes below 0.
                if (pageNum > 0) {
                    pageNum--;
                }
                ToastUtils.showShortToast(GroupInfoDetailsActivity.this, msg);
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

    @Override
    protected void obtainData() {
        // The id used for the details and comment requests; -1 when the extra is absent.
        groupId = getIntent().getIntExtra("groupId", -1);
        // The presenters built here are used later by the refresh listeners, the click handlers
        // and setCommentText.
        presenter = new DemandActivityDetailsPresenter(this, this);
        presenter.DemandActivityDetailsList(String.valueOf(groupId), userId, true);
        collectionPresenter = new AddDemandDetailsCollectionPresenter(this, this);
        demandDetailsCancelCollectionListPresenter = new AddDemandDetailsCancelCollectionListPresenter(this, this);
        sharePresenter = new SharePresenter(this, this);
        replyAddPresenter = new CommentReplyAddPresenter(this, this);
        commentPresenter = new AddCommentPresenter(this, this);
        getCommentList();//评论list
    }

    @Override
    public void DemandActivityDetailsSuccess(DemandActivityDetailsBean bean) {
        // Values cached from the post for later use by the share, collection, report and avatar
        // handlers.
        shareNum = bean.getShareNum();
        isAuth = bean.getIsAuth();
        receiverId = bean.getUserId();
        shareType = bean.getLifeTheme();
        shareContent = bean.getLifeContent();
        isCollection = bean.isIsCollection();
        collectionNum = bean.getCollectionNum();
        publishId = bean.getPublishId();
        // Footer choice: no stored user id or a different user shows llFoot with collect and
        // comment; the poster viewing their own post gets llFoot3, which holds the set-top button.
        if (CommonUtil.isEmpty(userId)) {
            llFoot.setVisibility(View.VISIBLE);
            llFoot3.setVisibility(View.GONE);
        } else if (userId.equals(receiverId)) {
            llFoot.setVisibility(View.GONE);
            llFoot3.setVisibility(View.VISIBLE);
            // The header data is copied field by field into myPublishData so the set-top screen
            // can show the post without loading it again.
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
            myPublishData.setLifeTheme(bean.getLifeTheme());
            myPublishData.setLifePhotos(bean.getLifePhotos());
            myPublishData.setVideos(bean.getLifeVideos());
        } else {
            llFoot.setVisibility(View.VISIBLE);
            llFoot3.setVisibility(View.GONE);
        }
        // The icon and label follow the server's collection flag on every details load, not only
        // on the first one.
        if (bean.isIsCollection() == false) {
            img_text_collection.setBackgroundResource(R.mipmap.ic_base_collection_no);
            layout_tv_collection.setText("收藏");
        } else {
            img_text_collection.setBackgroundResource(R.mipmap.ic_base_collection);
            layout_tv_collection.setText("已收藏");
        }
        // The expert badge shows only for an isExpert value of 2 and the VIP badge only for an
        // isVip value of 1; any other value hides them.
        if (bean.getIsExpert() == 2) {
            img_zhuan.setVisibility(View.VISIBLE);
        } else {
            img_zhuan.setVisibility(View.GONE);
        }
        if (bean.getIsVip() == 1) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        tv_nickname.setText(bean.getNickname());
        tv_content.setText(bean.getLifeContent());
        tv_time.setText(bean.getCreateTime());
        // Concatenating with an empty string turns the int into text; passing the bare int to
        // setText would be read as a string resource id.
        tv_see.setText("" + bean.getSeeNum());
        tv_shareNum.setText("" + shareNum);
        tv_collection.setText("" + collectionNum);
        Glide.with(this).load(bean.getAvatar()).into(img_avatar);
        // Tapping the avatar asks for login first; a logged-in user goes to CompanyDetailsActivity
        // when isAuth is 3 and to PersonalDetailsDataActivity otherwise, both given receiverId as
        // the id extra.
        img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(GroupInfoDetailsActivity.this).getString("token")) == true) {
                    if (isAuth == 3) {
                        startActivity(new Intent().putExtra("id", receiverId).setClass(GroupInfoDetailsActivity.this, CompanyDetailsActivity.class));
                    } else {
                        startActivity(new Intent().putExtra("id", receiverId).setClass(GroupInfoDetailsActivity.this, PersonalDetailsDataActivity.class));
                    }
                } else {
                    startActivity(new Intent(GroupInfoDetailsActivity.this, LoginActivity.class));
                }
            }
        });
        // Photos arrive as one comma-separated string; "a.jpg,b.jpg" becomes two grid cells, and
        // "a.jpg" becomes the share image.
        if (!TextUtils.isEmpty(bean.getLifePhotos())) {
            rvGroupInfo.setVisibility(View.VISIBLE);
            List<String> list = Arrays.asList(bean.getLifePhotos().split(","));
            datas.addAll(list);
            // A new adapter is built over the same datas list and set on the grid, replacing the
            // one from initView.
            phontoAdapter = new GroupInfoDetailsPhontoAdapter(this, datas, R.layout.item_photo);
            rvGroupInfo.setAdapter(phontoAdapter);
            phontoAdapter.notifyDataSetChanged();
            if (datas.size() > 0) {
                shareImg = datas.get(0);
            }
        } else {//视频播放
            // Only reached when there are no photos; a non-empty video address shows the player,
            // Glide loads that address into the controller's cover image, and the share image
            // comes from the post's first video photo.
            if (bean.getLifeVideos() != null && !"".equals(bean.getLifeVideos())) {
                rvGroupInfo.setVisibility(View.GONE);
                mNiceVideoPlayer.setVisibility(View.VISIBLE);
                String videoUrl = bean.getLifeVideos();
                mNiceVideoPlayer.setUp(videoUrl, null);
                TxVideoPlayerController controller = new TxVideoPlayerController(this);
                controller.setTitle("视频播放");
                Glide.with(this).load(bean.getLifeVideos()).into(controller.imageView());
                mNiceVideoPlayer.setController(controller);
                shareImg = bean.getLifeFirstVideoPhotos();
            }
        }
        // Ends the refresh or load-more spinner once details arrive; the comment callback ends it
        // as well, whichever finishes first.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void DemandActivityDetailsFail(int num, String msg) {
        // Failure only shows the message and stops the spinner; the cached fields keep their
        // previous values.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    /**
     * Several views share this handler; every branch checks the stored token first and sends a
     * logged-out user to LoginActivity.
     */
    @OnClick({R.id.ll_collection, R.id.activity_group_info_details_layout_collection,
            R.id.activity_group_info_details_layout_share, R.id.ll_comment, R.id.ll_group_info_comment,
            R.id.ll_set_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
            case R.id.ll_group_info_comment:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token")) == true) {
                    // Dialog type 1 leads setCommentText to post a comment on the post itself.
                    new CommentDialogFragment(1).show(getFragmentManager(), "CommentDialogFragment");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_collection:
            case R.id.activity_group_info_details_layout_collection://点击收藏
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token")) == true) {
                    // isCollection picks between adding and cancelling; both requests pass the
                    // type string "11" with publishId, and a success callback flips the flag.
                    if (isCollection == false) {
                        //收藏(动态11)
                        collectionPresenter.AddDemandDetailsCollectionList("11", String.valueOf(publishId), true);
                    } else {
                        demandDetailsCancelCollectionListPresenter.AddDemandDetailsCancelCollectionListList("11", String.valueOf(publishId), true);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_set_top://顶部置顶
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token")) == true) {
                    // The set-top screen receives requestType 11 and the header copy built in
                    // DemandActivityDetailsSuccess.
                    startActivity(new Intent().putExtra("requestType", 11).putExtra("backData", myPublishData).setClass(this, SetTopActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.activity_group_info_details_layout_share:
                if (CheckUtil.isLogin(SharedPreferencesUtils.init(this).getString("token")) == true) {
                    // The share popup gets the page address, the stored token, publishId, theme,
                    // content and image; shareCallBack runs once sharing completes.
                    sharePopupWindow.ShareDetail(sharePopupWindow, "http://share-host.example:8082/pages/dyDetail.html#", "" + String.valueOf((Object) Hawk.get("token")), "" + publishId, shareType, shareContent, shareImg, shareCallBack);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * @Description 收藏成功
     */
    @Override
    public void AddDemandDetailsCollectionSuccess(String msg) {
        // The flag and counter change locally, and EventBus subscribers are told which group was
        // collected.
        isCollection = true;
        Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        img_text_collection.setBackgroundResource(R.mipmap.ic_base_collection);
        layout_tv_collection.setText("已收藏");
        collectionNum++;
        tv_collection.setText("" + collectionNum);
        EventBus.getDefault().post(new EventModel(EventModel.Event.CollectSuccess, groupId));
    }

    /**
     * @Description 收藏失败
     */
    @Override
    public void AddDemandDetailsCollectionFail(int status, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * @Description 取消收藏成功
     */
    @Override
    public void AddDemandDetailsCancelCollectionListSuccess(String msg) {
        // Mirror of the collection success: the flag clears, the counter drops by one and
        // UnCollectSuccess is posted with groupId.
        isCollection = false;
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
        img_text_collection.setBackgroundResource(R.mipmap.ic_base_collection_no);
        layout_tv_collection.setText("收藏");
        collectionNum--;
        tv_collection.setText("" + collectionNum);
        EventBus.getDefault().post(new EventModel(EventModel.Event.UnCollectSuccess, groupId));
    }

    /**
     * @Description 取消收藏失败
     */
    @Override
    public void AddDemandDetailsCancelCollectionListFail(int status, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void AddCommentSuccess(String msg) {
        Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
        // refreshRunnable is removed and scheduled again 500 ms later, so repeated successes keep
        // only one copy queued.
        mHandler.removeCallbacks(refreshRunnable);
        mHandler.postDelayed(refreshRunnable, 500);
        // Then the same reload as pull to refresh: photos cleared, details refetched, comment
        // paging reset to 0 and the list reloaded.
        datas.clear();
        phontoAdapter.notifyDataSetChanged();
        presenter.DemandActivityDetailsList(String.valueOf(groupId), userId, true);
        pageNum = 0;
        dataListComment.clear();
        adapter.notifyDataSetChanged();
        getCommentList();
    }

    /**
     * Report button: the report screen gets the type "11" and publishId as typeId, behind the same
     * login check.
     */
    ToolbarBaseActivity.OnRightImg1Listener onRightImg1Listener = new ToolbarBaseActivity.OnRightImg1Listener() {
        @Override
        public void onRightImg1Listener() {
            if (CheckUtil.isLogin(SharedPreferencesUtils.init(GroupInfoDetailsActivity.this).getString("token")) == true) {
                startActivity(new Intent().putExtra("type", "11").putExtra("typeId", String.valueOf(publishId)).setClass(GroupInfoDetailsActivity.this, ReportActivity.class));
            } else {
                startActivity(new Intent(GroupInfoDetailsActivity.this, LoginActivity.class));
            }
        }
    };
    /**
     * After the share popup completes, the share is recorded for publishId with type "9";
     * ShareSuccess then raises the counter.
     */
    ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
        @Override
        public void onShareCallBack() {
            sharePresenter.ShareList(String.valueOf(publishId), "9", true);
        }
    };
    /**
     * A reply tap stores the comment id first, so setCommentText can address it when the dialog
     * returns with type 2.
     */
    GroupInfoDetailsCommentAdapter.CommentCallBack callBack = new GroupInfoDetailsCommentAdapter.CommentCallBack() {
        @Override
        public void onCommentCallBack(int commentId) {
            commnentId = commentId;
            new CommentDialogFragment(2).show(getFragmentManager(), "CommentDialogFragment");
        }
    };

    @Override
    public void AddCommentFail(int status, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ShareSuccess(String msg) {
        // The counter grows locally after the server accepts the share, without refetching
        // details.
        shareNum++;
        tv_shareNum.setText("" + shareNum);
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ShareFail(int status, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void CommentReplyAddSuccess(String msg) {
        Toast.makeText(this, "回复成功", Toast.LENGTH_SHORT).show();
        mHandler.removeCallbacks(refreshRunnable);
        mHandler.postDelayed(refreshRunnable, 500);
        datas.clear();
        phontoAdapter.notifyDataSetChanged();
        presenter.DemandActivityDetailsList(String.valueOf(groupId), userId, true);
        pageNum = 0;
        dataListComment.clear();
        adapter.notifyDataSetChanged();
        getCommentList();
    }

    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity.
     */
    Handler mHandler = new Handler();
    /**
     * Reschedules itself every 1000 ms and does no other work, so once posted it keeps running
     * until its callbacks are removed.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the callbacks stops the self-rescheduling runnable from outliving the activity.
        mHandler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    @Override
    public void CommentReplyAddFail(int status, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getCommentText() {
        return textComment;
    }

    @Override
    public String getCommentHintText() {
        return textCommentHint;
    }

    @Override
    public void setCommentText(String str, int type) {
        // Type 1 comments on the post through AddCommentPresenter using publishId; any other type
        // replies to the comment stored in commnentId, so a reply tap on comment 42 leads to
        // CommentReplyAddList("42", ...).
        commentType = type;
        if (commentType == 1) {
            commentPresenter.AddCommentList("1", str, String.valueOf(publishId), true);
        } else {
            replyAddPresenter.CommentReplyAddList(String.valueOf(commnentId), "1", "", str, true);
        }
    }
}
