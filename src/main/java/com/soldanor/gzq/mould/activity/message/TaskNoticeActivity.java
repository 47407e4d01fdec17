/*
 * Shows the server's notice list of type "7" with pull-to-refresh and paging, using the same steps
 * as the system notice screen. initView wires the views, the presenter and the pull handlers.
 * obtainData attaches the adapter to dataList and loads page 0. The presenter's success and fail
 * callbacks edit dataList in place and end the running animation. A tap marks the row read and
 * then opens TodayTaskActivity. A swipe delete removes the row only after the server accepts it.
 */
package com.soldanor.gzq.mould.activity.message;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.me.TodayTaskActivity;
import com.soldanor.gzq.mould.adapter.MessageTaskNotificationListAdapter;
import com.soldanor.gzq.mould.network.MessageList.IMessageListView;
import com.soldanor.gzq.mould.network.MessageList.MessageListBean;
import com.soldanor.gzq.mould.network.MessageList.MessageListPresenter;
import com.soldanor.gzq.mould.network.MessageRead.EasyMessageRead;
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

/**
 * Lists "7"-type (task) notices with refresh and paging; a tap marks the row read and opens
 * today's tasks, and swipe-delete removes it once the server confirms.
 */
public class TaskNoticeActivity extends ToolbarBaseActivity implements IMessageListView, MessageTaskNotificationListAdapter.IonSlidingViewClickListener {
    RecyclerView rv_task_notice;
    SmartRefreshLayout refresh_task_notice;
    /**
     * Current zero-based page, shared by the pull handlers and both presenter callbacks; it is
     * rolled back when a load-more fails.
     */
    int pageNum = 0;
    MessageListPresenter messageListPresenter;
    private MessageTaskNotificationListAdapter adapter;
    /**
     * The same list object the adapter draws, so it is mutated in place and followed by
     * notifyDataSetChanged.
     */
    private List<MessageListBean.ContentBean> dataList = new ArrayList<>();
    EasyMessageRead easyMessageRead;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_task_notice);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("任务通知");
        setOnKeyListener(new OnKeyClickListener() {
            @Override
            public void clickBack() {
                // Result code 2 is returned to the calling screen when the user leaves through
                // this back handler.
                setResult(2);
                finish();
            }
        });
        rv_task_notice = (RecyclerView) findViewById(R.id.rv_task_notice);
        refresh_task_notice = (SmartRefreshLayout) findViewById(R.id.refresh_task_notice);
        easyMessageRead = new EasyMessageRead(this);
        rv_task_notice.setLayoutManager(new LinearLayoutManager(this));
        messageListPresenter = new MessageListPresenter(this, this);
        refresh_task_notice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes the success callback clear the rows before it adds the new
                // first page.
                pageNum = 0;
                messageListPresenter.MessageListList("7", String.valueOf(pageNum), true);
            }
        });
        refresh_task_notice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before asking; if the request fails, MessageListFail undoes it, so
                // the same page is requested on the next pull.
                pageNum++;
                messageListPresenter.MessageListList("7", String.valueOf(pageNum), true);
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        // Depends on rv_task_notice and messageListPresenter from initView. The positionCallBack
        // field is initialized with the object, so it is non-null here.
        adapter = new MessageTaskNotificationListAdapter(R.layout.item_task_notice, dataList, positionCallBack);
        rv_task_notice.setAdapter(adapter);
        messageListPresenter.MessageListList("7", String.valueOf(pageNum), true);
    }

    @Override
    public void MessageListSuccess(MessageListBean bean) {
        // Only page 0 clears the list; any later page is added after the existing rows.
        if (pageNum == 0) {
            dataList.clear();
        }
        if (bean.getContent().size() > 0) {
            dataList.addAll(bean.getContent());
        } else {
            // An empty page tells the footer there is nothing more to load and shows a toast.
            refresh_task_notice.finishLoadMoreWithNoMoreData();
            Toast.makeText(this, "没有更多的数据", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        // Both animations are finished, so whichever of refresh or load-more is running stops.
        refresh_task_notice.finishRefresh(true);
        refresh_task_notice.finishLoadMore(true);
    }

    @Override
    public void MessageListFail(int code, String msg) {
        // pageNum is above 0 only after a load-more, so a failed refresh leaves it at 0.
        if (pageNum > 0) {
            pageNum--;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        refresh_task_notice.finishRefresh(true);
        refresh_task_notice.finishLoadMore(true);
    }

    MessageTaskNotificationListAdapter.PositionCallBack positionCallBack = new MessageTaskNotificationListAdapter.PositionCallBack() {
        @Override
        public void positionCallBack(int position) {
            // Sends the read request with the row's id as a string, then sets the local flag
            // without checking any result, so the redraw shows the row as read.
            easyMessageRead.noticeRead(dataList.get(position).getId() + "");
            dataList.get(position).setIsRead(1);
            adapter.notifyDataSetChanged();
            // The task screen opens after the row is marked read; nothing from the row is passed
            // to it.
            startActivity(new Intent(TaskNoticeActivity.this, TodayTaskActivity.class));
        }
    };

    @Override
    public void onDeleteBtnCilck(String ids, final int position) {
        // The row object is captured rather than its position, because positions can change while
        // the request is pending.
        final MessageListBean.ContentBean item = dataList.get(position);
        SuperHttp.post("notice/delete")
                .addParam("ids", ids)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> response) {
                        // List.remove(Object) drops the first element equal to the captured row,
                        // so the removal still works if rows before it were removed in the
                        // meantime; if no element is equal, the list is unchanged.
                        dataList.remove(item);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Toast.makeText(TaskNoticeActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
