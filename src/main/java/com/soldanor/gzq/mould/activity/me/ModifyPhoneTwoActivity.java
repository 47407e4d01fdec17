/*
 * Lets the user replace their phone number in two steps: request an SMS code for the new number,
 * then submit the old number, new number and code. initView builds the countdown and the
 * presenters, obtainData reads the old number from the intent, and onClick drives both requests.
 * Presenter callbacks come back into this activity: a sent code starts the countdown on the send
 * button, and a successful change saves the new number, returns it to the caller and closes the
 * screen. The countdown's finish and the back key both reset the send button, so three paths share
 * its clickable state.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.bean.login.CodeBean;
import com.soldanor.gzq.mould.network.CheckCode.CheckCodePresenter;
import com.soldanor.gzq.mould.network.CheckCode.ICheckCodeView;
import com.soldanor.gzq.mould.network.ModifyPhone.IModifyPhoneView;
import com.soldanor.gzq.mould.network.ModifyPhone.ModifyPhonePresenter;
import com.soldanor.gzq.mould.network.register.VerificationCode.IVerificationCodeView;
import com.soldanor.gzq.mould.network.register.VerificationCode.VerificationCodePresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;

public class ModifyPhoneTwoActivity extends ToolbarBaseActivity implements IVerificationCodeView,IModifyPhoneView,ICheckCodeView {
    @BindView(R.id.activity_modify_phone_tv_number)TextView tv_number;
    @BindView(R.id.activity_modify_phone_ed_number)EditText ed_number;
    @BindView(R.id.activity_modify_phone_ed_code)EditText ed_code;
    @BindView(R.id.activity_modify_phone_tv_send_code)TextView bt_send;

    /**
     * Countdown that locks the send button after a code is sent; it is created once in initView
     * and reused for each sent code.
     */
    private TimeCount time;
    private VerificationCodePresenter presenter;
    ModifyPhonePresenter modifyPhonePresenter;
    private CheckCodePresenter checkCodePresenter;
    /**
     * Old number from the launching intent, sent as the first argument of each modify request; it
     * is null if the extra is absent.
     */
    String oldPhone;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_modify_phone);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        setToolbarCenterTv("修改手机号码");
        // 60000 ms in total with a tick every 1000 ms, so the button counts down about sixty
        // seconds, one second at a time.
        time = new TimeCount(60000, 1000);
        // Each presenter is given this activity twice, and the activity implements the matching
        // view interface, so results arrive in the Success and Fail methods below.
        presenter = new VerificationCodePresenter(this,this);
        modifyPhonePresenter = new ModifyPhonePresenter(this,this);
        checkCodePresenter = new CheckCodePresenter(this,this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        oldPhone = getIntent().getStringExtra("oldPhone");
        // Masking only runs for a non-empty old number; otherwise tv_number keeps the visibility
        // set in the layout.
        if(!TextUtils.isEmpty(oldPhone)){
            tv_number.setVisibility(View.VISIBLE);
            // Keeps the first three characters and everything from index 7 on, e.g. "13812345678"
            // becomes "138" + "****" + "5678".
            tv_number.setText(oldPhone.substring(0, 3) + "****"
                    + oldPhone.substring(7, oldPhone.length()));
        }
    }

    @OnClick({R.id.activity_modify_phone_tv_send_code,R.id.activity_modify_phone_tv_commit})public void onClick(View v){
        switch (v.getId()) {
            case R.id.activity_modify_phone_tv_send_code: //发送验证码

                // Only emptiness is checked before the code request; this method checks neither
                // length nor format.
                if(TextUtils.isEmpty(ed_number.getText().toString())){
                    Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown is started in VerificationCodeSuccess, not here, so a failed send
                // leaves the button clickable for an immediate retry.
                presenter.VerificationCodeList(ed_number.getText().toString(),"1",false);
                break;
            case R.id.activity_modify_phone_tv_commit:  //提交
                if(TextUtils.isEmpty(ed_number.getText().toString())){
                    Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(ed_code.getText().toString())){
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Submits directly with the typed code; CheckCodeSuccess issues the same request
                // with the same arguments.
                modifyPhonePresenter.ModifyPhoneList(oldPhone,ed_number.getText().toString(),ed_code.getText().toString(),true);
                break;
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        /**
         * Restores the label and re-enables the button once the full countdown has run out.
         */
        @Override
        public void onFinish() {// 计时完毕时触发
            bt_send.setText("获取验证码");
            bt_send.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The button is disabled on every tick rather than once, and the label shows whole
            // seconds left, e.g. 45300 ms gives "45" through integer division.
            bt_send.setClickable(false);
            bt_send.setText(millisUntilFinished / 1000 + "");
        }
    }

    @Override
    public void VerificationCodeSuccess(CodeBean codeBean) {
        // The lock-out starts only after the code request succeeds.
        time.start();
    }

    @Override
    public void VerificationCodeFail(int code, String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ModifyPhoneSuccess(String msg) {
        // Stores the new number in Hawk under "phone" before returning it, so later reads of that
        // key see the change.
        Hawk.put("phone",ed_number.getText().toString());
        Toast.makeText(this, "手机号修改成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("new_phone", ed_number.getText().toString());
        intent.putExtras(bundle);
        // Result code 2 carries the new number under "new_phone"; the caller must check for code 2
        // to pick it up.
        setResult(2, intent);
        finish();
    }

    @Override
    public void ModifyPhoneFail(int code, String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void CheckCodeSuccess(String msg) {
        // Same call as the commit button; the fields are read when the callback runs, so the sent
        // values are whatever the fields hold at that moment.
        modifyPhonePresenter.ModifyPhoneList(oldPhone,ed_number.getText().toString(),ed_code.getText().toString(),true);
    }

    @Override
    public void CheckCodeFail(int code, String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Cancelling stops the timer from ticking on and touching bt_send after the screen
            // closes; the button is reset before the default back handling runs.
            time.cancel();
            bt_send.setText("获取验证码");
            bt_send.setClickable(true);
        }
        // Delegating keeps the normal back behaviour, so the activity still finishes.
        return super.onKeyDown(keyCode, event);
    }
}
