/*
 * Shows an invite QR code and the invite code as text. initView reads the qrCode and inviteCode
 * extras from the Intent. It encodes a fixed web page address followed by the invite code into a
 * bitmap with BitmapUtils.create2DCode and shows that bitmap above the code label.
 */
package com.soldanor.gzq.mould.activity.me;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitmapUtils;
import com.gyf.barlibrary.ImmersionBar;

public class MyQrCodeActivity extends ToolbarBaseActivity {


    @BindView(R.id.activity_my_qr_code_img_code)
    ImageView img_code;
    @BindView(R.id.activity_my_qr_code_tv_code)
    TextView tv_code;
    String inviteCode = "";
    String qrCode = "";
    Bitmap bitmap;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_qr_code);
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected void initView() {
        qrCode = getIntent().getStringExtra("qrCode");
        // getStringExtra returns null when the extra is absent, and concatenation then puts the
        // text null into both the QR content and the label.
        inviteCode = getIntent().getStringExtra("inviteCode");
        //沉浸式状态栏
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("我的二维码");

        try {
            Bitmap bitmap = BitmapUtils.create2DCode(String.valueOf("http://www.qr-invite.example:8082/pages/index.html#" + inviteCode));
            img_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        tv_code.setText("邀请码：" + inviteCode);
    }

    @Override
    protected void initEvent() {

    }
}
