/*
 * Shows the user's published items of one chosen category in a pull-to-refresh, paged list, and
 * lets the user delete an item or pick one to pin. A toolbar popup picks the category, which sets
 * requestType. Each category change or pull refresh resets the page counter, list, selection and
 * button label, then asks MyPublishPresenter for page 0. Results come back through
 * MyPublishSuccess or MyPublishFail, and a non-empty first page rebuilds the adapter with the row
 * layout for that category. The adapter reports row picks through positionCallBack and delete taps
 * through onDeleteBtnCilck, and the bottom button uses the stored pick to open SetTopActivity.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.NewMyReleaseItemAdapter;
import com.soldanor.gzq.mould.network.MyPublish.IMyPublishView;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.soldanor.gzq.mould.util.positioning.AMapLocationUtils;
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

public class MyReleaseActivity extends ToolbarBaseActivity implements IMyPublishView, NewMyReleaseItemAdapter.IonSlidingViewClickListener {

    @BindView(R.id.refresh_my_receipt)
    SmartRefreshLayout refresh_my_receipt;
    @BindView(R.id.rv_my_receipt)
    RecyclerView rv_my_receipt;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Category popup shown from the toolbar's right button; it is built in obtainData from
     * listType.
     */
    SHContextMenu shContextMenuType;
    List<PopupWindowsBean> listType = new ArrayList<>();

    private AMapLocationUtils AMapLocationUtils;
    MyPublishPresenter myPublishPresenter;
    private NewMyReleaseItemAdapter adapter;

    /**
     * Index into dataList of the row picked for pinning, or -1 when none; positionCallBack sets
     * it, and every reload resets it to -1.
     */
    int selectPosition=-1;
    /**
     * Status value the adapter reported with the picked row; -1 when nothing is picked.
     */
    int status=-1;
    /**
     * Row picked for pinning, sent to SetTopActivity as the "backData" extra; it is read only
     * while selectPosition is not -1.
     */
    MyPublishBean.ContentBean backData;


    String strType[] = {"需求", "供应", "招聘", "求职", "临时工", "技术资料", "视频资料", "问答", "动态", "四闲"};
    /**
     * Used instead of strType when Hawk holds "hidden" under "shelf"; it leaves out 招聘, 求职 and
     * 临时工, so request types 3, 5 and 6 cannot be chosen.
     */
    String strTypeHidden[] = {"需求", "供应", "技术资料", "视频资料", "问答", "动态", "四闲"};
    private List<MyPublishBean.ContentBean> dataList = new ArrayList<>();
    /**
     * Zero-based page index, sent as a string; load more increments it before the request, and a
     * failure steps it back.
     */
    int pageNum = 0;
    /**
     * Filled in asynchronously by the location callback; both values stay 0.0 until the first fix
     * arrives.
     */
    double longitude;
    double latitude;
    /**
     * Category code sent with each list request and used by setAdapter to choose the row layout;
     * it starts at 1, which matches the first strType label shown in the toolbar.
     */
    int requestType = 1;
    /**
     * Whether adapter rows show selection checkboxes; the bottom button sets it, and a non-empty
     * first page clears it.
     */
    boolean isShowCb = false;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_release);
    }

    @Override
    protected void initView() {
        startLoading();
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("我的发布");
        setToolbarRightLayout(R.mipmap.ic_base_down);

        setOnRightLayoutListener(onRightLayoutListener);
        setToolbarRightLayoutTv(strType[0]);
        rv_my_receipt.setLayoutManager(new LinearLayoutManager(this));

        // The callback only stores the coordinates. Adapters that already exist keep the values
        // they were built with, because doubles are passed by value.
        AMapLocationUtils = new AMapLocationUtils(this.getContext(), new AMapLocationUtils.MapLocationOnClick() {
            @Override
            public void location(AMapLocation location) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }
        });
        AMapLocationUtils.startLocation();

        myPublishPresenter = new MyPublishPresenter(this, this);
        refresh_my_receipt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Goes back to page 0 and drops the selection and pin-mode label, so a stale index
                // cannot point into the reloaded list.
                pageNum = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                tvNext.setText("发布置顶");
                backData=null;
                selectPosition=-1;


                status=-1;
                myPublishPresenter.MyPublishList(String.valueOf(pageNum), String.valueOf(requestType), true);
            }
        });
        refresh_my_receipt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before requesting; MyPublishFail undoes this step, so the same page is
                // asked for again next time.
                pageNum++;
                myPublishPresenter.MyPublishList(String.valueOf(pageNum), String.valueOf(requestType), true);

            }
        });


    }


    OnRightLayoutListener onRightLayoutListener = new OnRightLayoutListener() {
        @Override
        public void onRightLayoutListener(View view) {
            // Shows the category popup anchored on the tapped toolbar view.
            shContextMenuType.showMenu(view);


        }
    };

    @Override
    protected void obtainData() {
        // The label list is built once. The handler below chooses requestType by label rather than
        // by position, so it works with either list.
        if ("hidden".equals(Hawk.get("shelf"))) {
            for (int i = 0; i < strTypeHidden.length; i++) {
                PopupWindowsBean popupWindowsBean = new PopupWindowsBean();
                popupWindowsBean.setStrName(strTypeHidden[i]);
                listType.add(popupWindowsBean);
            }
        } else {
            for (int i = 0; i < strType.length; i++) {
                PopupWindowsBean popupWindowsBean = new PopupWindowsBean();
                popupWindowsBean.setStrName(strType[i]);
                listType.add(popupWindowsBean);
            }
        }


        shContextMenuType = new SHContextMenu(this);


        shContextMenuType.setItemList(listType);
        shContextMenuType.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                // Maps the picked label to its category code; codes 4 and 7 are never produced.
                // For example, picking 临时工 sets 6, which setAdapter pairs with the offers layout.
                if (listType.get(position).getStrName().equals("需求")) requestType = 1;
                else if (listType.get(position).getStrName().equals("供应")) requestType = 2;
                else if (listType.get(position).getStrName().equals("招聘")) requestType = 3;
                else if (listType.get(position).getStrName().equals("求职")) requestType = 5;
                else if (listType.get(position).getStrName().equals("临时工")) requestType = 6;
                else if (listType.get(position).getStrName().equals("技术资料")) requestType = 8;
                else if (listType.get(position).getStrName().equals("视频资料")) requestType = 9;
                else if (listType.get(position).getStrName().equals("问答")) requestType = 10;
                else if (listType.get(position).getStrName().equals("动态")) requestType = 11;
                else if (listType.get(position).getStrName().equals("四闲")) requestType = 12;
                // Resets paging and selection the same way a pull refresh does; the new category's
                // layout is applied only when its first page arrives in MyPublishSuccess.
                setToolbarRightLayoutTv(listType.get(position).getStrName());
                pageNum = 0;
                dataList.clear();
                adapter.notifyDataSetChanged();
                tvNext.setText("发布置顶");
                backData=null;
                selectPosition=-1;
                status=-1;
                myPublishPresenter.MyPublishList(String.valueOf(pageNum), String.valueOf(requestType), true);
            }
        });

        // Initial request: page 0 of category 1.
        myPublishPresenter.MyPublishList(String.valueOf(pageNum), String.valueOf(requestType), true);

        // Starting adapter with the demand layout and checkboxes hidden, so the list has an
        // adapter before the first response; a non-empty first page replaces it through
        // setAdapter.
        adapter = new NewMyReleaseItemAdapter(dataList, R.layout.new_item_home_demand, longitude, latitude, requestType,
                false,positionCallBack);
        rv_my_receipt.setAdapter(adapter);
        rv_my_receipt.setItemAnimator(new DefaultItemAnimator());
        adapter.notifyDataSetChanged();


        // The button label holds the state: the first tap turns on checkbox mode, and the second
        // tap acts on the picked row.
        tvNext.setOnClickListener(view -> {
            if ("发布置顶".equals(tvNext.getText().toString())) {
                tvNext.setText("选好了");
                isShowCb = true;

                setAdapter(isShowCb);
            } else if ("选好了".equals(tvNext.getText().toString())) {



                // Needs a picked row. With one, status 2 opens SetTopActivity with the row,
                // coordinates and category, status 1 or 11 only shows a toast, and any other value
                // does nothing.
                if (selectPosition!=-1){
                    if (status==2){
                        startActivity(new Intent().putExtra("backData",backData)
                                .putExtra("longitude",longitude)
                                .putExtra("latitude",latitude)
                                .putExtra("requestType",requestType)
                                .setClass(this, SetTopActivity.class));
                    }else  if (status==1){
                        Toast.makeText(getContext(),"该发布，请等待审核通过再置顶",Toast.LENGTH_SHORT).show();
                    }else  if (status==11){
                        Toast.makeText(getContext(),"该发布，审核未，请选择其他项置顶",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getContext(),"请选择一个置顶项",Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    @Override
    protected void initEvent() {

    }


    @Override
    public void MyPublishSuccess(MyPublishBean bean) {
        // An empty page closes load more for good and shows a toast. pageNum keeps its increment,
        // and on page 0 the previous adapter stays bound over the now empty list.
        if (bean.getContent().size() > 0) {


            dataList.addAll(bean.getContent());
            // The first page rebuilds the adapter with checkboxes hidden; later pages are added to
            // the current adapter so the scroll position and checkbox mode are kept.
            if (pageNum == 0) {
                isShowCb = false;
                setAdapter(isShowCb);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            refresh_my_receipt.finishLoadMoreWithNoMoreData();
            if (getContext() != null) {
                Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
            }
        }
        refresh_my_receipt.finishRefresh(true);//传入false表示刷新失败
        // Both indicators are finished whichever gesture started the request, along with the
        // overlay from startLoading.
        refresh_my_receipt.finishLoadMore(true);
        stopLoading();
    }

    /**
     * Builds a new adapter over the shared dataList with the row layout for requestType and the
     * given checkbox mode; for example, 3, 5 and 6 all use new_item_my_collection_offers. A code
     * outside the listed ones keeps the current adapter, and the adapter in use is rebound either
     * way. New adapters get longitude and latitude as they stand at that moment.
     */
    private void setAdapter(boolean showCb) {
        if (requestType == 1) {
            adapter = new NewMyReleaseItemAdapter(dataList, R.layout.new_item_home_demand, longitude, latitude, requestType, showCb
                    ,positionCallBack);
        } else if (requestType == 2) {
            adapter = new NewMyReleaseItemAdapter(dataList, R.layout.new_fragment_history_release_item_location, longitude, latitude, requestType, showCb
                    ,positionCallBack);
        } else if (requestType == 3 || requestType == 5 || requestType == 6) {
            adapter = new NewMyReleaseItemAdapter(dataList, R.layout.new_item_my_collection_offers, longitude, latitude, requestType, showCb
                    ,positionCallBack);
        } else if (requestType == 8) {
            adapter = new NewMyReleaseItemAdapter(dataList, R.layout.new_item_skill_data, longitude, latitude, requestType, showCb
                    ,positionCallBack);
        } else if (requestType == 9) {
            adapter = new NewMyReleaseItemAdapter(dataList, R.layout.new_item_videos, longitude, latitude, requestType, showCb
                    ,positionCallBack);
        } else if (requestType == 10) {
            adapter = new NewMyReleaseItemAdapter(dataList, R.layout.new_item_skill_question, longitude, latitude, requestType, showCb
                    ,positionCallBack);
        } else if (requestType == 11) {
            adapter = new NewMyReleaseItemAdapter(dataList, R.layout.new_item_group_info, longitude, latitude, requestType, showCb
                    ,positionCallBack);
        } else if (requestType == 12) {
            adapter = new NewMyReleaseItemAdapter(dataList, R.layout.new_item_activity_four_leuisure_layout
                    , longitude, latitude, requestType, showCb
                    ,positionCallBack);

        }
        rv_my_receipt.setAdapter(adapter);
        adapter.notifyDataSetChanged();



    }

    @Override
    public void MyPublishFail(int code, String msg) {
        // Undoes the load-more increment. For example, if pageNum 3 fails, it drops to 2 and the
        // next load more asks for 3 again; page 0 stays at 0.
        if (pageNum > 0) {
            pageNum--;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // The views can be null once the bindings are cleared, so they are checked before use.
        if (refresh_my_receipt != null) {
            refresh_my_receipt.finishRefresh(true);//传入false表示刷新失败
            refresh_my_receipt.finishLoadMore(true);
        }
        stopLoading();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AMapLocationUtils.stopLocation();// 停止定位
        AMapLocationUtils.destroyLocation();// 销毁定位客户端。
    }


    @Override
    public void onDeleteBtnCilck(int position, String publishId, int type) {
        publishDel(publishId, position);


    }

    /**
     * Deletes on the server, then removes the row that was at the given position when tapped.
     */
    private void publishDel(String publishId, int position) {


        // position must be a valid index into dataList, or get throws IndexOutOfBoundsException.
        final MyPublishBean.ContentBean item = dataList.get(position);
        SuperHttp.get("user/publishDel")
                .addParam("publishId", publishId)
                .request(new SimpleCallBack<HttpResult<String>>() {

                    @Override
                    public void onSuccess(HttpResult<String> response) {
                        // The item is captured when the request starts; if a refresh or type
                        // change has dropped it from the list, nothing is removed.
                        dataList.remove(item);
                        // Notifies whichever adapter is bound when the response arrives, which may
                        // have been rebuilt since the request began.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Nothing is removed on failure; the message is shown only while a context
                        // is available.
                        if (MyReleaseActivity.this.getContext() != null) {
                            Toast.makeText(MyReleaseActivity.this.getContext(), msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }


    /**
     * Called by the adapter when a row is picked or unpicked. Position -1 clears selectPosition
     * but leaves backData as it was.
     */
    NewMyReleaseItemAdapter.PositionCallBack positionCallBack=new NewMyReleaseItemAdapter.PositionCallBack() {
        @Override
        public void positionCallBack(int position, int proStatus) {
        selectPosition=position;
        status=proStatus;
        if (position!=-1){
            backData=dataList.get(position);
        }

        }
    };
}
