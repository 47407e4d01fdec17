/*
 * Pages through notices of type "2" with MessageListPresenter and shows them in a RecyclerView
 * under a SmartRefreshLayout. Pull-to-refresh resets pageNum to 0, load-more raises it, and a
 * failed load lowers it again. MessageListSuccess replaces the list for page 0, appends later
 * pages, and switches load-more to its no-more-data state when a page comes back empty. A delete
 * posts the id to notice/delete and removes the captured row when that succeeds. Pressing back
 * returns result code 2.
 */
package com.soldanor.gzq.mould.activity.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.MessageCommentNotificationListAdapter;
import com.soldanor.gzq.mould.network.MessageList.IMessageListView;
import com.soldanor.gzq.mould.network.MessageList.MessageListBean;
import com.soldanor.gzq.mould.network.MessageList.MessageListPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommentNoticeActivity extends ToolbarBaseActivity implements IMessageListView,MessageCommentNotificationListAdapter.IonSlidingViewClickListener {
    @BindView(R.id.rv_comment_notice)
    RecyclerView rv_comment_notice;
    @BindView(R.id.refresh_comment_notice)
    SmartRefreshLayout refresh_comment_notice;
    MessageListPresenter messageListPresenter;
    /**
     * Page index shared by the listeners and the callbacks. It starts at 0 for the first load in
     * obtainData.
     */
    int pageNum = 0;
    private MessageCommentNotificationListAdapter adapter;//评论通知条目适配器
    private List<MessageListBean.ContentBean> dataList = new ArrayList<>();  //通知集合
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_comment_notice);
    }

    @Override
    protected void initView() {
        //设置头部状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        //设置标题
        setToolbarCenterTv("评论通知");
        // Pressing back sets result code 2 for the caller before finishing.
        setOnKeyListener(new OnKeyClickListener() {
            @Override
            public void clickBack() {
                setResult(2);
                finish();
            }
        });
        rv_comment_notice.setLayoutManager(new LinearLayoutManager(this));

        messageListPresenter = new MessageListPresenter(this, this);
        refresh_comment_notice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the index is reset here. The old rows stay on screen until
                // MessageListSuccess clears them for page 0.
                pageNum = 0;
                messageListPresenter.MessageListList("2",  String.valueOf(pageNum), true);
            }
        });
        refresh_comment_notice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                messageListPresenter.MessageListList("2",  String.valueOf(pageNum), true);
            }
        });

    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {


        messageListPresenter.MessageListList("2",  String.valueOf(pageNum), true);

        adapter = new MessageCommentNotificationListAdapter(this, dataList,R.layout.item_comment_notice);      //关联数据适配器
        rv_comment_notice.setAdapter(adapter);  //设置适配器
    }


    @Override
    public void MessageListSuccess(MessageListBean data) {
        // Page 0 clears the list even when the response is empty. Example: page 0 with 0 items
        // clears the list, disables load-more and shows the no-more-data toast.
        if (pageNum == 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        if (data.getContent().size() > 0) {
            dataList.addAll(data.getContent());
            adapter.notifyDataSetChanged();
        } else {
            refresh_comment_notice.finishLoadMoreWithNoMoreData();
            if (getContext() != null) {
                Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();

            }
        }
        // Both finish calls run on every success, since this one callback serves the first load,
        // refresh and load-more.
        refresh_comment_notice.finishRefresh(true);
        refresh_comment_notice.finishLoadMore(true);
    }

    @Override
    public void onDeleteBtnCilck(String pid, int position) {
        publishDel(pid, position);
    }

    private void publishDel(String ids, final int position) {
        final MessageListBean.ContentBean item = dataList.get(position);
        // Sends the given id string as the "ids" parameter. On failure the server's message is
        // toasted and the row stays.
        SuperHttp.post("notice/delete")
                .addParam("ids", ids)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> response) {
                        // Removes the item from the tap; if the list has changed since and
                        // dropped it, nothing is removed.
                        dataList.remove(item);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    @Override
    public void MessageListFail(int code, String msg) {
        // Undoes onLoadMore's increment so the next load-more requests the same page again; at 0
        // nothing changes. Example: page 1 fails and pageNum returns to 0.
        if (pageNum > 0) {
            pageNum--;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if (refresh_comment_notice != null) {
            refresh_comment_notice.finishRefresh(true);
            refresh_comment_notice.finishLoadMore(true);
        }
    }
}
