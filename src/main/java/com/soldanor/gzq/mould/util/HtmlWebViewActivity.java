package com.soldanor.gzq.mould.util;

import com.gyf.barlibrary.ImmersionBar;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.weight.MyWebView;

/**
 * Full-page view of an HTML article body passed as the "content" extra.
 */
public class HtmlWebViewActivity extends ToolbarBaseActivity {

    private MyWebView webView;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_html_web_view);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("详情");
        webView = (MyWebView) findViewById(R.id.html_web_view);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        webView.setHtml(getIntent().getStringExtra("content"));
    }
}
