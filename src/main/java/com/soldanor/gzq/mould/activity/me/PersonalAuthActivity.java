/*
 * Collects a real name, an ID number and front and back ID-card photos, then submits them for
 * verification. For each side, the screen holds either a local path picked with the selector or a
 * remote URL, which comes from an earlier form or from an upload. The commit button checks all
 * four inputs, disables itself and calls uploadNext. uploadNext uploads the front photo and then
 * the back one through AliOssUtil, calling itself after each success, and then calls the
 * presenter. The presenter callbacks turn the button back on; on success the screen finishes with
 * result code 2.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.app.constant.UrlConstants;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.bean.my.CertInfoBean;
import com.soldanor.gzq.mould.network.CertificationWay.CertificationWayPresenter;
import com.soldanor.gzq.mould.network.CertificationWay.ICertificationWayView;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Personal real-name verification: real name, ID number and both sides of the ID card. The two
 * photos go to OSS first, then the form is posted; a sent form finishes with result code 2.
 * A rejected earlier form comes in as "certInfoTypeOneData" and fills the text fields.
 */
public class PersonalAuthActivity extends ToolbarBaseActivity implements ICertificationWayView {
    /**
     * Request codes for the two photo picks; onActivityResult uses them to tell which side was
     * picked.
     */
    private static final int PICK_ZHENG = 1;
    private static final int PICK_FAN = 2;

    EditText etName;
    EditText etIdCard;
    ImageView ivZheng;
    ImageView ivFan;
    TextView tvCommit;

    private CertificationWayPresenter presenter;
    /**
     * Local files picked for the front and back; replaced by their OSS URLs once uploaded.
     */
    private String pathZheng = "";
    private String pathFan = "";
    /**
     * Remote URLs for each side. After any pick, prefill or upload, at most one of a side's path
     * and URL is non-empty: a pick clears the URL, and an upload or prefill leaves the path empty.
     */
    private String urlZheng = "";
    private String urlFan = "";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_personal_auth);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("个人认证");
        etName = (EditText) findViewById(R.id.activity_personal_auth_et_name);
        etIdCard = (EditText) findViewById(R.id.activity_personal_auth_et_idcard);
        ivZheng = (ImageView) findViewById(R.id.activity_personal_auth_iv_zheng);
        ivFan = (ImageView) findViewById(R.id.activity_personal_auth_iv_fan);
        tvCommit = (TextView) findViewById(R.id.activity_personal_auth_tv_commit);
        presenter = new CertificationWayPresenter(this, this);
    }

    @Override
    protected void initEvent() {
        ivZheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MultiImageSelector.create().count(1).start(PersonalAuthActivity.this, PICK_ZHENG);
            }
        });
        ivFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MultiImageSelector.create().count(1).start(PersonalAuthActivity.this, PICK_FAN);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    Toast.makeText(PersonalAuthActivity.this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                    Toast.makeText(PersonalAuthActivity.this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(pathZheng) && TextUtils.isEmpty(urlZheng)) {
                    Toast.makeText(PersonalAuthActivity.this, "请上传身份证正面照", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(pathFan) && TextUtils.isEmpty(urlFan)) {
                    Toast.makeText(PersonalAuthActivity.this, "请上传身份证反面照", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabling the button stops repeat taps from starting a second upload chain.
                    // It is turned back on by an upload failure and by both presenter callbacks.
                    tvCommit.setEnabled(false);
                    uploadNext();
                }
            }
        });
    }

    @Override
    protected void obtainData() {
        // getSerializableExtra returns null when the extra is absent, so a new form starts blank.
        // Text fields are filled only from non-null values, and photos only from non-empty URLs.
        CertInfoBean old = (CertInfoBean) getIntent().getSerializableExtra("certInfoTypeOneData");
        if (old != null) {
            if (old.getRealname() != null) etName.setText(old.getRealname());
            if (old.getIdCard() != null) etIdCard.setText(old.getIdCard());
            if (!TextUtils.isEmpty(old.getCardZ())) {
                urlZheng = old.getCardZ();
                Glide.with(this).load(urlZheng).into(ivZheng);
            }
            if (!TextUtils.isEmpty(old.getCardF())) {
                urlFan = old.getCardF();
                Glide.with(this).load(urlFan).into(ivFan);
            }
        }
    }

    /**
     * Uploads whichever picked photo has no URL yet, one at a time, and posts the form when both
     * have one. A failed upload re-enables the button.
     */
    private void uploadNext() {
        // The front side is chosen while pathZheng is non-empty. For example, if both photos were
        // picked, the first call uploads the front and clears pathZheng. The second call then
        // uploads the back, and the third finds both paths empty and submits.
        final boolean front = !TextUtils.isEmpty(pathZheng);
        final String path = front ? pathZheng : pathFan;
        // With no path left, both URLs are set, because the commit checks already required each
        // side to have a path or a URL.
        if (TextUtils.isEmpty(path)) {
            presenter.CertificationWayList(etName.getText().toString().trim(), etIdCard.getText().toString().trim(),
                    urlZheng, urlFan, true);
            return;
        }
        new AliOssUtil(this, "xmj/photo/" + System.currentTimeMillis() + ".jpg", path, 1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The stored URL is the base from UrlConstants.ossFiles followed by the request's
                // object key. Clearing the path marks this side as done, so the next uploadNext
                // moves to the other side or submits.
                String url = UrlConstants.ossFiles("https://oss-bucket.example/") + request.getObjectKey();
                if (front) {
                    urlZheng = url;
                    pathZheng = "";
                } else {
                    urlFan = url;
                    pathFan = "";
                }
                uploadNext();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The button and the toast are handled on the UI thread, whatever thread the
                // failure callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCommit.setEnabled(true);
                        Toast.makeText(PersonalAuthActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the side as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> picked = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
        if (picked == null || picked.isEmpty()) {
            return;
        }
        // A new pick clears the old URL, so uploadNext uploads the new file instead of keeping the
        // earlier image.
        if (requestCode == PICK_ZHENG) {
            pathZheng = picked.get(0);
            urlZheng = "";
            Glide.with(this).load(pathZheng).into(ivZheng);
        } else if (requestCode == PICK_FAN) {
            pathFan = picked.get(0);
            urlFan = "";
            Glide.with(this).load(pathFan).into(ivFan);
        }
    }

    @Override
    public void CertificationWaySuccess(String data) {
        tvCommit.setEnabled(true);
        Toast.makeText(this, "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
        // The result code is 2, not RESULT_OK, so the caller must check for 2 to notice a sent
        // form.
        setResult(2, new Intent());
        finish();
    }

    @Override
    public void CertificationWayFail(int code, String msg) {
        tvCommit.setEnabled(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
