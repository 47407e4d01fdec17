/*
 * Collects three text fields for a studio application and posts them, and separately loads the
 * user's currency balance for display. Two independent requests run here: getMoney starts from
 * obtainData, and putStudio runs only after the commit click passes validation. A successful post
 * closes the screen, while a failure keeps the form filled so the user can try again.
 */
package com.soldanor.gzq.mould.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.bean.my.MoneyBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

/**
 * Studio (designer) application from the design tab: studio name, main skill and introduction,
 * with the user's 模豆 balance shown because a studio is paid in 模豆. The checked form goes to
 * user/supply as a supplier of the design class (4), which puts the studio in the design list.
 */
public class AddStudioActivity extends ToolbarBaseActivity {
    /**
     * These inputs and labels are bound in initView, and every handler below relies on initView
     * having run first.
     */
    EditText etName;
    EditText etSkill;
    EditText etIntroduction;
    TextView tvCurrency;
    TextView tvCommit;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_add_studio);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("申请工作室");
        etName = (EditText) findViewById(R.id.activity_add_studio_et_name);
        etSkill = (EditText) findViewById(R.id.activity_add_studio_et_skill);
        etIntroduction = (EditText) findViewById(R.id.activity_add_studio_et_introduction);
        tvCurrency = (TextView) findViewById(R.id.activity_add_studio_tv_currency);
        tvCommit = (TextView) findViewById(R.id.activity_add_studio_tv_commit);
    }

    @Override
    protected void initEvent() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in screen order, and only the first empty one is reported.
                // Input made only of spaces counts as empty because of the trim.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    Toast.makeText(AddStudioActivity.this, "工作室名称不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etSkill.getText().toString().trim())) {
                    Toast.makeText(AddStudioActivity.this, "擅长领域不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etIntroduction.getText().toString().trim())) {
                    Toast.makeText(AddStudioActivity.this, "工作室简介不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    putStudio();
                }
            }
        });
    }

    @Override
    protected void obtainData() {
        getMoney();
    }

    private void putStudio() {
        // Values are trimmed again here so the posted text matches what was validated.
        // supplyClassId is the fixed string "4" for every request sent from this screen.
        SuperHttp.post("user/supply").addParam("supplyClassId", "4").addParam("techName", etName.getText().toString().trim())
                .addParam("techBusiness", etSkill.getText().toString().trim())
                .addParam("techIntroduction", etIntroduction.getText().toString().trim())
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> response) {
                        Toast.makeText(AddStudioActivity.this, "申请已提交", Toast.LENGTH_SHORT).show();
                        // finish is called only on success, so a failed or pending request leaves
                        // the entered text in place.
                        finish();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The server message is shown as it is, and the activity stays open for
                        // another attempt.
                        Toast.makeText(AddStudioActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getMoney() {
        // The balance request carries no parameters and runs once for each obtainData call.
        SuperHttp.post("user/getCurrency").request(new SimpleCallBack<HttpResult<MoneyBean>>() {
            @Override
            public void onSuccess(HttpResult<MoneyBean> response) {
                // A null payload leaves tvCurrency with its layout text. Otherwise the value gets
                // the 模豆 suffix, so 120 is shown as "120模豆".
                if (response.getData() != null) {
                    tvCurrency.setText(response.getData().getCurrency() + "模豆");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Unlike the submit failure, this toast uses getContext and is skipped when
                // getContext returns null.
                if (getContext() != null) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
