package com.soldanor.gzq.mould;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.soldanor.gzq.farme.base.BaseApplication;
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.wxapi.WXPayEntryActivity;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * The app: sets up the local store (Hawk), SuperHttp (server and the saved login token), the OSS
 * upload client (against {@link UrlConstants#server()} / {@link UrlConstants#ossEndpoint()}) and
 * push.
 */
public class ModuleWorldApplication extends BaseApplication {

    /** Placeholder keys of the upload bucket; the real ones are not part of the code. */
    private static final String OSS_ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String OSS_ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static ModuleWorldApplication instance;

    /** Upload client of the "modelworld" bucket (AliOssUtil). */
    public OSS oss;

    private final WeixinBackListener weixinBackListener = new WeixinBackListener();

    public static ModuleWorldApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance is not null for code that the initialisations below may reach.
        instance = this;
        // Hawk must be initialised before any Hawk.put or get.
        Hawk.init(this).build();

        SuperHttp.init(this);
        Map<String, String> header = new HashMap<>();
        // The token is read once, when the app starts.
        header.put("Authorization", "Bearer " + SharedPreferencesUtils.init(this).getString("token"));
        SuperHttp.config().setBaseUrl(UrlConstants.server()).globalHeaders(header);

        ClientConfiguration ossConf = new ClientConfiguration();
        // Only when this JVM property is set: bucket requests go to the server's host and port as
        // their HTTP proxy.
        if (System.getProperty("mould.server") != null) {
            // The stand-in takes the bucket's requests as their HTTP proxy: no name is looked up.
            URI server = URI.create(UrlConstants.server());
            ossConf.setProxyHost(server.getHost());
            // URI.getPort returns -1 when the server URL names no port, so that URL must carry
            // one.
            ossConf.setProxyPort(server.getPort());
            ossConf.setHttpDnsEnable(false);
        }
        oss = new OSSClient(this, UrlConstants.ossEndpoint(),
                new OSSPlainTextAKSKCredentialProvider(OSS_ACCESS_KEY_ID, OSS_ACCESS_KEY_SECRET), ossConf);

        JPushInterface.init(this);
    }

    /** Where WXPayEntryActivity reports a WeChat payment result. */
    public WeixinBackListener getWeixinBackListener() {
        return weixinBackListener;
    }

    /**
     * Holds the screen waiting for the WeChat payment result.
     */
    public static class WeixinBackListener {
        /**
         * One listener at a time; setting another replaces it. Null until set.
         */
        private WXPayEntryActivity.OnResultListener onResultListener;

        public void setOnResultListener(WXPayEntryActivity.OnResultListener onResultListener) {
            this.onResultListener = onResultListener;
        }

        public WXPayEntryActivity.OnResultListener getOnResultListener() {
            return onResultListener;
        }
    }
}
