/*
 * Shows one comment, with avatar, nickname, time and text taken from intent extras, followed by a
 * paged list of its replies. Users can add a reply to the comment or to a reply through a dialog,
 * delete a reply, or delete the comment itself. Two presenters fetch pages and post replies and
 * report back through this activity's view callbacks. Deletes go straight out as SuperHttp posts.
 * The pageNum field ties the flows together: refresh, load-more, the failure rollback and the
 * reloads after a reply or delete all read or reset it.
 */
package com.soldanor.gzq.mould.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.SeeReplyCommentAdapter;
import com.soldanor.gzq.mould.bean.home.CommentBean;
import com.soldanor.gzq.mould.network.CommentReplyAdd.CommentReplyAddPresenter;
import com.soldanor.gzq.mould.network.CommentReplyAdd.ICommentReplyAddView;
import com.soldanor.gzq.mould.network.CommentReplyList.CommentReplyListBean;
import com.soldanor.gzq.mould.network.CommentReplyList.CommentReplyListPresenter;
import com.soldanor.gzq.mould.network.CommentReplyList.ICommentReplyListView;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.AndroidBug5497Workaround;
import com.soldanor.gzq.mould.util.FormatCurrentData;
import com.soldanor.gzq.mould.weight.dialog.CommentDialogFragment;
import com.soldanor.gzq.mould.weight.dialog.DialogFragmentDataCallback;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters and as the dialog's data source: the dialog reads the text
 * and hint from here and returns the typed text through setCommentText.
 */
public class SeeReplyActivity extends ToolbarBaseActivity implements ICommentReplyListView, ICommentReplyAddView, DialogFragmentDataCallback {
    @BindView(R.id.activity_see_reply_img_avatar)
    NiceImageView img_avatar;
    @BindView(R.id.activity_see_reply_tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.activity_see_reply_tv_time)
    TextView tv_time;
    @BindView(R.id.activity_see_reply_tv_content)
    TextView tv_content;
    @BindView(R.id.rv_see_reply_list)
    RecyclerView rvSeeReplyList;
    @BindView(R.id.activity_group_info_details_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.tv_delete)
    TextView tvDelete;


    private SeeReplyCommentAdapter adapter;
    private List<CommentReplyListBean.ContentBean> dataList = new ArrayList<>();
    CommentReplyListPresenter replyListPresenter;
    /**
     * Zero-based page index, sent as a string; 0 means the first page, and a success on page 0
     * replaces the list instead of appending to it.
     */
    int pageNum = 0;
    Long time;
    /**
     * userId stays "" when no usable id is stored, and then can only match a fromUid that is also
     * "".
     */
    String textComment = "", userId = "", fromUid = "";
    int commentType = -1;
    CommentReplyAddPresenter replyAddPresenter;
    /**
     * Set by the row callback just before the type-2 dialog opens, and read when that dialog
     * submits; until a row is tapped it is null.
     */
    String replyId;
    String textCommentHint = "添加回复...";
    /**
     * Taken from the intent; it is -1 when the extra is missing, and it is sent as a string to
     * both the list and reply requests.
     */
    int commentId;
    String avatar, nickname, content;
    private CommentBean.ContentBean contentBean;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_see_reply);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        AndroidBug5497Workaround.assistActivity(this);
        setToolbarCenterTv("查看回复");

        // Only a stored value that is non-null, not empty and not the literal text "null" replaces
        // the default "".
        if (!"null".equals(Hawk.get("userId")) && !"".equals(Hawk.get("userId"))&& Hawk.get("userId")!=null) {
            userId = (String) Hawk.get("userId");
        }

        rvSeeReplyList.setLayoutManager(new LinearLayoutManager(this));
        // callBack is a field initializer, so it is already set when the adapter receives it here;
        // rows report reply and delete taps through it.
        adapter = new SeeReplyCommentAdapter(R.layout.item_comment_reply, dataList, callBack);
        rvSeeReplyList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh empties the list at once and asks for page 0. replyListPresenter
                // is assigned in obtainData, so it must exist before a refresh fires.
                pageNum = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                replyListPresenter.CommentReplyListList(String.valueOf(commentId), String.valueOf(pageNum), false);
            }
        });


        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request, and CommentReplyListFail undoes it.
                // Example: with pages 0 and 1 loaded, pageNum goes to 2; if that request fails it
                // drops back to 1, so the next load-more asks for page 2 again.
                pageNum += 1;
                replyListPresenter.CommentReplyListList(String.valueOf(commentId), String.valueOf(pageNum), false);
            }
        });

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        contentBean = (CommentBean.ContentBean) getIntent().getSerializableExtra("model");
        avatar = getIntent().getStringExtra("avatar");
        nickname = getIntent().getStringExtra("nickname");
        content = getIntent().getStringExtra("content");
        fromUid = getIntent().getStringExtra("fromUid");

        // Missing extras fall back to the given defaults, so commentId becomes -1 and time gets
        // the fallback value instead of throwing.
        commentId = getIntent().getIntExtra("commentId", -1);
        time = getIntent().getLongExtra("time", 11);
        // Glide shows a solid color while loading, a second color when the load fails, and a third
        // when avatar is null.
        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(Color.BLACK))
                .error(new ColorDrawable(Color.BLUE))
                .fallback(new ColorDrawable(Color.RED));
        Glide.with(getContext()).load(avatar).apply(options).into(img_avatar);
        tv_nickname.setText(nickname);
        // The timestamp is shown as month-day and hour:minute, without the year.
        tv_time.setText(FormatCurrentData.getDateToString(time, "MM-dd HH:mm"));
        tv_content.setText(content);

        // The first page is requested as soon as the list presenter exists, with pageNum still 0.
        replyListPresenter = new CommentReplyListPresenter(this, this);
        replyListPresenter.CommentReplyListList(String.valueOf(commentId), String.valueOf(pageNum), false);
        replyAddPresenter = new CommentReplyAddPresenter(this, this);

        img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and the first match wins. Example: a user with isAuth 3
                // who is also an expert opens the company screen, not the expert screen.
                if (contentBean.getIsAuth() == 3) {//公司
                    startActivity(new Intent().putExtra("id", contentBean.getFromUid()).setClass(SeeReplyActivity.this, CompanyDetailsActivity.class));
                } else if (contentBean.getIsExpert() == 2) {//专家
                    startActivity(new Intent().putExtra("toUserId", contentBean.getFromUid()).setClass(SeeReplyActivity.this, ExpertDetailsDataActivity.class));
                } else if (contentBean.getIsDesigner() == 2) {//设计师
                    startActivity(new Intent().putExtra("id", contentBean.getFromUid()).setClass(SeeReplyActivity.this, DesignDetailsDataActivity.class));
                } else {
                    startActivity(new Intent().putExtra("id", contentBean.getFromUid()).setClass(SeeReplyActivity.this, PersonalDetailsDataActivity.class));
                }
            }
        });
        llBody.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The delete button appears only when the logged-in user wrote this comment.
                // Returning false leaves the long press unconsumed.
                if(userId.equals(fromUid)){
                    tvDelete.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the whole comment by commentId, not one of its replies.
                deleteComment(commentId + "");
            }
        });
    }


    @OnClick(2131296582)
    public void onClick(View view) {
        // Both ids open a type-1 dialog, which posts a reply to the main comment rather than to a
        // reply.
        switch (view.getId()) {
            case R.id.activity_see_reply_img_comment://回复
                CommentDialogFragment commentDialogFragment = new CommentDialogFragment(1);
                commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
                break;
            case R.id.activity_see_reply_layout:
                CommentDialogFragment commentDialogFragment1 = new CommentDialogFragment(1);
                commentDialogFragment1.show(getFragmentManager(), "CommentDialogFragment");
                break;
        }
    }


    @Override
    public void CommentReplyListSuccess(CommentReplyListBean commentReplyListBean) {
        // An empty page means the end of the list: load-more is closed and the shown rows are
        // kept, except on page 0, where the list is emptied.
        if (commentReplyListBean.getContent().size() > 0) {
            if (pageNum == 0) {
                dataList.clear();
            }
            dataList.addAll(commentReplyListBean.getContent());
            adapter.notifyDataSetChanged();
        } else {
            if (pageNum == 0) {
                dataList.clear();
                adapter.notifyDataSetChanged();
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            if (getContext() != null) {
                Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
            }
        }
        // Both indicators are finished on every success because the same handler serves refresh
        // and load-more, and either may be the one still spinning.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void CommentReplyListFail(int status, String msg) {
        // Rolls back the increment made by load-more, so a retry asks for the same page; page 0 is
        // never decremented below zero.
        if (pageNum > 0) {
            pageNum -= 1;
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
        // Stops both indicators even on failure so the user can pull again.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void CommentReplyAddSuccess(String commentReplyListBean) {
        Toast.makeText(this, "回复成功", Toast.LENGTH_SHORT).show();
        // Clearing first leaves the list empty until page 0 returns; a successful page 0 then
        // fills it with the current replies, including the new one.
        pageNum = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        replyListPresenter.CommentReplyListList(String.valueOf(commentId), String.valueOf(pageNum), false);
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
    public void setCommentText(String s, int type) {
        // Type 1 posts a reply to the comment with an empty reply id. Any other type posts type
        // "2" against replyId, the reply last tapped in the list.
        commentType = type;
        if (commentType == 1) {
            replyAddPresenter.CommentReplyAddList(String.valueOf(commentId), "1", "", s, true);
        } else {
            replyAddPresenter.CommentReplyAddList(String.valueOf(commentId), "2", replyId, s, true);
        }
    }

    SeeReplyCommentAdapter.CommentCallBack callBack = new SeeReplyCommentAdapter.CommentCallBack() {
        @Override
        public void onCommentCallBack(String id) {
            // replyId must be stored before the dialog opens, because the dialog's submit reads it
            // through setCommentText.
            replyId = id;
            CommentDialogFragment bottomsheetDialogView = new CommentDialogFragment(2);
            bottomsheetDialogView.show(getFragmentManager(), "CommentDialogFragment");
        }

        @Override
        public void deleteCallBack(String id) {
            // Removes a single reply. deleteComment, by contrast, removes the comment shown at the
            // top.
            deleteCommentReply(id + "");
        }
    };

    private void deleteCommentReply(String id) {
        PostRequest postRequest = (PostRequest) SuperHttp.post("user/publish/comment/reply/delete")
                .addParam("id", id);
        postRequest.request(new SimpleCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                // Only status 900000 counts as success; any other status shows the server's
                // error_description.
                if (result.getStatus() == 900000) {
                    ToastUtils.showShortToast(SeeReplyActivity.this,"删除成功");
                    // Reloads from page 0, which replaces the rows already shown.
                    pageNum = 0;
                    replyListPresenter.CommentReplyListList(String.valueOf(commentId), String.valueOf(pageNum), false);
                } else {
                    ToastUtils.showShortToast(SeeReplyActivity.this,result.getError_description());
                }
            }

            @Override
            public void onFail(int code, String failMsg) {
                ToastUtils.showShortToast(SeeReplyActivity.this,failMsg);
            }
        });
    }

    private void deleteComment(String id) {
        PostRequest postRequest = (PostRequest) SuperHttp.post("user/publish/comment/delete")
                .addParam("id", id);
        postRequest.request(new SimpleCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (result.getStatus() == 900000) {
                    ToastUtils.showShortToast(SeeReplyActivity.this,"删除成功");
                    // Closes the screen after a successful delete, since the comment it shows no
                    // longer exists.
                    finish();
                } else {
                    ToastUtils.showShortToast(SeeReplyActivity.this,result.getError_description());
                }
            }

            // A failed request only shows the message; the screen and the list stay as they were.
            @Override
            public void onFail(int code, String failMsg) {
                ToastUtils.showShortToast(SeeReplyActivity.this,failMsg);
            }
        });
    }

}
