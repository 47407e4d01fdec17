/*
 * Shows one project by fetching a page of project/list and picking the entry whose id matches the
 * "id" extra. The request passes that id along with page 0 and size 15. The callback scans the
 * returned content and fills three text views from the first match. If nothing matches, it shows a
 * not-found toast. The callbacks write to the views that initView looked up.
 */
package com.soldanor.gzq.mould.activity.home;

import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.bean.home.ProjectBean;
import com.soldanor.gzq.mould.network.base.HttpResult;

/**
 * One project of a company: its name, creation time and description. The caller passes the
 * project id as the string extra "id"; the project is looked up through the project list, the
 * only project source the server offers.
 */
public class ProjectDetailActivity extends ToolbarBaseActivity {

    private TextView tvName;
    private TextView tvTime;
    private TextView tvDescription;
    /**
     * Kept as a field so the network callback can compare each returned project against it.
     */
    private String id;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_project_detail);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("项目详情");
        tvName = (TextView) findViewById(R.id.tv_project_detail_name);
        tvTime = (TextView) findViewById(R.id.tv_project_detail_time);
        tvDescription = (TextView) findViewById(R.id.tv_project_detail_description);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // If the extra is missing, id is null, no project's string id can equal it, and the
        // not-found toast appears.
        id = getIntent().getStringExtra("id");
        SuperHttp.get("project/list")
                .addParam("id", id)
                .addParam("page", "0")
                .addParam("size", "15")
                .request(new SimpleCallBack<HttpResult<ProjectBean>>() {
                    @Override
                    public void onSuccess(HttpResult<ProjectBean> response) {
                        // A missing body, data or content list ends the callback silently, without
                        // the not-found toast.
                        if (response == null || response.getData() == null || response.getData().getContent() == null) {
                            return;
                        }
                        for (ProjectBean.ContentBean project : response.getData().getContent()) {
                            // The numeric id is turned into a string before comparing. For
                            // example, 42 becomes "42" and matches "42", but not "042".
                            if (String.valueOf(project.getId()).equals(id)) {
                                tvName.setText(project.getProjectName());
                                tvTime.setText(project.getCreateTime());
                                tvDescription.setText(project.getProjectDescription());
                                // Returning on the first match skips the not-found toast below.
                                return;
                            }
                        }
                        Toast.makeText(ProjectDetailActivity.this, "项目不存在", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A request failure shows the server message and leaves the fields empty.
                        Toast.makeText(ProjectDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
