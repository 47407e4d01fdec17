/*
 * Lists notices page by page through MessageListPresenter, which answers through
 * MessageListSuccess and MessageListFail, and lets a row be tapped or deleted. pageNum and
 * dataList are shared by all paths: a page-0 reply replaces the list, later pages append, and a
 * failure steps the page back. A tap marks the notice read on the server and in the row, then
 * opens PersonalDetailsDataActivity for request 11; a result of 2 from that screen reloads page 0.
 * Deleting posts the ids to notice/delete and drops the row only once the server succeeds.
 */
package com.soldanor.gzq.mould.activity.message;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.home.PersonalDetailsDataActivity;
import com.soldanor.gzq.mould.adapter.MessageOrderNotificationListAdapter;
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

public class OrderTakingNoticeActivity extends ToolbarBaseActivity implements IMessageListView,MessageOrderNotificationListAdapter.IonSlidingViewClickListener {
    @BindView(R.id.rv_order_taking_notice)
    RecyclerView rvOrderTakingNoticeActivity;
    @BindView(R.id.refresh_order_taking_notice)
    SmartRefreshLayout refreshOrderTakingNoticeActivity;
    int pageNum=0;
    MessageListPresenter messageListPresenter;
    private MessageOrderNotificationListAdapter adapter;
    private List<MessageListBean.ContentBean> dataList = new ArrayList<>();
    /**
     * Created in initView; only the tap callback uses it, to report a notice as read.
     */
    EasyMessageRead easyMessageRead;
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_order_taking_notice);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("接单通知");
        setOnKeyListener(new OnKeyClickListener() {
            @Override
            public void clickBack() {
                setResult(2);
                finish();
            }
        });
        easyMessageRead = new EasyMessageRead(this);
        rvOrderTakingNoticeActivity.setLayoutManager(new LinearLayoutManager(this));
        messageListPresenter = new MessageListPresenter(this,this);

        refreshOrderTakingNoticeActivity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied here and again when the page-0 reply arrives, so only the
                // new first page remains.
                pageNum=0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                messageListPresenter.MessageListList("1",String.valueOf(pageNum),true);
            }
        });
        refreshOrderTakingNoticeActivity.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; MessageListFail steps it back, e.g.
                // from 2 to 1, so the same page is asked again.
                pageNum++;
                messageListPresenter.MessageListList("1",String.valueOf(pageNum),true);
            }
        });
    }
    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // The request is sent before the adapter is built; positionCallBack is a field initialized
        // at construction, so it is already set when passed below.
        messageListPresenter.MessageListList("1",String.valueOf(pageNum),true);
        adapter = new MessageOrderNotificationListAdapter(R.layout.item_order_taking_notice,dataList, positionCallBack);
        rvOrderTakingNoticeActivity.setAdapter(adapter);
    }

    @Override
    public void MessageListSuccess(MessageListBean bean) {
        // pageNum is 0 for the first load, a pull-to-refresh and a reload after the detail screen,
        // so each of these replaces the list instead of appending.
        if (pageNum==0){
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        if (bean.getContent().size()>0){
            dataList.addAll(bean.getContent());
            adapter.notifyDataSetChanged();
        }else {
            // An empty page stops further load-more and shows a toast; pageNum keeps the empty
            // page's number.
            refreshOrderTakingNoticeActivity.finishLoadMoreWithNoMoreData();
            if (getContext()!=null) {
                Toast.makeText(getContext(),"没有更多的数据",Toast.LENGTH_SHORT).show();
            }
        }
        // Closed on every reply, because either a refresh or a load-more may have asked.
        refreshOrderTakingNoticeActivity.finishRefresh(true);
        refreshOrderTakingNoticeActivity.finishLoadMore(true);
    }

    @Override
    public void MessageListFail(int code, String msg) {
        // A failed reload from onActivityResult keeps the old rows, since only a page-0 reply
        // clears them.
        if (pageNum>0) {
            pageNum--;
        }
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        if (refreshOrderTakingNoticeActivity!=null) {
            refreshOrderTakingNoticeActivity.finishRefresh(true);
            refreshOrderTakingNoticeActivity.finishLoadMore(true);
        }
    }

    /**
     * Runs for a tapped row: tells the server the notice is read, flags it read locally so the row
     * redraws at once, then opens the sender's details for request 11.
     */
    MessageOrderNotificationListAdapter.PositionCallBack positionCallBack = new MessageOrderNotificationListAdapter.PositionCallBack() {
        @Override
        public void positionCallBack(int position) {
            easyMessageRead.noticeRead(dataList.get(position).getId()+"");
            adapter.getData().get(position).setIsRead(1);
            adapter.notifyDataSetChanged();
            // The sender value goes in as extra "id"; a result of 2 on return reloads the list.
            startActivityForResult(new Intent().putExtra("id",dataList.get(position).getSender())
                    .setClass(OrderTakingNoticeActivity.this, PersonalDetailsDataActivity.class),11);
        }
    };

    @Override
    public void onDeleteBtnCilck(String ids,int position) {
        publishDel(ids,position);
    }

    private void publishDel(String ids,int position) {
        final MessageListBean.ContentBean item = dataList.get(position);
        // The ids string is sent unchanged as the "ids" parameter; position is used only to pick
        // the item.
        SuperHttp.post("notice/delete")
                .addParam("ids",ids)
                .request(new SimpleCallBack<HttpResult<String>>() {

                    @Override
                    public void onSuccess(HttpResult<String> response) {
                        // The row is removed only after the server confirms. The item is captured
                        // when the swipe happens, so a list that changed before the reply loses
                        // only that row, if it is still there.
                        dataList.remove(item);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the row stays in the list, and the toast is skipped when
                        // getContext() is null.
                        if (getContext()!=null) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 11 from the tap callback, coming back with result 2, triggers this reload.
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 0, so the list is replaced.
        if (requestCode == 11 && resultCode == 2) {//从详情页返回后重新加载列表
            pageNum=0;
            messageListPresenter.MessageListList("1",String.valueOf(pageNum),true);
        }
    }
}
