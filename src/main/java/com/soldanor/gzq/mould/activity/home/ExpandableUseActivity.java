/*
 * Shows a screen for choosing a design type as a three-level expandable list. initView sets up a
 * RecyclerView and an adapter over a shared list, then starts an HTTP post. The callback turns the
 * returned DesignTypeBean tree into Level0Item, Level1Item and Person entities, appends them to
 * that list, and refreshes and expands the adapter. On failure it shows the server's message as a
 * toast; initEvent and obtainData do nothing.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.home.ExpandableItemAdapter;
import com.soldanor.gzq.mould.bean.home.DesignTypeBean;
import com.soldanor.gzq.mould.bean.home.Level0Item;
import com.soldanor.gzq.mould.bean.home.Level1Item;
import com.soldanor.gzq.mould.bean.home.Person;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

public class ExpandableUseActivity extends ToolbarBaseActivity {
    private ExpandableItemAdapter adapter;
    private RecyclerView mRecyclerView;
    /**
     * Top-level entries handed to the adapter; it stays empty until the request callback fills it.
     */
    private ArrayList<MultiItemEntity> list = new ArrayList<>();
    /**
     * Server response as received; the callback walks this to build the list.
     */
    private List<DesignTypeBean> data = new ArrayList<>();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_expandable_item_use);
        // Makes the status bar transparent with dark icons, so it stays readable over a light
        // toolbar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("设计类型选择");
    }

    @Override
    public void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        // The callback uses the adapter field, which is assigned on the next line, so the response
        // has to be delivered after initView has finished.
        getDesignType();
        adapter = new ExpandableItemAdapter(list,this);
        // With one span, getSpanSize returns 1 for view type 2 and 1 for every other type too, so
        // each item fills a whole row.
        final GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of view type 2 take a single span, all others the full row
                return adapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
        //默认全部展开
        adapter.expandAll();
    }

    private void getDesignType() {
        SuperHttp.post("user/getApplyDesignList")
                .request(new SimpleCallBack<HttpResult<List<DesignTypeBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<DesignTypeBean>> response) {
                        // Appends the returned top-level types; each one's getChild holds its
                        // subtypes, which in turn hold their own children.
                        data.addAll(response.getData());


                        for (int j = 0; j < data.size(); j++) {
                            //一级标题
                            Level0Item level0Item = new Level0Item();
                            level0Item.setTitle(data.get(j).getTitle());
                            level0Item.setId(data.get(j).getId());
                            // Stores the number of second-level children, so a type with 3
                            // subtypes gets 3.
                            level0Item.setChild(data.get(j).getChild().size());
                            //二级标题
                            for (int childIndex = 0; childIndex < data.get(j).getChild().size(); childIndex++) {
                                // One second-level entry per subtype; its child count is the
                                // number of third-level items under it.
                                Level1Item level1Item = new Level1Item();
                                level1Item.setTitle(data.get(j).getChild().get(childIndex).getTitle());
                                level1Item.setId(data.get(j).getChild().get(childIndex).getId());
                                level1Item.setChild(data.get(j).getChild().get(childIndex).getChild().size());
                                //三级标题
                                for (int secondSonIndex = 0; secondSonIndex < data.get(j)
                                        .getChild().get(childIndex).getChild().size(); secondSonIndex++) {
                                    // Third-level items become Person leaves carrying only title
                                    // and id.
                                    Person person = new Person();
                                    person.setTitle(data.get(j).getChild().get(childIndex).getChild()
                                            .get(secondSonIndex).getTitle());
                                    person.setId(data.get(j).getChild().get(childIndex).getChild()
                                            .get(secondSonIndex).getId());
                                    level1Item.addSubItem(person);
                                }
                                level0Item.addSubItem(level1Item);
                            }
                            // A top-level entry is added only after its whole subtree is built.
                            list.add(level0Item);
                        }
                        // Passes the same list to the adapter again, then expands every entry so
                        // the new data shows fully open.
                        adapter.setNewData(list);
                        adapter.expandAll();
                        adapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Shows the server's error text as a short toast; the list stays empty.
                        ToastUtils.showShortToast(ExpandableUseActivity.this, errMsg);


                    }
                });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }
}
