/*
 * Drives registration as a chain of presenter callbacks. Tapping the send-code label asks for an
 * SMS code and starts a countdown once the request succeeds. Commit checks the form on the device
 * and sends only the code check. A passed check triggers registration, registration triggers
 * login, and login stores the session and opens the profile screen. Each step reads the phone and
 * password fields again when its callback runs, so whatever the fields hold at that moment is what
 * gets sent. A failure at any step shows the server's message and stops the chain there.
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
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.login.CodeBean;
import com.soldanor.gzq.mould.bean.login.LoginBean;
import com.soldanor.gzq.mould.bean.login.RegisterBean;
import com.soldanor.gzq.mould.network.CheckCode.CheckCodePresenter;
import com.soldanor.gzq.mould.network.CheckCode.ICheckCodeView;
import com.soldanor.gzq.mould.network.Login.ILoginView;
import com.soldanor.gzq.mould.network.Login.LoginPresenter;
import com.soldanor.gzq.mould.network.register.Register.IRegisterView;
import com.soldanor.gzq.mould.network.register.Register.RegisterPresenter;
import com.soldanor.gzq.mould.network.register.VerificationCode.IVerificationCodeView;
import com.soldanor.gzq.mould.network.register.VerificationCode.VerificationCodePresenter;
import com.soldanor.gzq.mould.util.IpGetUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration with an SMS code: the code sent to the phone is checked, the account is created
 * with the password, the new user is signed in, and the profile screen ({@link CompleteActivity})
 * follows.
 */
public class RegisterActivity extends BaseActivity implements IVerificationCodeView, ICheckCodeView,
        IRegisterView, ILoginView {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    /**
     * Doubles as the countdown display: TimeCount rewrites its text and clickability while a code
     * is pending.
     */
    private TextView tvSendCode;

    private VerificationCodePresenter codePresenter;
    private CheckCodePresenter checkCodePresenter;
    private RegisterPresenter registerPresenter;
    private LoginPresenter loginPresenter;
    /**
     * One timer for the screen's lifetime; it is started only after a code request succeeds and is
     * cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        etPhone = (EditText) findViewById(R.id.activity_register_ed_phone);
        etCode = (EditText) findViewById(R.id.activity_register_ed_code);
        etPwd = (EditText) findViewById(R.id.activity_register_ed_pwd);
        tvSendCode = (TextView) findViewById(R.id.activity_register_tv_send_code);
        // 60000 ms in 1000 ms ticks, so the label counts whole seconds down from about 60.
        time = new TimeCount(60000, 1000);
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
                // Only emptiness is checked here; the phone's format is left to the server.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                codePresenter.VerificationCodeList(etPhone.getText().toString(), "1", false);
                // Disabled at once so a second tap cannot send another request while the first is
                // pending; VerificationCodeFail or the timer's onFinish turns it back on.
                tvSendCode.setClickable(false);
            }
        });
        findViewById(R.id.activity_register_tv_commit).setOnClickListener(new View.OnClickListener() {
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
        registerPresenter = new RegisterPresenter(this, this);
        loginPresenter = new LoginPresenter(this, this);
    }

    /**
     * Checks run in order (phone, code, then password length) and the first failure shows a toast
     * and stops. Registration is not sent from here; it waits for CheckCodeSuccess. Example:
     * password "12345" has length 5 and is refused, while "123456" passes.
     */
    private void commit() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // A pure length check, so an empty password also fails here, and spaces count toward the
        // six.
        if (etPwd.getText().toString().length() < 6) {
            Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_SHORT).show();
            return;
        }
        checkCodePresenter.CheckCodeList(etPhone.getText().toString(), etCode.getText().toString(), false);
    }

    @Override
    public void VerificationCodeSuccess(CodeBean dataBean) {
        // The countdown starts only after the server accepts the request, so a failed request
        // never locks the label for a minute.
        time.start();
    }

    @Override
    public void VerificationCodeFail(int code, String msg) {
        // Re-enables the label that the click disabled; without this, a failed request would leave
        // no way to ask again.
        tvSendCode.setClickable(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * When no location is stored, Hawk's defaults are sent, so longitude and latitude go as the
     * strings "120.0" and "30.0" and the three place fields as empty strings.
     */
    @Override
    public void CheckCodeSuccess(String data) {
        // The presenter's slots after the password carry, in order, the register fields
        // longitude, latitude, province, city and district.
        registerPresenter.RegisterList(etPhone.getText().toString(), etPwd.getText().toString(), false,
                String.valueOf(Hawk.get("longitude", 120.0)), String.valueOf(Hawk.get("latitude", 30.0)),
                Hawk.get("province", ""), Hawk.get("city", ""), Hawk.get("district", ""));
    }

    /**
     * Nothing is reset, so the user can fix the code and commit again.
     */
    @Override
    public void CheckCodeFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Login reuses the phone and password fields as they stand now, not as they were when the code
     * was checked.
     */
    @Override
    public void RegisterSuccess(RegisterBean dataBean) {
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        // Signs the new account in, so the profile can be completed next.
        loginPresenter.LoginList(etPhone.getText().toString(), etPwd.getText().toString(),
                String.valueOf(Hawk.get("longitude", 120.0)), String.valueOf(Hawk.get("latitude", 30.0)),
                IpGetUtil.getIPAddress(this), false);
    }

    @Override
    public void RegisterFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void LoginSuccess(LoginBean info) {
        // The same session values the login screen keeps.
        SharedPreferencesUtils.init(this).putString("token", info.getAccess_token());
        // The token is kept both in Hawk and in SharedPreferences.
        Hawk.put("token", info.getAccess_token());
        Hawk.put("userId", info.getUserId());
        Hawk.put("isVip", info.getVipLevel());
        Hawk.put("isExpert", info.getIsExpert());
        Hawk.put("inviteCode", info.getUserInfo().getInviteCode());
        Hawk.put("infoPerfection", info.getInfoPerfection());
        Hawk.put("techPerfection", info.getTechPerfection());
        Hawk.put("isAuth", info.getUserInfo().getIsAuth());
        Hawk.put("phone", info.getUserInfo().getPhone());
        Hawk.put("user_name", etPhone.getText().toString());
        Hawk.put("user_pass", etPwd.getText().toString());
        // The push flag is stored as 1 or 0 rather than as a boolean.
        Hawk.put("is_jpush", info.getUserInfo().isIsPush() ? 1 : 0);
        SharedPreferencesUtils.init(this).putString("phone", etPhone.getText().toString());
        SharedPreferencesUtils.init(this).putInt("loginType", -1);
        SharedPreferencesUtils.init(this).putString("openid", "");
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + info.getAccess_token());
        // Set before the next screen starts, so its requests through SuperHttp already carry the
        // bearer token.
        SuperHttp.config().globalHeaders(header);

        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the profile screen cannot
        // return to login or registration.
        startActivity(new Intent(this, CompleteActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void LoginFail(int errorCode, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from touching the label after the screen is gone.
        time.cancel();
        super.onDestroy();
    }

    /**
     * 验证码计时
     */
    class TimeCount extends CountDownTimer {
        /**
         * An inner, non-static class, so it can reach tvSendCode directly.
         */
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Re-applied on every tick, so the label stays locked for the whole countdown.
            tvSendCode.setClickable(false);
            // l is the remaining milliseconds; for example, 45300 / 1000 shows "45".
            tvSendCode.setText(l / 1000 + "");
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("获取验证码");
            tvSendCode.setClickable(true);
        }
    }
}
