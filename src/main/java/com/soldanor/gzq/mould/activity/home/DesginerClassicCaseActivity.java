/*
 * All the work happens in initView. It reads the case from the intent, splits the cover string
 * into imgUrls and sets the presentation text. It then attaches a three-column grid adapter backed
 * by that same list. initEvent and obtainData do nothing, so nothing is loaded after the screen
 * opens.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.home.NewGroupInfoDetailsPhontoAdapter;
import com.soldanor.gzq.mould.bean.home.DesignDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One classic case of a designer, passed whole as the "data1" extra: its cover images in a
 * three-column grid above its presentation text.
 */
public class DesginerClassicCaseActivity extends ToolbarBaseActivity {

    /**
     * Filled once, before the adapter is created; the adapter is given this same list.
     */
    private final List<String> imgUrls = new ArrayList<>();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_classic_case);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("经典案例");
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);

        DesignDetailBean.UserCaseList userCase = (DesignDetailBean.UserCaseList) getIntent().getSerializableExtra("data1");
        // If the extra is missing, the grid is empty and the text keeps whatever the layout file
        // gives it.
        if (userCase != null) {
            // The cover is a comma-separated list of image URLs.
            if (!TextUtils.isEmpty(userCase.getCover())) {
                // For example, "a.jpg,b.jpg" gives two entries. "a.jpg," gives one, because split
                // drops trailing empty strings, but ",a.jpg" gives an empty first entry. Spaces
                // after commas stay part of the URL.
                String[] covers = userCase.getCover().split(",");
                for (String cover : covers) {
                    imgUrls.add(cover);
                }
            }
            // A null presentation shows empty text.
            tvContent.setText(userCase.getPresentation());
        }

        // Span count 3, vertical, not reversed: images fill rows of three in order, so seven
        // images make three rows with one image in the last.
        rvList.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(new NewGroupInfoDetailsPhontoAdapter(R.layout.item_photo, imgUrls, this));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }
}
