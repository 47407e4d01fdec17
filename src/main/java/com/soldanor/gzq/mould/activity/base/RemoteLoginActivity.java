/*
 * Has no layout of its own: onCreate builds the notice dialog and shows it over this activity.
 * Both buttons dismiss the dialog and then finish the activity. The relogin path also blanks the
 * saved "token" in two stores, SharedPreferences and Hawk, before starting LoginActivity on a new
 * task.
 */
package com.soldanor.gzq.mould.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.login.LoginActivity;

/**
 * Offline notice, opened when the account signed in on another phone: "退出" closes the notice,
 * "重新登录" clears the saved token and restarts at login on a fresh task.
 */
public class RemoteLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The final local is captured by both click handlers so each can dismiss the same dialog.
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        // Touching outside does not close the notice, so the user has to choose a button; the
        // dialog slides in from the bottom over 700 ms.
        dialogBuilder.withTitle("下线通知")
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage("你的账号在另一台手机登录,如非本人操作,则密码可能泄露,建议及时修改密码。")
                .withMessageColor("#666666")
                .withMessageSize(14)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(false)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("退出")
                .withButton2Text("重新登录")
                .withButtonDrawableBtn1(R.drawable.btn_selector1)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the activity finishes, so it is not left
                        // showing over a finishing screen.
                        dialogBuilder.dismiss();
                        finish();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        // ModuleWorldApplication reads this SharedPreferences token at startup to
                        // build the Authorization header; Hawk keeps a second copy, so both are
                        // set to empty.
                        SharedPreferencesUtils.init(RemoteLoginActivity.this).putString("token", "");
                        Hawk.put("token", "");
                        Intent intent = new Intent(RemoteLoginActivity.this, LoginActivity.class);
                        // CLEAR_TASK takes effect only together with NEW_TASK; with both flags
                        // every activity in the task is finished and LoginActivity becomes the
                        // task's root.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }
}
