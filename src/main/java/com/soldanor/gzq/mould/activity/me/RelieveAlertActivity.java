/*
 * Lets the user pick at most one of four preset reasons and type a free-text reason, then sends
 * both with a task id to the server as a request to lift an alarm. Taps on the reason views toggle
 * a single selection held in reasonHelp, and cleanAll repaints the views for each tap. The next
 * button sends the request only when the text box is non-empty. When the reply carries the
 * expected status, the activity returns result 2 and finishes.
 */
package com.soldanor.gzq.mould.activity.me;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

public class RelieveAlertActivity extends ToolbarBaseActivity {

    @BindView(R.id.tv_reason_1)
    TextView tvReason1;
    @BindView(R.id.tv_reason_2)
    TextView tvReason2;
    @BindView(R.id.tv_reason_3)
    TextView tvReason3;
    @BindView(R.id.tv_reason_4)
    TextView tvReason4;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_next)
    TextView tvNext;

    // 选中的原因，0 为未选，1-4 对应四个原因
    int reasonHelp = 0;

    /**
     * Overwritten in initView by the "taskId" intent extra, which is null when the extra is
     * absent.
     */
    String id = "";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_relieve_alert);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("申请解除报警");

        // Read once here, then sent unchanged as the id parameter of every submit.
        id = getIntent().getStringExtra("taskId");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    /**
     * Every reason tap first resets all four views. It then clears the selection if the tapped
     * reason was already chosen, or marks the tapped one. Example: with reasonHelp 2, tapping
     * reason 2 sets it to 0 and nothing stays highlighted. Tapping reason 3 instead sets it to 3
     * and paints only reason 3 white on the orange shape.
     */
    @OnClick({R.id.tv_reason_1, R.id.tv_reason_2, R.id.tv_reason_3, R.id.tv_reason_4, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reason_1:
                cleanAll();
                if (reasonHelp == 1){
                    reasonHelp = 0;
                }else {
                    reasonHelp = 1;
                    tvReason1.setTextColor(Color.WHITE);
                    tvReason1.setBackground(getResources().getDrawable(R.drawable.shape_all_orange));
                }
                break;
            case R.id.tv_reason_2:
                cleanAll();
                if (reasonHelp == 2){
                    reasonHelp = 0;
                }else {
                    reasonHelp = 2;
                    tvReason2.setTextColor(Color.WHITE);
                    tvReason2.setBackground(getResources().getDrawable(R.drawable.shape_all_orange));
                }
                break;
            case R.id.tv_reason_3:
                cleanAll();
                if (reasonHelp == 3){
                    reasonHelp = 0;
                }else {
                    reasonHelp = 3;
                    tvReason3.setTextColor(Color.WHITE);
                    tvReason3.setBackground(getResources().getDrawable(R.drawable.shape_all_orange));
                }
                break;
            case R.id.tv_reason_4:
                cleanAll();
                if (reasonHelp == 4){
                    reasonHelp = 0;
                }else {
                    reasonHelp = 4;
                    tvReason4.setTextColor(Color.WHITE);
                    tvReason4.setBackground(getResources().getDrawable(R.drawable.shape_all_orange));
                }
                break;
            case R.id.tv_next:
                // Only the free text is checked: reasonHelp may still be 0 and is then sent as
                // "0". Whitespace-only text counts as non-empty here.
                if (!"".equals(etContent.getText().toString())){
                    applyUnForbidden();
                }else {
                    Toast.makeText(getContext(), "申诉原因不能为空！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Puts the unselected text colour and outlined background back on all four reasons, so a tap
     * handler only has to paint the newly chosen one.
     */
    private void cleanAll(){
        tvReason1.setTextColor(Color.parseColor("#FE7F00"));
        tvReason2.setTextColor(Color.parseColor("#FE7F00"));
        tvReason3.setTextColor(Color.parseColor("#FE7F00"));
        tvReason4.setTextColor(Color.parseColor("#FE7F00"));
        tvReason1.setBackground(getResources().getDrawable(R.drawable.shape_question_orange));
        tvReason2.setBackground(getResources().getDrawable(R.drawable.shape_question_orange));
        tvReason3.setBackground(getResources().getDrawable(R.drawable.shape_question_orange));
        tvReason4.setBackground(getResources().getDrawable(R.drawable.shape_question_orange));
    }

    /**
     * 申请解除报警
     */
    private void applyUnForbidden(){
        // Sends the task id, the typed reason and the selected index as query parameters of a GET.
        // The text is read at send time, so edits made before tapping next are included.
        SuperHttp.get("project/task/applyUnForbidden")
                .addParam("id", id)
                .addParam("reason", etContent.getText().toString())
                .addParam("reasonHelp", String.valueOf(reasonHelp))
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> stringHttpResult) {
                        // Result code 2 tells the caller the request went through; any other
                        // status shows the server's error description.
                        if (stringHttpResult.getStatus() == 900000) {
                            setResult(2);
                            finish();
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), stringHttpResult.getError_description(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Covers request-level failures; the toast is skipped when getContext returns
                    // null.
                    @Override
                    public void onFail(int errCode, String msg) {
                        if (getContext() != null)
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
