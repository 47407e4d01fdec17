/*
 * Settings screen for the signed-in user: it shows the masked bound phone, the app version, the
 * cache size and a push switch, and sends taps on to the password, phone, feedback and version
 * screens. Stored values are read from Hawk. The push switch calls the server and writes the
 * "is_jpush" flag back only when the call succeeds. Clearing the cache goes through a confirm
 * dialog, then posts a delayed message to the handler, which resets the size label. Logging out
 * blanks the stored session keys before starting the login screen in a fresh task.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.activity.login.LoginBindMobileNumberActivity;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.weight.DataCleanManager;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.suke.widget.SwitchButton;

public class SettingActivity extends ToolbarBaseActivity {

    @BindView(R.id.activity_setting_tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;

    /**
     * Looked up with findViewById in initView rather than bound like the annotated fields, so it
     * is null until initView runs and the binding class never clears it.
     */
    TextView tvDataClean;
    /**
     * Push flag copied from Hawk "is_jpush"; it stays 0 when the key is absent, which leaves the
     * switch off.
     */
    int isJpush;


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_setting);
    }

    String strPhone;
    /**
     * Request code for the phone change screen; onActivityResult checks it together with result
     * code 2 before refreshing the shown number.
     */
    int PHONE_CODE = 32;

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("设置");

        // 清除内存的提示
        tvDataClean = (TextView) findViewById(R.id.tv_data_clean);

        // The null check keeps a missing key from being unboxed into the int field.
        if (Hawk.get("is_jpush") != null) {
            isJpush = Hawk.get("is_jpush");
        }
        if (isJpush == 1) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }

        // A failed size lookup is only logged, and the label keeps its layout text.
        try {
            tvDataClean.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.ll_modify_pwd_one_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, ModifyPwdActivity.class));
            }
        });

        findViewById(R.id.ll_modify_phone_one_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text, not strPhone, picks the branch: the "未绑定" placeholder set in
                // obtainData opens the bind screen with intentType 21, while any other text passes
                // the current number on for a change and waits for a result.
                if (tv_phone.getText().toString().equals("未绑定")) {
                    startActivity(new Intent(SettingActivity.this, LoginBindMobileNumberActivity.class)
                            .putExtra("intentType", 21));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("strPhone", strPhone);
                    intent.setClass(SettingActivity.this, ModifyPhoneActivity.class);
                    startActivityForResult(intent, PHONE_CODE);
                }
            }
        });

        findViewById(R.id.ll_feed_back_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
            }
        });
        findViewById(R.id.ll_version_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, VersionActivity.class));
            }
        });
        findViewById(R.id.ll_data_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearDialog();
            }
        });
        findViewById(R.id.fragment_me_loginOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is blanked in both SharedPreferences and Hawk, and the other user
                // fields are reset to empty, -1 or 0.0, so later reads find a logged-out value
                // rather than a stale one.
                SharedPreferencesUtils.init(SettingActivity.this).putString("token", "");
                Hawk.put("token", "");
                Hawk.put("userId", "");
                Hawk.put("isVip", -1);
                Hawk.put("isExpert", -1);
                Hawk.put("inviteCode", "");
                Hawk.put("infoPerfection", 0.0);
                Hawk.put("techPerfection", 0.0);
                Hawk.put("isAuth", -1);
                Hawk.put("phone", "");
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // Back from the login screen cannot return here.
                startActivity(new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        tvVersionCode.setText("V" + getVerName());
    }

    @Override
    protected void obtainData() {
        strPhone = Hawk.get("phone");
        if (TextUtils.isEmpty(strPhone)) {
            tv_phone.setText("未绑定");
        } else {
            // Masks the middle digits, keeping characters 0 to 2 and everything from index 7 on;
            // for example "12345678901" becomes "123****8901".
            tv_phone.setText(strPhone.substring(0, 3) + "****" + strPhone.substring(7, strPhone.length()));
        }
        // Reads the switch state on each change and calls the matching endpoint; isJpush and the
        // stored flag change only inside the success callbacks.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (switchButton.isChecked()) {
                    openPush();
                } else {
                    closePush();
                }
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, as when the child screen finishes without setting a result, skips the update.
        if (data != null) {
            if (requestCode == PHONE_CODE && resultCode == 2) {
                String newPhone = data.getExtras().getString("new_phone");
                // Only the label is refreshed; strPhone keeps the old number until obtainData
                // reads Hawk again.
                tv_phone.setText(newPhone.substring(0, 3) + "****" + newPhone.substring(7, newPhone.length()));
            }
        }
    }

    private void ClearDialog() {

        // The dialog message embeds the current size label text, so it shows whatever initView or
        // the handler last wrote there.
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder.withTitle("温馨提示")
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage("已存在" + tvDataClean.getText().toString() + "内存,是否清理?")
                .withMessageColor("#FF666666")
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.Shake)
                .withButton1Text("确定")
                .withButton2Text("取消")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The outcome is carried as what=1 for success and 2 for a thrown
                        // exception; the handler acts only on 1, so a failure leaves the old size
                        // shown.
                        Message message = new Message();
                        try {
                            DataCleanManager.clearAllCache(getApplicationContext());
                            message.what = 1;
                        } catch (Exception e) {
                            message.what = 2;
                            e.printStackTrace();
                        }
                        // The message is sent with a one-second delay while the dialog is
                        // dismissed at once, so the label changes after the dialog has closed.
                        handler.sendMessageDelayed(message, 1000);
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }


    /**
     * Posts to "user/closePush"; on success it records 0 in Hawk and in the field, and on failure
     * it shows the server message in a toast.
     */
    private void closePush() {
        SuperHttp.post("user/closePush").request(new SimpleCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> response) {
                Hawk.put("is_jpush", 0);
                isJpush = 0;
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Toast.makeText(SettingActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same pattern as closePush, but against "user/openPush", recording 1 on success.
     */
    private void openPush() {
        SuperHttp.post("user/openPush").request(new SimpleCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> response) {
                Hawk.put("is_jpush", 1);
                isJpush = 1;
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Toast.makeText(SettingActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    // 获取本地的版本信息
    public String getVerName() {
        // Stays empty if the package lookup fails, which makes the version label just "V".
        String verName = "";
        try {
            verName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Created with the thread that builds the activity, so handleMessage runs on that thread and
     * may touch views; only what==1 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                tvDataClean.setText("0.0KB");
            }
        }
    };
}
