/*
 * Shows a paged list of notices from MessageListPresenter, refreshed by pull-down and extended by
 * load-more, with tap and delete actions on each row. Replies land in MessageListSuccess or
 * MessageListFail, which update pageNum, dataList and the adapter that shows that list. Tapping a
 * row reports it read, flags it read locally and opens PersonalDetailsDataActivity for request 11;
 * a result of 2 from that screen reloads from page 0. A delete goes to notice/delete and removes
 * the row only after the server succeeds.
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
import com.soldanor.gzq.mould.adapter.MessageRecruitmentNotificationListAdapter;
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

public class RecruitNoticeActivity extends ToolbarBaseActivity implements IMessageListView,MessageRecruitmentNotificationListAdapter.IonSlidingViewClickListener {
    @BindView(R.id.rv_recruit_notice)
    RecyclerView rv_recruit_notice;
    @BindView(R.id.refresh_recruit_notice)
    SmartRefreshLayout refresh_recruit_notice;
    int pageNum=0;
    MessageListPresenter messageListPresenter;
    private MessageRecruitmentNotificationListAdapter adapter;
    private List<MessageListBean.ContentBean> dataList = new ArrayList<>();
    /**
     * Created in obtainData, after the list request is sent, and used only by the tap callback.
     */
    EasyMessageRead easyMessageRead;
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_recruit_notice);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("招聘通知");
        setOnKeyListener(new OnKeyClickListener() {
            @Override
            public void clickBack() {
                setResult(2);
                finish();
            }
        });
        rv_recruit_notice.setLayoutManager(new LinearLayoutManager(this));
        // obtainData calls this presenter, so it depends on initView having run first.
        messageListPresenter = new MessageListPresenter(this,this);

        refresh_recruit_notice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 0 and an empty list first, then the page-0 reply clears again before
                // appending.
                pageNum=0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                messageListPresenter.MessageListList("3",String.valueOf(pageNum),true);
            }
        });
        refresh_recruit_notice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page advances before the request and is rolled back on failure.
                pageNum++;
                // Example: at page 2 this asks for page 3; if that fails, MessageListFail brings
                // pageNum back to 2.
                messageListPresenter.MessageListList("3",String.valueOf(pageNum),true);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // The request goes out before the adapter exists; MessageListSuccess uses the adapter, so
        // the reply has to arrive after this method sets it.
        messageListPresenter.MessageListList("3",String.valueOf(pageNum),true);
        easyMessageRead = new EasyMessageRead(this);
        adapter = new MessageRecruitmentNotificationListAdapter(R.layout.item_recruit_notice,dataList, positionCallBack);
        rv_recruit_notice.setAdapter(adapter);
    }

    @Override
    public void MessageListSuccess(MessageListBean bean) {
        // A page-0 reply replaces the list; later pages append. An empty page stops load-more
        // and shows a toast.
        if (pageNum==0){
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        if (bean.getContent().size()>0){
            dataList.addAll(bean.getContent());
            adapter.notifyDataSetChanged();
        }else {
            refresh_recruit_notice.finishLoadMoreWithNoMoreData();
            if (getContext()!=null) {
                Toast.makeText(getContext(),"没有更多的数据",Toast.LENGTH_SHORT).show();
            }
        }
        // Both indicators close on every reply, whichever gesture asked.
        refresh_recruit_notice.finishRefresh(true);
        refresh_recruit_notice.finishLoadMore(true);
    }

    @Override
    public void MessageListFail(int code, String msg) {
        // Stops at 0; a failed refresh leaves the list empty, because onRefresh already cleared
        // it.
        if (pageNum>0) {
            pageNum--;
        }
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        if (refresh_recruit_notice!=null) {
            refresh_recruit_notice.finishRefresh(true);
            refresh_recruit_notice.finishLoadMore(true);
        }
    }
    /**
     * Handles a tap: reports the notice as read, flags the row read locally so it redraws, then
     * opens the details screen for request 11.
     */
    MessageRecruitmentNotificationListAdapter.PositionCallBack positionCallBack = new MessageRecruitmentNotificationListAdapter.PositionCallBack() {
        @Override
        public void positionCallBack(int position) {
            easyMessageRead.noticeRead(dataList.get(position).getId()+"");
            adapter.getData().get(position).setIsRead(1);
            adapter.notifyDataSetChanged();
            // Unlike the order screen, the "id" extra here is the row's content id, turned into a
            // string.
            startActivityForResult(new Intent().putExtra("id",dataList.get(position).getContentId()+"")
                    .setClass(RecruitNoticeActivity.this, PersonalDetailsDataActivity.class),11);
        }
    };

    @Override
    public void onDeleteBtnCilck(String ids,int position) {
        publishDel(ids,position);
    }

    private void publishDel(String ids,int position) {
        // Read at swipe time; a position outside dataList throws here before any request is sent.
        final MessageListBean.ContentBean item = dataList.get(position);
        SuperHttp.post("notice/delete")
                .addParam("ids",ids)
                .request(new SimpleCallBack<HttpResult<String>>() {

                    @Override
                    public void onSuccess(HttpResult<String> response) {
                        // The item comes from the swipe event; if the list changes before the
                        // reply and drops it, nothing is removed.
                        dataList.remove(item);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the row stays, and a toast shows the server's message if the
                        // activity still has a context.
                        if (getContext()!=null) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result leaves the list as it is.
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 0, so the list is replaced.
        if (requestCode == 11 && resultCode == 2) {//从详情页返回后重新加载列表
            pageNum=0;
            messageListPresenter.MessageListList("3",String.valueOf(pageNum),true);
        }
    }
}
