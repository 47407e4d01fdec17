/*
 * Builds the skill home page from three lists: a horizontal row of experts loaded through a
 * presenter, and a two-column grid of videos plus a text list, both fetched directly with
 * SuperHttp. initView sets the layout managers, reads the stored user id and starts the video and
 * text requests. obtainData then requests experts and attaches the adapters. Each response fills
 * its own backing list and notifies the adapter that wraps it. Tapping follow or unfollow on an
 * expert goes through the matching presenter, and a successful answer reloads the expert list from
 * page 0.
 */
package com.soldanor.gzq.mould.fragment.skill;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.AllSkillDataActivity;
import com.soldanor.gzq.mould.activity.home.AllVideosActivity;
import com.soldanor.gzq.mould.adapter.HomeSkillExpertListAdapter;
import com.soldanor.gzq.mould.adapter.HomeSkillTextListAdapter;
import com.soldanor.gzq.mould.adapter.HomeSkillVideoListAdapter;
import com.soldanor.gzq.mould.bean.home.SkillInfoBean;
import com.soldanor.gzq.mould.bean.home.SkillVideoBean;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.network.Attention.AttentionPresenter;
import com.soldanor.gzq.mould.network.Attention.IAttentionView;
import com.soldanor.gzq.mould.network.GetExpertsList.GetExpertsListBean;
import com.soldanor.gzq.mould.network.GetExpertsList.GetExpertsListPresenter;
import com.soldanor.gzq.mould.network.GetExpertsList.IGetExpertsListView;
import com.soldanor.gzq.mould.network.UnAttention.IUnAttentionView;
import com.soldanor.gzq.mould.network.UnAttention.UnAttentionPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class SkillFragment extends BaseFragment implements IAttentionView, IUnAttentionView, IGetExpertsListView {

    /**
     * Bundle key under which newInstance stores its content argument.
     */
    private static final String ARG_KEY = "SkillFragment";//这个就是KEY
    private HomeSkillExpertListAdapter adapter;
    AttentionPresenter attentionPresenter;
    UnAttentionPresenter unAttentionPresenter;
    GetExpertsListPresenter expertsListPresenter;
    private HomeSkillTextListAdapter dataAdapter;
    /**
     * The adapters are built on these same list instances, so requests add to or clear the lists
     * and then notify the adapter instead of replacing the list objects.
     */
    private List<GetExpertsListBean.ContentBean> dataListExpert = new ArrayList<>();
    private List<SkillVideoBean.ContentBean> dataListVideos = new ArrayList<>();
    private List<SkillInfoBean.ContentBean> dataListText = new ArrayList<>();
    private HomeSkillVideoListAdapter videosAdapter;
    /**
     * Sent as the page of every request here. The shown code only ever sets it to 0, so
     * GetExpertsListSuccess takes its clearing branch each time.
     */
    int pageNum = 0;
    /**
     * Stays empty unless initView finds a usable stored id. It is passed to every expert list
     * request, including reloads after following.
     */
    String userId = "";
    @BindView(R.id.rv_skill_channel)
    RecyclerView rvApplicantNoticeActivity;
    @BindView(R.id.rv_skill_videos)
    RecyclerView rvSkillVideos;
    @BindView(R.id.rv_skill_data)
    RecyclerView rvSkillData;
    @BindView(R.id.fragment_skill_sr_refresh)
    SmartRefreshLayout skill_sr_refresh;

    /**
     * Passing the value through setArguments rather than a constructor keeps it in the Bundle that
     * Android restores when it recreates the fragment.
     */
    public static SkillFragment newInstance(String content) {

        Bundle args = new Bundle();//使用bundle来携带参数
        args.putString(ARG_KEY, content);
        SkillFragment fragment = new SkillFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_skill;
    }

    @Override
    protected void initView() {
        // Both expert list callbacks call stopLoading, so the indicator ends whether that request
        // succeeds or fails. The video and text requests never stop it.
        startLoading();
        // obtainData and the follow callbacks use this presenter, so initView has to run before
        // them.
        expertsListPresenter = new GetExpertsListPresenter(this, getActivity());
        // The success callbacks of these two requests notify videosAdapter and dataAdapter, which
        // are created in obtainData.
        getDataVideo("9");
        getDataInfo("8");

        rvApplicantNoticeActivity.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        // Two columns, with each request asking for 4 items, lay the videos out as two rows of
        // two.
        rvSkillVideos.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        rvSkillData.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));

        skill_sr_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                skill_sr_refresh.finishRefresh(true);

            }
        });
        skill_sr_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                skill_sr_refresh.finishLoadMore(true);

            }
        });
        // The two equals calls are made on string literals, so they cannot throw when Hawk returns
        // null for a missing key. The order of the three checks therefore does not matter. userId
        // stays "" when the stored value is missing, empty or the text "null".
        if (!"null".equals(Hawk.get("userId"))
                && !"".equals(Hawk.get("userId"))
                && Hawk.get("userId") != null){
            userId = (String) Hawk.get("userId");

        }
    }

    @Override
    protected void obtainData() {
        expertsListPresenter.GetExpertsListList(String.valueOf(pageNum), true, userId);

        attentionPresenter = new AttentionPresenter(this, getActivity());
        unAttentionPresenter = new UnAttentionPresenter(this, getActivity());

        // The adapter receives attentionCallBack, so a follow tap in any expert row comes back to
        // this fragment.
        adapter = new HomeSkillExpertListAdapter(R.layout.item_channel, dataListExpert, attentionCallBack);
        rvApplicantNoticeActivity.setAdapter(adapter);

        videosAdapter = new HomeSkillVideoListAdapter(getActivity(), dataListVideos, R.layout.item_videos);
        rvSkillVideos.setNestedScrollingEnabled(true);
        rvSkillVideos.setAdapter(videosAdapter);

        dataAdapter = new HomeSkillTextListAdapter(R.layout.item_skill_data, dataListText);
        rvSkillData.setAdapter(dataAdapter);
        rvSkillData.setNestedScrollingEnabled(true);
        dataAdapter.notifyDataSetChanged();

    }

    /**
     * issubscribe must not be null, because equals is called on it. "1" means the expert is
     * already followed and leads to an unfollow request. Any other value leads to a follow
     * request.
     */
    HomeSkillExpertListAdapter.AttentionCallBack attentionCallBack = new HomeSkillExpertListAdapter.AttentionCallBack() {
        @Override
        public void onAttentionCallBack(String userIdS, String issubscribe, String normalUserIdS) {
            //1是已关注 0是没关注
            if (issubscribe.equals("1")) {
                unAttentionPresenter.UnAttentionList(userIdS, "1", true);
            } else {
                attentionPresenter.AttentionList(userIdS, "1", true);
            }

        }
    };

    @Override
    protected void initEvent() {

    }

    @Override
    public void AttentionSuccess(String success) {
        if (getContext() != null) {
            Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
        }
        // Following changes the expert list, so it is reloaded from page 0. The video and text
        // lists carry no follow state and are kept.
        pageNum = 0;
        dataListExpert.clear();
        adapter.notifyDataSetChanged();
        expertsListPresenter.GetExpertsListList(String.valueOf(pageNum), true, userId);
    }

    @Override
    public void AttentionFail(int errorCode, String errorMsg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void UnAttentionSuccess(String success) {
        if (getContext() != null) {
            Toast.makeText(getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
        }
        // Same reload as in AttentionSuccess, so the list shows the follow state just changed.
        pageNum = 0;
        dataListExpert.clear();
        adapter.notifyDataSetChanged();
        expertsListPresenter.GetExpertsListList(String.valueOf(pageNum), true, userId);
    }

    @Override
    public void UnAttentionFail(int errorCode, String errorMsg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.ll_all_videos, R.id.ll_all_skill_data})
    public void onClick(View view) {
        // Any other clicked view falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.ll_all_videos:
                startActivity(new Intent(getActivity(), AllVideosActivity.class));
                break;
            case R.id.ll_all_skill_data:
                startActivity(new Intent(getActivity(), AllSkillDataActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void GetExpertsListSuccess(GetExpertsListBean releaseDataBean) {
        // Page 0 replaces the list and a later page appends to it. For example, 5 experts on page
        // 0 leave exactly those 5, even after a reload.
        if (pageNum == 0) {
            dataListExpert.clear();
        }
        dataListExpert.addAll(releaseDataBean.getContent());
        adapter.notifyDataSetChanged();
        // Ends the indicator started in initView.
        stopLoading();
    }

    @Override
    public void GetExpertsListFail(int errorCode, String errorMsg) {
        stopLoading();
    }

    /**
     * Requests videos of the given type, 4 per page. Each success appends to dataListVideos, so a
     * second call keeps the earlier items. A failure leaves the grid unchanged.
     */
    private void getDataVideo(String code) {
        SuperHttp.get("home/data/video")
                .addParam("type", code)
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "4")
                .request(new SimpleCallBack<HttpResult<SkillVideoBean>>() {
                    @Override
                    public void onSuccess(HttpResult<SkillVideoBean> data) {
                        SkillVideoBean skillVideoBean = data.getData();
                        dataListVideos.addAll(skillVideoBean.getContent());
                        videosAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int i, String s) {

                    }
                });
    }

    /**
     * Same request pattern as getDataVideo, for the text list. Results are appended to
     * dataListText, and that whole accumulated list is then handed back to the adapter through
     * setNewData.
     */
    private void getDataInfo(String code) {
        SuperHttp.get("home/data/info")
                .addParam("type", code)
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "4")
                .request(new SimpleCallBack<HttpResult<SkillInfoBean>>() {
                    @Override
                    public void onSuccess(HttpResult<SkillInfoBean> data) {
                        SkillInfoBean skillVideoBean = data.getData();
                        dataListText.addAll(skillVideoBean.getContent());
                        dataAdapter.setNewData(dataListText);
                    }

                    @Override
                    public void onFail(int i, String s) {

                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing the shared player manager's current player ends any video started from the
        // grid once the fragment is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }


}
