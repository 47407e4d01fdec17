/*
 * Shows a bundled QR image. On a long press, it decodes the same drawable resource into a bitmap,
 * hands it to SavePicByUrlUtils, and toasts whether the save succeeded.
 */
package com.soldanor.gzq.mould.activity.me;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.util.photo.SavePicByUrlUtils;
import com.gyf.barlibrary.ImmersionBar;

/**
 * WeChat customer service, opened from "我要合作": shows the service QR code; a long press saves
 * it to the gallery so it can be scanned from WeChat.
 */
public class WecharCustomerActivity extends ToolbarBaseActivity {
    ImageView ivCode;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_wechar_customer);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("微信客服");
        ivCode = (ImageView) findViewById(R.id.iv_wechar_customer_code);
        ivCode.setImageResource(R.mipmap.ic_base_qr_code);
    }

    @Override
    protected void initEvent() {
        ivCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The bitmap is decoded from the resource, not taken from the ImageView, so the
                // saved file is the full image whatever size it is shown at.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_base_qr_code);
                Toast.makeText(WecharCustomerActivity.this, SavePicByUrlUtils.saveImageToGallery(WecharCustomerActivity.this, bitmap)
                        ? "图片保存成功,请在相册中查看" : "图片保存失败", Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    /**
     * Nothing to load; the image is fixed at build time.
     */
    @Override
    protected void obtainData() {
    }
}
