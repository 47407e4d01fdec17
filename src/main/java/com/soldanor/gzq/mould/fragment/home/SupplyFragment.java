/*
 * Shows a paged list of supply entries under a strip of demand-type filters, inside a custom view
 * pager. initViews reads the stored coordinates, creates both presenters, asks for the type list
 * and page 0 of the supply list, and wires the two adapters. The presenter callbacks fill the
 * lists that the adapters hold. Picking a type restarts paging with that type's id. The arrow
 * toggles the strip between its first four types and all of them. RxBus refresh events either load
 * the next page or reset to page 0 with no type filter. A failed load rolls the page counter back.
 */
package com.soldanor.gzq.mould.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.HomeSupplyListAdapter;
import com.soldanor.gzq.mould.adapter.home.ScreenAdapter;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.HomeSupplyRefreshEvent;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListBean;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListPresenter;
import com.soldanor.gzq.mould.network.DemandTypeList.IDemandTypeListView;
import com.soldanor.gzq.mould.network.HomeSupplyList.HomeSupplyListBean;
import com.soldanor.gzq.mould.network.HomeSupplyList.HomeSupplyListPresenter;
import com.soldanor.gzq.mould.network.HomeSupplyList.IHomeSupplyListView;
import com.soldanor.gzq.mould.weight.viewpager.CustomViewPager;
import com.hacker.fujie.network.net.LifeCycleEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is inflated once and kept in mView, so it and its adapters outlive a destroyed view and
 * are reattached when the pager shows this page again.
 */
@SuppressLint("ValidFragment")
public class SupplyFragment extends Fragment implements IHomeSupplyListView, IDemandTypeListView {
    //供应
    RecyclerView mRecyclerView;
    /**
     * Backing list handed to supplyListAdapter. Every change to it is followed by
     * notifyDataSetChanged so the list stays in step with the adapter.
     */
    List<HomeSupplyListBean.ContentBean> mDatasHomeSupplyList = new ArrayList<>();
    private HomeSupplyListAdapter supplyListAdapter;
    /**
     * Zero-based page index, sent as a string. It goes up on load-more, back to 0 on refresh or
     * type change, and down by one when a load fails.
     */
    private int pageHomeSupply = 0;
    HomeSupplyListPresenter supplyListPresenter;
    DemandTypeListPresenter typeListPresenter;
    //公用
    public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private Context mContext;
    /**
     * An empty string means no type filter. Otherwise it holds the id of the chosen type.
     */
    String supplyType = "";
    ImageView ivArrow;
    RecyclerView rvScreen;
    ScreenAdapter screenAdapter;

    /**
     * screenData is the list bound to screenAdapter. It always holds a copy of either
     * allScreenData or lessScreenData.
     */
    List<DemandTypeListBean> screenData = new ArrayList<>();
    /**
     * Every type from DemandTypeListSuccess, shown when the strip is expanded.
     */
    List<DemandTypeListBean> allScreenData = new ArrayList<>();
    /**
     * At most the first four types, shown when the strip is collapsed.
     */
    List<DemandTypeListBean> lessScreenData = new ArrayList<>();
    /**
     * True while the strip shows allScreenData and the arrow shows icon_up.
     */
    boolean dropDownBox = false;
    private View mView;
    private CustomViewPager vp;
    private int fragment_ID;
    double longitude, latitude;
    private Disposable refreshDisposable;


    /**
     * Leaves vp null, so onCreateView does not register the view with a pager.
     */
    public SupplyFragment() {
    }

    @SuppressLint("ValidFragment")
    public SupplyFragment(CustomViewPager vp, int fragment_ID) {
        this.vp = vp;
        this.fragment_ID = fragment_ID;

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent. On a later call the kept view is therefore detached
        // from its old container before it is returned, or adding it again would throw
        // IllegalStateException.
        if (mView == null) {
            mContext = getActivity();
            mView = View.inflate(mContext, R.layout.fragment_supply, null);

            initViews(mView);
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        if (vp != null) {
            // Registers the view under fragment_ID in the custom pager on every onCreateView.
            vp.setObjectForPosition(mView, fragment_ID);
        }
        return mView;
    }


    protected void initViews(View view) {
        // Hawk.get returns null for a missing key. In that case the coordinate stays 0.0 and is
        // sent as "0.0".
        if(Hawk.get("longitude")!=null){
            longitude = (double) Hawk.get("longitude");
        }

        if(Hawk.get("latitude")!=null){
            latitude = (double) Hawk.get("latitude");
        }
        mRecyclerView = view.findViewById(R.id.rv_demand_list);
        rvScreen = view.findViewById(R.id.rv_screen);
        ivArrow = view.findViewById(R.id.iv_arrow);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setFocusable(false);

        supplyListPresenter = new HomeSupplyListPresenter(this, getActivity());

        typeListPresenter = new DemandTypeListPresenter(this, getActivity());
        // The type list arrives later in DemandTypeListSuccess.
        typeListPresenter.DemandTypeListList(true);
        // First request: page 0, no type filter, and the coordinates as strings.
        supplyListPresenter.HomeSupplyListList(String.valueOf(pageHomeSupply), false, "" + longitude, "" + latitude, supplyType);


        supplyListAdapter = new HomeSupplyListAdapter(mContext, mDatasHomeSupplyList, R.layout.fragment_history_release_item_location);
        mRecyclerView.setAdapter(supplyListAdapter);


        // Four columns, which matches the four entries of the collapsed strip.
        rvScreen.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        screenAdapter = new ScreenAdapter(R.layout.flowlayout_textview, screenData);
        rvScreen.setAdapter(screenAdapter);
        screenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A type change starts again at page 0. The list is cleared at once so old rows do
                // not stay visible while the new page loads.
                pageHomeSupply = 0;
                // The entry whose theme is "全部" removes the filter. Any other entry filters by its
                // id.
                if ("全部".equals(screenData.get(i).getTheme())) {
                    supplyType = "";
                } else {
                    supplyType = "" + screenData.get(i).getId();
                }
                mDatasHomeSupplyList.clear();
                supplyListAdapter.notifyDataSetChanged();
                supplyListPresenter.HomeSupplyListList(String.valueOf(pageHomeSupply), false, "" + longitude, "" + latitude, supplyType);

                // After a pick, the strip collapses back to its first four types.
                screenData.clear();
                screenData.addAll(lessScreenData);
                screenAdapter.notifyDataSetChanged();
                dropDownBox = false;
                ivArrow.setImageResource(R.drawable.icon_drow);

            }
        });

        // Toggles between the collapsed and expanded strip, and swaps the arrow icon to match.
        ivArrow.setOnClickListener(v -> {
            if (dropDownBox) {

                screenData.clear();
                screenData.addAll(lessScreenData);
                screenAdapter.notifyDataSetChanged();
                dropDownBox = false;
                ivArrow.setImageResource(R.drawable.icon_drow);
            } else {
                screenData.clear();
                screenData.addAll(allScreenData);
                screenAdapter.notifyDataSetChanged();
                dropDownBox = true;
                ivArrow.setImageResource(R.drawable.icon_up);
            }
        });

        // Same toggle as the arrow, fired by a click on the strip view itself.
        rvScreen.setOnClickListener(v -> {
            if (dropDownBox) {

                screenData.clear();
                screenData.addAll(lessScreenData);
                screenAdapter.notifyDataSetChanged();
                dropDownBox = false;
                ivArrow.setImageResource(R.drawable.icon_drow);
            } else {
                screenData.clear();
                screenData.addAll(allScreenData);
                screenAdapter.notifyDataSetChanged();
                dropDownBox = true;
                ivArrow.setImageResource(R.drawable.icon_up);
            }
        });


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The subscription is kept in refreshDisposable and disposed in onDestroyView. Each new
        // view gets one fresh subscription.
        super.onActivityCreated(savedInstanceState);
        //上拉加载下拉刷新
        refreshDisposable = RxBus.getDefault().toObservable(HomeSupplyRefreshEvent.class)//监听RxBus
                .subscribe(homeSupplyRefreshEvent -> {
                    //上拉加载
                    if (homeSupplyRefreshEvent.getViewPagerPosition() == 4) {
                        // An event with position 4 is load-more: the next page is requested with
                        // the current type filter. Any other position is a full refresh.
                        pageHomeSupply++;
                        supplyListPresenter.HomeSupplyListList(String.valueOf(pageHomeSupply), false, "" + longitude, "" + latitude, supplyType);

                    } else {
                        //刷新
                        pageHomeSupply = 0;
                        mDatasHomeSupplyList.clear();
                        supplyListAdapter.notifyDataSetChanged();
                        // A refresh also drops the type filter, so page 0 is requested unfiltered.
                        supplyType = "";
                        supplyListPresenter.HomeSupplyListList(String.valueOf(pageHomeSupply), false, "" + longitude, "" + latitude, supplyType);
                    }
                });
    }

    @Override
    public void HomeSupplyListSuccess(List<HomeSupplyListBean.ContentBean> list) {
        // Page 0 replaces the content and later pages append. For example, page 2 adds its rows
        // after those of pages 0 and 1.
        if (pageHomeSupply == 0) {
            mDatasHomeSupplyList.clear();
        }
        // An empty result leaves the list unchanged and shows a toast.
        if (list.size() > 0) {

            mDatasHomeSupplyList.addAll(list);
        } else {
            // getContext is null once the fragment is detached, so the toast is skipped then.
            if (getContext() != null) {
                Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
            }
        }
        supplyListAdapter.notifyDataSetChanged();
    }

    @Override
    public void HomeSupplyListFail(int code, String message) {
        // Undoes the load-more increment so the same page is asked for again. For example, a
        // failed page 3 sets the counter back to 2. It never goes below 0.
        if (pageHomeSupply > 0) {
            pageHomeSupply--;
        }
        if (getActivity() != null && message != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void DemandTypeListSuccess(List<DemandTypeListBean> list) {
        // The visible strip is rebuilt from lessScreenData: the first four types when more than
        // four arrive, otherwise all of them. For example, 6 types gives 4 shown.
        screenData.clear();
        allScreenData.addAll(list);
        if (list.size() > 4) {
            for (int i = 0; i < 4; i++) {
                lessScreenData.add(list.get(i));
            }
        } else {
            lessScreenData.addAll(list);
        }

        screenData.addAll(lessScreenData);

        screenAdapter.notifyDataSetChanged();
    }

    @Override
    public void DemandTypeListFail(int code, String message) {
        if (getActivity() != null && message != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifecycleSubject;
    }


    @Override
    public void onDestroyView() {
        // Disposed so that refresh events after the view is gone do not touch its adapters. It is
        // set to null so a second call does nothing.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
