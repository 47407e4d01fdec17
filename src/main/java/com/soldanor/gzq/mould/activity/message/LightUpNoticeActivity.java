/*
 * Shows a paged list of notices fetched by MessageListPresenter, with pull-to-refresh and
 * load-more from a SmartRefreshLayout. The activity is the presenter's view, so each request ends
 * in MessageListSuccess or MessageListFail. pageNum and dataList are the shared state: refresh
 * resets both, load-more advances the page, a reply appends its rows and a failure steps the page
 * back. obtainData calls the presenter built in initView, so initView has to run first.
 */
package com.soldanor.gzq.mould.activity.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.MessageLightUpNotificationListAdapter;
import com.soldanor.gzq.mould.network.MessageList.IMessageListView;
import com.soldanor.gzq.mould.network.MessageList.MessageListBean;
import com.soldanor.gzq.mould.network.MessageList.MessageListPresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LightUpNoticeActivity extends ToolbarBaseActivity implements IMessageListView {
    @BindView(R.id.rv_light_up_notice)
    RecyclerView rv_light_up_notice;
    @BindView(R.id.refresh_light_up_notice)
    SmartRefreshLayout refresh_light_up_notice;
    /**
     * 0 is the first page, the value pull-to-refresh resets to.
     */
    int pageNum=0;
    /**
     * Created in initView with this activity as its view, so replies come back through
     * MessageListSuccess and MessageListFail.
     */
    MessageListPresenter messageListPresenter;
    private MessageLightUpNotificationListAdapter adapter;
    /**
     * The one list the screen shows; refresh empties it and each non-empty reply is appended to
     * it.
     */
    private List<MessageListBean.ContentBean> dataList = new ArrayList<>();
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_light_up_notice);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("点亮通知");
        setOnKeyListener(new OnKeyClickListener() {
            @Override
            public void clickBack() {
                setResult(2);
                finish();
            }
        });
        rv_light_up_notice.setLayoutManager(new LinearLayoutManager(this));
        messageListPresenter = new MessageListPresenter(this,this);

        refresh_light_up_notice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging and the list are reset before asking, so the page-0 reply appended in
                // MessageListSuccess becomes the whole list; adapter is null if a refresh starts
                // before obtainData has run.
                pageNum=0;
                dataList.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                messageListPresenter.MessageListList("5",String.valueOf(pageNum),true);
            }
        });
        refresh_light_up_notice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before asking; a failed request steps pageNum back,
                // so the next load-more asks for that page again.
                pageNum++;
                messageListPresenter.MessageListList("5",String.valueOf(pageNum),true);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // The request starts before the adapter exists; this relies on the reply arriving after
        // this method returns, when the adapter below is set.
        messageListPresenter.MessageListList("5",String.valueOf(pageNum),true);
        adapter = new MessageLightUpNotificationListAdapter(this,dataList,R.layout.item_light_up_notice);
        rv_light_up_notice.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void MessageListSuccess(MessageListBean bean) {
        // A non-empty reply is appended whatever page it answers, which is why refresh clears the
        // list beforehand.
        if (bean.getContent().size()>0){
            dataList.addAll(bean.getContent());
            // The adapter already holds this list, so it is only notified and the scroll position
            // is kept.
            adapter.notifyDataSetChanged();
        }else {
            // An empty page, even an empty first page, blocks further load-more and shows a toast.
            refresh_light_up_notice.finishLoadMoreWithNoMoreData();
            if (getContext()!=null) {
                Toast.makeText(getContext(),"没有更多的数据",Toast.LENGTH_SHORT).show();
            }
        }
        // Both indicators are closed on every reply, because this method cannot tell whether a
        // refresh or a load-more asked.
        refresh_light_up_notice.finishRefresh(true);
        refresh_light_up_notice.finishLoadMore(true);
    }

    @Override
    public void MessageListFail(int code, String msg) {
        // Example: a load-more moved pageNum from 2 to 3 and failed, so it goes back to 2; at 0 it
        // stays 0.
        if (pageNum>0) {
            pageNum--;
        }
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        if (refresh_light_up_notice!=null) {
            refresh_light_up_notice.finishRefresh(true);
            refresh_light_up_notice.finishLoadMore(true);
        }
    }
}
