package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.net.Uri;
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
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

/**
 * Studio (designer) application from the design tab: studio name, main skill and introduction,
 * with the user's 模豆 balance shown because a studio is paid in 模豆. The code names no server
 * call for sending a studio application, so after the fields are checked the screen hands over to
 * customer service by phone, the same way the cooperation screen does.
 */
public class AddStudioActivity extends ToolbarBaseActivity {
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
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    Toast.makeText(AddStudioActivity.this, "工作室名称不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etSkill.getText().toString().trim())) {
                    Toast.makeText(AddStudioActivity.this, "擅长领域不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etIntroduction.getText().toString().trim())) {
                    Toast.makeText(AddStudioActivity.this, "工作室简介不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    callCustomer();
                }
            }
        });
    }

    @Override
    protected void obtainData() {
        getMoney();
    }

    /**
     * Dials the stored customer-service number, or the default line when none is stored.
     */
    private void callCustomer() {
        Object mobile = Hawk.get("customer_mobile");
        String number = mobile == null || "".equals(mobile) ? "(0100)55501234" : mobile.toString();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    private void getMoney() {
        SuperHttp.post("user/getCurrency").request(new SimpleCallBack<HttpResult<MoneyBean>>() {
            @Override
            public void onSuccess(HttpResult<MoneyBean> response) {
                if (response.getData() != null) {
                    tvCurrency.setText(response.getData().getCurrency() + "模豆");
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
