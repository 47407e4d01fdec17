/*
 * Shows a paged, pull-to-refresh list of the accounts the user follows, filtered by one of five
 * account kinds chosen from a toolbar menu. initView wires the list, adapter and presenters, and
 * obtainData builds the menu and asks for the first page. Every request goes through
 * followPresenter.MyFollowList with the current pageNum and type. Its result comes back to
 * MyFollowSuccess, which appends rows, or to MyFollowFail, which rolls back the page.
 * Pull-to-refresh, changing the kind and a successful unfollow all clear dataList and start again
 * at page 0.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.MyFollowListAdapter;
import com.soldanor.gzq.mould.bean.my.NewMyFollowBean;
import com.soldanor.gzq.mould.network.Attention.AttentionPresenter;
import com.soldanor.gzq.mould.network.Attention.IAttentionView;
import com.soldanor.gzq.mould.network.MyFollow.IMyFollowView;
import com.soldanor.gzq.mould.network.MyFollow.MyFollowPresenter;
import com.soldanor.gzq.mould.network.UnAttention.IUnAttentionView;
import com.soldanor.gzq.mould.network.UnAttention.UnAttentionPresenter;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注列表
 */
public class MyFollowActivity extends ToolbarBaseActivity implements IMyFollowView, IAttentionView, IUnAttentionView {

  private RecyclerView rvMyFollowActivity;
  private MyFollowListAdapter adapter;
  private SmartRefreshLayout refreshMyFollowActivity;
  /**
   * The adapter is built over this same list, so the screen changes only when code here clears or
   * appends to it and then calls notifyDataSetChanged.
   */
  private List<NewMyFollowBean.ContentBean> dataList = new ArrayList<>();
  MyFollowPresenter followPresenter;
  AttentionPresenter attentionPresenter;
  UnAttentionPresenter unAttentionPresenter;
  SHContextMenu shContextMenuType;
  /**
   * Page sent with each request; the first request and every reset use 0.
   */
  int pageNum = 0;
  List<PopupWindowsBean> listType = new ArrayList<>();
  /**
   * Kind code sent with each request. "1" pairs with the toolbar's initial "专家" label, and
   * onItemSelect maps the menu names to "1" through "5".
   */
  String type = "1";
  String[] strType = {"专家", "工作室(设计师)", "供应商", "公司", "普通用户"};


  @Override
  protected void setContentLayout() {
    setContentView(R.layout.activity_my_follow);
  }

  /**
   * Runs when the adapter reports a tap on an item. It sends an unfollow for that id, with the
   * position as a string, and UnAttentionSuccess then reloads the list. unAttentionPresenter is
   * read only when a tap happens, after initView has set it.
   */
  MyFollowListAdapter.AttentionCallBack attentionCallBack = new MyFollowListAdapter.AttentionCallBack() {
    @Override
    public void onAttentionCallBack(String id, int position, String extra) {
      unAttentionPresenter.UnAttentionList(id, String.valueOf(position), true);
    }
  };

  @Override
  protected void initView() {
    ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
            .init();
    setToolbarCenterTv("我的关注");
    //添加右侧布局
    setToolbarRightLayout(R.mipmap.ic_base_down);
    setOnRightLayoutListener(onRightLayoutListener);
    rvMyFollowActivity = (RecyclerView) findViewById(R.id.rv_my_follow);
    adapter = new MyFollowListAdapter(R.layout.item_my_follow, dataList, attentionCallBack);
    refreshMyFollowActivity = (SmartRefreshLayout) findViewById(R.id.refresh_my_follow);
    rvMyFollowActivity.setLayoutManager(new LinearLayoutManager(this));
    rvMyFollowActivity.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    followPresenter = new MyFollowPresenter(this, this);
    attentionPresenter = new AttentionPresenter(this, this);
    unAttentionPresenter = new UnAttentionPresenter(this, this);

    //下拉刷新
    refreshMyFollowActivity.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is emptied before the request so the first page does not land under the old
        // rows.
        dataList.clear();
        adapter.notifyDataSetChanged();
        pageNum = 0;
        followPresenter.MyFollowList(String.valueOf(pageNum), true, "15", type);
      }
    });
    //上拉加载
    refreshMyFollowActivity.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum advances before the result is known; a failed load-more steps it back, so the
        // next pull asks for the same page again.
        pageNum++;
        followPresenter.MyFollowList(String.valueOf(pageNum), true, "15", type);

      }
    });
  }


  @Override
  protected void obtainData() {
    // One menu item per entry of strType, in the same order.
    for (int i = 0; i < strType.length; i++) {
      PopupWindowsBean bean = new PopupWindowsBean();
      bean.setStrName(strType[i]);
      listType.add(bean);
    }
    setToolbarRightLayoutTv("专家");
    shContextMenuType = new SHContextMenu(MyFollowActivity.this);
    shContextMenuType.setItemList(listType);
    shContextMenuType.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
      @Override
      public void onItemSelect(int position) {
        // Matches by name rather than by position. Every item came from strType, so each name hits
        // exactly one branch; for example, choosing "供应商" sets type "3".
        if (listType.get(position).getStrName().equals("专家")) {
          type = "1";
        } else if (listType.get(position).getStrName().equals("工作室(设计师)")) {
          type = "2";
        } else if (listType.get(position).getStrName().equals("供应商")) {
          type = "3";
        } else if (listType.get(position).getStrName().equals("公司")) {
          type = "4";
        } else if (listType.get(position).getStrName().equals("普通用户")) {
          type = "5";
        }
        setToolbarRightLayoutTv(listType.get(position).getStrName());
        pageNum = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        followPresenter.MyFollowList(String.valueOf(pageNum), true, "15", type);
      }
    });
    followPresenter.MyFollowList(String.valueOf(pageNum), true, "15", type);
  }

  @Override
  protected void initEvent() {

  }

  @Override
  public void MyFollowSuccess(NewMyFollowBean bean) {
    // An empty page ends paging: the footer switches to no-more-data and a toast shows. This also
    // happens when a first page comes back empty after a refresh or a kind change.
    if (bean.getContent().size() > 0)
      dataList.addAll(bean.getContent());
    else {
      refreshMyFollowActivity.finishLoadMoreWithNoMoreData();
      if (getContext() != null)
        Toast.makeText(getContext(), "没有更多的数据", Toast.LENGTH_SHORT).show();
    }
    adapter.notifyDataSetChanged();
    // Both finishes are called whatever started the request, since this callback cannot tell a
    // refresh from a load-more.
    refreshMyFollowActivity.finishRefresh(true);
    refreshMyFollowActivity.finishLoadMore(true);
  }

  @Override
  public void MyFollowFail(int code, String Msg) {
    // The guard keeps pageNum at 0 when the first page itself fails, so it never goes negative.
    if (pageNum > 0) {
      pageNum--;
    }
    Toast.makeText(this, Msg, Toast.LENGTH_SHORT).show();
    if (refreshMyFollowActivity != null) {
      refreshMyFollowActivity.finishRefresh(true);
      refreshMyFollowActivity.finishLoadMore(true);
    }

  }

  @Override
  public void AttentionSuccess(String msg) {
    Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void AttentionFail(int code, String Msg) {
    Toast.makeText(this, Msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void UnAttentionSuccess(String msg) {
    Toast.makeText(this, "取消关注成功", Toast.LENGTH_SHORT).show();
    dataList.clear();
    adapter.notifyDataSetChanged();
    pageNum = 0;
    followPresenter.MyFollowList(String.valueOf(pageNum), true, "15", type);
  }

  @Override
  public void UnAttentionFail(int code, String Msg) {
    Toast.makeText(this, Msg, Toast.LENGTH_SHORT).show();

  }


  /**
   * Opens the kind menu under the tapped toolbar area; the menu itself is created in obtainData.
   */
  ToolbarBaseActivity.OnRightLayoutListener onRightLayoutListener = new OnRightLayoutListener() {
    @Override
    public void onRightLayoutListener(View view) {
      shContextMenuType.showMenu(view);

    }
  };

}
