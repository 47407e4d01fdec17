/*
 * Lists experts page by page and lets the user follow or unfollow each one.
 * GetExpertsListPresenter fetches pages into dataList, which is handed to ExpertListAdapter.
 * Pull-to-refresh resets to page 0, load-more advances pageNum, and the success and fail callbacks
 * either append data or roll the page back. Follow taps from the adapter go through
 * attentionCallBack to AttentionPresenter or UnAttentionPresenter. Each success reloads the list
 * from page 0, so the follow state is fetched again. The presenters are created in initView, which
 * must run before obtainData issues the first request.
 */
package com.soldanor.gzq.mould.activity.group;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.utils.ToastUtils;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.me.ApplyExpertActivity;
import com.soldanor.gzq.mould.activity.me.MyInfoActivity;
import com.soldanor.gzq.mould.adapter.ExpertListAdapter;
import com.soldanor.gzq.mould.bean.home.SupplyHistoryBean;
import com.soldanor.gzq.mould.network.Attention.AttentionPresenter;
import com.soldanor.gzq.mould.network.Attention.IAttentionView;
import com.soldanor.gzq.mould.network.GetExpertsList.GetExpertsListBean;
import com.soldanor.gzq.mould.network.GetExpertsList.GetExpertsListPresenter;
import com.soldanor.gzq.mould.network.GetExpertsList.IGetExpertsListView;
import com.soldanor.gzq.mould.network.UnAttention.IUnAttentionView;
import com.soldanor.gzq.mould.network.UnAttention.UnAttentionPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExpertListActivity extends ToolbarBaseActivity implements IGetExpertsListView, IAttentionView, IUnAttentionView {

    private RecyclerView rvExpertListActivity;
    private SmartRefreshLayout refreshExpertListActivity;
    /**
     * Holds every loaded page in order. It is cleared on refresh and after any follow change, and
     * appended to on each non-empty page.
     */
    private List<GetExpertsListBean.ContentBean> dataList = new ArrayList<>();
    private ExpertListAdapter adapter;
    GetExpertsListPresenter expertsListPresenter;
    AttentionPresenter attentionPresenter;
    UnAttentionPresenter unAttentionPresenter;
    /**
     * Zero-based page index, sent to the server as a string.
     */
    int pageNum = 0;
    /**
     * Stays empty unless a usable stored user id exists, and is sent with every list request.
     */
    String userId = "";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_expert_list);

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("专家");
        setToolbarRightTv("成为专家");
        // The right toolbar text opens the expert application screen through onRightTvListener.
        setOnRightTvListener(onRightTvListener);
        setToolbarRightImg(R.mipmap.ic_base_expert);
        expertsListPresenter = new GetExpertsListPresenter(this, this);
        attentionPresenter = new AttentionPresenter(this, this);
        unAttentionPresenter = new UnAttentionPresenter(this, this);
        rvExpertListActivity = (RecyclerView) findViewById(R.id.rv_expert_list);
        refreshExpertListActivity = (SmartRefreshLayout) findViewById(R.id.refresh_expert_list);
        rvExpertListActivity.setLayoutManager(new LinearLayoutManager(this));

        // Only a stored value that is non-null, non-empty and not the literal text "null" is used;
        // otherwise userId stays empty. Hawk.get is called once for each check.
        if (!"null".equals(Hawk.get("userId")) && !"".equals(Hawk.get("userId")) && Hawk.get("userId") != null) {
            userId = Hawk.get("userId");
        }
    }

    @Override
    protected void obtainData() {
        // Requests page 0, then builds the adapter on dataList, the same list that
        // GetExpertsListSuccess appends to.
        expertsListPresenter.GetExpertsListList(String.valueOf(pageNum), true, userId);
        adapter = new ExpertListAdapter(this, dataList, R.layout.item_my_follow, attentionCallBack);
        rvExpertListActivity.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        refreshExpertListActivity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page and list are reset together before the refetch, so the first page is not
                // appended after stale rows.
                pageNum = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                expertsListPresenter.GetExpertsListList(String.valueOf(pageNum), true, userId);

            }
        });

        refreshExpertListActivity.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page index is advanced before the request. A failed load steps it back, so
                // the next load-more asks for that page again.
                pageNum++;
                expertsListPresenter.GetExpertsListList(String.valueOf(pageNum), true, userId);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void GetExpertsListSuccess(GetExpertsListBean bean) {

        // Non-empty pages are appended to the list and the adapter is notified. An empty page marks
        // the end of the data, so load-more stops until a refresh resets it.
        if (bean.getContent().size() > 0) {
            dataList.addAll(bean.getContent());
            adapter.notifyDataSetChanged();

        } else {
            refreshExpertListActivity.finishLoadMoreWithNoMoreData();
            if (getContext() != null) {
                Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
            }

        }
        // Both finishes are called whatever triggered the load, so either the refresh indicator or
        // the load-more indicator stops. An empty page keeps the advanced pageNum, because only
        // failures step it back.
        refreshExpertListActivity.finishRefresh(true);
        refreshExpertListActivity.finishLoadMore(true);

    }

    @Override
    public void GetExpertsListFail(int code, String message) {
        // The guard keeps a failed page-0 request, from the first load or a refresh, at 0 instead
        // of -1.
        if (pageNum > 0) {
            pageNum--;
        }
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }

        if (refreshExpertListActivity != null) {
            refreshExpertListActivity.finishRefresh(true);
            refreshExpertListActivity.finishLoadMore(true);
        }
    }

    @Override
    public void AttentionSuccess(String result) {
        if (getContext() != null) {
            Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
        }
        // Following changes the expert's state, so the whole list is reloaded from page 0 rather
        // than patched in place.
        pageNum = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        expertsListPresenter.GetExpertsListList(String.valueOf(pageNum), true, userId);
    }

    @Override
    public void AttentionFail(int code, String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void UnAttentionSuccess(String result) {
        if (getContext() != null) {
            Toast.makeText(getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
        }
        pageNum = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        expertsListPresenter.GetExpertsListList(String.valueOf(pageNum), true, userId);
    }

    @Override
    public void UnAttentionFail(int code, String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the action from the expert's current focusType. "1" sends an unfollow request, and any
     * other non-null value sends a follow request. Both requests pass "1" as the second argument.
     */
    ExpertListAdapter.AttentionCallBack attentionCallBack = new ExpertListAdapter.AttentionCallBack() {
        @Override
        public void onAttentionCallBack(String id, String focusType, String viewType) {


            switch (focusType) {

                case "1":
                    unAttentionPresenter.UnAttentionList(id, "1", true);
                    break;

                default:
                    attentionPresenter.AttentionList(id, "1", true);

                    break;
            }
        }
    };

    OnRightTvListener onRightTvListener = new OnRightTvListener() {
        @Override
        public void onRightTvListener() {
            startActivity(new Intent(ExpertListActivity.this, ApplyExpertActivity.class));

        }

    };

    /**
     * Sends a DELETE to user/unfocus with type and focusId parameters through SuperHttp. On
     * success it shows a toast and reloads from page 0 the same way UnAttentionSuccess does. On
     * failure it shows the returned message.
     */
    private void unfocus(String userId, String type) {
        SuperHttp.delete("user/unfocus")
                .addParam("type", type)
                .addParam("focusId", userId)
                .request(new SimpleCallBack<HttpResult<SupplyHistoryBean>>() {
                    @Override
                    public void onSuccess(HttpResult<SupplyHistoryBean> response) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
                        }
                        pageNum = 0;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        expertsListPresenter.GetExpertsListList(String.valueOf(pageNum), true, userId);

                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        ToastUtils.showShortToast(ExpertListActivity.this, msg);
                    }
                });
    }

    /**
     * Builds a two-button dialog asking the user to complete their profile before applying as an
     * expert. The first button only dismisses the dialog. The second dismisses it, opens
     * MyInfoActivity and finishes this activity, so going back does not return to the expert list.
     */
    private void expertDialog() {
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder.withTitle("提示")
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage("您的资料还不完善，完善后即可申请成为专家")
                .withMessageColor("#666666")
                .withMessageSize(14)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("取消")
                .withButton2Text("去完善")
                .withButtonDrawableBtn1(R.drawable.btn_selector1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        startActivity(new Intent(getContext(), MyInfoActivity.class));
                        finish();
                    }
                })
                .show();
    }


}
