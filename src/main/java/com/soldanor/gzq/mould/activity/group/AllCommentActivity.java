/*
 * Shows a vertical list of comment rows backed by a list of strings, and opens SeeReplyActivity
 * when a row is tapped. setContentLayout builds the RecyclerView and CommentAdapter around the
 * data list. initView styles the status bar and sets the title. obtainData then fills that same
 * list object the adapter was built with.
 */
package com.soldanor.gzq.mould.activity.group;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.home.SeeReplyActivity;
import com.soldanor.gzq.mould.adapter.CommentAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AllCommentActivity extends ToolbarBaseActivity {

    private RecyclerView rvAllCommentActivity;
    private SmartRefreshLayout refreshAllCommentActivity;
    private List<String> data=new ArrayList<>();
    private CommentAdapter adapter;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_all_comment);
        rvAllCommentActivity = (RecyclerView) findViewById(R.id.rv_all_comment);
        adapter=new CommentAdapter(this,data,R.layout.item_group_comment);
        refreshAllCommentActivity = (SmartRefreshLayout) findViewById(R.id.refresh_all_comment);
        rvAllCommentActivity.setLayoutManager(new LinearLayoutManager(this));
        rvAllCommentActivity.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The clicked position is ignored, so every row opens the same reply screen with no
        // extras.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                startActivity(new Intent(AllCommentActivity.this, SeeReplyActivity.class));
            }
        });
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("所有评论");
    }

    @Override
    protected void obtainData() {
        // Adds ten empty strings on each run, so a second call would leave twenty entries.
        for (int i = 0; i < 10; i++) {
            data.add("");
        }
    }

    @Override
    protected void initEvent() {

    }
}
