/*
 * Shows a paged list of cooperation entries fetched from "user/cooperationList", with
 * pull-to-refresh and load-more, plus contact and apply actions. pageNum is the shared cursor: the
 * refresh listener resets it to 0 and load-more increments it. cooperationList reads it to build
 * the request, and reads it again in the callback to decide whether to replace or append to
 * cooperationData. A toolbar icon toggles the llCustomer panel, which holds the ll_wechar and
 * ll_call shortcuts. The apply button checks isAuth and isVip, then either opens
 * ApplyDesignActivity or shows a dialog whose second button leads to certification or recharge.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.my.CooperationAdapter;
import com.soldanor.gzq.mould.bean.my.CooperationBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CooperationActivity extends ToolbarBaseActivity {

    /**
     * The panel state is tracked here rather than read from the view. Because it starts false, the
     * first tap makes the panel visible.
     */
    boolean isOpen = false;
    private RecyclerView rvMyFollowActivity;
    private CooperationAdapter adapter;
    private SmartRefreshLayout refreshMyFollowActivity;
    /**
     * This is the same list the adapter was given. It is only cleared and appended in place, never
     * reassigned, so notifyDataSetChanged always sees the current rows.
     */
    private List<CooperationBean.ContentBean> cooperationData = new ArrayList<>();
    @BindView(R.id.ll_wechar)
    LinearLayout llWechar;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    /**
     * Zero-based page index sent as the "page" parameter. Every request asks for 15 items per
     * page.
     */
    int pageNum = 0;
    /**
     * Read from the "isVip" intent extra, or 0 when the extra is absent. The apply button requires
     * exactly 3.
     */
    int isVip = 0;
    /**
     * Read from Hawk storage under "isAuth". The apply button requires exactly 3 before it looks
     * at isVip.
     */
    int isAuth;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_cooperation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading again here as well as in initView picks up a value stored under "isAuth" while
        // another screen was in front, for example after certification.
        isVip = getIntent().getIntExtra("isVip", 0);
        isAuth = (int) Hawk.get("isAuth");
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("我要合作");
        // These two views are looked up with findViewById instead of @BindView, since ButterKnife
        // cannot bind private fields.
        rvMyFollowActivity = (RecyclerView) findViewById(R.id.rv_we_cooperation);
        refreshMyFollowActivity = (SmartRefreshLayout) findViewById(R.id.refresh_we_cooperation);
        isVip = getIntent().getIntExtra("isVip", 0);
        isAuth = (int) Hawk.get("isAuth");
        setToolbarRightImg(R.drawable.icon_customer);
        // onRightImgListener is set by a field initializer, so it is already non-null when it is
        // registered here.
        setOnRightImgListener(onRightImgListener);
        // The adapter receives cooperationData itself. cooperationList refills that list and calls
        // notifyDataSetChanged instead of building a new adapter.
        adapter = new CooperationAdapter(R.layout.item_we_cooperation, cooperationData);
        rvMyFollowActivity.setLayoutManager(new LinearLayoutManager(this));
        rvMyFollowActivity.setAdapter(adapter);

        refreshMyFollowActivity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes the success callback clear the old rows before adding the
                // fresh first page. If the request fails, the old rows stay.
                pageNum = 0;
                cooperationList();
            }
        });
        refreshMyFollowActivity.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request. For example, with pages 0 and 1 loaded this asks
                // for page 2, and onFail steps the cursor back to 1.
                pageNum++;
                cooperationList();
            }
        });

        // Loads page 0 first, and that result decides whether the list or tv_no_data is shown.
        cooperationList();
    }

    // Toggles the customer-service panel from the toolbar icon
    ToolbarBaseActivity.OnRightImgListener onRightImgListener = new ToolbarBaseActivity.OnRightImgListener() {
        @Override
        public void onRightImgListener() {
            if (isOpen) {
                llCustomer.setVisibility(View.GONE);

            } else {
                llCustomer.setVisibility(View.VISIBLE);

            }
            // Flipped after the visibility change so the next tap takes the other branch.
            isOpen = !isOpen;
        }
    };

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    @OnClick({R.id.ll_wechar, R.id.ll_call, R.id.activity_cooperation_tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechar:
                // Opens WecharCustomerActivity without extras.
                startActivity(new Intent().setClass(CooperationActivity.this, WecharCustomerActivity.class));
                break;
            case R.id.ll_call:
                // Fall back to the default service line when no customer number is stored
                if (Hawk.get("customer_mobile") == null || "".equals(Hawk.get("customer_mobile"))) {
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // places the call, and no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:(0100)55501234");
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The stored value is appended to "tel:" as it is, so any formatting it
                    // carries goes straight to the dialer.
                    Uri data = Uri.parse("tel:" + Hawk.get("customer_mobile"));
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.activity_cooperation_tv_apply:
                // Both checks use the exact value 3. With isAuth 3 and isVip 3,
                // ApplyDesignActivity opens. With isAuth 3 and isVip 0, the recharge dialog
                // appears. Any other isAuth shows the certification dialog whatever isVip holds.
                if (isAuth == 3) {
                    if (isVip == 3) {
                        Intent intent = new Intent(CooperationActivity.this, ApplyDesignActivity.class);
                        startActivity(intent);
                    } else {
                        // The last argument must match a label compared in ClearDialog, because
                        // that text decides where the second button navigates.
                        ClearDialog("温馨提示", "您还不是高级用户，不能申请免费设计哦", "取消", "去充值");
                    }
                } else {
                    ClearDialog("温馨提示", "您还没有企业认证，不能申请免费设计哦", "取消", "前往企业认证");
                }

                break;
        }
    }

    private void cooperationList() {
        // The callback reads pageNum as it stands when the response arrives, not as it was when
        // the request was sent.
        SuperHttp.get("user/cooperationList")
                .addParam("page", String.valueOf(pageNum))
                .addParam("size", "15")
                .request(new SimpleCallBack<HttpResult<CooperationBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CooperationBean> cooperationBeanHttpResult) {
                        // Only page 0 replaces the list; later pages append. For example, a 15-row
                        // list grows to 30 after page 1 returns 15 items.
                        if (pageNum == 0) {
                            cooperationData.clear();
                        }
                        cooperationData.addAll(cooperationBeanHttpResult.getData().getContent());
                        // Checked after merging, so an empty later page keeps the list visible,
                        // while an empty first page shows tv_no_data.
                        if (cooperationData.size() == 0) {
                            rvMyFollowActivity.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                        } else {
                            rvMyFollowActivity.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                        // Both spinners are stopped, because the callback does not know which
                        // gesture started the request.
                        if (refreshMyFollowActivity != null) {
                            refreshMyFollowActivity.finishLoadMore();
                            refreshMyFollowActivity.finishRefresh();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Also stops the refresh and load-more spinners on failure, so the gesture
                        // does not stay stuck. pageNum is rolled back so the failed page is
                        // requested again on the next load-more.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        }
                        if (refreshMyFollowActivity != null) {
                            refreshMyFollowActivity.finishLoadMore();
                            refreshMyFollowActivity.finishRefresh();
                        }
                    }
                });
    }


    /**
     * Shows a two-button dialog. Button 1 only dismisses it. Button 2 compares btnStr2 with the
     * two labels passed from onClick and opens TechAuthActivity or RechageActivity accordingly. It
     * dismisses the dialog in every case, including for an unmatched label.
     */
    private void ClearDialog(String Title, String context, String btnStr1, String btnStr2) {
        final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(CooperationActivity.this);

        dialogBuilder.withTitle(Title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(context)
                .withMessageColor("#FF666666")
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text(btnStr1)
                .withButton2Text(btnStr2)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // btnStr2 can be read inside this listener because the parameter is never
                        // reassigned.
                        if (btnStr2.equals("前往企业认证")) {
                            startActivity(new Intent().setClass(CooperationActivity.this, TechAuthActivity.class));
                        } else if (btnStr2.equals("去充值")) {
                            startActivity(new Intent().setClass(CooperationActivity.this, RechageActivity.class));
                        }
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }
}
