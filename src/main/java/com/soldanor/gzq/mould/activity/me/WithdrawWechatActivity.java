/*
 * Shows a withdrawal screen with an account label and a QR image. Long-pressing the image decodes
 * a bundled QR bitmap, saves it to the gallery through SavePicByUrlUtils and toasts the result.
 * Tapping the toolbar's right text opens WithDrawRecordActivity. The base class drives the screen
 * through its setContentLayout, initView, initEvent and obtainData hooks, and the bound views must
 * already be set when initView attaches listeners. A second path downloads images by URL on worker
 * threads and saves each one; it shares the bitmap field with the long-press path.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.util.image.MultiplexImage;
import com.soldanor.gzq.mould.util.photo.SavePicByUrlUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class WithdrawWechatActivity extends ToolbarBaseActivity {

    @BindView(R.id.iv_withdraw_code)
    ImageView ivWithdrawCode;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    private List<MultiplexImage> images = new ArrayList<MultiplexImage>();
    /**
     * Holds the image decoded most recently. saveCode writes it on the UI thread, and each
     * download thread started by returnBitMap also writes it.
     */
    Bitmap bitmap=null;
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_withdraw_wechat);
    }

    @Override
    protected void initView() {
        //设置头部状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("提现微信");
        setToolbarRightTv("提现记录");
        //设置右字体大小颜色
        getTvToolbarRight().setTextSize(14);
        getTvToolbarRight().setTextColor(getResources().getColor(R.color.colorGray6));

        getTvToolbarRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WithdrawWechatActivity.this, WithDrawRecordActivity.class));
            }
        });
        // Returning true from the long-press listener consumes the event, so the long press is not
        // also handled as a click.
        ivWithdrawCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
               saveCode();
                return true;
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        tvWechat.setText("sample_account");
    }
    /**
     * Saves the bundled QR image, not a downloaded one, then reports whether it was written.
     */
    private void saveCode() {
          bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_base_qr_code);
        // The boolean returned by saveImageToGallery picks the toast: on true it tells the user to
        // look in the album, otherwise it shows the failure text.
        Toast.makeText(this, SavePicByUrlUtils.saveImageToGallery(this, bitmap) ? "图片保存成功,请在相册中查看" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }

    private void savePic(List<String> p){

        // Starts one download per URL, in list order. The loop only starts the threads and does
        // not wait for any of them to finish.
        for (int i = 0; i < p.size(); i++) {
            returnBitMap(p.get(i));

        }
        Toast.makeText(this, "图片保存成功,请在相册中查看", Toast.LENGTH_SHORT).show();


    }
    public void returnBitMap(final String url) {
        // Each call runs on its own new thread, because the HttpURLConnection connect and read
        // calls block. Nothing is posted back to the UI thread afterwards.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageUrl = null;

                try {
                    imageUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream reads the response body into a bitmap and yields null when the
                    // bytes are not an image.
                    bitmap = BitmapFactory.decodeStream(is);
                    SavePicByUrlUtils.saveImageToGallery(WithdrawWechatActivity.this, bitmap);


                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

}
