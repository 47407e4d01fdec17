/*
 * Guides the user through picking one supplier per supplier class from server lists, then posts a
 * design application that combines those picks with the theme, title, class id and designer ids
 * carried in the starting intent. initView reads the extras and wires the list, then
 * dataSupplyTypeId loads the classes and, from its callback, the first supplier page for class 0.
 * supplyClassposition is the step index shared by the item-click handler, which records the pick
 * for the current step, and by onClick, which checks the pick and advances. Refresh, load-more and
 * search all go through dataSupply, sharing pageNum and supplyData. After a successful post, a
 * dialog sets result 243 and closes the screen.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.ApplyDesignDesignerAdapter;
import com.soldanor.gzq.mould.adapter.home.SupplyAdapter;
import com.soldanor.gzq.mould.bean.home.SupplyClassBean;
import com.soldanor.gzq.mould.bean.home.SupplyListBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChangeSupplyActivity extends ToolbarBaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_supply_type)
    TextView tvSupplyType;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout rlRefresh;
    String techName = "";
    /**
     * Id of the class whose suppliers are listed, sent to getSupplyList; taken from
     * supplyClassBeans at the current step and turned into a string.
     */
    String supplyClassId = "";

    public List<SupplyClassBean> supplyClassBeans = new ArrayList<>();
    /**
     * Copy of supplyClassBeans.size(), set when the classes arrive; it stays 0 until then, so no
     * step is shown before that.
     */
    public int supplyClassSize = 0;
    /**
     * Index into supplyClassBeans of the current step. In the click handler, positions 0, 1 and 2
     * fill the model, steel and accessory fields; a tap at a higher position only clears the
     * marks.
     */
    private int supplyClassposition = 0;
    /**
     * Zero-based page sent to getSupplyList. A refresh resets it to 0 and each load-more adds 1.
     * Moving to the next step or searching also resets it to 0.
     */
    int pageNum;
    /**
     * Set before applyDesign so further next taps do nothing while a post is pending or has
     * succeeded; cleared on failure so the user can retry.
     */
    private boolean applying = false;

    /**
     * Backing list handed to supplyAdapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    public List<SupplyListBean.ContentBean> supplyData = new ArrayList<>();
    private SupplyAdapter supplyAdapter;

    /**
     * Each supplier field holds the chosen userId for its class; "" means nothing is picked and is
     * what gets posted.
     */
    private String modelSupplier = "";//模具供应商
    private String steelSupplier = "";//钢材供应商
    private String accessorySupplier = "";//配件供应商

    /**
     * Tech name of the picked supplier, posted alongside its id.
     */
    private String modelName = ""; //模胚名称
    private String steelName = "";//钢材名称
    private String accessoryName = ""; //配件名称
    private String theme = "";
    private String title = "";
    private String classId = "";
    private String designer1 = "";
    private String designer2 = "";
    private String designer3 = "";
    private String designer4 = "";
    private String designer5 = "";
    /**
     * Replaced in initView by the intent's list; applyDesign copies at most its first five entries
     * into designer1 to designer5.
     */
    private  List<String> designer=new ArrayList<>();

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_change_supply);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("选择供应商");
        theme = getIntent().getStringExtra("theme");
        title = getIntent().getStringExtra("title");
        classId = getIntent().getStringExtra("classId");
        designer = getIntent().getStringArrayListExtra("designer");
        // A grid with one column lays the suppliers out as a plain vertical list.
        rvList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        supplyAdapter = new SupplyAdapter(this, supplyData, R.layout.activity_apply_design_item_designer);
        rvList.setAdapter(supplyAdapter);
        supplyAdapter.setOnItemClickListener(new ApplyDesignDesignerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Tapping the marked row unmarks it and clears that step's id. Tapping any other
                // row marks it alone, so at most one row is marked at a time.
                if (supplyData.get(position).getIsClick()) {//现在是点击状态
                    // Every row is unmarked first, so a pick on one page leaves no mark on
                    // another.
                    for (int j = 0; j < supplyData.size(); j++) {
                        supplyData.get(j).setIsClick(false);
                    }

                    if (supplyClassposition == 0) {
                        modelSupplier = "";
                    } else if (supplyClassposition == 1) {
                        steelSupplier = "";
                    } else if (supplyClassposition == 2) {
                        accessorySupplier = "";
                    }

                } else {//现在是非点击状态
                    for (int j = 0; j < supplyData.size(); j++) {
                        supplyData.get(j).setIsClick(false);
                    }

                    // Only steps 0 to 2 mark the tapped row and store its id and name.
                    if (supplyClassposition == 0) {
                        supplyData.get(position).setIsClick(true);
                        modelSupplier = supplyData.get(position).getUserId();
                        modelName = supplyData.get(position).getTechName();
                    } else if (supplyClassposition == 1) {
                        supplyData.get(position).setIsClick(true);
                        steelSupplier = supplyData.get(position).getUserId();
                        steelName = supplyData.get(position).getTechName();
                    } else if (supplyClassposition == 2) {
                        supplyData.get(position).setIsClick(true);
                        accessorySupplier = supplyData.get(position).getUserId();
                        accessoryName = supplyData.get(position).getTechName();
                    }

                }
                supplyAdapter.notifyDataSetChanged();
            }
        });
        // The supplier list cannot load until the class ids are known, so it is started from this
        // request's callback.
        dataSupplyTypeId();
    }

    @OnClick({R.id.tv_next, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next: {
                // Steps 0 and 1 need a pick before moving on. Step 2 (accessory) and any later
                // step may go ahead with nothing picked.
                if (supplyClassposition == 0 && modelSupplier.equals("")) {
                    Toast.makeText(getContext(), "磨具供应商不能为空", Toast.LENGTH_SHORT).show();
                } else if (supplyClassposition == 1 && steelSupplier.equals("")) {
                    Toast.makeText(getContext(), "钢材供应商不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Example with three classes: step 2 becomes 3, which is not below 3, so the
                    // application is posted instead of showing a fourth list.
                    supplyClassposition++;
                    if (supplyClassposition < supplyClassSize) {
                        tvSupplyType.setText(supplyClassBeans.get(supplyClassposition).getTitle() + "供应商");
                        supplyClassId = supplyClassBeans.get(supplyClassposition).getId() + "";
                        // The next class starts at page 0 in replace mode, so the previous class's
                        // rows and marks are dropped.
                        pageNum = 0;
                        dataSupply(true);
                    } else {
                        //最后一步可以发布了
                        if (!applying) {
                            applying = true;
                            applyDesign();
                        }
                    }
                }
            }
            break;
            case R.id.tv_search: {
                // A search restarts at page 0 and replaces the list.
                pageNum = 0;
                dataSupply(true);
            }
            break;
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 0 and replaces the list.
                pageNum = 0;
                dataSupply(true);
            }
        });
        rlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, dataSupply lowers
                // it again.
                pageNum++;
                dataSupply(false);
            }
        });
    }

    //查询供应商分类
    private void dataSupplyTypeId() {
        SuperHttp.get("user/getSupplyClassList")
                .request(new SimpleCallBack<HttpResult<List<SupplyClassBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<SupplyClassBean>> result) {
                        // Appends to whatever is already held, then shows class 0 if at least one
                        // class came back.
                        supplyClassBeans.addAll(result.getData());
                        supplyClassSize = supplyClassBeans.size();
                        if (supplyClassposition < supplyClassSize) {
                            tvSupplyType.setText(supplyClassBeans.get(supplyClassposition).getTitle() + "供应商");
                            supplyClassId = supplyClassBeans.get(supplyClassposition).getId() + "";
                            // Page 0 is appended to the still-empty list, so append mode here has
                            // the same effect as replace.
                            dataSupply(false);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String message) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    //查询供应商列表
    private void dataSupply(final boolean isNext) {
        // Sends the class id, the search box text as techName, pageNum as page and a page size of
        // 15. isNext true replaces supplyData and false appends to it.
        SuperHttp.get("user/getSupplyList")
                .addParam("supplyClassId", supplyClassId)
                .addParam("techName", etSearch.getText().toString())
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15")
                .request(new SimpleCallBack<HttpResult<SupplyListBean>>() {
                    @Override
                    public void onSuccess(HttpResult<SupplyListBean> result) {
                        if (isNext) {
                            supplyData.clear();
                        }
                        supplyData.addAll(result.getData().getContent());
                        supplyAdapter.notifyDataSetChanged();
                        // The views are cleared on unbind, so a reply that arrives after the
                        // screen is gone would otherwise hit a null view.
                        if (rlRefresh != null) {
                            // Both are ended because the caller may have been either gesture or
                            // neither.
                            rlRefresh.finishLoadMore();
                            rlRefresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String message) {
                        // Only a failed append rolls the page back, so a retry asks for the same
                        // page. Example: load-more raises pageNum to 2, the request fails, pageNum
                        // drops to 1, and the next load-more asks for 2 again. The pageNum > 0
                        // check keeps the initial page-0 load from going negative.
                        if (!isNext && pageNum > 0) {
                            pageNum--;
                        }
                        if (rlRefresh != null) {
                            rlRefresh.finishLoadMore();
                            rlRefresh.finishRefresh();
                        }
                        if (getContext() != null) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    //发布需求
    private void applyDesign() {
        // Fills the slots in order; slots without a designer stay "" and entries after the fifth
        // are ignored.
        if (designer.size() > 0) {
            designer1 = designer.get(0);
            if (designer.size() > 1) {
                designer2 = designer.get(1);
                if (designer.size() > 2) {
                    designer3 = designer.get(2);
                    if (designer.size() > 3) {
                        designer4 = designer.get(3);
                        if (designer.size() > 4) {
                            designer5 = designer.get(4);
                        }
                    }
                }
            }
        }
        SuperHttp.post("design/apply/design")
                .addParam("theme", theme)
                .addParam("title", title)
                .addParam("classId", classId)
                .addParam("designer1", designer1)
                .addParam("designer2", designer2)
                .addParam("designer3", designer3)
                .addParam("designer4", designer4)
                .addParam("designer5", designer5)
                .addParam("modelSupplier", modelSupplier)
                .addParam("steelSupplier", steelSupplier)
                .addParam("accessorySupplier", accessorySupplier)
                .addParam("modelName", modelName)
                .addParam("steelName", steelName)
                .addParam("accessoryName", accessoryName)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        // A reply can succeed at the transport level but carry "FAIL" as its
                        // message. In that case the server's error_description is shown and
                        // applying is cleared so the user can submit again.
                        if ("FAIL".equals(result.getMessage())) {
                            Toast.makeText(getContext(), result.getError_description(), Toast.LENGTH_SHORT).show();
                            applying = false;
                        } else {
                            // On success applying stays true, which blocks a second submission.
                            expertDialog("申请成功", "请及时登录电脑端上传数据");
                        }
                    }

                    @Override
                    public void onFail(int errCode, String message) {
                        applying = false;
                        if (getContext() != null) {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Shows a one-button, slide-in dialog that can be closed by touching outside it; only its
     * button sets the result and finishes.
     */
    private void expertDialog(String title, String message) {
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(message)
                .withMessageColor("#666666")
                .withMessageSize(14)
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("确定")
                .withButtonDrawableBtn1(R.drawable.btn_selector)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Result code 243 tells the calling screen that the application was
                        // posted.
                        setResult(243);
                        finish();
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }
}
