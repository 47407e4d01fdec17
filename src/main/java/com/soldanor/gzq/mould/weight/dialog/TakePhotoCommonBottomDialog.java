/*
 * Bottom sheet that offers taking a photo or picking one from the album, asks for the camera
 * permission, and reports the choice to a callback. A tap records the choice in type, starts the
 * permission request and closes the sheet. The request's listener then calls phoneBack, which
 * reads type and forwards 1 or 2. If the permission is denied, only a toast is shown and the
 * callback is never reached.
 */
package com.soldanor.gzq.mould.weight.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 调取相机底部弹窗
 *
 */
@SuppressLint("ValidFragment")
public class TakePhotoCommonBottomDialog extends BaseBottomDialog {
    Activity mContext;
    /**
     * Holds the pending choice between the tap and the permission result: 1 for camera, 2 for
     * album, and 0 until a row is tapped.
     */
    int type = 0;
    TakePhotoCallBack takePhotoCallBack;

    public interface TakePhotoCallBack {
        void takePhotoCallBack(int type);
    }

    public TakePhotoCommonBottomDialog(Activity mContext, TakePhotoCallBack takePhotoCallBack) {
        this.mContext = mContext;
        this.takePhotoCallBack = takePhotoCallBack;
    }

    @Override
    public float getDimAmount() {
        return 0.4f;
    }

    /**
     * 布局
     */
    @Override
    public int getLayoutRes() {
        return R.layout.take_photo_common_bottom_dialog;
    }

    @Override
    public void bindView(View v) {
        TextView phone_take = v.findViewById(R.id.take_photo_common_bottom_dialog_take);
        TextView phone_select = v.findViewById(R.id.take_photo_common_bottom_dialog_select);
        TextView cancel = v.findViewById(R.id.take_photo_common_bottom_dialog_cancel);

        // 拍照
        phone_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type must be set before showAudio runs, because phoneBack reads it when the
                // permission result arrives.
                type = 1;
                showAudio();
                dismiss();
            }
        });

        // 相册
        phone_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                showAudio();
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 申请相机权限，获准后回调
     */
    public void showAudio() {
        // Both choices request CAMERA here. The outcome comes back through the listener, not as a
        // return value.
        Acp.getInstance(mContext).request(
                new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        phoneBack();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Toast.makeText(mContext, "权限拒绝", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void phoneBack() {
        // Example: tapping the album row sets type to 2, and once the permission is granted the
        // callback receives 2. If type is still 0, as when showAudio is called directly, nothing
        // is forwarded.
        if (type == 1) {
            takePhotoCallBack.takePhotoCallBack(1);
        } else if (type == 2) {
            takePhotoCallBack.takePhotoCallBack(2);
        }
    }
}
