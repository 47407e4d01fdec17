/*
 * Loads demands near the stored location, along with a collapsible demand-type filter; both lists
 * come back through the IHomeDemandView and IDemandTypeListView callbacks. The root view is
 * inflated once and reused on later onCreateView calls, and each time it is registered with the
 * optional pager so the pager can size this page. pageHomeDemand and demandType are shared by
 * filter clicks, RxBus refresh events and the callbacks: success replaces the list only on page 0,
 * and failure steps the page back. The RxBus subscription is taken once and disposed in onDestroy,
 * where DESTROY is also emitted.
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
import com.hacker.fujie.network.net.LifeCycleEvent;
import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.HomeDemandAdapter;
import com.soldanor.gzq.mould.adapter.home.ScreenAdapter;
import com.soldanor.gzq.mould.app.RxBus;
import com.soldanor.gzq.mould.app.event.HomeDemandRefreshEvent;
import com.soldanor.gzq.mould.bean.home.HomeDemandNewBean;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListBean;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListPresenter;
import com.soldanor.gzq.mould.network.DemandTypeList.IDemandTypeListView;
import com.soldanor.gzq.mould.network.HomeDemand.HomeDemandPresenter;
import com.soldanor.gzq.mould.network.HomeDemand.IHomeDemandView;
import com.soldanor.gzq.mould.weight.viewpager.CustomViewPager;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab page of demands near the user, 15 per page, with a demand-type filter. The home
 * screen's pull-to-refresh and load-more reach it as {@link HomeDemandRefreshEvent}s: position 0
 * loads the next page, any other position reloads from page 0 without a filter.
 */
@SuppressLint("ValidFragment")
public class HomeDemandFragment extends Fragment implements IHomeDemandView, IDemandTypeListView {

    private RecyclerView mRecyclerView;
    /**
     * The adapter's backing list; it is cleared and refilled in place and the adapter notified,
     * never replaced.
     */
    private final List<HomeDemandNewBean.ContentBean> mDatasHome = new ArrayList<>();
    private HomeDemandAdapter demandAdapter;
    /**
     * Zero-based page; page 0 replaces the list, later pages are appended.
     */
    private int pageHomeDemand = 0;
    private HomeDemandPresenter demandPresenter;
    private DemandTypeListPresenter typeListPresenter;
    public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private Context mContext;
    /**
     * Empty means all demand types; otherwise the id of the chosen type.
     */
    private String demandType = "";
    private ImageView ivArrow;
    private ScreenAdapter screenAdapter;
    /**
     * What the filter adapter shows; refilled from allScreenData when expanded or from
     * lessScreenData when collapsed.
     */
    private final List<DemandTypeListBean> screenData = new ArrayList<>();
    private final List<DemandTypeListBean> allScreenData = new ArrayList<>();
    private final List<DemandTypeListBean> lessScreenData = new ArrayList<>();
    /**
     * True while the full type list is shown; set by the arrow and cleared by showShortList.
     */
    private boolean dropDownBox = false;
    /**
     * Cached root, so a later onCreateView reuses the same view and its loaded list instead of
     * inflating and requesting again.
     */
    private View mView;
    private CustomViewPager vp;
    private int fragment_ID;
    /**
     * Stay 0.0 unless Hawk holds a value, and are then sent as the text "0.0".
     */
    private double longitude, latitude;
    /**
     * Non-null once subscribed; guards against a second subscription when onActivityCreated runs
     * again.
     */
    private Disposable refreshSubscription;

    /**
     * Leaves vp null and fragment_ID 0, so no pager registration or height reset happens.
     */
    public HomeDemandFragment() {
    }

    /**
     * The pager and id are kept only in fields, so an instance rebuilt by the system through the
     * empty constructor skips the pager registration.
     */
    @SuppressLint("ValidFragment")
    public HomeDemandFragment(CustomViewPager vp, int fragment_ID) {
        this.vp = vp;
        this.fragment_ID = fragment_ID;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and starts the two requests.
        if (mView == null) {
            mContext = getActivity();
            mView = View.inflate(mContext, R.layout.fragment_home_demand, null);
            initViews(mView);
        } else {
            // A cached view can still belong to the previous container, and adding a view that
            // already has a parent throws IllegalStateException, so it is detached first.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        // Runs on every call, so the pager maps this id to the view instance being returned.
        if (vp != null) {
            vp.setObjectForPosition(mView, fragment_ID);
        }
        return mView;
    }

    private void initViews(View view) {
        // Hawk.get returns null when the key is absent; a stored value is cast to double, so it
        // must have been saved as a Double.
        if (Hawk.get("longitude") != null) {
            longitude = (double) Hawk.get("longitude");
        }
        if (Hawk.get("latitude") != null) {
            latitude = (double) Hawk.get("latitude");
        }
        mRecyclerView = view.findViewById(R.id.rv_demand_list);
        RecyclerView rvScreen = view.findViewById(R.id.rv_screen);
        ivArrow = view.findViewById(R.id.iv_arrow);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setFocusable(false);
        demandAdapter = new HomeDemandAdapter(mContext, mDatasHome, R.layout.item_home_demand);
        mRecyclerView.setAdapter(demandAdapter);

        demandPresenter = new HomeDemandPresenter(this, getActivity());
        typeListPresenter = new DemandTypeListPresenter(this, getActivity());
        // Both requests start once per inflation: the type list fills the filter through
        // DemandTypeListSuccess, and page 0 of demands fills the list through HomeDemandSuccess.
        typeListPresenter.DemandTypeListList(false);
        requestDemands(false);

        // Four columns, matching the four types kept in lessScreenData, so the collapsed filter
        // fills exactly one row.
        rvScreen.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        screenAdapter = new ScreenAdapter(R.layout.flowlayout_textview, screenData);
        rvScreen.setAdapter(screenAdapter);
        screenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int i) {
                // A choice restarts at page 0 so the answer replaces the list. The entry titled 全部
                // (all) clears the filter; any other sends its id as text, for example id 7
                // becomes "7".
                pageHomeDemand = 0;
                if ("全部".equals(screenData.get(i).getTheme())) {
                    demandType = "";
                } else {
                    demandType = "" + screenData.get(i).getId();
                }
                // true keeps HomeDemandSuccess from showing the no-more-data toast when a filter
                // matches nothing.
                requestDemands(true);
                showShortList();
            }
        });
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle: when expanded it collapses; when collapsed it shows every type
                // and flips the arrow up.
                if (dropDownBox) {
                    showShortList();
                } else {
                    screenData.clear();
                    screenData.addAll(allScreenData);
                    screenAdapter.notifyDataSetChanged();
                    dropDownBox = true;
                    ivArrow.setImageResource(R.drawable.icon_up);
                }
            }
        });
    }

    /**
     * Collapses the type filter to its first row.
     */
    private void showShortList() {
        screenData.clear();
        screenData.addAll(lessScreenData);
        screenAdapter.notifyDataSetChanged();
        dropDownBox = false;
        ivArrow.setImageResource(R.drawable.icon_drow);
    }

    /**
     * Asks for the current page with the current filter. The presenter's first coordinate slot
     * becomes the request's longitude and the second its latitude.
     */
    private void requestDemands(boolean isScreenClick) {
        // An empty type goes through HomeDemandList1, which takes no type; any other type is
        // passed on. The page goes as decimal text, for example page 2 becomes "2".
        if ("".equals(demandType)) {
            demandPresenter.HomeDemandList1(String.valueOf(pageHomeDemand), false, "" + longitude, "" + latitude, isScreenClick);
        } else {
            demandPresenter.HomeDemandList(String.valueOf(pageHomeDemand), false, "" + longitude, "" + latitude, demandType, isScreenClick);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (refreshSubscription != null) {
            return;
        }
        refreshSubscription = RxBus.getDefault().toObservable(HomeDemandRefreshEvent.class)
                .subscribe(event -> {
                    // Load-more raises the page before the request, for example from 1 to 2, and
                    // HomeDemandFail lowers it again if the request fails. The other branch also
                    // drops any chosen type.
                    if (event.getViewPagerPosition() == 0) {
                        pageHomeDemand++;
                        requestDemands(false);
                    } else {
                        pageHomeDemand = 0;
                        demandType = "";
                        requestDemands(false);
                    }
                });
    }

    @Override
    public void HomeDemandSuccess(List<HomeDemandNewBean.ContentBean> list, boolean isScreenClick) {
        // Reads the page as it is when the answer arrives; on page 0 even an empty answer clears
        // the list, so a filter with no matches leaves the list empty.
        if (pageHomeDemand == 0) {
            mDatasHome.clear();
        }
        // A null or empty later page means the end was reached, shown as the 没有更多的数据 toast, unless
        // the request came from a filter click.
        if (list != null && list.size() > 0) {
            mDatasHome.addAll(list);
        } else if (getContext() != null && !isScreenClick) {
            Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
        }
        demandAdapter.notifyDataSetChanged();
        // The list length changed, so the pager recomputes the height of its current page.
        if (vp != null) {
            vp.resetHeight(vp.getCurrentItem());
        }
    }

    @Override
    public void HomeDemandFail(int status, String message) {
        // Undoes a load-more increment so the same page is asked for next time; page 0 stays 0.
        if (pageHomeDemand > 0) {
            pageHomeDemand--;
        }
        if (getActivity() != null && message != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void DemandTypeListSuccess(List<DemandTypeListBean> list) {
        // The lists are refilled rather than replaced because screenData is the adapter's own
        // list; list must be non-null.
        allScreenData.clear();
        lessScreenData.clear();
        allScreenData.addAll(list);
        // The collapsed filter shows one row of four.
        lessScreenData.addAll(list.size() > 4 ? list.subList(0, 4) : list);
        // After a reload the filter starts collapsed, although dropDownBox and the arrow are not
        // reset here.
        screenData.clear();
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
    public void onDestroy() {
        // Stops bus events from starting requests once the fragment is destroyed.
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
        }
        // Tells subscribers of this subject that the fragment is going away, before the superclass
        // teardown.
        lifecycleSubject.onNext(LifeCycleEvent.DESTROY);
        super.onDestroy();
    }
}
