/*
 * Shows a horizontal strip of experts and a vertical, paged quiz list. Quizzes are fetched 15 at a
 * time through SuperHttp, with pull-to-refresh and load-more changing pageNum. Experts come from
 * GetExpertsListPresenter, first requested in initView with the stored user id. Follow and
 * unfollow taps on the strip go through the attention presenters. On success the strip is emptied
 * and expert page 0 is fetched again, so the relationship flags come from the server rather than
 * being patched locally.
 */
package com.soldanor.gzq.mould.fragment.skill;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.HomeSkillExpertListAdapter;
import com.soldanor.gzq.mould.adapter.home.QuizListAdapter;
import com.soldanor.gzq.mould.bean.home.QuizListBean;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends BaseFragment implements IAttentionView, IUnAttentionView, IGetExpertsListView {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private static final String ARG_C = "QuestionFragment";

    private RecyclerView rvSkillChannel, rvSkillTech;
    private HomeSkillExpertListAdapter adapter;
    private QuizListAdapter quizListAdapter;
    /**
     * This single page counter is shared by the quiz list and the expert request. Paging through
     * quizzes does not affect follow reloads, which request expert page 0 directly.
     */
    int pageNum = 0;
    /**
     * Copied from Hawk in initView.
     */
    String currentUserId = "";

    public static QuestionFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(ARG_C, content);
        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_question;
    }


    @Override
    protected void initView() {
        currentUserId = Hawk.get("userId");
        rvSkillChannel = (RecyclerView) getActivity().findViewById(R.id.rv_question_channel);
        rvSkillChannel.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        adapter = new HomeSkillExpertListAdapter(R.layout.item_channel, dataListExpert, attentionCallBack);
        rvSkillChannel.setAdapter(adapter);

        rvSkillTech = (RecyclerView) getActivity().findViewById(R.id.rv_question_tech);
        quizListAdapter = new QuizListAdapter(R.layout.item_skill_question, quizListData);
        rvSkillTech.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        rvSkillTech.setNestedScrollingEnabled(true);
        rvSkillTech.setAdapter(quizListAdapter);

        // The user id is taken only when the stored value is not null, not empty and not the
        // literal text "null". Otherwise userId stays "". The literal-first equals calls are
        // null-safe, so the null check can come last.
        if (!"null".equals(Hawk.get("userId")) && !"".equals((String) Hawk.get("userId")) && Hawk.get("userId") != null) {
            userId = (String) Hawk.get("userId");
        }
        expertsListPresenter = new GetExpertsListPresenter(this, getActivity());
        // This runs after userId is resolved because the expert request carries that id. pageNum
        // is still 0 here.
        expertsListPresenter.GetExpertsListList(String.valueOf(pageNum), true, userId);
        getDataQuestion();
    }

    AttentionPresenter attentionPresenter;
    GetExpertsListPresenter expertsListPresenter;
    UnAttentionPresenter unAttentionPresenter;

    @Override
    protected void initEvent() {

    }


    @Override
    protected void obtainData() {
        // The follow callback calls both presenters without a null check, so taps on the expert
        // strip depend on obtainData having run first.
        attentionPresenter = new AttentionPresenter(this, getActivity());
        unAttentionPresenter = new UnAttentionPresenter(this, getActivity());
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                getDataQuestion();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getDataQuestion();
            }
        });
    }

    private List<GetExpertsListBean.ContentBean> dataListExpert = new ArrayList<>();
    private List<QuizListBean.ContentBean> quizListData = new ArrayList<>();

    private void getDataQuestion() {
        SuperHttp.get("home/quiz").addParam("page", String.valueOf(pageNum))
                .addParam("size", "15").request(new SimpleCallBack<HttpResult<QuizListBean>>() {

            @Override
            public void onSuccess(HttpResult<QuizListBean> response) {
                // Page 0, which is both the first load and every refresh, replaces the quiz rows.
                // Later pages are appended after them.
                if (pageNum == 0) {
                    quizListData.clear();
                }
                quizListData.addAll(response.getData().getContent());
                // The adapter is given the same accumulated list each time, so the rows it shows
                // always equal quizListData.
                quizListAdapter.setNewData(quizListData);
                if(srlRefresh!=null){
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // A failed refresh leaves the page at 0. A failed load-more steps back, so the
                // next load-more asks for the same page again.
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

    String userId = "";
    /**
     * A relationship of "1" means the expert is already followed, so the handler unfollows. Both
     * requests pass type "1" and the tapped expert's user id.
     */
    HomeSkillExpertListAdapter.AttentionCallBack attentionCallBack = new HomeSkillExpertListAdapter.AttentionCallBack() {
        @Override
        public void onAttentionCallBack(String userId, String relationShip, String position) {
            if (relationShip.equals("1")) {
                unAttentionPresenter.UnAttentionList(userId, "1", true);
            } else {
                attentionPresenter.AttentionList(userId, "1", true);
            }
        }
    };


    @Override
    public void AttentionSuccess(String successBean) {
        if (getContext() != null) {
            Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
        }
        // Clearing before the reload matters because GetExpertsListSuccess appends. Without the
        // clear, the page-0 reply would duplicate every expert.
        dataListExpert.clear();
        adapter.notifyDataSetChanged();
        // Asks for page 0 with the stored userId, independent of the quiz pageNum.
        expertsListPresenter.GetExpertsListList("0", true, userId);
    }

    @Override
    public void AttentionFail(int errCode, String errMsg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void UnAttentionSuccess(String successBean) {
        if (getContext() != null) {
            Toast.makeText(getContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
        }
        // Same clear-and-reload as after following, so the unfollowed state also comes back from
        // the server.
        dataListExpert.clear();
        adapter.notifyDataSetChanged();
        expertsListPresenter.GetExpertsListList("0", true, userId);
    }

    @Override
    public void UnAttentionFail(int errCode, String errMsg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void GetExpertsListSuccess(GetExpertsListBean getExpertsListBean) {
        // Appends the returned experts. Both the initial load and each reload start from an empty
        // list, so the strip ends up holding page 0.
        dataListExpert.addAll(getExpertsListBean.getContent());
        adapter.notifyDataSetChanged();
        stopLoading();
    }

    @Override
    public void GetExpertsListFail(int errCode, String errMsg) {
        // Nothing is added on failure. After a follow change, the list therefore stays as the
        // empty list cleared just before the reload.
        stopLoading();

    }

}
