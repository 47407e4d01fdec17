/*
 * Shows a horizontal strip of designers and a vertical list of companies, with follow and unfollow
 * actions on designers and two buttons that apply for a studio or a free design. obtainData
 * creates the presenters and the designer adapter and fetches both lists. The designer list is
 * always requested as one page of up to 50 from design, while the company list pages through
 * design/companyList 15 at a time using pageNum. Pull-to-refresh reloads only the designers, and
 * load-more pages only the companies. Follow and unfollow results return through the
 * IAttentionView and IUnAttentionView methods, each of which clears and reloads the designers.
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
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.me.AddStudioActivity;
import com.soldanor.gzq.mould.activity.me.ApplyDesignActivity;
import com.soldanor.gzq.mould.adapter.home.CompanyListAdapter;
import com.soldanor.gzq.mould.adapter.home.DesignerAdapter;
import com.soldanor.gzq.mould.bean.home.CompanyListBean;
import com.soldanor.gzq.mould.bean.home.DesignBean;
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

public class DesignFragment extends BaseFragment implements IAttentionView, IUnAttentionView {
    /**
     * Key under which newInstance stores its argument in the Bundle.
     */
    private static final String ARG_C = "DesignFragment";
    @BindView(R.id.rv_design_channel)
    RecyclerView rvDesignChannel;
    @BindView(R.id.rv_design_tech)
    RecyclerView rvDesignTech;
    private DesignerAdapter designerAdapter;
    @BindView(R.id.sr_fresh)
    SmartRefreshLayout srFresh;
    @BindView(R.id.tv_apply_designer)
    TextView tvApplyDesigner;
    @BindView(R.id.tv_apply_design_free)
    TextView tvApplyDesignFree;

    private List<String> data = new ArrayList<>();
    private List<DesignBean.ContentBean> dataDesign = new ArrayList<>();
    private List<CompanyListBean.ContentBean> companyData = new ArrayList<>();
    private CompanyListAdapter companyListAdapter;
    /**
     * Builds the fragment with the given value stored in its arguments under ARG_C.
     */
    public static DesignFragment newInstance(String value) {
        Bundle args = new Bundle();
        args.putString(ARG_C, value);
        DesignFragment fragment = new DesignFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Zero-based page of the company list; only companyList sends it.
     */
    int pageNum = 0;
    FWorkDialog fWorkDialog;
    @Override
    protected void initView() {

        rvDesignChannel.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        rvDesignTech.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        companyListAdapter = new CompanyListAdapter(R.layout.item_skill_tech, companyData);
        rvDesignTech.setAdapter(companyListAdapter);
        fWorkDialog = new FWorkDialog(getActivity());
        // Refresh closes its indicator at once, then clears the designers and requests them again,
        // leaving companyData and pageNum unchanged; it uses designerAdapter, which is only
        // assigned in obtainData.
        srFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                srFresh.finishRefresh();
                dataDesign.clear();
                designerAdapter.notifyDataSetChanged();
                getDataDesign();
            }
        });
        // Load-more pages only the company list, because the designer list is fetched whole.
        srFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                companyList();

            }
        });

        // userId is taken only when the stored value is non-null, non-empty and not the text
        // "null"; otherwise it stays "".
        if (!"null".equals(Hawk.get("userId")) && !"".equals(Hawk.get("userId")) && Hawk.get("userId") != null) {
            userId = Hawk.get("userId");

        }
        // With no stored value, isAuth and isVip keep their default 0, which fails both checks in
        // onClick.
        if (Hawk.get("isAuth") != null) {
            isAuth = Hawk.get("isAuth");

        }
        if (Hawk.get("isVip") != null) {
            isVip = Hawk.get("isVip");
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_design;
    }

    AttentionPresenter attentionPresenter;
    UnAttentionPresenter unAttentionPresenter;
    @Override
    protected void obtainData() {
        // Both presenters take this fragment as their view, so their results arrive in the
        // Attention and UnAttention methods below.
        attentionPresenter = new AttentionPresenter(this, getActivity());
        unAttentionPresenter = new UnAttentionPresenter(this, getActivity());
        // The adapter receives attentionCallBack, which sends each follow toggle to the matching
        // presenter.
        designerAdapter = new DesignerAdapter(R.layout.item_channel, dataDesign, attentionCallBack);
        rvDesignChannel.setAdapter(designerAdapter);
        designerAdapter.notifyDataSetChanged();
        getDataDesign();
        companyList();

    }

    /**
     * onClick compares both values with 3; any other value blocks the free-design request.
     */
    int isAuth;
    int isVip;
    String userId = "";
    @OnClick({R.id.tv_apply_designer, R.id.tv_apply_design_free})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_designer:
                startActivity (new Intent (getActivity(), AddStudioActivity.class));
                break;
            case R.id.tv_apply_design_free:
                // The checks run in order: a non-3 isAuth shows the first dialog and stops, so a
                // user who fails both sees only that dialog; ApplyDesignActivity opens only when
                // both values equal 3.
                if (isAuth!=3){
                    fWorkDialog.expertDialog1("提示", "只有企业用户才可以申请免费设计", "前往企业认证");
                    break;
                }
                if (isVip!=3){
                    fWorkDialog.expertDialog1("提示", "只有高级会员才可以申请免费设计", "前往开通高级会员");
                    break;
                }
                startActivity (new Intent(getActivity(), ApplyDesignActivity.class));
                break;
        }
    }

    @Override
    public void AttentionSuccess(String result) {
        if (getContext()!=null){
            Toast.makeText(getContext(),"关注成功",Toast.LENGTH_SHORT).show();
        }
        // Clearing before the reload keeps the fetched page from being appended after the old
        // entries.
        dataDesign.clear();
        designerAdapter.notifyDataSetChanged();
        getDataDesign();
    }

    @Override
    public void AttentionFail(int code, String message) {
        if (getContext()!=null){
            Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Set by attentionCallBack to the followId of the last toggled designer.
     */
    private String followId;

    @Override
    public void UnAttentionSuccess(String result) {
        if (getContext()!=null){
            Toast.makeText(getContext(),"取消关注成功",Toast.LENGTH_SHORT).show();
        }
        dataDesign.clear();
        designerAdapter.notifyDataSetChanged();
        getDataDesign();
    }

    @Override
    public void UnAttentionFail(int code, String message) {
        if (getContext()!=null){
            Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
        }
    }

    DesignerAdapter.AttentionCallBack attentionCallBack = new DesignerAdapter.AttentionCallBack() {
        @Override
        public void onAttentionCallBack(String itemId, boolean isSelect, String followId) {
            DesignFragment.this.followId = followId;
            // A true isSelect sends an unfollow for itemId and false sends a follow; both calls
            // pass the same "2" and true.
            if (isSelect) {
                unAttentionPresenter.UnAttentionList(itemId, "2", true);
            } else {
                attentionPresenter.AttentionList(itemId, "2", true);
            }
        }
    };

    private void getDataDesign() {

        // Always requests page 0 with up to 50 entries, so callers clear dataDesign first to avoid
        // duplicate rows.
        SuperHttp.get("design")
                .addParam("page", "0")
                .addParam("size", "50")
                .request(new SimpleCallBack<HttpResult<DesignBean>>() {

                    @Override
                    public void onSuccess(HttpResult<DesignBean> response) {
                        dataDesign.addAll(response.getData().getContent());
                        // setNewData receives the same list that was just appended to.
                        designerAdapter.setNewData(dataDesign);
                        designerAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (getContext()!=null) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    private void companyList() {
        SuperHttp.get("design/companyList")
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15")
                .request(new SimpleCallBack<HttpResult<CompanyListBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CompanyListBean> result) {

                        // Results are appended, so each load-more adds one page of up to 15
                        // companies below the earlier ones.
                        companyData.addAll(result.getData().getContent());
                        companyListAdapter.notifyDataSetChanged();
                        if (srFresh!=null) {
                            srFresh.finishLoadMore();
                        }


                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Undoes the load-more increment so the next attempt requests the same
                        // page; page 0 stays at 0.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                        if (getContext()!=null) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                        if (srFresh!=null) {
                            srFresh.finishLoadMore();
                        }
                    }
                });

    }
}
