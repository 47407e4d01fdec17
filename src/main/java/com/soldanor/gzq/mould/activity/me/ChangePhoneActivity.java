/*
 * Runs a two-step phone change through two presenters: VerificationCodePresenter sends an SMS code
 * to the typed number, and CheckCodePresenter checks that code. Each presenter calls back into
 * this activity through its view interface. A successful send starts the TimeCount lock on the
 * send button, and a successful check returns the number to the caller and closes the screen.
 * Failures only show the server message, so the user can correct the input and try again.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.bean.login.CodeBean;
import com.soldanor.gzq.mould.network.CheckCode.CheckCodePresenter;
import com.soldanor.gzq.mould.network.CheckCode.ICheckCodeView;
import com.soldanor.gzq.mould.network.register.VerificationCode.IVerificationCodeView;
import com.soldanor.gzq.mould.network.register.VerificationCode.VerificationCodePresenter;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Changes the contact phone of a form (the expert application). The new number is confirmed
 * with an SMS code first; then it goes back with result code 0x02 under the key "phone".
 */
public class ChangePhoneActivity extends ToolbarBaseActivity implements IVerificationCodeView, ICheckCodeView {
    EditText edNumber;
    EditText edCode;
    TextView tvSendCode;
    TextView tvCommit;

    /**
     * Both presenters take this activity as their view and report through the callback methods
     * below.
     */
    private VerificationCodePresenter codePresenter;
    private CheckCodePresenter checkCodePresenter;
    /**
     * Created once in initView and reused for every send; onDestroy cancels it.
     */
    private TimeCount time;
    /**
     * The number the code was checked for; the field may be edited while the check runs.
     */
    private String checkedPhone;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_change_phone);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("修改手机号码");
        edNumber = (EditText) findViewById(R.id.activity_change_phone_ed_number);
        edCode = (EditText) findViewById(R.id.activity_change_phone_ed_code);
        tvSendCode = (TextView) findViewById(R.id.activity_change_phone_tv_send_code);
        tvCommit = (TextView) findViewById(R.id.activity_change_phone_tv_commit);
        codePresenter = new VerificationCodePresenter(this, this);
        checkCodePresenter = new CheckCodePresenter(this, this);
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void initEvent() {
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; no format check is made on the number.
                if (TextUtils.isEmpty(edNumber.getText().toString())) {
                    Toast.makeText(ChangePhoneActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The timer starts in VerificationCodeSuccess, not on the click, so a failed send
                // leaves the button usable.
                codePresenter.VerificationCodeList(edNumber.getText().toString(), "1", false);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edNumber.getText().toString())) {
                    Toast.makeText(ChangePhoneActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(edCode.getText().toString())) {
                    Toast.makeText(ChangePhoneActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                checkedPhone = edNumber.getText().toString();
                checkCodePresenter.CheckCodeList(checkedPhone, edCode.getText().toString(), true);
            }
        });
    }

    @Override
    protected void obtainData() {
        // The current number is shown only as a hint, so the field starts empty and the user must
        // type a number before sending or committing.
        String phoneNum = getIntent().getStringExtra("phoneNum");
        if (!TextUtils.isEmpty(phoneNum)) {
            edNumber.setHint(phoneNum);
        }
    }

    @Override
    public void VerificationCodeSuccess(CodeBean codeBean) {
        // Starts the 60-second countdown; onTick keeps the button locked until onFinish unlocks
        // it.
        time.start();
    }

    @Override
    public void VerificationCodeFail(int code, String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void CheckCodeSuccess(String data) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("phone", checkedPhone);
        intent.putExtras(bundle);
        // The caller matches result code 2 and the "phone" key. The returned number is the one
        // captured at commit, so a digit typed after tapping commit is not included.
        setResult(0x02, intent);
        finish();
    }

    @Override
    public void CheckCodeFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any pending ticks from changing the views after the screen is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Sixty-second lock on the send button after a code was sent.
     */
    class TimeCount extends CountDownTimer {
        /**
         * Both values are in milliseconds; initView passes 60000 for the total and 1000 for the
         * tick.
         */
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and unlocks the button once the countdown ends.
            tvSendCode.setText("获取验证码");
            tvSendCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label shows the whole seconds left by integer division, so 42500 ms left shows
            // "42". The button is locked again on every tick.
            tvSendCode.setClickable(false);
            tvSendCode.setText(millisUntilFinished / 1000 + "");
        }
    }
}
