/*
 * Shows collected items in a list backed by MyCollectionAdapter, which receives six lists.
 * initDatas fills each of the six lists with the same placeholder MyCollectionBean. The toolbar's
 * right slot shows a type label with a drop-down icon. A tap there opens shContextMenuType, but
 * only when that menu is non-null. obtainData turns each label in strType into a PopupWindowsBean
 * in listType. pageNum and requestType hold paging and type state for requests.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.MyCollectionAdapter;
import com.soldanor.gzq.mould.util.bean.MyCollectionBean;
import com.soldanor.gzq.mould.util.popupwindow.PopupWindowsBean;
import com.soldanor.gzq.mould.util.popupwindow.SHContextMenu;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

//我的收藏
public class MyCollectionActivity extends ToolbarBaseActivity {

    @BindView(R.id.activity_my_collection_rv)
    RecyclerView rv;

    MyCollectionAdapter adapter;
    //根据不同的收藏类型设置六个集合
    List<MyCollectionBean> listOne=new ArrayList<>();
    List<MyCollectionBean> listTwo=new ArrayList<>();
    List<MyCollectionBean> listThree=new ArrayList<>();
    List<MyCollectionBean> listFour=new ArrayList<>();
    List<MyCollectionBean> listFive=new ArrayList<>();
    List<MyCollectionBean> listSix=new ArrayList<>();

    private int [] imgPath={R.drawable.ic_avatar_default};

    //收藏类型
    SHContextMenu shContextMenuType;
    List<PopupWindowsBean>  listType=new ArrayList<>();
    /**
     * Menu labels in display order; obtainData turns each one into a PopupWindowsBean, keeping
     * this order.
     */
    String [] strType={"需求","供应","招聘","求职","临时工","技术资料","视频资料","问答","动态","四闲"};

    //页数
    int pageNum=0;
    //请求类型
    int requestType=1;


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_collection);
    }

    @Override
    protected void initView() {

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("我的收藏");
        //首先将请求类型显示改为“需求”
        setToolbarRightLayout(R.mipmap.ic_base_down);
        setOnRightLayoutListener(onRightLayoutListener);
        setToolbarRightLayoutTv("需求");
        // Runs before the adapter is built, so the six lists already hold entries when the adapter
        // first renders.
        initDatas();

        rv.setLayoutManager(new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false));
        // The adapter receives the list objects themselves, so later changes to them appear once
        // the adapter is notified.
        adapter=new MyCollectionAdapter(this,listOne,listTwo,listThree,listFour,listFive,listSix);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        for (int i = 0; i <strType.length ; i++) {
            PopupWindowsBean bean=new PopupWindowsBean();
            bean.setStrName(strType[i]);
            listType.add(bean);
        }
    }

    private void initDatas(){
        // The loop runs once. It adds one bean instance to all six lists, so a change to that bean
        // shows up in each list.
        for (int j = 0; j < 1; j++) {
            MyCollectionBean mcb=new MyCollectionBean();
            listOne .add(mcb);
            listTwo .add(mcb);
            listThree .add(mcb);
            listFour .add(mcb);
            listFive .add(mcb);
            listSix .add(mcb);

        }
    }

    OnRightLayoutListener onRightLayoutListener=new OnRightLayoutListener() {
        @Override
        public void onRightLayoutListener(View view) {
            // Until shContextMenuType is assigned, a tap on the right layout does nothing.
            if (shContextMenuType != null) {
                shContextMenuType.showMenu(view);
            }
        }
    };
}
