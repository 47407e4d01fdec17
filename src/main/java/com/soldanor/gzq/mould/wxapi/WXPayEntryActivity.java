package com.soldanor.gzq.mould.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.soldanor.gzq.mould.ModuleWorldApplication;

/**
 * Where WeChat returns after a payment. The result code WeChat puts in the intent
 * ("_wxapi_baseresp_errcode", 0 meaning paid) is passed to the screen waiting in
 * {@link ModuleWorldApplication#getWeixinBackListener()}; a missing code counts as not paid.
 */
public class WXPayEntryActivity extends Activity {

    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final int ERR_OK = 0;
    private static final int ERR_NONE = -2;

    /**
     * Told how the payment ended.
     */
    public interface OnResultListener {
        void onPaySuccess();

        void onPayFail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleResult(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return this result, not the one that started the
        // activity.
        setIntent(intent);
        handleResult(intent);
    }

    private void handleResult(Intent intent) {
        // A null intent or a missing code counts as ERR_NONE and is reported as a failed payment.
        int errCode = intent == null ? ERR_NONE : intent.getIntExtra(EXTRA_ERR_CODE, ERR_NONE);
        OnResultListener listener = ((ModuleWorldApplication) getApplication())
                .getWeixinBackListener().getOnResultListener();
        // With no waiting listener the result is dropped, but the activity still finishes.
        if (listener != null) {
            if (errCode == ERR_OK) {
                listener.onPaySuccess();
            } else {
                listener.onPayFail();
            }
        }
        // Always finishes, so this screen never stays on top after the result is handled.
        finish();
    }
}
