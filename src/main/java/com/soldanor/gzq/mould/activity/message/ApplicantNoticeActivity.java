/*
 * Shows notices of type "4" page by page in a RecyclerView inside a SmartRefreshLayout, with
 * pull-to-refresh and load-more. MessageListPresenter fetches each page and answers through
 * MessageListSuccess or MessageListFail, which fill dataList and settle the refresh layout.
 * pageNum is shared state: the listeners move it and a failed load rolls it back. Tapping a notice
 * marks it read through EasyMessageRead and opens CompanyDetailsActivity for a result. A delete
 * posts the id to notice/delete and removes the row when that succeeds. obtainData relies on the
 * presenter that initView creates.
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
import com.soldanor.gzq.mould.activity.home.CompanyDetailsActivity;
import com.soldanor.gzq.mould.adapter.MessageJobHuntingNotificationListAdapter;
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

public class ApplicantNoticeActivity extends ToolbarBaseActivity implements IMessageListView,MessageJobHuntingNotificationListAdapter.IonSlidingViewClickListener {


    @BindView(R.id.rv_applicant_notice)
    RecyclerView rv_applicant_notice;
    @BindView(R.id.refresh_applicant_notice)
    SmartRefreshLayout refresh_applicant_notice;
    MessageListPresenter messageListPresenter;
    EasyMessageRead easyMessageRead;//设置已读
    /**
     * Zero-based page index, sent as a string. Load-more raises it, pull-to-refresh and a changed
     * result from details reset it to 0, and a failed load lowers it again.
     */
    int pageNum = 0;

    private MessageJobHuntingNotificationListAdapter adapter;    //聘用通知条目适配器
    private List<MessageListBean.ContentBean> dataList = new ArrayList<>();  //通知集合

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_applicant_notice);
    }

    @Override
    protected void initView() {
        //设置头部状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        //设置标题
        setToolbarCenterTv("聘用通知");
        // Pressing back sets result code 2 before finishing, so the screen that opened this one
        // receives that code.
        setOnKeyListener(new OnKeyClickListener() {
            @Override
            public void clickBack() {
                setResult(2);
                finish();
            }
        });
        rv_applicant_notice.setLayoutManager(new LinearLayoutManager(this));

        messageListPresenter = new MessageListPresenter(this, this);
        refresh_applicant_notice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh empties the list and redraws at once, so the old rows disappear
                // before page 0 arrives.
                pageNum = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();

                messageListPresenter.MessageListList("4", String.valueOf(pageNum), true);

            }
        });
        refresh_applicant_notice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is raised before the request is sent. If the request fails,
                // MessageListFail undoes this so the next load-more asks for the same page.
                // Example: 2 becomes 3, the load fails, and pageNum returns to 2.
                pageNum++;
                messageListPresenter.MessageListList("4", String.valueOf(pageNum), true);
            }
        });

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

        easyMessageRead = new EasyMessageRead(this);
        /**
         * 2 评论通知
         * 4 聘用通知
         */

        messageListPresenter.MessageListList("4", String.valueOf(pageNum), true);

        // Item taps reach positionCallBack, which the adapter receives here along with dataList.
        adapter = new MessageJobHuntingNotificationListAdapter(R.layout.item_applicant_notice, dataList,positionCallBack);      //关联数据适配器
        rv_applicant_notice.setAdapter(adapter);                                    //设置适配器
    }


    @Override
    public void MessageListSuccess(MessageListBean data) {
        // An empty page means the end of the list: load-more switches to its no-more-data state
        // and a toast says so. A non-empty page 0 replaces the list, and later pages append.
        // Example: page 0 with 10 items clears the list and then adds 10; page 3 with 0 items only
        // stops load-more.
        if (data.getContent().size() > 0) {
            if (pageNum == 0) {
                dataList.clear();
            }
            dataList.addAll(data.getContent());
            adapter.notifyDataSetChanged();

        } else {
            refresh_applicant_notice.finishLoadMoreWithNoMoreData();
            if (getContext() != null) {
                Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();

            }
        }
        // Both finish calls run on every success, because this one callback answers the first
        // load, refresh and load-more alike.
        refresh_applicant_notice.finishRefresh(true);
        refresh_applicant_notice.finishLoadMore(true);
    }


    @Override
    public void MessageListFail(int code, String msg) {
        // Undoes the increment from onLoadMore. The guard keeps a failed first load at page 0.
        if (pageNum > 0) {
            pageNum--;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if (refresh_applicant_notice != null) {
            refresh_applicant_notice.finishRefresh(true);
            refresh_applicant_notice.finishLoadMore(true);
        }
    }

    /**
     * 删除通知
     *
     * @param pid
     * @param position
     */
    @Override
    public void onDeleteBtnCilck(String pid, int position) {
        publishDel(pid, position);
    }

    /**
     * Marks the tapped notice read on the server and locally (isRead set to 1), then redraws. It
     * then opens company details with the notice's contentId under request code 11, which
     * onActivityResult checks for.
     */
    MessageJobHuntingNotificationListAdapter.PositionCallBack positionCallBack = new MessageJobHuntingNotificationListAdapter.PositionCallBack() {
        @Override
        public void positionCallBack(int position) {
            easyMessageRead.noticeRead(dataList.get(position).getId()+"");
            adapter.getData().get(position).setIsRead(1);
            adapter.notifyDataSetChanged();
            startActivityForResult(new Intent().putExtra("id", dataList.get(position).getContentId()).setClass(ApplicantNoticeActivity.this, CompanyDetailsActivity.class), 11);
        }
    };

    private void publishDel(String ids, final int position) {
        final MessageListBean.ContentBean item = dataList.get(position);
        // Sends the given id string as the "ids" parameter. On failure the server's message is
        // toasted and the list is left unchanged.
        SuperHttp.post("notice/delete")
                .addParam("ids", ids)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> response) {
                        // The item was captured when delete was tapped; if the list changed
                        // before this response and dropped it, nothing is removed.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 from the details screen means data changed; pageNum is reset, so the list is
        // reloaded from the first page.
        if (requestCode == 11 && resultCode == 2) {
            //从详情返回更新数据上
            pageNum = 0;
            // Unlike pull-to-refresh, this does not empty dataList first. MessageListSuccess
            // replaces the rows only when the new page 0 has items; if that page is empty, the old
            // rows remain.
            messageListPresenter.MessageListList("4", String.valueOf(pageNum), true);

        }
    }
}
