package com.soldanor.gzq.mould.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldanor.gzq.mould.util.home.HtmlFormat;

/**
 * WebView for article bodies sent as HTML fragments: the fragment is fitted to the screen and
 * links stay inside the view.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        // Fragments are rendered without running scripts.
        settings.setJavaScriptEnabled(false);
        settings.setDefaultTextEncodingName("UTF-8");
        // A plain WebViewClient makes tapped links load inside this view instead of being handed
        // to another app.
        setWebViewClient(new WebViewClient());
    }

    /**
     * Shows the HTML fragment; null shows an empty page.
     */
    public void setHtml(String html) {
        // Unlike loadData, this call takes the HTML text without percent or base64 encoding.
        loadDataWithBaseURL(null, HtmlFormat.getNewContent(html), "text/html", "UTF-8", null);
    }
}
