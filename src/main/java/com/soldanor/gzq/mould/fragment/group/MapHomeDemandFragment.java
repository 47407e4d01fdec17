/*
 * Lists the content items of one publish list as a page of a view pager. On first creation it
 * reads an "Id" and a serialized "list" from the arguments and shows either that list or an
 * empty-state text that lives in the activity's layout. The inflated view is cached and returned
 * again on later onCreateView calls. RxBus refresh events either ask for the next page or reset to
 * page 0, and PersonalDetailsSuccess appends each page to mDatasHome before it builds a new
 * adapter. The bus subscription is replaced on every onActivityCreated and disposed in onDestroy.
 */
package com.soldanor.gzq.mould.fragment.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.MapHomeDemandAdapter;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.HomeDemandRefreshEvent;
import com.soldanor.gzq.mould.network.PersonalDetails.IPersonalDetailsView;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsBean;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsPresenter;
import com.soldanor.gzq.mould.util.home.MyViewPager;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MapHomeDemandFragment extends Fragment implements IPersonalDetailsView {
    /**
     * Owner id from the "Id" argument, passed with every page request.
     */
    String id;
    RecyclerView mRecyclerView;
    TextView tv_no_data;
    PersonalDetailsPresenter homeDemandPresenter;
    private View mView;
    private Context mContext;
    private MapHomeDemandAdapter mAdapter;
    /**
     * Items gathered across pages on the refresh path; cleared when a refresh comes from any pager
     * position other than 0.
     */
    List<PersonalDetailsBean.PublishListBean.ContentBean> mDatasHome = new ArrayList<>();
    /**
     * Starts at 0, and a position-0 refresh adds one before it requests, so the first such refresh
     * asks for page 1.
     */
    private int pageNumHome = 0;
    public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private Disposable refreshDisposable;
    ImageView ivArrow;
    List<String> hotData = new ArrayList<>();
    List<String> lessHotData = new ArrayList<>();
    boolean dropDownBox = false;
    private MyViewPager vp;
    private int fragment_ID;
    /**
     * Passed to every MapHomeDemandAdapter built here; both hold 0.0 unless they are set.
     */
    double longitude, latitude;

    public MapHomeDemandFragment() {
        //必须为公共类
    }

    @SuppressLint("ValidFragment")
    public MapHomeDemandFragment(MyViewPager vp, int fragment_ID) {
        this.vp = vp;
        this.fragment_ID = fragment_ID;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates only once and keeps the view when the fragment's view is destroyed. On reuse
        // the view must first leave its old parent, because adding a view that still has a parent
        // throws IllegalStateException.
        if (mView == null) {
            mContext = getActivity();
            mView = View.inflate(mContext, R.layout.fragment_home_demand, null);
            initViews(mView);
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        if (vp != null) {
            //需要保存的fragment放入集合
            vp.setObjectForPosition(mView, fragment_ID);
        }
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This subscription is made again on each onActivityCreated, so any earlier one is disposed
        // first. It is also disposed when the fragment is destroyed.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        refreshDisposable = RxBus.getDefault().toObservable(HomeDemandRefreshEvent.class)
                .subscribe(homeDemandRefresh -> {
                    // Refresh events are ignored while no presenter is set.
                    if (homeDemandPresenter == null) {
                        return;
                    }
                    // Position 0 loads the next page and keeps the items already gathered; any
                    // other position starts again from page 0 with an empty list.
                    int position = homeDemandRefresh.getViewPagerPosition();
                    if (position == 0) {
                        pageNumHome = pageNumHome + 1;
                        homeDemandPresenter.ExpertsDetailsList(id, pageNumHome, 1000, true);
                    } else {
                        pageNumHome = 0;
                        mDatasHome.clear();
                        homeDemandPresenter.ExpertsDetailsList(id, pageNumHome, 1000, true);
                    }
                });

    }

    protected void initViews(View v) {
        // The arguments must be set before the view is created; without them, getArguments()
        // returns null and this line throws NullPointerException.
        id = getArguments().getString("Id");
        // Unchecked cast of the serialized list. The first display uses this list directly, not
        // mDatasHome.
        List<PersonalDetailsBean.PublishListBean.ContentBean> list =
                (List<PersonalDetailsBean.PublishListBean.ContentBean>) getArguments().getSerializable("list");
        // The empty-state text is looked up in the activity, not in v, so this page changes the
        // visibility of a view in the activity's layout.
        tv_no_data = getActivity().findViewById(R.id.tv_no_data);
        ivArrow = v.findViewById(R.id.iv_arrow);
        ivArrow.setVisibility(View.GONE);
        mRecyclerView = v.findViewById(R.id.rv_demand_list);
        if (list == null || list.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setFocusable(false);
            mAdapter = new MapHomeDemandAdapter(mContext, list, R.layout.item_home_demand, longitude, latitude);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void PersonalDetailsSuccess(PersonalDetailsBean publishList) {
        // Shows the empty state only when the response's experience list is empty and nothing has
        // been gathered yet. Otherwise a non-empty publish page is appended and shown, and an
        // empty page only shows a toast.
        if (publishList.getExperienceList().size() == 0 && mDatasHome.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (publishList.getPublishList().getContent().size() > 0) {
                mDatasHome.addAll(publishList.getPublishList().getContent());
                // The new adapter covers the whole gathered list and replaces the one set before.
                mAdapter = new MapHomeDemandAdapter(mContext, mDatasHome, R.layout.item_home_demand, longitude, latitude);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            } else {
                if (getActivity() != null) {
                    Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public void PersonalDetailsFail(int code, String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops bus events from reaching a destroyed fragment; setting the
        // field to null lets a later onActivityCreated subscribe again.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifecycleSubject;
    }
}
