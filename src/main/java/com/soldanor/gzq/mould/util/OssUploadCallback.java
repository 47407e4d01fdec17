/*
 * Receives the OSS put result and switches to the UI thread. It then settles the uploader's dialog
 * and calls the uploader's matching abstract hook.
 */
package com.soldanor.gzq.mould.util;

import android.app.Activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final AliOssUtil outer;

    OssUploadCallback(AliOssUtil aliOssUtil) {
        outer = aliOssUtil;
    }

    @Override
    public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
        ((Activity) outer.mContext).runOnUiThread(() -> {
            outer.hintDialog();
            // On success a dialog is made if none exists, so loadSuccess and close run for either
            // constructor.
            if (outer.ld == null) {
                outer.ld = new LoadingDialog(outer.mContext);
            }
            outer.ld.loadSuccess();
            outer.ld.close();
            // The hook runs after the dialog is closed and receives the original request and
            // result.
            outer._onSuccess(request, result);
        });

    }


    @Override
    public void onFailure(final PutObjectRequest request, ClientException clientException, ServiceException e) {
        ((Activity) outer.mContext).runOnUiThread(() -> {
            outer.hintDialog();

            // the dialog only exists when the uploader was created with a type
            if (outer.ld != null) {
                outer.ld.loadFailed();
                outer.ld.close();
            }
            outer._onFailure(request, clientException, e);
        });
    }
}
