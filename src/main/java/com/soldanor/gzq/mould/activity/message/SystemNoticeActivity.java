/*
 * Shows the server's notice list of type "6" in a RecyclerView inside a SmartRefreshLayout.
 * initView finds the views and creates the presenter and the pull handlers. obtainData then
 * attaches the adapter over dataList and asks for page 0. The presenter answers through
 * MessageListSuccess or MessageListFail, which change dataList in place and stop the refresh or
 * load-more animation. pageNum is shared by the pull handlers and both callbacks, and dataList is
 * the same list the adapter draws, so it is edited but never replaced. Row taps arrive through
 * positionCallBack and swipe deletes through onDeleteBtnCilck.
 */
package com.soldanor.gzq.mould.activity.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.MessageSystemMessageNotificationListAdapter;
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
 * Lists "6"-type (system) notices with refresh and paging; a tap marks the row read, and
 * swipe-delete removes it once the server confirms.
 */
public class SystemNoticeActivity extends ToolbarBaseActivity implements IMessageListView, MessageSystemMessageNotificationListAdapter.IonSlidingViewClickListener {
    RecyclerView rv_system_notice;
    SmartRefreshLayout refresh_system_notice;
    /**
     * Zero-based page last asked for: refresh sets it to 0, load-more raises it, and a failed
     * load-more lowers it again.
     */
    int pageNum = 0;
    MessageListPresenter messageListPresenter;
    private MessageSystemMessageNotificationListAdapter adapter;
    /**
     * The adapter gets this list in obtainData, so each change here needs a notify call before it
     * shows on screen.
     */
    private List<MessageListBean.ContentBean> dataList = new ArrayList<>();
    EasyMessageRead easyMessageRead;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_system_notice);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("系统消息");
        setOnKeyListener(new OnKeyClickListener() {
            @Override
            public void clickBack() {
                // Result code 2 is what the opening screen receives when this one is closed
                // through this back handler.
                setResult(2);
                finish();
            }
        });
        rv_system_notice = (RecyclerView) findViewById(R.id.rv_system_notice);
        refresh_system_notice = (SmartRefreshLayout) findViewById(R.id.refresh_system_notice);
        easyMessageRead = new EasyMessageRead(this);
        rv_system_notice.setLayoutManager(new LinearLayoutManager(this));
        messageListPresenter = new MessageListPresenter(this, this);
        refresh_system_notice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 0 makes MessageListSuccess clear the old rows before the
                // fresh first page is added.
                pageNum = 0;
                messageListPresenter.MessageListList("6", String.valueOf(pageNum), true);
            }
        });
        refresh_system_notice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent. If the request fails, MessageListFail lowers
                // it again, so a failed page 3 leaves pageNum at 2 and the next pull asks for page
                // 3 again.
                pageNum++;
                messageListPresenter.MessageListList("6", String.valueOf(pageNum), true);
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        // Uses the RecyclerView and presenter set up in initView, so initView must run first.
        // positionCallBack is a field initializer and is already set when it is passed here.
        adapter = new MessageSystemMessageNotificationListAdapter(R.layout.item_system_message_notice, dataList, positionCallBack);
        rv_system_notice.setAdapter(adapter);
        messageListPresenter.MessageListList("6", String.valueOf(pageNum), true);
    }

    @Override
    public void MessageListSuccess(MessageListBean bean) {
        // Page 0 (first load or pull-to-refresh) replaces the rows; any later page is appended to
        // them.
        if (pageNum == 0) {
            dataList.clear();
        }
        if (bean.getContent().size() > 0) {
            dataList.addAll(bean.getContent());
        } else {
            // An empty page ends paging: the footer switches to its no-more-data state and a toast
            // tells the user.
            refresh_system_notice.finishLoadMoreWithNoMoreData();
            Toast.makeText(this, "没有更多的数据", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        // Both finish calls run whichever pull started the request, so the animation that is
        // running stops.
        refresh_system_notice.finishRefresh(true);
        refresh_system_notice.finishLoadMore(true);
    }

    @Override
    public void MessageListFail(int code, String msg) {
        // Only load-more raises pageNum, so only then is there a page to give back; a failed
        // refresh stays at 0.
        if (pageNum > 0) {
            pageNum--;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        refresh_system_notice.finishRefresh(true);
        refresh_system_notice.finishLoadMore(true);
    }

    MessageSystemMessageNotificationListAdapter.PositionCallBack positionCallBack = new MessageSystemMessageNotificationListAdapter.PositionCallBack() {
        @Override
        public void positionCallBack(int position) {
            // The read request gets the row's id as text. The local flag below is set straight
            // away without checking any result from noticeRead, and the full redraw then shows the
            // row as read.
            easyMessageRead.noticeRead(dataList.get(position).getId() + "");
            dataList.get(position).setIsRead(1);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDeleteBtnCilck(String ids, final int position) {
        // The id is kept rather than the position because rows can shift, or be replaced by a
        // refresh, while the request is pending. On success the row is found by this id, and if no
        // row matches, nothing is removed.
        final String deletedId = String.valueOf(dataList.get(position).getId());
        // The server gets the ids string exactly as the adapter passed it. The local list only
        // changes in onSuccess, so a failed delete shows the message and keeps the row.
        SuperHttp.post("notice/delete")
                .addParam("ids", ids)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> response) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (String.valueOf(dataList.get(i).getId()).equals(deletedId)) {
                                dataList.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Toast.makeText(SystemNoticeActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
