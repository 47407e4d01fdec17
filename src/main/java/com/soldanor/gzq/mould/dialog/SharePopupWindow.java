/*
 * Shows a share panel and turns taps on its share targets into integer codes for a selectOnclick
 * listener. ShareDetail builds the share link and fallback title, shows the given popup centred,
 * and installs a listener that maps each code to a social platform for ShareUtils.shareWeb before
 * dismissing. On API 24 and above, the showAsDropDown overrides shrink the height to the screen
 * space below the anchor. The class also holds helpers that decode a content Uri, and that
 * download image URLs on background threads and save them to the gallery through
 * SavePicByUrlUtils.
 */
package com.soldanor.gzq.mould.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private View mView;
    LinearLayout ll_pop;
    private selectOnclick listener;
    TextView tv_weChat;
    TextView tv_wechat_circle;
    TextView tv_qq;
    TextView tv_qq_circle;
    TextView tv_sina;
    TextView tv_loading;
    TextView icon_btn_cancel;
    /**
     * Shared by every download thread started by returnBitMap; each one overwrites it before
     * saving.
     */
    Bitmap bitmap = null;
    /**
     * Read by the share lambdas when they fire, so a later ShareDetail call on the same instance
     * changes the title an earlier listener would send.
     */
    String titles = "";

    public SharePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        initViews();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {  //Android 7.0以上
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Screen height minus the anchor's bottom edge: a 1920-pixel display with an anchor
            // ending at 300 gives a 1620-pixel popup, replacing the MATCH_PARENT height set in
            // initViews.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {  //Android 7.0以上
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Same height rule as the one-argument overload; below API 24 the height set in
            // initViews is kept.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popup_share, null);
        tv_weChat = mView.findViewById(R.id.tv_wechat);
        tv_wechat_circle = mView.findViewById(R.id.tv_wechat_circle);
        tv_qq = mView.findViewById(R.id.tv_qq);
        tv_qq_circle = mView.findViewById(R.id.tv_qq_circle);
        tv_sina = mView.findViewById(R.id.tv_sina);
        tv_loading = mView.findViewById(R.id.tv_loading);
        icon_btn_cancel = mView.findViewById(R.id.tv_cancel);

        this.setBackgroundDrawable(new BitmapDrawable());
        // Lets the window extend beyond the screen bounds, which the full-screen MATCH_PARENT size
        // below relies on.
        this.setClippingEnabled(false);
        //设置弹出窗体的View
        this.setContentView(mView);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popwindow_anim_style);

        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-height by default; only showAsDropDown on API 24+ narrows it.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置弹出窗体可点击
        this.setFocusable(true);

        tv_weChat.setOnClickListener(this);
        tv_wechat_circle.setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_qq_circle.setOnClickListener(this);
        icon_btn_cancel.setOnClickListener(this);
        // tv_loading is wired as well and reports code 6; tv_sina is looked up but gets no
        // listener here.
        tv_loading.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Codes: wechat 1, wechat circle 2, qq 3, qq zone 4, tv_loading 6, cancel 7; nothing is
        // dismissed here, and with no listener taps are ignored.
        switch (v.getId()) {
            case R.id.tv_cancel:    //取消
                if (listener != null)
                    listener.OnItemClick(7);
                break;
            case R.id.tv_loading:
                if (listener != null)
                    listener.OnItemClick(6);
                break;
            case R.id.tv_qq:    //qq分享
                if (listener != null)
                    listener.OnItemClick(3);
                break;
            case R.id.tv_qq_circle://qq空间分享
                if (listener != null)
                    listener.OnItemClick(4);
                break;
            case R.id.tv_wechat://微信好友分享
                if (listener != null)
                    listener.OnItemClick(1);
                break;
            case R.id.tv_wechat_circle://微信朋友圈分享
                if (listener != null)
                    listener.OnItemClick(2);
                break;
        }
    }


    public interface selectOnclick {
        /**
         * item点击回调
         *
         */
        void OnItemClick(int type);

    }

    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }

    /**
     * The popup passed as sharePopupWindow is shown and wired, while title and share calls read
     * this instance's fields. An empty titles falls back to a fixed string; a null titles is not
     * "", so it is kept as null.
     */
    public void ShareDetail(SharePopupWindow sharePopupWindow, String URL, String sd, String type, final String titles, final String contents, String urls) {
        this.titles=titles;
        if("".equals(titles))
            this.titles="模界，全国最大的模具大数据";
        //分享链接
        final String url = URL + sd + "_" + type + "_" + Hawk.get("inviteCode");
        // This inflated layout is never attached; it serves only as the parent argument for
        // showAtLocation.
        View view1 = LayoutInflater.from(activity).inflate(R.layout.activity_question_details, null);
        sharePopupWindow.showAtLocation(view1, Gravity.CENTER, 0, 0);
        // Replaces any listener already set on that popup; codes 6, 7 and any other value only
        // dismiss.
        sharePopupWindow.setOnItemClick(type1 -> {
            if (type1 == 1) {                                    //分享到微信
                // Inside the lambda this.titles is the field of the instance ShareDetail was
                // called on, not necessarily of sharePopupWindow.
                ShareUtils.shareWeb(activity, url, this.titles, contents, urls, R.drawable.icon_logo_square, SHARE_MEDIA.WEIXIN);
                sharePopupWindow.dismiss();
            } else if (type1 == 2) {                            //分享到朋友圈
                ShareUtils.shareWeb(activity, url, this.titles, contents, urls, R.drawable.icon_logo_square, SHARE_MEDIA.WEIXIN_CIRCLE);
                sharePopupWindow.dismiss();
            } else if (type1 == 3) {                            //分享到qq
                ShareUtils.shareWeb(activity, url, this.titles, contents, urls, R.drawable.icon_logo_square, SHARE_MEDIA.QQ);
                sharePopupWindow.dismiss();
            } else if (type1 == 4) {                            //分享到qq空间
                ShareUtils.shareWeb(activity, url, this.titles, contents, urls, R.drawable.icon_logo_square, SHARE_MEDIA.QZONE);
                sharePopupWindow.dismiss();
            } else if (type1 == 6) {
                sharePopupWindow.dismiss();
            } else {
                sharePopupWindow.dismiss();
            }
        });
    }
    /**
     * Same flow as the overload above, but with a different fallback title, the link logged, and
     * shareCallBack forwarded to every shareWeb call so the caller hears the share outcome.
     */
    public void ShareDetail(SharePopupWindow sharePopupWindow, String URL, String sd, String type, final String titles, final String contents, String urls,final ShareUtils.ShareCallBack shareCallBack) {
        this.titles=titles;
        if("".equals(titles))
            this.titles="模具行业大数据平台";
        //分享链接
        final String url = URL + sd + "_" + type + "_" + Hawk.get("inviteCode");
        Log.d("print-->", "ShareDetail: "+url);
        View view1 = LayoutInflater.from(activity).inflate(R.layout.activity_question_details, null);
        sharePopupWindow.showAtLocation(view1, Gravity.CENTER, 0, 0);
        sharePopupWindow.setOnItemClick(type1 -> {
            if (type1 == 1) {                                    //分享到微信
                ShareUtils.shareWeb(activity, url, this.titles, contents, urls, R.drawable.icon_logo_square, SHARE_MEDIA.WEIXIN,shareCallBack);
                sharePopupWindow.dismiss();
            } else if (type1 == 2) {                            //分享到朋友圈
                ShareUtils.shareWeb(activity, url, this.titles, contents, urls, R.drawable.icon_logo_square, SHARE_MEDIA.WEIXIN_CIRCLE,shareCallBack);
                sharePopupWindow.dismiss();
            } else if (type1 == 3) {                            //分享到qq
                ShareUtils.shareWeb(activity, url, this.titles, contents, urls, R.drawable.icon_logo_square, SHARE_MEDIA.QQ,shareCallBack);
                sharePopupWindow.dismiss();
            } else if (type1 == 4) {                            //分享到qq空间
                ShareUtils.shareWeb(activity, url, this.titles, contents, urls, R.drawable.icon_logo_square, SHARE_MEDIA.QZONE,shareCallBack);
                sharePopupWindow.dismiss();
            } else if (type1 == 6) {
                sharePopupWindow.dismiss();
            } else {
                sharePopupWindow.dismiss();
            }
        });
    }

    /**
     * Returns null when the Uri cannot be opened; decodeStream may also yield null for data it
     * cannot decode.
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Each returnBitMap call only starts a thread, so the toast appears as soon as all threads are
     * started, not after the images are saved; an empty list still shows it.
     */
    private void savePic(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            returnBitMap(list.get(i));
        }
        Toast.makeText(activity, "图片保存成功,请在相册中查看", Toast.LENGTH_SHORT).show();
    }


    /**
     * Downloads on a new thread and returns at once. A malformed URL ends the thread silently
     * after printing the trace, and I/O failures are only printed.
     */
    public void returnBitMap(final String url) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;

                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();

                    // decodeStream can return null for non-image data, and that null is passed
                    // straight to the gallery save.
                    bitmap = BitmapFactory.decodeStream(is);
                    SavePicByUrlUtils.saveImageToGallery(activity, bitmap);

                    // Reached only when no exception occurs earlier in the block.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
