/*
 * Lets the user pay to pin one of their own publications. obtainData reads the publication and
 * requestType from the starting intent, shows that item in a one-row list whose layout depends on
 * requestType, and fetches the account balance. initView loads the pin price options into a
 * horizontal list. The adapter reports the chosen option through topBack, which sets topId and
 * payMoney. The next button checks these against myMoney before sending a PATCH request, and a
 * successful response opens a dialog that either closes the screen or moves on to
 * MyTopListActivity.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.MyReleaseItemAdapter;
import com.soldanor.gzq.mould.adapter.my.TopPriceAdpter;
import com.soldanor.gzq.mould.bean.my.MoneyBean;
import com.soldanor.gzq.mould.bean.my.TopPriceBean;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

/*
    设置置顶
 */
public class SetTopActivity extends ToolbarBaseActivity {
    @BindView(R.id.rv_rechange_list)
    RecyclerView rvRechangeList;
    @BindView(R.id.rv_my_receipt)
    RecyclerView rv_my_receipt;
    TopPriceAdpter topPriceAdpter;
    private MyReleaseItemAdapter adapter;
    @BindView(R.id.tv_my_coin_currency)
    TextView tvMyCoinCurrency;
    @BindView(R.id.tv_rechange)
    TextView tvRechange;
    @BindView(R.id.tv_pay_code)
    TextView tvPayCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    MyPublishBean.ContentBean myPublishData;//我的发布数据
    /**
     * Holds only the one publication received from the intent; it gives the single-item list its
     * data.
     */
    List<MyPublishBean.ContentBean> dataList = new ArrayList<>();
    /**
     * Shared by reference with topPriceAdpter, so items added after a response show up once the
     * adapter is notified.
     */
    List<TopPriceBean> topPriceData = new ArrayList<>();
    /**
     * Stays 0 until getMoney gets a 900000 status, so until then any option with a price above 0
     * fails the balance check.
     */
    double myMoney;
    /**
     * Chooses the item layout in setAdapter; it falls back to 0 when the intent has no
     * "requestType" extra.
     */
    int requestType;
    String publishId = "";//动态bean通过getset传过来
    /**
     * An empty string means no price option has been chosen yet, and the next button tests for
     * exactly that.
     */
    String topId = "";
    int payMoney;//置顶价格，一开始是0

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_set_top);
    }

    @Override
    protected void initView() {
        ImmersionBar
                .with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setToolbarCenterTv("发布置顶");

        // A span count of 1 with horizontal orientation makes the price options a single row that
        // scrolls sideways.
        rvRechangeList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        // topBack is passed in here, and this is how the chosen option comes back to the activity.
        topPriceAdpter = new TopPriceAdpter(R.layout.item_rechge, topPriceData, topBack);
        rvRechangeList.setAdapter(topPriceAdpter);
        topPriceAdpter.setOnItemClickListener((adapter, view, position) -> {

        });
        topPrice();
    }

    /**
     * Stores both the price and the option id, so the balance check and the PATCH request use the
     * same selection.
     */
    TopPriceAdpter.TopBack topBack = new TopPriceAdpter.TopBack() {
        @Override
        public void topBack(int id, int payCode) {//id为置顶选项id，payCode为支付金额
            payMoney = payCode;
            tvPayCode.setText("￥" + payCode);
            topId = id + "";
        }
    };

    @Override
    protected void obtainData() {
        // The intent must carry a serialized ContentBean under "backData", because getPublishId is
        // called on it two lines below.
        myPublishData = (MyPublishBean.ContentBean) getIntent().getSerializableExtra("backData");
        requestType = getIntent().getIntExtra("requestType", 0);
        dataList.add(myPublishData);
        publishId = myPublishData.getPublishId() + "";
        rv_my_receipt.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        setAdapter(false);

        //获取余额数据
        getMoney();
        tvRechange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent().setClass(SetTopActivity.this, RechageActivity.class));
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: first that an option is chosen, then that the balance
                // covers the price. For example, a balance of 5.0 and a price of 10 shows the
                // top-up message, and no request is sent.
                if ("".equals(topId)) {
                    Toast.makeText(SetTopActivity.this, "请选择置顶时间", Toast.LENGTH_SHORT).show();
                } else if (myMoney < payMoney) {
                    Toast.makeText(SetTopActivity.this, "余额不足，请充值", Toast.LENGTH_SHORT).show();
                } else {
                    getTop();
                }
            }
        });
    }

    /**
     * requestType maps to a layout: 3, 5 and 6 share the collection-offers layout, and each other
     * handled value has its own. isMySelf is passed through to the adapter.
     */
    private void setAdapter(boolean isMySelf) {
        if (requestType == 1) {
            adapter = new MyReleaseItemAdapter(dataList, R.layout.item_home_demand, requestType, isMySelf);
        } else if (requestType == 2) {
            adapter = new MyReleaseItemAdapter(dataList, R.layout.fragment_history_release_item_location, requestType, isMySelf);
        } else if (requestType == 3 || requestType == 5 || requestType == 6) {
            adapter = new MyReleaseItemAdapter(dataList, R.layout.item_my_collection_offers, requestType, isMySelf);
        } else if (requestType == 8) {
            adapter = new MyReleaseItemAdapter(dataList, R.layout.item_skill_data, requestType, isMySelf);
        } else if (requestType == 9) {
            adapter = new MyReleaseItemAdapter(dataList, R.layout.item_videos, requestType, isMySelf);
        } else if (requestType == 10) {
            adapter = new MyReleaseItemAdapter(dataList, R.layout.item_skill_question, requestType, isMySelf);
        } else if (requestType == 11) {
            adapter = new MyReleaseItemAdapter(dataList, R.layout.item_group_info, requestType, isMySelf);
        } else if (requestType == 12) {
            adapter = new MyReleaseItemAdapter(dataList, R.layout.item_activity_four_leuisure_layout, requestType, isMySelf);
        }
        rv_my_receipt.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /*
    置顶金额列表
     */
    private void topPrice() {
        // Appends the server's options to topPriceData and refreshes the adapter. An error shows
        // the message as a toast, but only when getContext returns non-null.
        SuperHttp
                .get("user/publish/topPrice").request(new SimpleCallBack<HttpResult<List<TopPriceBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<TopPriceBean>> purchaseBean) {
                topPriceData.addAll(purchaseBean.getData());
                topPriceAdpter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getMoney() {
        SuperHttp
                .post("user/getCurrency").request(new SimpleCallBack<HttpResult<MoneyBean>>() {
            @Override
            public void onSuccess(HttpResult<MoneyBean> moneyBeanHttpResult) {
                // The balance and its label are updated only for status 900000; any other status
                // leaves both unchanged. For example, 12.5 is shown as "￥12.5".
                if (moneyBeanHttpResult.getStatus() == 900000) {
                    myMoney = moneyBeanHttpResult.getData().getCurrency();
                    tvMyCoinCurrency.setText("￥" + myMoney);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends publishId and the chosen topId as a PATCH. Status 900000 opens the success dialog, and
     * any other status shows the server's error_description as a toast.
     */
    private void getTop() {
        SuperHttp
                .patch("user/publish/top")
                .addParam("publishId", publishId)
                .addParam("topId", topId)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> stringHttpResult) {
                        if (stringHttpResult.getStatus() == 900000) {
                            ClearDialog("提示", "发布置顶成功~", "返回", "前去查看");
                        } else {
                            Toast.makeText(getContext(), stringHttpResult.getError_description(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Button 1 finishes the activity and then dismisses the dialog. Button 2 opens
     * MyTopListActivity only when its label is "前去查看", which is the label the one call in getTop
     * passes; any other label just dismisses the dialog.
     */
    private void ClearDialog(String title, String content, final String str, final String str2) {
        FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(this);
        dialogBuilder
                .withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(content)
                .withMessageColor("#FF666666")
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(Effectstype.RotateBottom)
                .withButton1Text(str)
                .withButton2Text(str2)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (str2.equals("前去查看")) {
                            startActivity(new Intent().setClass(SetTopActivity.this, MyTopListActivity.class));
                            // Finishing after startActivity means that pressing back in the top
                            // list does not return to this screen.
                            finish();
                        } else {
                            dialogBuilder.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void initEvent() {

    }

}
