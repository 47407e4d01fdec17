/*
 * Shows an HTML snippet from the webViewData intent extra inside a WebView, with the toolbar title
 * taken from the titleData extra.
 */
package com.soldanor.gzq.mould.activity.home;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.util.home.HtmlFormat;
import com.gyf.barlibrary.ImmersionBar;

/**
 * banner
 */
public class BannerActivity extends ToolbarBaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    String url = "";
    String webViewData = "";
    String titleData = "";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.banner_activity);
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the caller did not put the extra.
        webViewData = getIntent().getStringExtra("webViewData");
        titleData = getIntent().getStringExtra("titleData");
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        setToolbarCenterTv(titleData);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截链接跳转，不加载新页面
                return true;
            }
        });
        // The HTML is passed through HtmlFormat.getNewContent and loaded as text/html with a null
        // base URL, so no page address is fetched.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(webViewData), "text/html", "UTF-8", null);
        // Wide viewport with overview mode lays the page out at its own width and zooms out so
        // that it fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }
}
