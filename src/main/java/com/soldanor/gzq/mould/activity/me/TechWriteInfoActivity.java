/*
 * Completes a supplier application with the company logo, founding date, map location, main
 * business and introduction, then posts it together with the values passed in the intent. Clicks
 * open an image picker, a date dialog and a map picker, whose results land in the logo, date and
 * coordinate fields. A valid commit disables the button, uploads a newly picked logo if there is
 * one, and then calls submit. The presenter callbacks re-enable the button, and success closes the
 * page. obtainData must have read the intent extras before submit runs, since submit forwards them
 * unchanged.
 */
package com.soldanor.gzq.mould.activity.me;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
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
import com.soldanor.gzq.mould.activity.home.MapSelectActivity;
import com.soldanor.gzq.mould.network.ApplySupply.ApplySupplyPresenter;
import com.soldanor.gzq.mould.network.ApplySupply.IApplySupplyView;
import com.soldanor.gzq.mould.util.AliOssUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Last step of the supplier application for a user who is not verified yet: the company logo,
 * founding date, location, main business and introduction are added to what SupplyActivity
 * collected ("type" is the supply class id, "name" the company name, "nickname" the real name,
 * "idcard" and the three photo URLs), and the whole form goes to user/supply. A sent form ends
 * with result code 2 and a data intent, which closes the agreement page as well.
 */
public class TechWriteInfoActivity extends ToolbarBaseActivity implements IApplySupplyView {
    /**
     * Distinct request codes let onActivityResult tell the logo picker from the map picker.
     */
    private static final int PICK_LOGO = 1;
    private static final int MAP_CODE = 565;

    ImageView ivLogo;
    TextView tvCreateTime;
    TextView tvLocation;
    EditText etBusiness;
    EditText etIntroduction;
    TextView tvCommit;

    private ApplySupplyPresenter presenter;
    private String type;
    private String name;
    private String nickname;
    private String idcard;
    private String photoZheng;
    private String photoFan;
    private String photoBusiness;
    /**
     * The logo follows the same rule as a photo slot: a picked local path waits in logoPath until
     * its upload stores the URL in logoUrl and clears the path.
     */
    private String logoPath = "";
    private String logoUrl = "";
    private String createTime = "";
    /**
     * Longitude and latitude are set together from one map result, so validation checks only
     * longitude.
     */
    private String longitude = "";
    private String latitude = "";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_tech_write_info);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("完善企业信息");
        ivLogo = (ImageView) findViewById(R.id.activity_tech_write_info_iv_logo);
        tvCreateTime = (TextView) findViewById(R.id.activity_tech_write_info_tv_create_time);
        tvLocation = (TextView) findViewById(R.id.activity_tech_write_info_tv_location);
        etBusiness = (EditText) findViewById(R.id.activity_tech_write_info_et_business);
        etIntroduction = (EditText) findViewById(R.id.activity_tech_write_info_et_introduction);
        tvCommit = (TextView) findViewById(R.id.activity_tech_write_info_tv_commit);
        presenter = new ApplySupplyPresenter(this, this);
    }

    @Override
    protected void initEvent() {
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MultiImageSelector.create().count(1).start(TechWriteInfoActivity.this, PICK_LOGO);
            }
        });
        tvCreateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(TechWriteInfoActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePickerDialog months start at 0, hence the +1. Month index 2 and day
                        // 7 become "-03-07" after the four-digit year. Locale.CHINA keeps the
                        // digits ASCII.
                        createTime = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                        tvCreateTime.setText(createTime);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(TechWriteInfoActivity.this, MapSelectActivity.class), MAP_CODE);
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in screen order, and only the first missing item is toasted. The logo
                // passes if either a local path or an uploaded URL exists.
                if (TextUtils.isEmpty(logoPath) && TextUtils.isEmpty(logoUrl)) {
                    Toast.makeText(TechWriteInfoActivity.this, "请上传企业logo", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(createTime)) {
                    Toast.makeText(TechWriteInfoActivity.this, "请选择成立时间", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(longitude)) {
                    Toast.makeText(TechWriteInfoActivity.this, "请选择企业位置", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etBusiness.getText().toString().trim())) {
                    Toast.makeText(TechWriteInfoActivity.this, "主营业务不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etIntroduction.getText().toString().trim())) {
                    Toast.makeText(TechWriteInfoActivity.this, "企业简介不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabling the button stops a second upload and post while one is running.
                    // The upload failure and both presenter callbacks enable it again.
                    tvCommit.setEnabled(false);
                    uploadLogo();
                }
            }
        });
    }

    @Override
    protected void obtainData() {
        // getStringExtra returns null for any extra the caller left out, and that null is
        // forwarded to the presenter as is.
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        nickname = getIntent().getStringExtra("nickname");
        idcard = getIntent().getStringExtra("idcard");
        photoZheng = getIntent().getStringExtra("photo_zheng");
        photoFan = getIntent().getStringExtra("photo_fan");
        photoBusiness = getIntent().getStringExtra("photo_business");
    }

    /**
     * Uploads the picked logo (once) and then posts the application.
     */
    private void uploadLogo() {
        // With no pending local file, either there is nothing to upload or the logo was already
        // uploaded by an earlier try. The form is posted directly in both cases.
        if (TextUtils.isEmpty(logoPath)) {
            submit();
            return;
        }
        new AliOssUtil(this, "xmj/photo/" + System.currentTimeMillis() + ".jpg", logoPath, 1) {
            @Override
            public void _onSuccess(PutObjectRequest request, PutObjectResult result) {
                logoUrl = UrlConstants.ossFiles("https://oss-bucket.example/") + request.getObjectKey();
                // The path is cleared only on success, so a retry after a failed post reuses
                // logoUrl instead of uploading the logo again.
                logoPath = "";
                submit();
            }

            @Override
            public void _onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The button and the toast are updated through runOnUiThread, so the views are
                // touched from the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCommit.setEnabled(true);
                        Toast.makeText(TechWriteInfoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
    }

    private void submit() {
        // The presenter takes latitude before longitude, the reverse of the order in the map's
        // "point" value. Swapping these arguments would post the coordinates reversed.
        presenter.ApplySupplyList(type, name, nickname, idcard, photoZheng, photoFan, photoBusiness, logoUrl,
                createTime, latitude, longitude, etBusiness.getText().toString().trim(),
                etIntroduction.getText().toString().trim(), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent, for example after backing out of a picker, the earlier choices
        // stay unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == MAP_CODE) {
            // The map picker returns "point" as "longitude,latitude" plus the district name.
            Bundle bundle = data.getExtras();
            String point = bundle == null ? null : bundle.getString("point");
            if (!TextUtils.isEmpty(point) && point.contains(",")) {
                // A point "12.5,34.5" gives longitude "12.5" and latitude "34.5". Any parts after
                // the second one are ignored.
                String[] lngLat = point.split(",");
                longitude = lngLat[0];
                latitude = lngLat[1];
                String district = bundle.getString("address");
                // The non-empty "address" is shown; otherwise the label falls back to "district".
                tvLocation.setText(TextUtils.isEmpty(district) ? bundle.getString("district") : district);
            }
        } else if (requestCode == PICK_LOGO && resultCode == RESULT_OK) {
            List<String> picked = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            if (picked != null && !picked.isEmpty()) {
                logoPath = picked.get(0);
                // Clearing the URL makes a newly picked logo replace one uploaded in an earlier
                // try.
                logoUrl = "";
                Glide.with(this).load(logoPath).into(ivLogo);
            }
        }
    }

    @Override
    public void ApplySupplySuccess(String bean) {
        tvCommit.setEnabled(true);
        Toast.makeText(this, "您的申请已提交，请耐心等待审核", Toast.LENGTH_SHORT).show();
        setResult(2, new Intent());
        finish();
    }

    @Override
    public void ApplySupplyFail(int code, String msg) {
        tvCommit.setEnabled(true);
        // The picked values and any uploaded logoUrl are kept, so the user can commit again
        // without picking or uploading again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
