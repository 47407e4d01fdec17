package com.soldanor.gzq.mould.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a link through the phone's share sheet, aimed at WeChat or QQ when that app is installed
 * (otherwise the system chooser opens). The callback runs once the share screen has been opened.
 */
public class ShareUtils {

    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    /**
     * Called after the share screen has been opened.
     */
    public interface ShareCallBack {
        void onShareCallBack();
    }

    /**
     * Shares title, description and link as text; imageUrl and imageID (the thumbnail) are not
     * part of a text share.
     */
    public static void shareWeb(Activity activity, String webUrl, String title, String description,
                                String imageUrl, int imageID, SHARE_MEDIA platform) {
        shareWeb(activity, webUrl, title, description, imageUrl, imageID, platform, null);
    }

    public static void shareWeb(Activity activity, String webUrl, String title, String description,
                                String imageUrl, int imageID, SHARE_MEDIA platform, ShareCallBack shareCallBack) {
        StringBuilder text = new StringBuilder();
        if (title != null) {
            text.append(title).append('\n');
        }
        // An empty description adds no line, but an empty title still adds a blank one.
        if (description != null && !description.isEmpty()) {
            text.append(description).append('\n');
        }
        // The link always ends the text. For example, a title, a description and a link give three
        // lines.
        text.append(webUrl);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());

        // Only the WeChat and QQ platforms get a fixed target. Any other platform, or an app that
        // is not installed, falls back to the chooser.
        String target = packageFor(platform);
        if (target != null && isInstalled(activity, target)) {
            intent.setPackage(target);
        } else {
            // The chooser wraps the send intent, so the catch below still covers the case where no
            // app accepts text.
            intent = Intent.createChooser(intent, "分享到");
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以分享的应用", Toast.LENGTH_SHORT).show();
            // The callback is skipped when nothing could be opened.
            return;
        }
        // This runs right after launching the share screen, not after the user finishes sharing.
        if (shareCallBack != null) {
            shareCallBack.onShareCallBack();
        }
    }

    private static String packageFor(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return WECHAT;
        }
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            return QQ;
        }
        return null;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed.
     */
    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
