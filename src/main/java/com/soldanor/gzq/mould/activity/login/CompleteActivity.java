package com.soldanor.gzq.mould.activity.login;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.soldanor.gzq.mould.MainActivity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.CompleteMessageAdapter;
import com.soldanor.gzq.mould.network.Complete.CompletePresenter;
import com.soldanor.gzq.mould.network.Complete.ICompleteView;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListBean;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListPresenter;
import com.soldanor.gzq.mould.network.DemandTypeList.IDemandTypeListView;
import com.soldanor.gzq.mould.util.NetworkUtil;
import com.soldanor.gzq.mould.weight.dialog.ProfessionSelectDialog;
import com.gyf.barlibrary.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompleteActivity extends ToolbarBaseActivity implements ICompleteView, IDemandTypeListView {

    /**
     * Built in initEvent. The year, month and day fields all call show() on it, so initEvent must
     * have run before they are tapped.
     */
    private TimePickerView pvTime;

    @BindView(R.id.activity_complete_time_select_tv_year)           TextView tv_year;
    @BindView(R.id.activity_complete_time_select_tv_month)          TextView tv_month;
    @BindView(R.id.activity_complete_time_select_tv_day)            TextView tv_day;
    @BindView(R.id.activity_complete_tv_profession)                 TextView tv_profession;
    @BindView(R.id.activity_complete_time_ed_email)                 EditText ed_email;
    @BindView(R.id.activity_complete_time_select_ed_qq)             EditText ed_qq;
    @BindView(R.id.activity_complete_rv)                            RecyclerView rv_interest;

    @BindView(R.id.sex_rg)                                          RadioGroup sex_rg;

    private CompleteMessageAdapter adapter;
    /**
     * Shared by reference with the adapter. DemandTypeListSuccess appends to it rather than
     * replacing it.
     */
    private List<DemandTypeListBean> datas = new ArrayList<>();

    private DemandTypeListPresenter demandTypeListPresenter;

    private CompletePresenter completePresenter;

    /**
     * Type code returned by ProfessionSelectDialog, sent as a string. Validation checks the
     * displayed label, not this field, which stays 0 until a choice is made.
     */
    int profession;
    /**
     * Set to "1" for the male radio button and "2" for the female one. It starts as "1", so
     * submitting without touching the group sends "1".
     */
    String tv_sex = "1";
    /**
     * Stays empty until a date is picked, and is sent as it is.
     */
    String tv_time = "";
    String tv_interest = "";
    /**
     * Selected interest ids as strings, in tap order. They are joined with commas before
     * submission.
     */
    List<String> listInterest = new ArrayList<>();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_complete);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        // The right toolbar text acts as a skip button straight to MainActivity.
        setToolbarCenterTv("完善资料");
        setToolbarRightTv("跳过");
        setOnRightTvListener(() -> {
            // NEW_TASK together with CLEAR_TASK removes this activity and the rest of the back
            // stack, so Back does not return here.
            startActivity(new Intent(CompleteActivity.this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });
    }

    @Override
    protected void obtainData() {

        // Each presenter receives this activity both as a context and as the view that gets its
        // success and failure callbacks.
        completePresenter = new CompletePresenter(this, this);
        demandTypeListPresenter = new DemandTypeListPresenter(this, this);
        // Starts loading the interest options. The result comes back in DemandTypeListSuccess or
        // DemandTypeListFail.
        demandTypeListPresenter.DemandTypeListList(false);

        // A vertical grid with 3 options per row.
        rv_interest.setLayoutManager(new GridLayoutManager(CompleteActivity.this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new CompleteMessageAdapter(CompleteActivity.this, datas, R.layout.item_complete_message);
        rv_interest.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

        long nowTime = System.currentTimeMillis()-3000;

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(nowTime);
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so this is 23 January 1900, the earliest date the picker
        // allows.
        startDate.set(1900, 0, 23);

        Calendar endDate = Calendar.getInstance();
        endDate.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));

        // The picker opens on the current moment, and that moment is also its upper bound, so
        // future dates can't be chosen. Picking 5 March 1995 shows "1995", "03" and "05" in the
        // three fields. tv_time gets the full "yyyy-MM-dd HH:mm:ss" form of the same Date.
        pvTime = new TimePickerBuilder(CompleteActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_year.setText(getYearTime(date));
                tv_month.setText(getMonthTime(date));
                tv_day.setText(getDayTime(date));
                tv_time = getTime(date);
            }
        }).setDate(selectedDate).setRangDate(startDate, selectedDate).build();

        // Ids other than the two radio buttons leave tv_sex unchanged.
        sex_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.male_rb:
                        tv_sex = "1";
                        break;
                    case R.id.famale_rb:
                        tv_sex = "2";
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Each helper creates a new SimpleDateFormat in the default locale and time zone and formats
     * the Date with its pattern.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    private String getYearTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }
    private String getMonthTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }
    private String getDayTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return format.format(date);
    }

    /**
     * Reached through the debouncing listeners that CompleteActivity_ViewBinding attaches to these
     * five views.
     */
    @OnClick({R.id.activity_complete_time_select_tv_year,
            R.id.activity_complete_time_select_tv_month,
            R.id.activity_complete_time_select_tv_day,
            R.id.tv_supply_next,
            R.id.activity_complete_layout_profession})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_complete_time_select_tv_year:
                pvTime.show();
                break;
            case R.id.activity_complete_time_select_tv_month:
                pvTime.show();
                break;
            case R.id.activity_complete_time_select_tv_day:
                pvTime.show();
                break;
            case R.id.activity_complete_layout_profession:
                // The dialog returns a type code and a label. The label is shown, and it is what
                // the submit check later compares against the placeholder. The code is stored for
                // the request.
                new ProfessionSelectDialog(CompleteActivity.this, new ProfessionSelectDialog.StateHandler() {
                    @Override
                    public void handle(int type, String state) {
                        tv_profession.setText(state);
                        profession = type;
                    }
                }).show();

                break;
            case R.id.tv_supply_next:

                // The checks run in order, and the first failure shows a toast and stops: QQ not
                // empty, email passes NetworkUtil.isEmail, the profession label no longer equals
                // the placeholder text, and at least one interest is chosen.
                if (TextUtils.isEmpty(ed_qq.getText().toString())) {
                    Toast.makeText(CompleteActivity.this, "QQ不能为空", Toast.LENGTH_SHORT).show();
                } else if (!NetworkUtil.isEmail(ed_email.getText().toString())){
                    Toast.makeText(CompleteActivity.this, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
                } else if (tv_profession.getText().toString().equals("请选择专业")) {
                    Toast.makeText(CompleteActivity.this, "专业未选择", Toast.LENGTH_SHORT).show();
                } else if (listInterest.size()==0) {
                    Toast.makeText(CompleteActivity.this, "感兴趣的未选择", Toast.LENGTH_SHORT).show();
                } else {
                    // List.toString gives "[3, 7]". Stripping the brackets and replacing ", " with
                    // "," turns it into "3,7".
                    tv_interest = listInterest.toString().replaceAll("[\\[\\]]","").replace(", ",",");
                    Log.d("111111111111", "str1: "+tv_interest);
                    completePresenter.CompleteList(ed_qq.getText().toString(), ed_email.getText().toString(), profession + "",  tv_interest, tv_sex, tv_time, true);
                }

                break;
        }
    }

    /**
     * Parses time with the given pattern and returns epoch milliseconds. If parsing fails, it
     * prints the stack trace and returns 0.
     */
    public static long getTimeStamp(String time ,String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(time).getTime();//返回毫秒值
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void CompleteSuccess(String msg) {
        // The server message is ignored. The task is cleared in the same way as the skip button.
        startActivity(new Intent(CompleteActivity.this, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void CompleteFail(int code, String msg) {
        Toast.makeText(CompleteActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void DemandTypeListSuccess(List<DemandTypeListBean> bean) {
        // The adapter already holds datas, so appending and notifying is enough to show the new
        // options. The click listener is set again on each success.
        datas.addAll(bean);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new CompleteMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos, List<DemandTypeListBean> datas) {
                // The datas here is the list the adapter hands back, which shadows the field.
                DemandTypeListBean data = datas.get(pos);

                // Tapping toggles the item. Tapping id 7 twice first adds "7" and then removes it,
                // because remove(Object) deletes the first equal string.
                if (data.isSelect()==false) {
                    data.setSelect(true);
                    listInterest.add(String.valueOf(datas.get(pos).getId()));
                } else {
                    data.setSelect(false);
                    listInterest.remove(String.valueOf(datas.get(pos).getId()));
                }

                // Redraws so the changed select flag shows on screen.
                adapter.notifyDataSetChanged();

            }
        });

    }

    @Override
    public void DemandTypeListFail(int code, String msg) {
        Toast.makeText(CompleteActivity.this, msg, Toast.LENGTH_SHORT).show();

    }
}
