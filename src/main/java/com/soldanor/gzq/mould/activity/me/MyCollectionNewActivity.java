/*
 * Shows the user's collected posts one type at a time, in a paged list with refresh, and offers a
 * toolbar drop-down to switch the type. The label picked in SHContextMenu is mapped to a numeric
 * requestType. Each load passes pageNum and requestType as strings to MyCollectionNewPresenter,
 * which answers through MyCollectionNewSuccess or MyCollectionNewFail. A non-empty page-0 result
 * makes setAdapter install a MyReleaseItemAdapter with the item layout for that type, while later
 * pages only notify. EventBus collect and uncollect events update the list. The EventBus
 * registration in setContentLayout and the location updates started in initView are both ended in
 * onDestroy.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.MyReleaseItemAdapter;
import com.soldanor.gzq.mould.bean.eventbus.EventModel;
import com.soldanor.gzq.mould.network.MyCollectionNew.MyCollectionNewPresenter;
import com.soldanor.gzq.mould.network.MyCollectionNew.MyCollectionNewView;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.soldanor.gzq.mould.util.positioning.AMapLocationUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCollectionNewActivity extends ToolbarBaseActivity implements MyCollectionNewView {
    @BindView(R.id.refresh_my_receipt)
    SmartRefreshLayout refresh_my_receipt;
    @BindView(R.id.rv_my_receipt)
    RecyclerView rv_my_receipt;
    MyCollectionNewPresenter myPublishPresenter;
    SHContextMenu shContextMenuType;
    List<PopupWindowsBean> listType = new ArrayList<>();
    //收藏类型菜单，选中后的请求类型见 onItemSelect
    String[] strType = {"需求", "供应", "招聘", "求职", "临时工", "文本资料", "视频资料", "问答", "动态", "四闲"};
    //shelf 为 hidden 时使用的菜单
    String[] strTypeHidden = {"需求", "供应","技术资料", "视频资料", "问答", "动态", "四闲"};
    /**
     * Location helper created in initView, then stopped and destroyed in onDestroy.
     */
    private AMapLocationUtils AMapLocationUtils;
    private MyReleaseItemAdapter adapter;
    /**
     * Updated from each location fix that the helper reports.
     */
    double longitude, latitude;//用户位置
    /**
     * Shared with whichever adapter is current; setAdapter builds each new adapter on this same
     * list.
     */
    private List<MyPublishBean.ContentBean> dataList = new ArrayList<>();
    int pageNum = 0;
    /**
     * The menu mapping produces only 1, 2, 3, 5, 6, 8, 9, 10, 11 and 12, never 4 or 7.
     */
    int requestType = 1;    //默认访问需求
    OnRightLayoutListener onRightLayoutListener = new OnRightLayoutListener() {
        @Override
        public void onRightLayoutListener(View view) {
            shContextMenuType.showMenu(view);
        }
    };

    @Override
    protected void setContentLayout() {
        // Registering here is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_my_receipt);
    }

    @Override
    protected void initView() {
        // The loading indicator stays up until the success or failure callback calls stopLoading.
        startLoading();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("我的收藏");
        setToolbarRightLayout(R.mipmap.ic_base_down);
        setOnRightLayoutListener(onRightLayoutListener);
        setToolbarRightLayoutTv("需求");

        AMapLocationUtils = new AMapLocationUtils(getContext(), new AMapLocationUtils.MapLocationOnClick() {
            @Override
            public void location(AMapLocation aMapLocation) {
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
            }
        });
        AMapLocationUtils.startLocation();
        myPublishPresenter = new MyCollectionNewPresenter(this, this);
        refresh_my_receipt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and clearing the list makes the reply a page-0 result, which
                // rebuilds the adapter in MyCollectionNewSuccess.
                pageNum = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                myPublishPresenter.MyCollectionNewList(String.valueOf(pageNum), String.valueOf(requestType), true);
            }
        });

        refresh_my_receipt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: pageNum goes from 0 to 1 and page 1 is requested. On success it is
                // appended; on failure it is rolled back to 0.
                pageNum++;
                myPublishPresenter.MyCollectionNewList(String.valueOf(pageNum), String.valueOf(requestType), true);
            }
        });

        rv_my_receipt.setLayoutManager(new LinearLayoutManager(MyCollectionNewActivity.this));
        // A first adapter using the item_me_receipt layout; setAdapter replaces it after the first
        // non-empty page-0 result.
        adapter = new MyReleaseItemAdapter(dataList,R.layout.item_me_receipt, requestType,false);
        rv_my_receipt.setAdapter(adapter);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // Only the stored value "hidden" selects the shorter menu; any other value, or none,
        // selects the full list. Calling equals on the literal copes with a missing value.
        if ("hidden".equals(Hawk.get("shelf"))) {
            for (int i = 0; i < strTypeHidden.length; i++) {
                PopupWindowsBean bean = new PopupWindowsBean();
                bean.setStrName(strTypeHidden[i]);
                listType.add(bean);
            }
        } else {
            for (int i = 0; i < strType.length; i++) {
                PopupWindowsBean bean = new PopupWindowsBean();
                bean.setStrName(strType[i]);
                listType.add(bean);
            }
        }
        shContextMenuType = new SHContextMenu(this);
        shContextMenuType.setItemList(listType);
        shContextMenuType.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                // Types are chosen by label text, not by position. Example: position 2 is "技术资料"
                // in the hidden menu and gives 8, but is "招聘" in the full menu and gives 3. A
                // label with no branch leaves requestType unchanged.
                if (listType.get(position).getStrName().equals("需求")) {
                    requestType = 1;
                } else if (listType.get(position).getStrName().equals("供应")) {
                    requestType = 2;
                } else if (listType.get(position).getStrName().equals("招聘")) {
                    requestType = 3;
                } else if (listType.get(position).getStrName().equals("求职")) {
                    requestType = 5;
                } else if (listType.get(position).getStrName().equals("临时工")) {
                    requestType = 6;
                } else if (listType.get(position).getStrName().equals("文本资料")
                        || listType.get(position).getStrName().equals("技术资料")) {
                    requestType = 8;
                } else if (listType.get(position).getStrName().equals("视频资料")) {
                    requestType = 9;
                } else if (listType.get(position).getStrName().equals("问答")) {
                    requestType = 10;
                } else if (listType.get(position).getStrName().equals("动态")) {
                    requestType = 11;
                } else if (listType.get(position).getStrName().equals("四闲")) {
                    requestType = 12;
                }

                // Shows the chosen label, then clears the list and restarts at page 0 for the new
                // type.
                setToolbarRightLayoutTv(listType.get(position).getStrName());
                pageNum = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                myPublishPresenter.MyCollectionNewList(String.valueOf(pageNum), String.valueOf(requestType), true);
            }
        });

        // First load: page 0 of the default type 1.
        myPublishPresenter.MyCollectionNewList(String.valueOf(pageNum), String.valueOf(requestType), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AMapLocationUtils.stopLocation();
        AMapLocationUtils.destroyLocation();
    }

    @Override
    public void MyCollectionNewSuccess(MyPublishBean myPublishBean) {
        // An empty page ends load-more with a no-more-data state and a toast, and pageNum is not
        // rolled back.
        if (myPublishBean.getContent().size() > 0) {
            dataList.addAll(myPublishBean.getContent());
            // Page 0 rebuilds the adapter with the layout for the current type; later pages are
            // appended to the existing one.
            if (pageNum > 0) {
                adapter.notifyDataSetChanged();
            } else {
                setAdapter(false);
            }
        } else {
            refresh_my_receipt.finishLoadMoreWithNoMoreData();
            if (getContext() != null) {
                Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
            }
        }
        refresh_my_receipt.finishRefresh(true);
        refresh_my_receipt.finishLoadMore(true);
        stopLoading();
    }

    private void setAdapter(boolean b) {
        // Picks the item layout by requestType; 3, 5 and 6 share item_my_collection_offers. For a
        // type with no branch, the current adapter is kept and set again.
        if (requestType == 1) {//需求
            adapter = new MyReleaseItemAdapter(dataList, R.layout.item_home_demand, requestType,b);
        } else if (requestType == 2) {//供应
            adapter = new MyReleaseItemAdapter(dataList,R.layout.fragment_history_release_item_location, requestType,b);
        } else if (requestType == 3 || requestType == 5) {//招聘 求职
            adapter = new MyReleaseItemAdapter(dataList,R.layout.item_my_collection_offers, requestType,b);
        } else if (requestType == 6) {//临时工
            adapter = new MyReleaseItemAdapter(dataList,R.layout.item_my_collection_offers, requestType,b);
        } else if (requestType == 8) {//文本资料
            adapter = new MyReleaseItemAdapter(dataList,R.layout.item_skill_data, requestType,b);
        } else if (requestType == 9) {//视频资料
            adapter = new MyReleaseItemAdapter(dataList,R.layout.item_videos, requestType,b);
        } else if (requestType == 10) {//问答
            adapter = new MyReleaseItemAdapter(dataList,R.layout.item_skill_question, requestType,b);
        } else if (requestType == 11) {//动态
            adapter = new MyReleaseItemAdapter(dataList,R.layout.item_group_info, requestType,b);
        } else if (requestType == 12) {//四闲
            adapter = new MyReleaseItemAdapter(dataList, R.layout.item_activity_four_leuisure_layout, requestType,b);
        }
        rv_my_receipt.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void MyCollectionNewFail(int errCode, String errMsg) {
        // Rolls back the load-more increment, so the same page is asked for next time; page 0
        // stays at 0.
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
        if (pageNum > 0) {
            pageNum--;
        }
        if (refresh_my_receipt != null) {
            refresh_my_receipt.finishRefresh(true);
            refresh_my_receipt.finishLoadMore(true);
        }
        stopLoading();
    }


    @Subscribe
    public void onEventMainThread(EventModel model) {
        if (model != null) {
            if (model.getEvent() == EventModel.Event.UnCollectSuccess) { //取消收藏
              // The event data is cast to int and compared with each item's publishId.
              int id= (int) model.getData();
                List<MyPublishBean.ContentBean> dataNew = adapter.getData();
                // Removes entries from the adapter's data whose publishId matches the uncollected
                // id, then refreshes the view.
                for (int i = 0; i < dataNew.size(); i++) {
                    if (dataNew.get(i).getPublishId()==id){
                        dataNew.remove(dataNew.get(i));
                    }
                }
                adapter.notifyDataSetChanged();
            }else if (model.getEvent()== EventModel.Event.CollectSuccess){//收藏成功调用我的收藏接口
                // A new collection reloads the list only while the first page is showing;
                // otherwise the list is left as it is.
                if (pageNum == 0){
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    myPublishPresenter.MyCollectionNewList(String.valueOf(pageNum), String.valueOf(requestType), true);
                }
            }
        }
    }
}
