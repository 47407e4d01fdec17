/*
 * Shows a horizontal strip of supply users and a vertical, paged list of projects, with follow and
 * unfollow buttons on the rows of both lists. The strip is fetched once in initView (page 0, 50
 * rows). The project list is fetched 15 rows per page, first in obtainData and then by
 * pull-to-refresh and load-more. A follow tap on either list records the list type in attenType
 * and the row in itemPosition, then calls a presenter. The presenter's success callback reads
 * those two fields to patch that row in place instead of reloading. The isAuth and isVip flags
 * come from Hawk in initView and onResume, and they decide whether the apply button opens
 * ApplyProjectManageActivity or shows a dialog.
 */
package com.soldanor.gzq.mould.fragment.skill;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.message.ApplyProjectManageActivity;
import com.soldanor.gzq.mould.adapter.home.ManagerAdapter;
import com.soldanor.gzq.mould.adapter.home.SupplyListAdapter;
import com.soldanor.gzq.mould.bean.home.ManagerBean;
import com.soldanor.gzq.mould.bean.home.SupplyListByPageBean;
import com.soldanor.gzq.mould.dialog.FWorkDialog;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.network.Attention.AttentionPresenter;
import com.soldanor.gzq.mould.network.Attention.IAttentionView;
import com.soldanor.gzq.mould.network.UnAttention.IUnAttentionView;
import com.soldanor.gzq.mould.network.UnAttention.UnAttentionPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ManagerFragment extends BaseFragment implements IAttentionView, IUnAttentionView, View.OnClickListener {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_apply_project_manage)
    TextView tv_apply_project_manage;
    /**
     * Bundle key under which newInstance stores its content string.
     */
    private static final String ARG_C = "ManagerFragment";

    /**
     * Row index of the most recent follow tap on either list. Only one position is kept, so a
     * success callback patches whichever row was tapped last.
     */
    int itemPosition;
    private RecyclerView rvSkillChannel, rvSkillTech;
    private SupplyListAdapter adapter;
    private ManagerAdapter managerAdapter;
    private FWorkDialog fWorkDialog;
    private List<SupplyListByPageBean.ContentBean> data = new ArrayList<>();
    private List<ManagerBean.ContentBean> manegerData = new ArrayList<>();
    /**
     * Zero-based page of the project list. When it is 0, the next successful load replaces the
     * list rather than appending to it.
     */
    private int pageNum = 0;
    /**
     * Set to "4" by the project-list callback and to "3" by the supply-strip callback before each
     * request. The success handlers pick the list to patch by comparing against "4".
     */
    String attenType = "";
    /**
     * Both stay 0 until Hawk holds a value. onClick only proceeds when each one equals 3.
     */
    private int isAuth, isVip;

    /**
     * Builds the fragment with the given string placed in its arguments under ARG_C.
     */
    public static ManagerFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(ARG_C, content);
        ManagerFragment fragment = new ManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_manager;
    }

    /**
     * Project-list follow handler. It unfollows when the row is already followed and follows
     * otherwise, and in both cases it sends list type "4" with the row's user id.
     */
    ManagerAdapter.FollowCallBack followCallBack = new ManagerAdapter.FollowCallBack() {
        @Override
        public void followCallBack(boolean isAttention, String userId, int position) {
            itemPosition = position;
            attenType = "4";
            if (isAttention) {
                unAttentionPresenter.UnAttentionList(userId, attenType, true);
            } else {
                attentionPresenter.AttentionList(userId, attenType, true);
            }
        }
    };

    @Override
    protected void initView() {
        // Both RecyclerViews are looked up on the hosting activity, not on the fragment's own
        // view, so these ids must be present in the activity's hierarchy by the time initView
        // runs.
        rvSkillChannel = (RecyclerView) getActivity().findViewById(R.id.rv_manager_channel);
        adapter = new SupplyListAdapter(R.layout.item_channel, data, attentionCallBack);
        rvSkillChannel.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        rvSkillChannel.setAdapter(adapter);

        rvSkillTech = (RecyclerView) getActivity().findViewById(R.id.rv_manager_tech);
        managerAdapter = new ManagerAdapter(R.layout.item_skill_manager, manegerData, followCallBack);
        rvSkillTech.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        rvSkillTech.setNestedScrollingEnabled(true);
        rvSkillTech.setAdapter(managerAdapter);

        // Created here, before any adapter can deliver a tap, because both follow callbacks call
        // these presenters without a null check.
        attentionPresenter = new AttentionPresenter(this, getActivity());
        unAttentionPresenter = new UnAttentionPresenter(this, getActivity());
        // The supply strip is fetched only at this point. Refresh and load-more reload the project
        // list and leave the strip unchanged.
        getSupplyListByPage();
        fWorkDialog = new FWorkDialog(getActivity());
        // The null check leaves the int at its default of 0 when the key is missing, since
        // unboxing a null Integer would throw.
        if(Hawk.get("isAuth") != null ){
            isAuth = Hawk.get("isAuth");
        }
        if(Hawk.get("isVip") != null ){
            isVip = Hawk.get("isVip");
        }
    }

    @Override
    protected void obtainData() {
        // The first page is requested before the listeners are attached. pageNum is still 0, so
        // the response fills an empty list.
        getProjectList();

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes onSuccess clear the old rows before adding the fresh first
                // page.
                pageNum = 0;
                getProjectList();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request is sent and is rolled back on
                // failure. The next load-more after a failed one therefore asks for the same page.
                pageNum++;
                getProjectList();
            }
        });
    }

    @Override
    protected void initEvent() {
        tv_apply_project_manage.setOnClickListener(this);
    }

    private void getProjectList() {
        // Sends a GET with the current pageNum and a fixed size of 15. For example, a load-more
        // from page 0 asks for page 1, and its rows are appended as items 16 to 30.
        SuperHttp.get("project/getProjectList").addParam("page", String.valueOf(pageNum))
                .addParam("size", "15").request(new SimpleCallBack<HttpResult<ManagerBean>>() {

            @Override
            public void onSuccess(HttpResult<ManagerBean> response) {
                // Only page 0 clears the list, so a refresh replaces the old rows and every later
                // page is appended after them.
                if (pageNum == 0) {
                    manegerData.clear();
                }
                manegerData.addAll(response.getData().getContent());
                managerAdapter.notifyDataSetChanged();
                // The view binding sets srlRefresh to null on unbind, and a response can arrive
                // after that. Both finish calls run because the same callback serves both refresh
                // and load-more.
                if(srlRefresh!=null){
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // A failed refresh leaves the page at 0, while a failed load-more steps it back by
                // one.
                if (pageNum > 0) {
                    pageNum--;
                }
                if (getContext() != null) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
                if(srlRefresh!=null){
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                }
            }
        });
    }

    AttentionPresenter attentionPresenter;
    UnAttentionPresenter unAttentionPresenter;
    /**
     * Supply-strip follow handler. The relationship string "1" means the user is already followed,
     * so the handler unfollows. It also stores the adapter's item position and list type "3" for
     * the success callback.
     */
    SupplyListAdapter.AttentionCallBack attentionCallBack = new SupplyListAdapter.AttentionCallBack() {
        @Override
        public void onAttentionCallBack(String userId, String relationShip, String position, int itemPosition) {
            ManagerFragment.this.itemPosition = itemPosition;
            attenType = "3";
            if (relationShip.equals("1")) {
                unAttentionPresenter.UnAttentionList(userId, attenType, true);
            } else {
                attentionPresenter.AttentionList(userId, attenType, true);
            }
        }
    };

    //关注
    @Override
    public void AttentionSuccess(String successBean) {
        Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
        // The project list only flips the relationship flag. The supply strip also changes its fan
        // count.
        if ("4".equals(attenType)) {
            manegerData.get(itemPosition).setRelationShip(1);
            managerAdapter.notifyDataSetChanged();
        } else {
            data.get(itemPosition).setRelationShip(1);
            List<SupplyListByPageBean.ContentBean> adapterData = adapter.getData();
            // The new fan count is the count read from the adapter's list at the same index plus
            // one, so 7 fans become 8.
            data.get(itemPosition).setFans(adapterData.get(itemPosition).getFans() + 1);

            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void AttentionFail(int errCode, String errMsg) {
        // getContext is null once the fragment is detached, so the toast is skipped when the reply
        // arrives late.
        if (getContext() != null) {
            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void UnAttentionSuccess(String successBean) {
        Toast.makeText(getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
        if ("4".equals(attenType)) {
            // Clears the follow flag on the recorded project row.
            manegerData.get(itemPosition).setRelationShip(0);
            managerAdapter.notifyDataSetChanged();
        } else {
            data.get(itemPosition).setRelationShip(0);
            List<SupplyListByPageBean.ContentBean> adapterData = adapter.getData();
            // Unfollowing lowers the count by one, so 8 becomes 7. The count is read at the same
            // index as the row being patched.
            data.get(itemPosition).setFans(adapterData.get(itemPosition).getFans() - 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void UnAttentionFail(int errCode, String errMsg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    private void getSupplyListByPage() {
        // Sends a POST for page 0 with 50 rows and appends the result to data without clearing it
        // first. In this file it is called only from initView.
        SuperHttp.post("user/getSupplyListByPage").addParam("page", "0")
                .addParam("size", "50").request(new SimpleCallBack<HttpResult<SupplyListByPageBean>>() {

            @Override
            public void onSuccess(HttpResult<SupplyListByPageBean> response) {
                data.addAll(response.getData().getContent());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the flags again on every resume means that values written to Hawk while this
        // fragment was paused are used on the next tap of the apply button.
        if(Hawk.get("isAuth") != null ){
            isAuth = Hawk.get("isAuth");
        }
        if(Hawk.get("isVip") != null ){
            isVip = Hawk.get("isVip");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_apply_project_manage) {
            // The authentication check comes first. For example, isAuth = 3 with isVip = 2 shows
            // the membership dialog, and only 3 and 3 opens the activity.
            if (isAuth != 3) {
                fWorkDialog.expertDialog1("提示", "只有企业用户才可以申请免费设计", "前往企业认证");
            }else if(isVip != 3) {
                fWorkDialog.expertDialog1("提示", "只有高级会员才可以申请免费设计", "前往开通高级会员");
            }else {
                startActivity(new Intent(getActivity(), ApplyProjectManageActivity.class));
            }
        }

    }
}
