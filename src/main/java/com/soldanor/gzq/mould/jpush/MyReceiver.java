/*
 * Handles push-service broadcasts by branching on the intent action. A registration broadcast
 * stores its id in a shared static field. A custom message is turned into a local notification. A
 * tapped notification opens MainActivity with a flag extra, and the other actions are only logged.
 * Any exception raised while handling a broadcast is caught and printed, so one bad intent does
 * not escape onReceive.
 */
package com.soldanor.gzq.mould.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG";

    /**
     * Overwritten by every registration broadcast and readable from any class. It stays null until
     * the first such broadcast arrives.
     */
    public static String regId;

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the intent carries no extras, bundle is null and the getString calls throw; the catch
        // at the end absorbs that.
        try {
            Bundle bundle = intent.getExtras();
            //获取registrationId 
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息(内容为): " + bundle.getString("cn.jpush.android.MESSAGE"));
                Bundle bundle2 = intent.getExtras();
                String content = bundle.getString("cn.jpush.android.MESSAGE");
                String type = bundle.getString("cn.jpush.android.EXTRA");
                // The message body becomes the notification title, and the text and ticker both
                // get empty strings.
                sendNotification(context, content, "", "");
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                if (!TextUtils.isEmpty(extra)) {
                    Log.d(TAG, "[MyReceiver] 接收到推送下来的通知附加字段" + extra);
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity 

                Intent i = new Intent(context, MainActivity.class);
                // The flag extra with value 2 is the only data handed to MainActivity here; none
                // of the broadcast's extras are copied over.
                i.putExtra("flag", 2);
                // A receiver context has no task of its own, so the screen starts in a new one.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Falls back to false when the extra is missing, so an absent value is logged as
                // disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and posts a notification with sound, vibration and lights, removed when tapped;
     * returns early if the notification service is unavailable.
     */
    private void sendNotification(Context ctx, String title, String notifiMessage, String type) {
        // 获取NotificationManager实例
        NotificationManager notifyManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notifyManager == null) {
            return;
        } else {
            // 实例化NotificationCompat.Builde并设置相关属性
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
            // 设置小图标
            builder.setSmallIcon(R.mipmap.ic_launcher);

            // 设置通知标题
            builder.setContentTitle(title);
            // 设置通知内容
            builder.setContentText(notifiMessage);
            builder.setTicker(notifiMessage);

            Notification firstNoti = builder.build();

            firstNoti.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;

            // Plain assignment rather than |=, so any flag the builder set is replaced and only
            // auto-cancel remains.
            firstNoti.flags = Notification.FLAG_AUTO_CANCEL;
            firstNoti.when = System.currentTimeMillis();
            // The id is the current millisecond time cast to int, which keeps its low 32 bits. Two
            // messages 5 ms apart get ids that differ by 5, so each one is posted as a separate
            // notification instead of replacing the previous one.
            notifyManager.notify((int) firstNoti.when, firstNoti);
        }
    }
}
