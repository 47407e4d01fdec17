/*
 * Shows two purchase lists and turns a tap on either into a paid order: currency packages are
 * fetched directly over HTTP, and VIP tiers are fetched through RechargeInfoPresenter. A tap opens
 * PayBottomDialog, and the way chosen there decides the payType that recharge or rechargeVip
 * sends. The server's RechargeBean reply is then passed to PayAPI as a WeChat Pay or an Alipay
 * request. Alipay success comes back through an OnAliPayListener. WeChat success comes back
 * through onPaySuccess, because this activity registers itself on the application's WeChat
 * listener. Each success path, and the toolbar back key, sets RECHARGE_CODE as the result and
 * finishes.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.soldanor.gzq.mould.ModuleWorldApplication;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.RechargeInfoAdapter;
import com.soldanor.gzq.mould.adapter.VIPInfoAdapter;
import com.soldanor.gzq.mould.bean.my.BasisListBean;
import com.soldanor.gzq.mould.bean.my.CurrencyListBean;
import com.soldanor.gzq.mould.bean.my.RechargeBean;
import com.soldanor.gzq.mould.network.RechargeInfo.IRechargeInfoView;
import com.soldanor.gzq.mould.network.RechargeInfo.RechargeInfoPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.weight.dialog.PayBottomDialog;
import com.soldanor.gzq.mould.wxapi.WXPayEntryActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.paylib.AliPayReq2;
import com.qpg.paylib.PayAPI;
import com.qpg.paylib.WechatPayReq;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

public class RechageActivity extends ToolbarBaseActivity implements IRechargeInfoView, WXPayEntryActivity.OnResultListener {

    @BindView(R.id.rv_rechange_list)
    RecyclerView rvRechangeList;
    @BindView(R.id.rv_recharge_open_vip)
    RecyclerView rvRechargeOpenVip;
    @BindView(R.id.tv_vip_privilege)
    TextView tvVipPrivilege;

    /**
     * Created in initView with this activity as both context and view, so the VIP list reply
     * arrives in RechargeInfoSuccess.
     */
    private RechargeInfoPresenter presenter;

    private RechargeInfoAdapter adapter;

    /**
     * Shared by reference with adapter. getData appends to it, and the click handler reads the
     * package id at the tapped adapter position.
     */
    private List<CurrencyListBean> datas = new ArrayList<>();
    /**
     * Shared the same way with vipInfoAdapter, and filled by RechargeInfoSuccess.
     */
    private List<BasisListBean> vipInfos = new ArrayList<>();
    private VIPInfoAdapter vipInfoAdapter;

    /**
     * Result code given to the caller on every exit path here: WeChat success, Alipay success and
     * the toolbar back key.
     */
    private int RECHARGE_CODE = 10;
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    private static final int SDK_PAY_FLAG = 1001;
    private String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

    @Override
    public void onPaySuccess() {
        setResult(RECHARGE_CODE);
        finish();
    }

    @Override
    public void onPayFail() {

    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_rechange);
    }

    /**
     * Installed by initView through setOnKeyListener. Leaving this way returns the same result
     * code as a paid order.
     */
    ToolbarBaseActivity.OnKeyClickListener onKeyClickListener = new ToolbarBaseActivity.OnKeyClickListener() {
        @Override
        public void clickBack() {
            setResult(RECHARGE_CODE);
            finish();
        }
    };

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("充值");
        setOnKeyListener(onKeyClickListener);

        presenter = new RechargeInfoPresenter(this, this);
        // A span count of 1 with horizontal orientation lays the packages out in a single row that
        // scrolls sideways.
        rvRechangeList.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));

        // adapter must be assigned before getData runs, because getData's asynchronous callback
        // calls adapter.notifyDataSetChanged.
        adapter = new RechargeInfoAdapter(this, datas, R.layout.item_rechge);
        rvRechangeList.setAdapter(adapter);
        getData();

        rvRechargeOpenVip.setLayoutManager(new LinearLayoutManager(this));
        vipInfoAdapter = new VIPInfoAdapter(this, vipInfos, R.layout.item_vip_info);
        rvRechargeOpenVip.setAdapter(vipInfoAdapter);

        // The lambda captures the tapped position and resolves it against datas only when the
        // dialog reports a choice. Dialog way 2 sends payType "1", and any other value sends "2".
        // For example, choosing way 2 on the package at position 0 posts that package's id with
        // payType "1", which recharge turns into an Alipay request.
        adapter.setOnItemClickListener(position -> {
            // 支付弹窗
            PayBottomDialog dialog = new PayBottomDialog(this, payWay -> {
                if (payWay == 2) {
                    recharge(datas.get(position).getId() + "", "" + 1);
                } else {
                    recharge(datas.get(position).getId() + "", "" + 2);
                }
            });
            dialog.show(getSupportFragmentManager());
        });
        // Uses the same way-to-payType mapping as the currency list, but sends getVipBasisId and
        // calls rechargeVip.
        vipInfoAdapter.setOnItemClickListener(position -> {
            // 支付弹窗
            PayBottomDialog dialog = new PayBottomDialog(this, payWay -> {
                if (payWay == 2) {
                    rechargeVip(vipInfos.get(position).getVipBasisId() + "", "" + 1);
                } else {
                    rechargeVip(vipInfos.get(position).getVipBasisId() + "", "" + 2);
                }
            });
            dialog.show(getSupportFragmentManager());
        });

        // Runs only after vipInfoAdapter is assigned, because RechargeInfoSuccess notifies it. The
        // next line registers this activity so that WeChat results reach onPaySuccess and
        // onPayFail.
        presenter.RechargeInfoList(true);
        ((ModuleWorldApplication) getApplication()).getWeixinBackListener().setOnResultListener(this);

        tvVipPrivilege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClass(RechageActivity.this,MemberDescriptionActivity.class));
            }
        });

    }

    /**
     * Posts to the currency-list endpoint with no parameters. When the reply's data is null, the
     * message and the error description are shown joined with no separator. Otherwise the packages
     * are appended after any entries already in datas rather than replacing them.
     */
    private void getData(){
        SuperHttp.post("vipAndCurrency/getCurrencyList").request(new SimpleCallBack<HttpResult<List<CurrencyListBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<CurrencyListBean>> list) {
                if (list.getData() == null) {
                    Toast.makeText(getContext(), list.getMessage() + list.getError_description(), Toast.LENGTH_SHORT).show();
                    return;
                }
                datas.addAll(list.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errCode, String msg) {
                // Covers request-level failures; the message comes from the HTTP library.
                ToastUtils.showShortToast(RechageActivity.this,msg);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    /**
     * Appends like getData does, so each call adds the tiers after any that are already shown.
     */
    @Override
    public void RechargeInfoSuccess(List<BasisListBean> list) {
        vipInfos.addAll(list);
        vipInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void RechargeInfoFail(int errCode, String msg) {

    }


    // 充值，payType 1 支付宝，2 微信
    private void recharge(String id, final String payType) {
        // Creates the currency order on the server from the package id and payType. The reply's
        // RechargeBean carries either the WeChat prepay fields or, in getBody, the signed Alipay
        // order string. payType is final so the callback can choose the payment SDK from it. A
        // value other than "1" or "2" gets the order created but starts no payment.
        SuperHttp.post("vipAndCurrency/recharge")
                .addParam("id", id)
                .addParam("payType", payType)
                .request(new SimpleCallBack<HttpResult<RechargeBean>>() {
                    @Override
                    public void onSuccess(HttpResult<RechargeBean> rechargeBeanHttpResult) {
                        // Null data means no order came back: the server's message and description
                        // are shown, and nothing is passed to a payment SDK.
                        if (rechargeBeanHttpResult.getData() == null) {
                            Toast.makeText(getContext(), rechargeBeanHttpResult.getMessage() + rechargeBeanHttpResult.getError_description(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if ("2".equals(payType)) {
                            WechatPayReq req = new WechatPayReq.Builder().with(RechageActivity.this)
                                    .setAppId(rechargeBeanHttpResult.getData().getAppId())               // 设置微信AppId
                                    .setPartnerId(rechargeBeanHttpResult.getData().getPartnerId())          // 设置微信商户Id
                                    .setPrepayId(rechargeBeanHttpResult.getData().getPrepay_id())            // 预支付交易会话标识
                                    .setPackageValue(rechargeBeanHttpResult.getData().getPackages())          // 扩展字段
                                    .setNonceStr(rechargeBeanHttpResult.getData().getNonceStr())            // 随机字符串
                                    .setTimeStamp(rechargeBeanHttpResult.getData().getTimeStamp())            // 时间戳
                                    .setSign(rechargeBeanHttpResult.getData().getPaySign())                  // 签名
                                    .create();
                            // Only hands the request to PayAPI. The outcome returns later through
                            // this activity's onPaySuccess or onPayFail, not through this
                            // callback.
                            PayAPI.getInstance().sendPayRequest(req);
                        } else if ("1".equals(payType)) {
                            AliPayReq2 req = new AliPayReq2.Builder().with(RechageActivity.this)
                                    .setSignedAliPayOrderInfo(rechargeBeanHttpResult.getData().getBody())
                                    .create()
                                    .setOnAliPayListener(new AliPayReq2.OnAliPayListener() {
                                        // Alipay success closes the screen with RECHARGE_CODE. The
                                        // failure, confirming and check callbacks below do
                                        // nothing.
                                        @Override
                                        public void onPaySuccess(String resultInfo) {
                                            setResult(RECHARGE_CODE);
                                            finish();
                                        }

                                        @Override
                                        public void onPayFailure(String resultInfo) {

                                        }

                                        @Override
                                        public void onPayConfirmimg(String resultInfo) {

                                        }

                                        @Override
                                        public void onPayCheck(String status) {

                                        }
                                    });
                            PayAPI.getInstance().sendPayRequest(req);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        // getContext can return null; in that case the toast is skipped.
                        if (getContext() != null)
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // 开通vip，payType 1 支付宝，2 微信
    private void rechargeVip(String id, final String payType) {
        // Follows the same flow as recharge, but against the open-VIP endpoint and with the id
        // sent as vipBasisId.
        SuperHttp.post("vipAndCurrency/openVip")
                .addParam("vipBasisId", id)
                .addParam("payType", payType)
                .request(new SimpleCallBack<HttpResult<RechargeBean>>() {
                    @Override
                    public void onSuccess(HttpResult<RechargeBean> rechargeBeanHttpResult) {
                        // The order of checks is the reverse of recharge: the payment branch comes
                        // first, and the null-data toast is in the else branch with no
                        // null-context check.
                        if (rechargeBeanHttpResult.getData() != null){
                            if ("2".equals(payType)) {
                                WechatPayReq req = new WechatPayReq.Builder().with(RechageActivity.this)
                                        .setAppId(rechargeBeanHttpResult.getData().getAppId())               // 设置微信AppId
                                        .setPartnerId(rechargeBeanHttpResult.getData().getPartnerId())          // 设置微信商户Id
                                        .setPrepayId(rechargeBeanHttpResult.getData().getPrepay_id())            // 预支付交易会话标识
                                        .setPackageValue(rechargeBeanHttpResult.getData().getPackages())          // 扩展字段
                                        .setNonceStr(rechargeBeanHttpResult.getData().getNonceStr())            // 随机字符串
                                        .setTimeStamp(rechargeBeanHttpResult.getData().getTimeStamp())            // 时间戳
                                        .setSign(rechargeBeanHttpResult.getData().getPaySign())                  // 签名
                                        .create();
                                PayAPI.getInstance().sendPayRequest(req);
                            } else if ("1".equals(payType)) {
                                AliPayReq2 req = new AliPayReq2.Builder().with(RechageActivity.this)
                                        .setSignedAliPayOrderInfo(rechargeBeanHttpResult.getData().getBody())
                                        .create()
                                        .setOnAliPayListener(new AliPayReq2.OnAliPayListener() {
                                            @Override
                                            public void onPaySuccess(String resultInfo) {
                                                setResult(RECHARGE_CODE);
                                                finish();
                                            }

                                            @Override
                                            public void onPayFailure(String resultInfo) {

                                            }

                                            @Override
                                            public void onPayConfirmimg(String resultInfo) {

                                            }

                                            @Override
                                            public void onPayCheck(String status) {

                                            }
                                        });
                                PayAPI.getInstance().sendPayRequest(req);
                            }
                        }else {
                            Toast.makeText(getContext(), rechargeBeanHttpResult.getMessage() + rechargeBeanHttpResult.getError_description(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        if (getContext() != null)
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
