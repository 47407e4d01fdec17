/*
 * Shows the user's topped publications for one type at a time. obtainData builds the type menu,
 * leaving out the job types when the stored "shelf" value is "hidden", and calls reload. reload
 * resets the page and the list, rebuilds the adapter for the current type and asks the presenter
 * for page 0. Pull-to-refresh and a menu choice also go through reload, while load-more raises
 * pageNum and asks for the next page of the same type. MyPublishSuccess keeps only items whose
 * topping flag is set, and dataList is shared by the adapter, the presenter callbacks and the
 * delete callback.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.NewMyReleaseItemAdapter;
import com.soldanor.gzq.mould.network.MyPublish.IMyPublishView;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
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

/**
 * The user's publications that are currently set on top, one publication type at a time (chosen
 * from the toolbar menu, with the same type codes as MyReleaseActivity). Pages come from the
 * user's own publish list and only the topped items are kept. A row's delete button deletes the
 * publication, as in the release list.
 */
public class MyTopListActivity extends ToolbarBaseActivity implements IMyPublishView,
        NewMyReleaseItemAdapter.IonSlidingViewClickListener {
    RecyclerView rvList;
    SmartRefreshLayout srlRefresh;
    TextView tvNoData;

    /**
     * These are parallel arrays: strType[i] is the label for typeCode[i], and the hidden pair
     * works the same way. Each pair must keep the same length and order, because obtainData reads
     * both with one index. The hidden pair is the full pair without 招聘, 求职 and 临时工, which are
     * codes 3, 5 and 6.
     */
    String strType[] = {"需求", "供应", "招聘", "求职", "临时工", "技术资料", "视频资料", "问答", "动态", "四闲"};
    int typeCode[] = {1, 2, 3, 5, 6, 8, 9, 10, 11, 12};
    String strTypeHidden[] = {"需求", "供应", "技术资料", "视频资料", "问答", "动态", "四闲"};
    int typeCodeHidden[] = {1, 2, 8, 9, 10, 11, 12};

    private MyPublishPresenter presenter;
    private NewMyReleaseItemAdapter adapter;
    private SHContextMenu shContextMenuType;
    private List<PopupWindowsBean> listType = new ArrayList<>();
    private List<Integer> listCode = new ArrayList<>();
    private List<MyPublishBean.ContentBean> dataList = new ArrayList<>();
    /**
     * Zero-based index of the page last requested. MyPublishFail steps it back, so a retried
     * load-more asks for the same page again.
     */
    private int pageNum = 0;
    /**
     * Starts at 1, the first entry of both type lists, which matches the label strType[0] set on
     * the toolbar in initView.
     */
    private int requestType = 1;
    private double longitude;
    private double latitude;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_top_list);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("置顶列表");
        setToolbarRightLayout(R.mipmap.ic_base_down);
        setToolbarRightLayoutTv(strType[0]);
        setOnRightLayoutListener(new OnRightLayoutListener() {
            @Override
            public void onRightLayoutListener(View view) {
                shContextMenuType.showMenu(view);
            }
        });
        rvList = (RecyclerView) findViewById(R.id.rv_my_top_list);
        srlRefresh = (SmartRefreshLayout) findViewById(R.id.srl_refresh);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Stored as a number by the locator; read as Object so any numeric type parses.
        Object lng = Hawk.get("longitude");
        Object lat = Hawk.get("latitude");
        // If a key is missing, that coordinate stays 0.0. Both coordinates are passed to every
        // adapter that setAdapter builds.
        if (lng != null) {
            longitude = Double.parseDouble(lng.toString());
        }
        if (lat != null) {
            latitude = Double.parseDouble(lat.toString());
        }
        presenter = new MyPublishPresenter(this, this);
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is made. If the request fails,
                // MyPublishFail lowers it again.
                pageNum++;
                presenter.MyPublishList(String.valueOf(pageNum), String.valueOf(requestType), true);
            }
        });
    }

    @Override
    protected void obtainData() {
        // Like the release list, the job types are left out when the shelf flag hides them.
        boolean hidden = "hidden".equals(Hawk.get("shelf"));
        // The labels and the codes are picked by the same flag, so listType and listCode keep
        // matching positions. A menu position then maps straight to a code; for example, with the
        // shelf hidden, position 2 is 技术资料 with code 8.
        String[] names = hidden ? strTypeHidden : strType;
        int[] codes = hidden ? typeCodeHidden : typeCode;
        for (int i = 0; i < names.length; i++) {
            PopupWindowsBean popupWindowsBean = new PopupWindowsBean();
            popupWindowsBean.setStrName(names[i]);
            listType.add(popupWindowsBean);
            listCode.add(codes[i]);
        }
        shContextMenuType = new SHContextMenu(this);
        shContextMenuType.setItemList(listType);
        shContextMenuType.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                setToolbarRightLayoutTv(listType.get(position).getStrName());
                requestType = listCode.get(position);
                reload();
            }
        });
        setAdapter();
        reload();
    }

    /**
     * Clearing dataList before setAdapter means the new adapter starts empty and uses the row
     * layout for the current requestType. A reload always starts again from page 0.
     */
    private void reload() {
        pageNum = 0;
        dataList.clear();
        setAdapter();
        presenter.MyPublishList(String.valueOf(pageNum), String.valueOf(requestType), true);
    }

    /**
     * Row layout per type, as in the release list.
     */
    private void setAdapter() {
        // The checks run in order and anything not matched falls to the demand layout. For
        // example, code 5 gets new_item_my_collection_offers, and codes 1 and 12-plus-unknown
        // values reach the final branch only if not listed. The adapter is rebuilt rather than
        // notified because the layout and the type are constructor arguments.
        int layout;
        if (requestType == 2) {
            layout = R.layout.new_fragment_history_release_item_location;
        } else if (requestType == 3 || requestType == 5 || requestType == 6) {
            layout = R.layout.new_item_my_collection_offers;
        } else if (requestType == 8) {
            layout = R.layout.new_item_skill_data;
        } else if (requestType == 9) {
            layout = R.layout.new_item_videos;
        } else if (requestType == 10) {
            layout = R.layout.new_item_skill_question;
        } else if (requestType == 11) {
            layout = R.layout.new_item_group_info;
        } else if (requestType == 12) {
            layout = R.layout.new_item_activity_four_leuisure_layout;
        } else {
            layout = R.layout.new_item_home_demand;
        }
        adapter = new NewMyReleaseItemAdapter(dataList, layout, longitude, latitude, requestType, false);
        rvList.setAdapter(adapter);
    }

    @Override
    public void MyPublishSuccess(MyPublishBean bean) {
        // Filtering happens after paging, so a page can add fewer rows than the server returned,
        // or none at all. Only a null or empty page ends load-more with no more data; a page with
        // items but none topped leaves load-more open.
        if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
            for (MyPublishBean.ContentBean item : bean.getContent()) {
                if (item.isIsTopping()) {
                    dataList.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
        // Visibility follows the whole accumulated list, not just the last page. So an empty later
        // page still shows the rows gathered so far.
        tvNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        rvList.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override
    public void MyPublishFail(int code, String message) {
        // This undoes the increment made by load-more. On page 0 there is nothing to undo.
        if (pageNum > 0) {
            pageNum--;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onDeleteBtnCilck(int position, String publishId, int type) {
        // The row is taken before the request is sent. onSuccess then removes this object instead
        // of whatever sits at position by the time the response arrives.
        final MyPublishBean.ContentBean item = dataList.get(position);
        SuperHttp.get("user/publishDel")
                .addParam("publishId", publishId)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> response) {
                        dataList.remove(item);
                        adapter.notifyDataSetChanged();
                        // After a delete, the empty text and the list are switched the same way as
                        // after a load.
                        tvNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                        rvList.setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
