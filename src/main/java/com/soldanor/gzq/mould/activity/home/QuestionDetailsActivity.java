/*
 * Shows one question post and its comments. It loads the post by the id from the launching intent,
 * fills in the author, reward banner, like and collection counts, and either a photo grid or a
 * video, then pages the comments into a list. Likes, collections, comments, replies, rewards,
 * deletes, reports and shares go through presenters or direct SuperHttp calls, whose callbacks
 * update local counters, icons and the list. A successful detail load chains into getCommentList,
 * so comments are always rendered with the rewardId and receiverId that the detail response set.
 * publishId, pageNum, commentType and commnentId are shared mutable state that click handlers and
 * callbacks read and write.
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.soldanor.gzq.mould.adapter.QuetionCommentAdapter;
import com.soldanor.gzq.mould.adapter.home.NewGroupInfoDetailsPhontoAdapter;
import com.soldanor.gzq.mould.bean.eventbus.EventModel;
import com.soldanor.gzq.mould.bean.home.CommentBean;
import com.soldanor.gzq.mould.bean.home.QuestionBean;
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
import com.soldanor.gzq.mould.network.Like.ILikeView;
import com.soldanor.gzq.mould.network.Like.LikePresenter;
import com.soldanor.gzq.mould.network.LikeCancel.ILikeCancelView;
import com.soldanor.gzq.mould.network.LikeCancel.LikeCancelPresenter;
import com.soldanor.gzq.mould.network.Share.IShareView;
import com.soldanor.gzq.mould.network.Share.SharePresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.CommonUtil;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.GetRequest;
import com.qpg.superhttp.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements seven presenter view interfaces. Each presenter is given this activity for both of
 * its constructor arguments, so results come back through the matching Success or Fail method
 * below.
 */
public class QuestionDetailsActivity extends ToolbarBaseActivity implements IAddCommentView, ICommentReplyAddView, ILikeCancelView, ILikeView, IAddDemandDetailsCollectionView, IAddDemandDetailsCancelCollectionListView, IShareView {
    /**
     * Replaced with a new instance after each successful comment page load, so any reference to an
     * older adapter no longer drives the RecyclerView.
     */
    private QuetionCommentAdapter adapter;
    AddDemandDetailsCancelCollectionListPresenter collectionCancelPresenter;
    AddDemandDetailsCollectionPresenter collectionPresenter;
    AddCommentPresenter commentPresenter;
    /**
     * Id of the comment a reply targets; set by onCommentCallBack and read only when commentType
     * is 2.
     */
    int commnentId;
    @BindView(R.id.et_comment)
    EditText etComment;
    /**
     * Numeric form of publishId, used only in the EventBus payloads; stays 0 when the intent extra
     * is not a number.
     */
    private int id;
    /**
     * Copied from the detail response; the value 3 sends header taps to the company page.
     */
    int isAuth;
    @BindView(R.id.iv_is_collection)
    ImageView ivIsCollection;
    @BindView(R.id.iv_is_like)
    ImageView ivIsLike;
    @BindView(R.id.iv_is_pays)
    ImageView ivIsPays;
    @BindView(R.id.iv_is_ask_expert)
    ImageView iv_is_ask_expert;
    LikeCancelPresenter likeCancelPresenter;
    LikePresenter likePresenter;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_reward_finish)
    LinearLayout llRewardFinish;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer nice_video_player;
    @BindView(R.id.niv_header)
    NiceImageView nivHeader;
    NewGroupInfoDetailsPhontoAdapter phontoAdapter;
    CommentReplyAddPresenter replyAddPresenter;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private RecyclerView rv_photo;
    SharePopupWindow sharePopupWindow;
    SharePresenter sharePresenter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_reward_money)
    TextView tvRewardMoney;
    @BindView(R.id.tv_reward_people)
    TextView tvRewardPeople;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;
    /**
     * Zero-based comment page index. Load-more increments it before requesting, and a failed
     * request rolls it back.
     */
    int pageNum = 0;
    /**
     * 1 sends the text as a new comment on the question; 2 sends it as a reply to commnentId. Only
     * a tap on ll_body sets it back to 1.
     */
    int commentType = 1;
    /**
     * Starts as the intent's "id" extra and is replaced by the server's publishId after a detail
     * load; every request, the report and the share use it.
     */
    String publishId = "";
    /**
     * The question author's user id from the detail response; header taps open this profile, and
     * the comment adapter receives it.
     */
    private String receiverId = "";
    /**
     * Set by onRewardCallBack just before the confirm dialog opens, and read by getReward as the
     * receiver.
     */
    private String beRewardId = "";
    /**
     * Backing list handed to every adapter instance; it is cleared and extended in place rather
     * than replaced.
     */
    private List<CommentBean.ContentBean> dataListComment = new ArrayList<>();
    boolean isLike = false;
    boolean isCollection = false;
    /**
     * Local like and collection counts, seeded from the detail response and then moved by one in
     * each toggle success callback without a refetch.
     */
    int like = 0;
    int collection = 0;
    /**
     * Kept as a string only so it can be inserted into the reward confirm message.
     */
    String quizRewardAmount = "";
    String rewardId = "";
    /**
     * Default share title, replaced by the quiz title once details load.
     */
    String shareType = "模界，全国最大的模具大数据";
    String shareContent = "";
    String shareImg = "";
    /**
     * Receives row events from the comment adapter: switch into reply mode, ask to reward a
     * comment, or delete one.
     */
    QuetionCommentAdapter.CommentCallBack callBack = new QuetionCommentAdapter.CommentCallBack() {
        @Override
        public void onCommentCallBack(int commentId, String type) {
            QuestionDetailsActivity.this.commnentId = commentId;
            // Switches the input to reply mode; the hint shows the value the adapter passed as
            // type.
            QuestionDetailsActivity.this.commentType = 2;
            QuestionDetailsActivity.this.etComment.setHint("回复:" + type);
        }

        @Override
        public void onRewardCallBack(String beRewardId) {
            QuestionDetailsActivity.this.beRewardId = beRewardId;
            // Only opens a confirm dialog; getReward runs only if the user presses the second
            // button.
            QuestionDetailsActivity.this.expertDialog("提示", "是否打赏该评论" + QuestionDetailsActivity.this.quizRewardAmount + "模豆", "打赏");
        }

        @Override
        public void deleteCallBack(String commentId) {
            QuestionDetailsActivity.this.deleteComment(commentId);
        }
    };
    ToolbarBaseActivity.OnRightImg1Listener onRightImg1Listener = new ToolbarBaseActivity.OnRightImg1Listener() {
        @Override
        public void onRightImg1Listener() {
            // Opens the report screen for this post with type "10" and the current publishId.
            QuestionDetailsActivity.this.startActivity(new Intent().putExtra("type", "10").putExtra("typeId", String.valueOf(QuestionDetailsActivity.this.publishId)).setClass(QuestionDetailsActivity.this, ReportActivity.class));
        }
    };
    ToolbarBaseActivity.OnRightImgListener onRightImgListener = new ToolbarBaseActivity.OnRightImgListener() {
        @Override
        public void onRightImgListener() {
            // Hands the share popup the share page base, the stored token, the post id, and the
            // title, text and image collected by questionDetail.
            QuestionDetailsActivity.this.sharePopupWindow.ShareDetail(QuestionDetailsActivity.this.sharePopupWindow, "http://www.app-host.example:8082/pages/answer.html#", "" + String.valueOf((Object) Hawk.get("token")), "" + QuestionDetailsActivity.this.publishId, QuestionDetailsActivity.this.shareType, QuestionDetailsActivity.this.shareContent, QuestionDetailsActivity.this.shareImg, QuestionDetailsActivity.this.shareCallBack);
        }
    };
    ShareUtils.ShareCallBack shareCallBack = new ShareUtils.ShareCallBack() {
        @Override
        public void onShareCallBack() {
            // After a share finishes, records it on the server with type "9".
            QuestionDetailsActivity.this.sharePresenter.ShareList(QuestionDetailsActivity.this.publishId, "9", true);
        }
    };
    Handler mHandler = new Handler();
    /**
     * Each run schedules the next one 1000 ms later, so once posted it keeps running until
     * removed. The success handlers remove any pending run before posting again, which keeps a
     * single chain, and onDestroy removes it.
     */
    Runnable r = new Runnable() {
        @Override
        public void run() {
            QuestionDetailsActivity.this.mHandler.postDelayed(this, 1000L);
        }
    };

    @Override
    protected void initEvent() {
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_question_details);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("问答详情");
        // ADJUST_PAN pans the window rather than resizing it, so the focused comment box stays on
        // screen when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setToolbarRightImg1(R.mipmap.ic_base_demand_description);
        setOnRightImg1Listener(this.onRightImg1Listener);
        setToolbarRightImg(R.mipmap.ic_basa_share);
        setOnRightImgListener(this.onRightImgListener);
        // Looks up the same view as the bound rvList field, so rv_photo and rvList are one
        // RecyclerView.
        this.rv_photo = (RecyclerView) findViewById(R.id.rv_list);
        // Both media views start hidden; questionDetail decides which one, if either, to show.
        this.rv_photo.setVisibility(View.GONE);
        this.nice_video_player.setVisibility(View.GONE);
        this.sharePresenter = new SharePresenter(this, this);
        this.sharePopupWindow = new SharePopupWindow(this);
        this.rvComment.setLayoutManager(new GridLayoutManager(this, 1, 1, false));
        // At this point rewardId and receiverId are still empty, which is why getCommentList
        // builds a new adapter once details have set them.
        this.adapter = new QuetionCommentAdapter(R.layout.item_question_comment, this.dataListComment, this.callBack, this.rewardId, this.receiverId);
        this.rvComment.setAdapter(this.adapter);
        this.publishId = getIntent().getStringExtra("id");
        // A null or non-numeric extra makes parseInt throw, leaving id at 0.
        try {
            this.id = Integer.parseInt(this.publishId);
        } catch (Exception e) {
            this.id = 0;
        }
        // Starts the detail request; its success path then loads the first comment page.
        questionDetail(this.publishId);
    }

    @Override
    protected void obtainData() {
        // Presenters are created here, separate from the share presenter made in initView.
        this.commentPresenter = new AddCommentPresenter(this, this);
        this.replyAddPresenter = new CommentReplyAddPresenter(this, this);
        this.likeCancelPresenter = new LikeCancelPresenter(this, this);
        this.likePresenter = new LikePresenter(this, this);
        this.collectionPresenter = new AddDemandDetailsCollectionPresenter(this, this);
        this.collectionCancelPresenter = new AddDemandDetailsCancelCollectionListPresenter(this, this);
        this.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to page 0 and empties the list at once so stale rows
                // disappear, then reloads both comments and details.
                QuestionDetailsActivity.this.pageNum = 0;
                QuestionDetailsActivity.this.dataListComment.clear();
                QuestionDetailsActivity.this.adapter.notifyDataSetChanged();
                QuestionDetailsActivity.this.getCommentList();
                QuestionDetailsActivity.this.questionDetail(QuestionDetailsActivity.this.publishId);
            }
        });
        this.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: from page 1 this requests page 2; if that request fails, onFail puts
                // pageNum back to 1.
                QuestionDetailsActivity.this.pageNum++;
                QuestionDetailsActivity.this.getCommentList();
            }
        });
        this.nivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // authenticated companies open the company page, everyone else the personal page
                if (QuestionDetailsActivity.this.isAuth == 3) {
                    QuestionDetailsActivity.this.startActivity(new Intent().putExtra("id", QuestionDetailsActivity.this.receiverId).setClass(QuestionDetailsActivity.this, CompanyDetailsActivity.class));
                } else {
                    QuestionDetailsActivity.this.startActivity(new Intent().putExtra("id", QuestionDetailsActivity.this.receiverId).setClass(QuestionDetailsActivity.this, PersonalDetailsDataActivity.class));
                }
            }
        });
    }

    @OnClick({R.id.tv_comment_true, R.id.ll_collection, R.id.ll_body, R.id.ll_like})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_body:
                // Tapping the post body leaves reply mode and clears the reply hint.
                this.commentType = 1;
                this.etComment.setHint("");
                return;
            case R.id.ll_collection:
                // The request sent depends on the local isCollection flag, which success callbacks
                // and detail loads keep in step with the icon.
                if (this.isCollection) {
                    this.collectionCancelPresenter.AddDemandDetailsCancelCollectionListList("10", this.publishId, true);
                    return;
                } else {
                    this.collectionPresenter.AddDemandDetailsCollectionList("10", this.publishId, true);
                    return;
                }
            case R.id.ll_like:
                // Sends a like or an unlike depending on the local isLike flag.
                if (this.isLike) {
                    this.likeCancelPresenter.LikeCancelList(this.publishId, true);
                    return;
                } else {
                    this.likePresenter.LikeList(this.publishId, true);
                    return;
                }
            case R.id.tv_comment_true:
                // Only a fully empty box is rejected; text made of spaces is still sent.
                if ("".equals(this.etComment.getText().toString())) {
                    Toast.makeText(this, "请输入回复内容", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.commentType == 1) {
                    // New top-level comment on this question.
                    this.commentPresenter.AddCommentList("2", this.etComment.getText().toString(), this.publishId, true);
                    return;
                } else {
                    // Reply to the comment picked through the adapter callback. commentType stays
                    // 2 afterwards, so later sends are replies too until ll_body is tapped.
                    this.replyAddPresenter.CommentReplyAddList(String.valueOf(this.commnentId), "1", "", this.etComment.getText().toString(), true);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void AddCommentSuccess(String data) {
        Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
        // Drops any pending run of r before posting a new one 500 ms later, so repeated sends keep
        // one chain.
        this.mHandler.removeCallbacks(this.r);
        this.mHandler.postDelayed(this.r, 500L);
        this.etComment.setText("");
        // Reloads the current pageNum. Only page 0 clears the list first; any other page appends
        // what it fetches.
        getCommentList();
    }

    @Override
    public void AddCommentFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same success handling as a new comment: toast, restart the r chain, clear the input and
     * reload the comments.
     */
    @Override
    public void CommentReplyAddSuccess(String data) {
        Toast.makeText(this, "回复成功", Toast.LENGTH_SHORT).show();
        this.mHandler.removeCallbacks(this.r);
        this.mHandler.postDelayed(this.r, 500L);
        this.etComment.setText("");
        getCommentList();
    }

    @Override
    public void CommentReplyAddFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests page pageNum of the post's comments with a page size of 15. Example: after two
     * load-mores pageNum is 2, and the list holds up to 45 rows.
     */
    private void getCommentList() {
        ((GetRequest) SuperHttp.get("home/comment").addParam("id", this.publishId).addParam("page", String.valueOf(this.pageNum)).addParam("size", "15")).request(new SimpleCallBack<HttpResult<CommentBean>>() {
            public void onSuccess(HttpResult<CommentBean> data) {
                // Page 0 replaces the list; later pages are appended.
                if (QuestionDetailsActivity.this.pageNum == 0) {
                    QuestionDetailsActivity.this.dataListComment.clear();
                }
                QuestionDetailsActivity.this.dataListComment.addAll(data.getData().getContent());
                // Rebuilds the adapter so its rows get the current rewardId and receiverId, which
                // the detail response may have changed since the previous adapter was made.
                QuestionDetailsActivity.this.adapter = new QuetionCommentAdapter(R.layout.item_question_comment, QuestionDetailsActivity.this.dataListComment, QuestionDetailsActivity.this.callBack, QuestionDetailsActivity.this.rewardId, QuestionDetailsActivity.this.receiverId);
                QuestionDetailsActivity.this.rvComment.setAdapter(QuestionDetailsActivity.this.adapter);
                QuestionDetailsActivity.this.adapter.notifyDataSetChanged();
                // Ends both indicators whichever one started the request, since this method serves
                // refresh, load-more and reloads.
                if (QuestionDetailsActivity.this.smartRefreshLayout != null) {
                    QuestionDetailsActivity.this.smartRefreshLayout.finishRefresh(true);
                    QuestionDetailsActivity.this.smartRefreshLayout.finishLoadMore(true);
                }
            }

            public void onFail(int status, String error_description) {
                // Restores the page index so the next load-more asks for the same page again.
                if (QuestionDetailsActivity.this.pageNum > 0) {
                    QuestionDetailsActivity.this.pageNum--;
                }
                ToastUtils.showShortToast(QuestionDetailsActivity.this, error_description);
                if (QuestionDetailsActivity.this.smartRefreshLayout != null) {
                    QuestionDetailsActivity.this.smartRefreshLayout.finishRefresh(true);
                    QuestionDetailsActivity.this.smartRefreshLayout.finishLoadMore(true);
                }
            }
        });
    }

    /**
     * Sends a reward for publishId to beRewardId. When the two ids are equal it shows a toast and
     * sends nothing.
     */
    private void getReward() {
        if (this.publishId.equals(this.beRewardId)) {
            Toast.makeText(this, "自己不能打赏自己", 0).show();
        } else {
            ((PostRequest) SuperHttp.post("user/reward/quiz").addParam("publishId", this.publishId).addParam("receiverId", this.beRewardId)).request(new SimpleCallBack<HttpResult<String>>() {
                public void onSuccess(HttpResult<String> data) {
                    // Any status other than 900000 shows the server's error text. On 900000 the
                    // details are reloaded so the reward banner reflects the result.
                    if (data.getStatus() == 900000) {
                        QuestionDetailsActivity.this.questionDetail(QuestionDetailsActivity.this.publishId);
                    } else {
                        ToastUtils.showShortToast(QuestionDetailsActivity.this, data.getError_description());
                    }
                }

                public void onFail(int status, String error_description) {
                    ToastUtils.showShortToast(QuestionDetailsActivity.this, error_description);
                }
            });
        }
    }

    /**
     * Deletes one comment by id. On status 900000 it reloads the comment list at the current
     * pageNum; on any other status it shows the server's error text.
     */
    private void deleteComment(String commentId) {
        ((PostRequest) SuperHttp.post("user/publish/comment/delete").addParam("id", commentId)).request(new SimpleCallBack<HttpResult<String>>() {
            public void onSuccess(HttpResult<String> data) {
                if (data.getStatus() == 900000) {
                    ToastUtils.showShortToast(QuestionDetailsActivity.this, "删除成功");
                    QuestionDetailsActivity.this.getCommentList();
                    return;
                }
                ToastUtils.showShortToast(QuestionDetailsActivity.this, data.getError_description());
            }

            public void onFail(int status, String error_description) {
                ToastUtils.showShortToast(QuestionDetailsActivity.this, error_description);
            }
        });
    }

    @Override
    public void LikeSuccess(String data) {
        // Updates state locally instead of refetching. Example: a count of 4 becomes 5, and the
        // filled heart icon is shown.
        this.isLike = true;
        this.like++;
        this.tvLikeNum.setText("" + this.like);
        this.ivIsLike.setImageResource(R.drawable.icon_heart);
        Toast.makeText(this, "点赞成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void LikeFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void LikeCancelSuccess(String data) {
        // Mirror of LikeSuccess: clears isLike, lowers the count by one and shows the empty heart.
        this.isLike = false;
        this.like--;
        this.tvLikeNum.setText("" + this.like);
        this.ivIsLike.setImageResource(R.drawable.icon_heart_null);
        Toast.makeText(this, "取消点赞成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void LikeCancelFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void AddDemandDetailsCancelCollectionListSuccess(String data) {
        this.isCollection = false;
        this.collection--;
        this.tvCollectionNum.setText("" + this.collection);
        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
        this.ivIsCollection.setImageResource(R.mipmap.ic_base_collection_no);
        // Broadcasts the numeric id over EventBus so other subscribed screens can update; it is 0
        // when the intent id was not numeric.
        EventBus.getDefault().post(new EventModel(EventModel.Event.UnCollectSuccess, Integer.valueOf(this.id)));
    }

    @Override
    public void AddDemandDetailsCancelCollectionListFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void AddDemandDetailsCollectionSuccess(String data) {
        // Mirror of the cancel path: sets the flag, raises the count by one, swaps the icon and
        // posts CollectSuccess with the numeric id.
        this.isCollection = true;
        this.collection++;
        this.tvCollectionNum.setText("" + this.collection);
        Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
        this.ivIsCollection.setImageResource(R.mipmap.ic_base_collection);
        EventBus.getDefault().post(new EventModel(EventModel.Event.CollectSuccess, Integer.valueOf(this.id)));
    }

    @Override
    public void AddDemandDetailsCollectionFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the post, fills every header view and the media area, and then chains into
     * getCommentList.
     */
    private void questionDetail(String id) {
        SuperHttp.get("home/quiz/detail/" + id).request(new SimpleCallBack<HttpResult<QuestionBean>>() {
            public void onSuccess(HttpResult<QuestionBean> data) {
                // A non-900000 status returns silently, so neither the header nor the comments are
                // loaded.
                if (data.getStatus() != 900000) {
                    return;
                }
                QuestionDetailsActivity.this.shareType = data.getData().getQuizTitle();
                QuestionDetailsActivity.this.shareContent = data.getData().getQuiz();
                QuestionDetailsActivity.this.receiverId = data.getData().getUserId();
                QuestionDetailsActivity.this.isAuth = data.getData().getIsAuth();
                // A quizType of 2 shows the iv_is_ask_expert badge. Otherwise INVISIBLE hides it
                // but keeps its layout space.
                if (data.getData().getQuizType() == 2) {
                    QuestionDetailsActivity.this.iv_is_ask_expert.setVisibility(View.VISIBLE);
                } else {
                    QuestionDetailsActivity.this.iv_is_ask_expert.setVisibility(View.INVISIBLE);
                }
                // A null rewardId leaves the previous value in place rather than clearing it.
                if (data.getData().getRewardId() != null) {
                    QuestionDetailsActivity.this.rewardId = data.getData().getRewardId();
                }
                // a reward id of "0" means the reward period ran out
                if (!CommonUtil.isEmpty(data.getData().getRewardId())) {
                    // 0 is View.VISIBLE. The banner is made visible in every branch; only its text
                    // and icon differ.
                    QuestionDetailsActivity.this.llRewardFinish.setVisibility(0);
                    if (CommonUtil.equals(data.getData().getRewardId(), "0")) {
                        QuestionDetailsActivity.this.tvRewardPeople.setText("已超时");
                        QuestionDetailsActivity.this.ivIsPays.setImageResource(R.drawable.icon_no_pay);
                    } else {
                        QuestionDetailsActivity.this.tvRewardPeople.setText("悬赏额已打赏给:" + data.getData().getRewardName());
                        QuestionDetailsActivity.this.ivIsPays.setImageResource(R.drawable.icon_is_pay);
                    }
                } else {
                    // No reward id: the banner shows the unpaid text and icon.
                    QuestionDetailsActivity.this.tvRewardPeople.setText("未打赏");
                    QuestionDetailsActivity.this.ivIsPays.setImageResource(R.drawable.icon_no_pay);
                    QuestionDetailsActivity.this.llRewardFinish.setVisibility(0);
                }
                QuestionDetailsActivity.this.isLike = data.getData().isIsLike();
                QuestionDetailsActivity.this.isCollection = data.getData().isIsCollection();
                // Stored as text for the reward confirm dialog.
                QuestionDetailsActivity.this.quizRewardAmount = "" + data.getData().getQuizRewardAmount();
                if (data != null) {
                    if (data.getData().getAvatar() != null) {
                        // The avatar is loaded only when present; otherwise the header keeps
                        // whatever image it already had.
                        Glide.with(QuestionDetailsActivity.this).load(data.getData().getAvatar()).into(QuestionDetailsActivity.this.nivHeader);
                    }
                    QuestionDetailsActivity.this.tvNickName.setText(data.getData().getNickname());
                    QuestionDetailsActivity.this.tvRewardMoney.setText("悬赏" + data.getData().getQuizRewardAmount() + "模豆");
                    QuestionDetailsActivity.this.tvTitle.setText(data.getData().getQuiz());
                    QuestionDetailsActivity.this.tvTitleType.setText(data.getData().getQuizTitle());
                    // Seeds the local counters that the like and collection success callbacks
                    // later change by one.
                    QuestionDetailsActivity.this.collection = data.getData().getCollectionNum();
                    QuestionDetailsActivity.this.tvCollectionNum.setText("" + QuestionDetailsActivity.this.collection);
                    QuestionDetailsActivity.this.like = data.getData().getGoodNum();
                    QuestionDetailsActivity.this.tvLikeNum.setText("" + QuestionDetailsActivity.this.like);
                    QuestionDetailsActivity.this.isLike = data.getData().isIsLike();
                    if (QuestionDetailsActivity.this.isLike) {
                        QuestionDetailsActivity.this.ivIsLike.setImageResource(R.drawable.icon_heart);
                    } else {
                        QuestionDetailsActivity.this.ivIsLike.setImageResource(R.drawable.icon_heart_null);
                    }
                    QuestionDetailsActivity.this.isCollection = data.getData().isIsCollection();
                    if (QuestionDetailsActivity.this.isCollection) {
                        QuestionDetailsActivity.this.ivIsCollection.setImageResource(R.mipmap.ic_base_collection);
                    } else {
                        QuestionDetailsActivity.this.ivIsCollection.setImageResource(R.mipmap.ic_base_collection_no);
                    }
                    // Photos take priority. Only when the photo string is null or empty is a video
                    // considered, and with neither, both media views stay hidden.
                    if (data.getData().getPhotos() == null || "".equals(data.getData().getPhotos())) {
                        String videoPath = data.getData().getVideos();
                        if (!CommonUtil.isEmpty(videoPath)) {
                            QuestionDetailsActivity.this.rv_photo.setVisibility(View.GONE);
                            QuestionDetailsActivity.this.nice_video_player.setVisibility(View.VISIBLE);
                            // Binds the video URL, then gives the player a controller whose cover
                            // image Glide loads from the same video path.
                            QuestionDetailsActivity.this.nice_video_player.setUp(videoPath, null);
                            TxVideoPlayerController controller = new TxVideoPlayerController(QuestionDetailsActivity.this);
                            controller.setTitle("视频播放");
                            Glide.with(QuestionDetailsActivity.this).load(videoPath).into(controller.imageView());
                            QuestionDetailsActivity.this.nice_video_player.setController(controller);
                            // For video posts the share image is the video's first-frame photo
                            // from the response.
                            QuestionDetailsActivity.this.shareImg = data.getData().getQuizFirstVideoPhotos();
                        } else {
                            QuestionDetailsActivity.this.rv_photo.setVisibility(View.GONE);
                            QuestionDetailsActivity.this.nice_video_player.setVisibility(View.GONE);
                        }
                    } else {
                        QuestionDetailsActivity.this.rv_photo.setVisibility(View.VISIBLE);
                        QuestionDetailsActivity.this.nice_video_player.setVisibility(View.GONE);
                        // Photos arrive as one comma-separated string. Example: "a.jpg,b.jpg"
                        // gives two grid items, and the first becomes the share image.
                        String[] s = data.getData().getPhotos().split(",");
                        List<String> imgs = new ArrayList<>();
                        for (int i = 0; i < s.length; i++) {
                            imgs.add(s[i]);
                        }
                        if (imgs.size() > 0) {
                            QuestionDetailsActivity.this.rv_photo.setVisibility(View.VISIBLE);
                        } else {
                            QuestionDetailsActivity.this.rv_photo.setVisibility(View.GONE);
                        }
                        if (imgs.size() > 0) {
                            QuestionDetailsActivity.this.shareImg = imgs.get(0);
                        }
                        // Three columns, vertical, not reversed.
                        QuestionDetailsActivity.this.rv_photo.setLayoutManager(new GridLayoutManager(QuestionDetailsActivity.this, 3, 1, false));
                        QuestionDetailsActivity.this.phontoAdapter = new NewGroupInfoDetailsPhontoAdapter(R.layout.item_photo, imgs, QuestionDetailsActivity.this);
                        QuestionDetailsActivity.this.rv_photo.setNestedScrollingEnabled(true);
                        QuestionDetailsActivity.this.rv_photo.setAdapter(QuestionDetailsActivity.this.phontoAdapter);
                        QuestionDetailsActivity.this.phontoAdapter.notifyDataSetChanged();
                    }
                    // Takes the server's publishId, which all later requests and shares use.
                    QuestionDetailsActivity.this.publishId = "" + data.getData().getPublishId();
                }
                // Comments load only after details, so the rebuilt adapter gets this response's
                // rewardId and receiverId.
                QuestionDetailsActivity.this.getCommentList();
            }

            public void onFail(int status, String error_description) {
                // A failed detail load only shows a toast when a context is still available;
                // comments are not loaded.
                if (QuestionDetailsActivity.this.getContext() != null) {
                    Toast.makeText(QuestionDetailsActivity.this.getContext(), error_description, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a two-button confirm dialog. The second button runs getReward only when its label
     * equals the reward label that onRewardCallBack passes, and both buttons close the dialog.
     */
    private void expertDialog(String title, String context, final String s) {
        final FWorkDialogBuilder builder = FWorkDialogBuilder.getInstance(this);
        builder.withTitle(title).withTitleColor("#333333").withDividerColor("#11000000").withMessage(context).withMessageColor("#666666").withMessageSize(14.0f).withDialogColor("#FFFFFFFF").isCancelableOnTouchOutside(true).withDuration(700).withEffect(Effectstype.SlideBottom).withButton1Text("取消").withButton2Text(s).withButtonDrawableBtn1(R.drawable.btn_selector1).setButton1Click(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                builder.dismiss();
            }
        }).setButton2Click(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Any other label only closes the dialog.
                if (s.equals("打赏")) {
                    getReward();
                    builder.dismiss();
                    return;
                }
                builder.dismiss();
            }
        }).show();
    }

    @Override
    public void ShareSuccess(String data) {
    }

    @Override
    public void ShareFail(int code, String msg) {
    }

    /**
     * Releases the shared video player so playback does not go on after the screen is no longer
     * visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending run of r so the self-reposting chain stops with the activity.
        this.mHandler.removeCallbacks(this.r);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the player manager reports that it handled the back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }
}
