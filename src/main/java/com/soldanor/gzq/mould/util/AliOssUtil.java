/*
 * Uploads one local image to OSS and reports the outcome to a subclass through two abstract hooks.
 * Construction starts the work: the image is either compressed with Luban first or sent as is.
 * doUploadPic then builds a put request with an MD5 header and hands it to the application's OSS
 * client. OssUploadCallback reads mContext and ld from this object and calls the hooks on the UI
 * thread.
 */
package com.soldanor.gzq.mould.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.soldanor.gzq.mould.ModuleWorldApplication;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class AliOssUtil {
    Context mContext;
    /**
     * This loading dialog is created only by the constructor that takes a type.
     */
    LoadingDialog ld;

    /**
     * Always compresses before uploading, and shows no loading dialog.
     */
    protected AliOssUtil(Context context, String filePathName, String imgPath) {
        mContext = context;
        uploadImg(filePathName, imgPath);
    }

    /**
     * Shows the loading dialog first. With type 1 the image is compressed; any other value uploads
     * imgPath unchanged.
     */
    protected AliOssUtil(Context context, String filePathName, String imgPath, int type) {
        mContext = context;
        initDialog();
        if (type == 1) {
            uploadImg(filePathName, imgPath);
        } else {
            doUploadPic(filePathName, imgPath);
        }
    }

    private void uploadImg(String filePathName, String imgPath) {
        Luban.with(mContext).load(new File(imgPath))//传入要压缩的图片
                .ignoreBy(200)//设置忽略大小
                .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                Log.d("kkkk", "onStart: ");
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed file's path replaces the original, under the same
                                // object key.
                                doUploadPic(filePathName, file.getPath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression failure ends the job here with a toast, so no
                                // upload starts and neither abstract hook is called.
                                hintDialog();
                                Log.d("kkkk", "onError: ");
                                Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                ).launch();
    }

    private void doUploadPic(String filePathName, String imgPath) {
        // Uses bucket "modelworld" and object key filePathName, with the body read from the local
        // file at imgPath.
        PutObjectRequest put = new PutObjectRequest("modelworld", filePathName, imgPath);
        ObjectMetadata meta = new ObjectMetadata();
        meta.setContentType("application/octet-stream");
        // If the MD5 cannot be computed, the upload still goes ahead without a Content-MD5 header.
        try {
            String contentMd5 = BinaryUtil.calculateBase64Md5(imgPath);
            meta.setContentMD5(contentMd5);
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(meta);

        // The result arrives asynchronously on OssUploadCallback, which is given this uploader.
        ModuleWorldApplication.getInstance().oss.asyncPutObject(put, new OssUploadCallback(this));
    }

    private void initDialog() {
        if (ld == null) {
            ld = new LoadingDialog(mContext);
            ld.setLoadingText("图片上传中")
                    .setSuccessText("图片上传成功")//显示加载成功时的文字
                    .setFailedText("图片上传失败")
                    .setInterceptBack(false)
                    .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO);
            ld.show();
        }
    }

    final void hintDialog() {
    }

    public abstract void _onSuccess(PutObjectRequest request, PutObjectResult result);

    public abstract void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
}
