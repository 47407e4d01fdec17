/*
 * Collects free-text feedback and submits it through AddUserFeedbackPresenter, with this activity
 * acting as the presenter's view callback. The commit button rejects empty input with a toast.
 * Otherwise the presenter reports back through one of two methods. AddUserFeedbackSuccess shows a
 * thank-you dialog that closes the activity, and AddUserFeedbackFail toasts the error message.
 */
package com.soldanor.gzq.mould.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.network.AddUserFeedback.AddUserFeedbackPresenter;
import com.soldanor.gzq.mould.network.AddUserFeedback.IAddUserFeedbackView;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;

public class FeedBackActivity extends ToolbarBaseActivity implements IAddUserFeedbackView {

    @BindView(R.id.activity_feed_back_ed_content)
    EditText ed_content;
    /**
     * Created in obtainData with this activity as both context and view. A commit click therefore
     * depends on obtainData having already run.
     */
    AddUserFeedbackPresenter presenter;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("意见反馈");
    }

    @Override
    protected void obtainData() {
        presenter = new AddUserFeedbackPresenter(this, this);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.activity_feed_back_tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_feed_back_tv_commit:
                // Only an exactly empty string is rejected; text made of spaces alone is sent as
                // typed.
                if ("".equals(ed_content.getText().toString())) {
                    Toast.makeText(this, "请输入您的建议", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.AddUserFeedbackList(ed_content.getText().toString(), true);
                }
                break;
        }
    }

    @Override
    public void AddUserFeedbackSuccess(String s) {
        // The string s is not shown; the dialog always uses its fixed message.
        addUserFeedbackDialog();
    }

    @Override
    public void AddUserFeedbackFail(int errCode, String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog cannot be closed by touching outside it. Its single button is the only way out,
     * and that button also finishes the activity.
     */
    private void addUserFeedbackDialog() {
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(FeedBackActivity.this);

        dialogBuilder.withTitle("温馨提示")
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage("多谢您的宝贵意见，我们的工作人员将会及时处理，谢谢！")
                .withMessageColor("#FF666666")
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(false)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("确定")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        FeedBackActivity.this.finish();
                    }
                })
                .show();
    }
}
