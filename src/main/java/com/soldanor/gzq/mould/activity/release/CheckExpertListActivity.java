/*
 * Loads the expert types once and shows them as a two-level expandable list. initView builds the
 * adapter over the still-empty list. obtainData creates the presenter and sends the request.
 * QuestionExpertTypeSuccess turns each type into a Level0Item, adds one Level1Item per sub-type,
 * and hands the result to the adapter. A failure only shows the server's message.
 */
package com.soldanor.gzq.mould.activity.release;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.home.ExpandableItemAdapter;
import com.soldanor.gzq.mould.bean.home.Level0Item;
import com.soldanor.gzq.mould.bean.home.Level1Item;
import com.soldanor.gzq.mould.network.QuestionExpertType.IQuestionExpertTypeView;
import com.soldanor.gzq.mould.network.QuestionExpertType.QuestionExpertTypeBean;
import com.soldanor.gzq.mould.network.QuestionExpertType.QuestionExpertTypePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an expert type from the expert classes (a type and its sub-types). The choice goes back
 * with result code 2 and the extras "title" and "titleId" (set by {@link ExpandableItemAdapter}).
 */
public class CheckExpertListActivity extends ToolbarBaseActivity implements IQuestionExpertTypeView {

    /**
     * Shared with the adapter from its constructor onward and rebuilt in place on each success.
     */
    private final List<MultiItemEntity> list = new ArrayList<>();
    private ExpandableItemAdapter adapter;
    private QuestionExpertTypePresenter presenter;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_check_expert_list);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("选择专家类型");
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_check_expert_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpandableItemAdapter(list, this);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // The presenter is created here with this activity as its view, so its answers come back
        // to the two callbacks below.
        presenter = new QuestionExpertTypePresenter(this, this);
        // The classes come in one page; "0" is the page asked for.
        presenter.QuestionExpertTypeList("0", false);
    }

    @Override
    public void QuestionExpertTypeSuccess(List<QuestionExpertTypeBean> data) {
        // Cleared first, so a repeated answer replaces the groups instead of doubling them.
        list.clear();
        for (QuestionExpertTypeBean type : data) {
            Level0Item level0Item = new Level0Item();
            level0Item.setTitle(type.getTitle());
            level0Item.setId(type.getId());
            List<QuestionExpertTypeBean> children = type.getChild();
            // The child count is the number of sub-types, or 0 when the type has none. A type with
            // 3 sub-types gets child 3 and three Level1Item entries; a type whose child list is
            // null gets 0 and none.
            level0Item.setChild(children == null ? 0 : children.size());
            if (children != null) {
                for (QuestionExpertTypeBean child : children) {
                    Level1Item level1Item = new Level1Item();
                    level1Item.setTitle(child.getTitle());
                    level1Item.setId(child.getId());
                    // Sub-types are leaves; nothing below the second level is read.
                    level1Item.setChild(0);
                    level0Item.addSubItem(level1Item);
                }
            }
            list.add(level0Item);
        }
        // Passes the list the adapter already holds and makes it redraw with the new groups.
        adapter.setNewData(list);
    }

    @Override
    public void QuestionExpertTypeFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
