/*
 * Binds a phone number by one of two paths, both confirmed by an SMS code. The send button checks
 * the phone, requests a code and disables itself. A successful send starts a 60-second TimeCount,
 * and a failed one re-enables the button. On commit from the settings path, ModifyPhonePresenter
 * is called with the stored token. On the third-party path, CheckCodePresenter verifies the code
 * first, its success triggers LoginBindPhonePresenter, and that success stores the session and
 * restarts MainActivity. Extras are read in initView, and the presenters the listeners use are
 * created in obtainData.
 */
package com.soldanor.gzq.mould.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.hacker.fujie.network.BaseActivity;
import com.heima.easysp.SharedPreferencesUtils;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.login.CodeBean;
import com.soldanor.gzq.mould.bean.login.QQLoginBean;
import com.soldanor.gzq.mould.network.CheckCode.CheckCodePresenter;
import com.soldanor.gzq.mould.network.CheckCode.ICheckCodeView;
import com.soldanor.gzq.mould.network.LoginBindPhone.ILoginBindPhoneView;
import com.soldanor.gzq.mould.network.LoginBindPhone.LoginBindPhonePresenter;
import com.soldanor.gzq.mould.network.ModifyPhone.IModifyPhoneView;
import com.soldanor.gzq.mould.network.ModifyPhone.ModifyPhonePresenter;
import com.soldanor.gzq.mould.network.register.VerificationCode.IVerificationCodeView;
import com.soldanor.gzq.mould.network.register.VerificationCode.VerificationCodePresenter;
import com.soldanor.gzq.mould.util.IpGetUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a phone number, confirmed by an SMS code, in two cases:
 * after a WeChat/QQ sign-in that has no account yet (extras "openid", "loginType", "wecharName",
 * "wecharImg"): the third-party account is created with the phone and the user is signed in;
 * from the settings ("intentType" 21): the signed-in user's phone is set.
 */
public class LoginBindMobileNumberActivity extends BaseActivity implements IVerificationCodeView, ICheckCodeView,
        ILoginBindPhoneView, IModifyPhoneView {

    /**
     * Compared with the "intentType" extra. Any other value, including the default 0, takes the
     * third-party path.
     */
    private static final int FROM_SETTINGS = 21;

    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;

    private VerificationCodePresenter codePresenter;
    private CheckCodePresenter checkCodePresenter;
    private LoginBindPhonePresenter bindPhonePresenter;
    private ModifyPhonePresenter modifyPhonePresenter;
    /**
     * Started only after a code is sent, and cancelled in onDestroy.
     */
    private TimeCount time;

    private int intentType;
    private String openid;
    private int loginType;
    private String wecharName;
    private String wecharImg;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_login_bind_mobile_number);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        etPhone = (EditText) findViewById(R.id.activity_bind_mobile_ed_phone);
        etCode = (EditText) findViewById(R.id.activity_bind_mobile_ed_code);
        tvSendCode = (TextView) findViewById(R.id.activity_bind_mobile_tv_send_code);
        // 60000 ms at 1000 ms ticks gives a 60-second countdown.
        time = new TimeCount(60000, 1000);

        intentType = getIntent().getIntExtra("intentType", 0);
        openid = getIntent().getStringExtra("openid");
        // Defaults to 0 when the extra is absent, and is sent as the string "0".
        loginType = getIntent().getIntExtra("loginType", 0);
        wecharName = getIntent().getStringExtra("wecharName");
        wecharImg = getIntent().getStringExtra("wecharImg");
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, not the number's format.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(LoginBindMobileNumberActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                codePresenter.VerificationCodeList(etPhone.getText().toString(), "1", false);
                // Disabled at once so repeated taps do not send more requests while one is
                // pending. It is re-enabled on failure or when the countdown ends.
                tvSendCode.setClickable(false);
            }
        });
        findViewById(R.id.activity_bind_mobile_tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    @Override
    protected void obtainData() {
        codePresenter = new VerificationCodePresenter(this, this);
        checkCodePresenter = new CheckCodePresenter(this, this);
        bindPhonePresenter = new LoginBindPhonePresenter(this, this);
        modifyPhonePresenter = new ModifyPhonePresenter(this, this);
    }

    private void commit() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // Both checks run before either path, so neither presenter ever receives an empty phone or
        // code.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (intentType == FROM_SETTINGS) {
            // The server checks the code together with the new phone.
            modifyPhonePresenter.ModifyPhoneList(Hawk.get("token", ""), phone, code, true);
        } else {
            // Binding does not start here. It starts in CheckCodeSuccess, once the server has
            // accepted the code.
            checkCodePresenter.CheckCodeList(phone, code, false);
        }
    }

    @Override
    public void VerificationCodeSuccess(CodeBean dataBean) {
        // The countdown begins only after the server confirms the send.
        time.start();
    }

    @Override
    public void VerificationCodeFail(int code, String msg) {
        tvSendCode.setClickable(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void CheckCodeSuccess(String data) {
        // The presenter's slots carry, in order, the third-party fields phone, openId, type,
        // longitude, latitude, ipAddress, nickname and avatar.
        bindPhonePresenter.LoginBindPhoneList(etPhone.getText().toString(), openid, String.valueOf(loginType), false,
                String.valueOf(Hawk.get("longitude", 120.0)), String.valueOf(Hawk.get("latitude", 30.0)),
                IpGetUtil.getIPAddress(this), wecharName, wecharImg);
    }

    @Override
    public void CheckCodeFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void LoginBindPhoneSuccess(QQLoginBean info) {
        // The same session values the login screen keeps after a third-party sign-in.
        SharedPreferencesUtils.init(this).putString("token", info.getAccess_token());
        Hawk.put("token", info.getAccess_token());
        Hawk.put("userId", info.getUserId());
        Hawk.put("isVip", info.getVipLevel());
        Hawk.put("isExpert", info.getIsExpert());
        Hawk.put("inviteCode", info.getUserInfo().getInviteCode());
        Hawk.put("infoPerfection", info.getInfoPerfection());
        Hawk.put("isAuth", info.getUserInfo().getIsAuth());
        Hawk.put("phone", info.getUserInfo().getPhone());
        SharedPreferencesUtils.init(this).putInt("loginType", -1);
        SharedPreferencesUtils.init(this).putString("openid", "");
        // Later SuperHttp requests carry the token as a global header. For example, token "abc"
        // becomes "Bearer abc".
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + info.getAccess_token());
        SuperHttp.config().globalHeaders(header);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return to
        // the login screens.
        startActivity(new Intent(this, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void LoginBindPhoneFail(int errorCode, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ModifyPhoneSuccess(String bean) {
        // The stored phone takes the text that is in the field when the success arrives.
        Hawk.put("phone", etPhone.getText().toString());
        Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void ModifyPhoneFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps further ticks from touching views after the activity is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }

    /**
     * 验证码计时
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Setting the button unclickable on every tick keeps it disabled for the whole
            // countdown.
            tvSendCode.setClickable(false);
            // Integer division shows whole seconds. For example, 42500 ms displays "42".
            tvSendCode.setText(l / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Restores the label and makes the button clickable again.
            tvSendCode.setText("获取验证码");
            tvSendCode.setClickable(true);
        }
    }
}
