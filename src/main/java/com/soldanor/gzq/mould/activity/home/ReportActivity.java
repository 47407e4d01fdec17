/*
 * Builds one RepoetBean for each fixed reason and shows them in a list. An item click records the
 * chosen index and asks ReportAdapter to mark that row. The commit button checks that a reason was
 * chosen, then composes a single text line from the extras, the reason and the optional
 * description, and sends it through AddUserFeedbackPresenter. The presenter is created in
 * obtainData and answers through AddUserFeedbackSuccess or AddUserFeedbackFail.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.home.ReportAdapter;
import com.soldanor.gzq.mould.bean.home.RepoetBean;
import com.soldanor.gzq.mould.network.AddUserFeedback.AddUserFeedbackPresenter;
import com.soldanor.gzq.mould.network.AddUserFeedback.IAddUserFeedbackView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a piece of content to the platform. The caller passes the content kind as "type" and
 * its id as "typeId"; the user picks one reason and may add a description. The report goes to
 * the platform as user feedback naming the content.
 */
public class ReportActivity extends ToolbarBaseActivity implements IAddUserFeedbackView {

    /**
     * The beans are built from this array in order, so a list position doubles as an index into it
     * in commit.
     */
    private static final String[] REASONS = {"垃圾广告", "色情低俗", "违法违规", "虚假信息", "人身攻击", "其他"};

    /**
     * Kept parallel to REASONS: entry i carries REASONS[i].
     */
    private final List<RepoetBean> reasons = new ArrayList<>();
    private ReportAdapter adapter;
    private EditText etContent;
    private AddUserFeedbackPresenter presenter;
    /**
     * Index of the chosen reason, -1 until one is picked.
     */
    private int selected = -1;
    private String type;
    private String typeId;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_report);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("举报");
        type = getIntent().getStringExtra("type");
        typeId = getIntent().getStringExtra("typeId");

        for (String reason : REASONS) {
            RepoetBean bean = new RepoetBean();
            bean.setTitle(reason);
            // Every reason starts unchecked, and the only thing that marks one is an item click.
            bean.setChickBox(false);
            reasons.add(bean);
        }
        RecyclerView rvReport = (RecyclerView) findViewById(R.id.rv_report);
        rvReport.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportAdapter(R.layout.item_report, reasons);
        rvReport.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The index and the adapter's check mark are updated together, and commit reads
                // only the index.
                selected = position;
                adapter.setChecked(position);
            }
        });
        etContent = (EditText) findViewById(R.id.et_report_content);
        findViewById(R.id.tv_report_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        presenter = new AddUserFeedbackPresenter(this, this);
    }

    private void commit() {
        // Nothing is sent until a reason is picked.
        if (selected < 0) {
            Toast.makeText(this, "请选择举报原因", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, type "post", typeId "7" and position 2 give "举报 类型:post 编号:7 原因:违法违规". A
        // missing extra appears as "null" in the text.
        String content = "举报 类型:" + type + " 编号:" + typeId + " 原因:" + REASONS[selected];
        String description = etContent.getText().toString().trim();
        // The description is appended only if it is non-blank after trimming.
        if (!description.isEmpty()) {
            content = content + " 说明:" + description;
        }
        presenter.AddUserFeedbackList(content, true);
    }

    @Override
    public void AddUserFeedbackSuccess(String resultModel) {
        Toast.makeText(this, "举报成功，我们会尽快处理", Toast.LENGTH_SHORT).show();
        // The screen closes only on success. On failure the user stays, with the chosen reason
        // kept, and can commit again.
        finish();
    }

    @Override
    public void AddUserFeedbackFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
