/*
 * Fills the post picker by asking CheckPostImpl for the catalogue and rebuilding one shared list
 * from the answer. Each top-level post becomes an expandable Level1Item, and each of its children
 * becomes a Person sub-item under it. The presenter reports back through dataSuccess or dataFail,
 * and isToken is part of that same view contract. dataSuccess relies on the adapter that initView
 * creates over the list.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.release.Interface.CheckPostLister;
import com.soldanor.gzq.mould.activity.release.presenter.CheckPostImpl;
import com.soldanor.gzq.mould.adapter.home.PostSelectItemAdapter;
import com.soldanor.gzq.mould.bean.home.Level1Item;
import com.soldanor.gzq.mould.bean.home.Person;
import com.soldanor.gzq.mould.bean.release.PostListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a job post from the two-level post catalogue. The choice goes back to the caller with
 * result code 2 and the extras "title" and "titleId" (set by {@link PostSelectItemAdapter}).
 */
public class PostSelectActivity extends ToolbarBaseActivity implements CheckPostLister.View {

    /**
     * The adapter is built over this same list object, and dataSuccess refills it in place, so the
     * reference must stay fixed.
     */
    private final List<MultiItemEntity> list = new ArrayList<>();
    private PostSelectItemAdapter adapter;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_post_select);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("选择岗位");
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_post_select);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also receives the activity itself, not only the list.
        adapter = new PostSelectItemAdapter(list, this);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // The presenter is created per request and keeps this activity as both its context and its
        // callback target.
        new CheckPostImpl(this, this).getPostListData();
    }

    /**
     * The catalogue is public, so it is fetched without the login token.
     */
    @Override
    public boolean isToken() {
        return false;
    }

    @Override
    public void dataSuccess(List<PostListBean> data) {
        // Clearing first makes a repeated response replace the entries instead of appending
        // duplicates.
        list.clear();
        for (PostListBean post : data) {
            Level1Item level1Item = new Level1Item();
            level1Item.setTitle(post.getTitle());
            level1Item.setId(post.getId());
            List<PostListBean.ChildrenBean> children = post.getChildren();
            // The count is 0 when the server sends no children list. For example, three children
            // give setChild(3) and three Person sub-items.
            level1Item.setChild(children == null ? 0 : children.size());
            // A null children list still yields a Level1Item, just with no sub-items.
            if (children != null) {
                for (PostListBean.ChildrenBean child : children) {
                    Person person = new Person();
                    person.setTitle(child.getTitle());
                    person.setId(child.getId());
                    level1Item.addSubItem(person);
                }
            }
            list.add(level1Item);
        }
        // Hands the rebuilt list to the adapter so the rows are redrawn from it.
        adapter.setNewData(list);
    }

    @Override
    public void dataFail(int code, String msg) {
        // On failure only the server message is shown, and any previously loaded catalogue stays
        // on screen.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
