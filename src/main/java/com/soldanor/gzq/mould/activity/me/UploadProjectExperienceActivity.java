/*
 * Collects a project experience (description plus start and end dates) and submits it through
 * UploadExperiencePresenter with an empty title. One picker is rebuilt on each date-row tap.
 * strTypeOpen tells it which date it is setting, and the date already chosen for the other end
 * limits its range. The presenter reports back through UploadExperienceSuccess, which returns the
 * dates and text to the caller, or through UploadExperienceFail, which shows the message.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.network.UploadExperience.IUploadExperienceView;
import com.soldanor.gzq.mould.network.UploadExperience.UploadExperiencePresenter;
import com.soldanor.gzq.mould.util.home.TimeUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Calendar;
import java.util.Date;

/**
 * Describe: 添加经验
 */

public class UploadProjectExperienceActivity extends ToolbarBaseActivity implements IUploadExperienceView{

    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.ll_open_time)
    LinearLayout llOpenTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.activity_upload_experience_tv_description)
    TextView tv_description;
    @BindView(R.id.activity_upload_experience_tv_commit)
    TextView activityUploadExperienceTvCommit;

    UploadExperiencePresenter experiencePresenter;

    private TimePickerView pvTime;
    /**
     * "1" while the start date is being picked and "2" for the end date; it must be set before
     * initEven, since both the range and the selection callback read it.
     */
    String strTypeOpen;
    /**
     * Last picked end and start dates, used to bound the other picker: the start cannot be after
     * maxData and the end cannot be before minData.
     */
    Date maxData,minData;
    String openTime = "";
    String endTime = "";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_upload_project_experience);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("添加经验");
    }

    @Override
    protected void initView() {
        experiencePresenter = new UploadExperiencePresenter(this,this);              
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }


    @OnClick({R.id.activity_upload_experience_tv_commit, R.id.ll_open_time, R.id.ll_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_upload_experience_tv_commit:
                // Checks run in the order description, end time, start time; the first empty field
                // shows a toast and stops the submission.
                if (TextUtils.isEmpty(tv_description.getText().toString())){
                    Toast.makeText(this, "项目经历不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvEndTime.getText().toString())){
                    Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvOpenTime.getText().toString())){
                    Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The title argument is always empty here; the dates come from the fields set by
                // the picker callback.
                experiencePresenter.UploadExperienceList("", tv_description.getText().toString(), true, openTime, endTime);
                break;
            case R.id.ll_open_time:
                strTypeOpen = "1";
                initEven();
                pvTime.show();
                break;
            case R.id.ll_end_time:
                strTypeOpen = "2";
                initEven();
                pvTime.show();
                break;
        }
    }

    /**
     * Builds a new picker for the current strTypeOpen, opening on today, with a range that depends
     * on the date picked for the other end.
     */
    protected void initEven() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        if (minData != null && strTypeOpen.equals("2")) {
            // Date.getYear counts from 1900 and getMonth from 0, matching Calendar.set, so a start
            // date chosen as 2020-03-15 sets the lower bound to 2020-03-15.
            startDate.set(minData.getYear() + 1900, minData.getMonth(), minData.getDate());
        } else {
            // Calendar months start at 0, so month 1 makes the default lower bound February 1,
            // 1980.
            startDate.set(1980, 1, 1);
        }
        Calendar endDate = Calendar.getInstance();
        if (maxData != null && strTypeOpen.equals("1")) {
            endDate.set(maxData.getYear() + 1900, maxData.getMonth(), maxData.getDate());
        } else {
            // Month 0 is January, so the default upper bound is January 23, 2100.
            endDate.set(2100, 0, 23);
        }
        pvTime = new TimePickerBuilder(UploadProjectExperienceActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The field is read when a date is picked, not when the picker is built; both rows
                // rebuild the picker after setting it, so the two stay in step.
                if (strTypeOpen.equals("1")) {
                    minData = date;
                    openTime = TimeUtils.getDataStringDay(date);
                    tvOpenTime.setText("" + openTime);
                } else {
                    maxData = date;
                    endTime = TimeUtils.getDataStringDay(date);
                    tvEndTime.setText("" + endTime);
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }

    /**
     * Returns "openTime", "endTime" and "content" with RESULT_OK, then closes the screen.
     */
    @Override
    public void UploadExperienceSuccess(String s) {
        Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("openTime",openTime);
        bundle.putString("endTime",endTime);
        bundle.putString("content",tv_description.getText().toString());
        intent.putExtras(bundle);
        // 设置结果，并进行传送
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void UploadExperienceFail(int i, String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

}
