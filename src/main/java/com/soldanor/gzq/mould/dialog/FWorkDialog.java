/*
 * Builds two-button dialogs on one host Activity through FWorkDialogBuilder, each with the same
 * styling, a cancel button and a second button whose label text is supplied by the caller. In
 * expertDialog and expertDialog1 that label is also the routing key: an exact match against fixed
 * Chinese strings picks which Activity to start, and the host activity is finished afterwards.
 * expertDialog also finishes the host on cancel and on any dismissal, while expertDialog1 leaves
 * it open on cancel. rewardDialog starts no screen and instead reports the choice to a
 * FworkCallBack as true or false. Every method fetches the builder through getInstance(activity)
 * on each call.
 */
package com.soldanor.gzq.mould.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.me.ApplyExpertActivity;
import com.soldanor.gzq.mould.activity.me.MyHomePageActivity;
import com.soldanor.gzq.mould.activity.me.MyResumeActivity;
import com.soldanor.gzq.mould.activity.me.RechageActivity;
import com.soldanor.gzq.mould.activity.me.TechAuthActivity;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;

public class FWorkDialog {
    /**
     * Host used to fetch the builder, start the routed screens, set the result and finish;
     * assigned once in the constructor.
     */
    Activity activity;
    /**
     * Overwritten by each rewardDialog call; the click handlers capture the method parameter of
     * the same name, which shadows this field inside them.
     */
    FworkCallBack fworkCallBack;

    public FWorkDialog(Activity activity) {

        this.activity = activity;
    }

    /**
     * btnStr must be non-null, because the second button's handler calls equals on it to choose
     * where to go.
     */
    public void expertDialog(String title, String message, final String btnStr) {
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(activity);
        dialogBuilder.withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(message)
                .withMessageColor("#666666")
                .withMessageSize(14)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("取消")
                .withButton2Text(btnStr)
                .withButtonDrawableBtn1(R.drawable.btn_selector1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        // Cancel reports result code 2 to whichever activity started the host,
                        // then closes the host.
                        activity.setResult(2);
                        activity.finish();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only exact label matches route anywhere: for example btnStr "前往充值" and
                        // "前往开通高级会员" both open RechageActivity, while a label matching no branch
                        // just dismisses the dialog.
                        if (btnStr.equals("前往专家认证")) {
                            activity.startActivity(new Intent().setClass(activity, ApplyExpertActivity.class));
                            dialogBuilder.dismiss();
                        } else if (btnStr.equals("前往企业认证")) {
                            activity.startActivity(new Intent().setClass(activity, TechAuthActivity.class));
                            dialogBuilder.dismiss();
                        } else if (btnStr.equals("前往完善信息")) {
                            activity.startActivity(new Intent().setClass(activity, MyResumeActivity.class));
                            dialogBuilder.dismiss();
                        } else if (btnStr.equals("完善企业信息")) {
                            activity.startActivity(new Intent().setClass(activity, MyHomePageActivity.class));
                            dialogBuilder.dismiss();
                        } else if (btnStr.equals("前往开通高级会员")||btnStr.equals("前往充值")) {
                            activity.startActivity(new Intent().setClass(activity, RechageActivity.class));
                            dialogBuilder.dismiss();
                        }else
                            dialogBuilder.dismiss();
                        // Runs after every branch, so the host closes even when a new screen has
                        // just been started on top of it.
                        activity.finish();
                    }
                })
                .show();
        // The dialog is cancelable on a touch outside it, so this listener makes that path finish
        // the host too; together with the two buttons, every way of closing this dialog ends in
        // finish().
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.finish();
            }
        });
    }

    /**
     * Same look and label routing as expertDialog, but cancel only dismisses, and no dismiss
     * listener is set, so a touch outside leaves the host activity running.
     */
    public void expertDialog1(String title, String message, final String btnStr) {
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(activity);
        dialogBuilder.withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(message)
                .withMessageColor("#666666")
                .withMessageSize(14)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("取消")
                .withButton2Text(btnStr)
                .withButtonDrawableBtn1(R.drawable.btn_selector1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (btnStr.equals("前往专家认证")) {
                            activity.startActivity(new Intent().setClass(activity, ApplyExpertActivity.class));
                            dialogBuilder.dismiss();
                        } else if (btnStr.equals("前往企业认证")) {
                            activity.startActivity(new Intent().setClass(activity, TechAuthActivity.class));
                            dialogBuilder.dismiss();
                        } else if (btnStr.equals("前往完善信息")) {
                            activity.startActivity(new Intent().setClass(activity, MyResumeActivity.class));
                            dialogBuilder.dismiss();
                        } else if (btnStr.equals("完善企业信息")) {
                            activity.startActivity(new Intent().setClass(activity, MyHomePageActivity.class));
                            dialogBuilder.dismiss();
                        } else if (btnStr.equals("前往开通高级会员")||btnStr.equals("前往充值")) {
                            activity.startActivity(new Intent().setClass(activity, RechageActivity.class));
                            dialogBuilder.dismiss();
                        } else
                            dialogBuilder.dismiss();
                        // Only the second button closes the host here, whichever branch ran.
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * The caller decides what each choice means: the second button reports true and cancel reports
     * false, each before the dialog is dismissed. A touch outside the dialog dismisses it without
     * calling the callback.
     */
    public void rewardDialog(String title, String message, final String btnStr,final FworkCallBack fworkCallBack) {
        this.fworkCallBack=fworkCallBack;
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(activity);
        dialogBuilder.withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(message)
                .withMessageColor("#666666")
                .withMessageSize(14)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("取消")
                .withButton2Text(btnStr)
                .withButtonDrawableBtn1(R.drawable.btn_selector1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fworkCallBack.fworkCallBack(false);
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fworkCallBack.fworkCallBack(true);
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * Single-method callback receiving the reward dialog's yes/no choice.
     */
    public interface FworkCallBack{
        void fworkCallBack(boolean bl);
    }
}
