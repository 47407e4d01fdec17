/*
 * Keeps the selection state in the designer beans themselves: each bean's isClick flag marks it as
 * chosen. The recommended list holds the same bean objects as the full list, so toggling a
 * designer in either row changes both. getDesigners fills both lists, toggle enforces the cap,
 * selected reads the chosen ids back, and next checks the theme, type and selection before handing
 * everything on. The design type arrives separately through onActivityResult, which fills title
 * and classId.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.activity.home.ChangeSupplyActivity;
import com.soldanor.gzq.mould.activity.home.ExpandableUseActivity;
import com.soldanor.gzq.mould.adapter.ApplyDesignDesignerAdapter;
import com.soldanor.gzq.mould.adapter.ApplyDesignRecommendAdapter;
import com.soldanor.gzq.mould.bean.home.DesignBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of a free design application: the theme, the design type (picked in
 * ExpandableUseActivity, which answers with result code 2, "title" and "titleId") and up to five
 * designers. The first designers of the list are also offered in a recommended row; both rows
 * share the selection. ChangeSupplyActivity then picks the suppliers and sends the application.
 */
public class ApplyDesignActivity extends ToolbarBaseActivity {
    /**
     * Request code for the type picker; onActivityResult accepts a result only when it carries
     * this code.
     */
    private static final int TYPE_CODE = 38;
    /**
     * The application carries at most five designer slots.
     */
    private static final int MAX_DESIGNER = 5;
    /**
     * The recommended row shows the first three designers of the loaded list, or fewer when fewer
     * are loaded.
     */
    private static final int RECOMMEND_COUNT = 3;

    EditText etTheme;
    TextView tvType;
    RecyclerView rvRecommend;
    RecyclerView rvDesigner;
    TextView tvNext;

    /**
     * title and classId stay empty until a type is picked, and next treats an empty classId as no
     * type chosen.
     */
    private String title = "";
    private String classId = "";
    /**
     * designers is the source of truth for the selection. recommends only holds references into
     * it, so it is never counted on its own.
     */
    private List<DesignBean.ContentBean> designers = new ArrayList<>();
    private List<DesignBean.ContentBean> recommends = new ArrayList<>();
    private ApplyDesignDesignerAdapter designerAdapter;
    private ApplyDesignRecommendAdapter recommendAdapter;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_apply_design);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("申请免费设计");
        etTheme = (EditText) findViewById(R.id.activity_apply_design_et_theme);
        tvType = (TextView) findViewById(R.id.activity_apply_design_tv_type);
        rvRecommend = (RecyclerView) findViewById(R.id.activity_apply_design_rv_recommend);
        rvDesigner = (RecyclerView) findViewById(R.id.activity_apply_design_rv_designer);
        tvNext = (TextView) findViewById(R.id.activity_apply_design_tv_next);

        // Each adapter receives its list object itself, so getDesigners refills the lists in place
        // and only notifies, without creating new adapters.
        rvRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new ApplyDesignRecommendAdapter(this, recommends, R.layout.activity_apply_design_item_recommend);
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new ApplyDesignRecommendAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // The bounds check drops clicks whose position lies outside the current list, such
                // as -1.
                if (position >= 0 && position < recommends.size()) {
                    toggle(recommends.get(position));
                }
            }
        });

        rvDesigner.setLayoutManager(new LinearLayoutManager(this));
        designerAdapter = new ApplyDesignDesignerAdapter(this, designers, R.layout.activity_apply_design_item_designer);
        rvDesigner.setAdapter(designerAdapter);
        designerAdapter.setOnItemClickListener(new ApplyDesignDesignerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Same guard as in the recommended row; both paths end in toggle with the shared
                // bean.
                if (position >= 0 && position < designers.size()) {
                    toggle(designers.get(position));
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked type comes back through onActivityResult, not here.
                startActivityForResult(new Intent(ApplyDesignActivity.this, ExpandableUseActivity.class), TYPE_CODE);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    protected void obtainData() {
        getDesigners();
    }

    /**
     * Selects or clears one designer; a sixth selection is refused.
     */
    private void toggle(DesignBean.ContentBean bean) {
        // Only a new selection is capped, so clearing a chosen designer is always allowed. With
        // five chosen, tapping a sixth shows the toast and changes nothing, while tapping one of
        // the five clears it.
        if (!bean.getIsClick() && selected().size() >= MAX_DESIGNER) {
            Toast.makeText(this, "最多选择" + MAX_DESIGNER + "位设计师", Toast.LENGTH_SHORT).show();
            return;
        }
        bean.setIsClick(!bean.getIsClick());
        // Both adapters are refreshed because the same bean may appear in both rows.
        designerAdapter.notifyDataSetChanged();
        recommendAdapter.notifyDataSetChanged();
    }

    private ArrayList<String> selected() {
        ArrayList<String> ids = new ArrayList<>();
        // Only designers is scanned. Because recommends holds the same objects, scanning it as
        // well would count a bean twice.
        for (DesignBean.ContentBean bean : designers) {
            if (bean.getIsClick()) {
                // Ids are turned into strings because they travel as a string array-list extra.
                ids.add(String.valueOf(bean.getDesignerId()));
            }
        }
        return ids;
    }

    private void next() {
        // The selection is read once before validation, so the same snapshot is both checked and
        // sent.
        ArrayList<String> designer = selected();
        // Checks run in the order theme, type, designers, and only the first failure is shown.
        if (TextUtils.isEmpty(etTheme.getText().toString().trim())) {
            Toast.makeText(this, "设计主题不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(classId)) {
            Toast.makeText(this, "请选择设计类型", Toast.LENGTH_SHORT).show();
        } else if (designer.isEmpty()) {
            Toast.makeText(this, "请至少选择一位设计师", Toast.LENGTH_SHORT).show();
        } else {
            // This activity is not finished here, so it stays under ChangeSupplyActivity with its
            // entered theme and selection.
            startActivity(new Intent(this, ChangeSupplyActivity.class)
                    .putExtra("theme", etTheme.getText().toString().trim())
                    .putExtra("title", title)
                    .putExtra("classId", classId)
                    .putStringArrayListExtra("designer", designer));
        }
    }

    /**
     * Loads the designers (first 50, as the design tab does).
     */
    private void getDesigners() {
        SuperHttp.get("design")
                .addParam("page", "0")
                .addParam("size", "50")
                .request(new SimpleCallBack<HttpResult<DesignBean>>() {
                    @Override
                    public void onSuccess(HttpResult<DesignBean> response) {
                        // Both lists are cleared first, so a reload replaces the rows instead of
                        // appending. Choices held in the old beans are dropped along with them.
                        designers.clear();
                        recommends.clear();
                        // A missing payload or missing content leaves both rows empty instead of
                        // failing.
                        if (response.getData() != null && response.getData().getContent() != null) {
                            designers.addAll(response.getData().getContent());
                        }
                        // This copies references, not beans. Ten designers give recommends the
                        // first three, while two designers give it both.
                        for (int i = 0; i < designers.size() && i < RECOMMEND_COUNT; i++) {
                            recommends.add(designers.get(i));
                        }
                        designerAdapter.notifyDataSetChanged();
                        recommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 marks a pick. Any other code, such as the one from a back press, leaves
        // the previous type in place.
        if (requestCode == TYPE_CODE && resultCode == 2 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                title = bundle.getString("title", "");
                // titleId arrives as an int and is stored as text, because next and the extra both
                // expect a string.
                classId = String.valueOf(bundle.getInt("titleId"));
                tvType.setText(title);
            }
        }
    }
}
