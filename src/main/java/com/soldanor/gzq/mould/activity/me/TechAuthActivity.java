/*
 * Collects a company verification form and submits it once every photo has a server URL. Three
 * parallel slots, for the ID front, the ID back and the licence, each hold either a freshly picked
 * local path or an uploaded URL. onActivityResult fills a path, obtainData can prefill a URL, and
 * uploadNext turns paths into URLs one at a time. Once no paths are left, uploadNext posts the
 * form through the presenter. The commit button stays disabled from a valid tap until the chain
 * ends in an upload failure, CertTechSuccess or CertTechFail.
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
import com.soldanor.gzq.mould.network.CertTech.CertTechPresenter;
import com.soldanor.gzq.mould.network.CertTech.CertTechView;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Company (tech) verification: legal person's name and ID with both ID photos, the company name,
 * tax number and business licence photo. The photos go to OSS first, then user/cert/tech is
 * posted; a sent form finishes with result code 2. A rejected earlier form comes in as
 * "certInfoTypeTwoData" and is put back into the fields.
 */
public class TechAuthActivity extends ToolbarBaseActivity implements CertTechView {
    /**
     * Request codes for the three pickers. onActivityResult maps them 1, 2, 3 to slots 0, 1, 2.
     */
    private static final int PICK_ZHENG = 1;
    private static final int PICK_FAN = 2;
    private static final int PICK_LICENSE = 3;

    EditText etName;
    EditText etIdCard;
    EditText etTechName;
    EditText etTaxNo;
    ImageView ivZheng;
    ImageView ivFan;
    ImageView ivLicense;
    TextView tvCommit;

    private CertTechPresenter presenter;
    /**
     * Index 0 front, 1 back, 2 licence: a picked local file waits in paths until its upload puts
     * the URL into urls.
     */
    private final String[] paths = {"", "", ""};
    /**
     * A slot counts as filled when either of its entries is non-empty. Picking a new file clears
     * that slot's URL, and a successful upload clears its path, so at most one of the two is set
     * after either step.
     */
    private final String[] urls = {"", "", ""};

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_tech_auth);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("企业认证");
        etName = (EditText) findViewById(R.id.activity_tech_auth_et_name);
        etIdCard = (EditText) findViewById(R.id.activity_tech_auth_et_idcard);
        etTechName = (EditText) findViewById(R.id.activity_tech_auth_et_tech_name);
        etTaxNo = (EditText) findViewById(R.id.activity_tech_auth_et_tax_no);
        ivZheng = (ImageView) findViewById(R.id.activity_tech_auth_iv_zheng);
        ivFan = (ImageView) findViewById(R.id.activity_tech_auth_iv_fan);
        ivLicense = (ImageView) findViewById(R.id.activity_tech_auth_iv_license);
        tvCommit = (TextView) findViewById(R.id.activity_tech_auth_tv_commit);
        presenter = new CertTechPresenter(this, this);
    }

    @Override
    protected void initEvent() {
        ivZheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MultiImageSelector.create().count(1).start(TechAuthActivity.this, PICK_ZHENG);
            }
        });
        ivFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MultiImageSelector.create().count(1).start(TechAuthActivity.this, PICK_FAN);
            }
        });
        ivLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MultiImageSelector.create().count(1).start(TechAuthActivity.this, PICK_LICENSE);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    Toast.makeText(TechAuthActivity.this, "法人姓名不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
                    Toast.makeText(TechAuthActivity.this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etTechName.getText().toString().trim())) {
                    Toast.makeText(TechAuthActivity.this, "企业名称不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etTaxNo.getText().toString().trim())) {
                    Toast.makeText(TechAuthActivity.this, "税号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!hasPhoto(0) || !hasPhoto(1)) {
                    Toast.makeText(TechAuthActivity.this, "请上传身份证正反面照", Toast.LENGTH_SHORT).show();
                } else if (!hasPhoto(2)) {
                    Toast.makeText(TechAuthActivity.this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabling the button before uploading stops a second tap from starting a
                    // second upload chain. Every end of the chain turns it back on.
                    tvCommit.setEnabled(false);
                    uploadNext();
                }
            }
        });
    }

    @Override
    protected void obtainData() {
        // A previously submitted form is read here. Text fields are filled only for non-null
        // values, and photos go through setOldPhoto, which leaves a slot empty when its URL is
        // empty.
        CertInfoBean old = (CertInfoBean) getIntent().getSerializableExtra("certInfoTypeTwoData");
        if (old != null) {
            if (old.getRealname() != null) etName.setText(old.getRealname());
            if (old.getIdCard() != null) etIdCard.setText(old.getIdCard());
            if (old.getTechName() != null) etTechName.setText(old.getTechName());
            if (old.getTaxNo() != null) etTaxNo.setText(old.getTaxNo());
            setOldPhoto(0, old.getCardZ(), ivZheng);
            setOldPhoto(1, old.getCardF(), ivFan);
            setOldPhoto(2, old.getBzCard(), ivLicense);
        }
    }

    /**
     * A prefilled photo goes straight into urls, so it is never uploaded again unless the user
     * picks a replacement.
     */
    private void setOldPhoto(int index, String url, ImageView view) {
        if (!TextUtils.isEmpty(url)) {
            urls[index] = url;
            Glide.with(this).load(url).into(view);
        }
    }

    private boolean hasPhoto(int index) {
        return !TextUtils.isEmpty(paths[index]) || !TextUtils.isEmpty(urls[index]);
    }

    /**
     * Uploads the picked photos one at a time, then posts the form with their URLs.
     */
    private void uploadNext() {
        // The lowest slot that still has a local path is found. For example, with paths {"/a.jpg",
        // "", "/c.jpg"}, slot 0 uploads first; its success clears paths[0] and calls back in,
        // which uploads slot 2; the third call finds no path and posts the form.
        int next = -1;
        for (int i = 0; i < paths.length; i++) {
            if (!TextUtils.isEmpty(paths[i])) {
                next = i;
                break;
            }
        }
        // Reaching this branch means every filled slot now holds a URL, so the form goes out with
        // urls[0], urls[1] and urls[2] as the front, back and licence.
        if (next == -1) {
            presenter.CertTechList(etName.getText().toString().trim(), etIdCard.getText().toString().trim(),
                    urls[0], urls[1], true, etTaxNo.getText().toString().trim(), urls[2],
                    etTechName.getText().toString().trim());
            return;
        }
        // The index is copied into a final local so the anonymous callback can write to the right
        // slot.
        final int index = next;
        new AliOssUtil(this, "xmj/photo/" + System.currentTimeMillis() + ".jpg", paths[index], 1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                urls[index] = UrlConstants.ossFiles("https://oss-bucket.example/") + request.getObjectKey();
                // The path is cleared only after success. A failed upload therefore leaves this
                // slot and any later ones pending, and the next commit resumes with them without
                // re-sending photos already uploaded.
                paths[index] = "";
                uploadNext();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The button and the toast are updated inside runOnUiThread, so this failure path
                // touches views from the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCommit.setEnabled(true);
                        Toast.makeText(TechAuthActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no intent or an empty selection, leaves the slot
        // unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> picked = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
        if (picked == null || picked.isEmpty()) {
            return;
        }
        ImageView target;
        int index;
        if (requestCode == PICK_ZHENG) {
            index = 0;
            target = ivZheng;
        } else if (requestCode == PICK_FAN) {
            index = 1;
            target = ivFan;
        } else if (requestCode == PICK_LICENSE) {
            index = 2;
            target = ivLicense;
        } else {
            // Unknown request codes are ignored so that results meant for other screens do not
            // touch any slot.
            return;
        }
        paths[index] = picked.get(0);
        // Clearing the URL makes the new local file replace a prefilled photo. uploadNext will
        // upload it and overwrite the old URL.
        urls[index] = "";
        Glide.with(this).load(paths[index]).into(target);
    }

    @Override
    public void CertTechSuccess(String bean) {
        // The button is re-enabled here as well as on failure, so the chain always ends with it
        // usable.
        tvCommit.setEnabled(true);
        Toast.makeText(this, "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
        setResult(2, new Intent());
        finish();
    }

    @Override
    public void CertTechFail(int code, String msg) {
        // After a rejected post, the urls stay filled and the paths stay empty, so a retry posts
        // again without uploading anything.
        tvCommit.setEnabled(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
