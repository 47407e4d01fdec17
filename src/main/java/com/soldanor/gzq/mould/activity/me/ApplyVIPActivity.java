/*
 * Lists the VIP membership options and starts a payment for the option the user picks. initView
 * attaches vipInfos to the RecyclerView through VIPInfoAdapter and asks RechargeInfoPresenter for
 * the options; RechargeInfoSuccess appends them and refreshes the list. Tapping an item opens
 * PayBottomDialog, and its choice is turned into a payType string. That string goes with the
 * item's vipBasisId to rechargeVip, which posts to vipAndCurrency/openVip and hands the returned
 * order data to the pay library's WeChat or Alipay request. The toolbar's right text opens
 * MemberDescriptionActivity, and tv_next_currency moves to RechageActivity.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.VIPInfoAdapter;
import com.soldanor.gzq.mould.bean.my.BasisListBean;
import com.soldanor.gzq.mould.bean.my.RechargeBean;
import com.soldanor.gzq.mould.network.CreateVipAliPay.CreateVipAliPayPresenter;
import com.soldanor.gzq.mould.network.CreateVipPay.CreateVipPayPresenter;
import com.soldanor.gzq.mould.network.RechargeInfo.IRechargeInfoView;
import com.soldanor.gzq.mould.network.RechargeInfo.RechargeInfoPresenter;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.soldanor.gzq.mould.weight.dialog.PayBottomDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.paylib.AliPayReq2;
import com.qpg.paylib.PayAPI;
import com.qpg.paylib.WechatPayReq;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.qpg.superhttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class ApplyVIPActivity extends ToolbarBaseActivity implements IRechargeInfoView {


    private CreateVipAliPayPresenter createVipAliPayPresenter;
    private CreateVipPayPresenter createVipPayPresenter;
    @BindView(R.id.rv_vip_info_list)
    RecyclerView rvVipInfoList;
    /**
     * The adapter and the item-click handler share this list. The adapter's position indexes
     * straight into it, so any change must be followed by notifyDataSetChanged.
     */
    private List<BasisListBean> vipInfos=new ArrayList<>();
    private RechargeInfoPresenter rechargeInfoPresenter;
    private VIPInfoAdapter vipInfoAdapter;


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_apply_vip);
    }

    @Override
    protected void initView() {

        // Makes the status bar transparent with dark icons so they stay visible over the light
        // toolbar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        setToolbarCenterTv("申请会员");

        setToolbarRightTv("会员说明");

        // onRightTvListener is a field initializer, so it is already set when initView runs.
        setOnRightTvListener(onRightTvListener);

        getTvToolbarRight().setTextColor(getResources().getColor(R.color.colorGray6));

        // The presenter reports back through this activity's IRechargeInfoView methods,
        // RechargeInfoSuccess and RechargeInfoFail.
        rechargeInfoPresenter = new RechargeInfoPresenter(this, this);

        rvVipInfoList.setLayoutManager(new LinearLayoutManager(this));

        vipInfoAdapter = new VIPInfoAdapter(this, vipInfos, R.layout.item_vip_info);

        rvVipInfoList.setAdapter(vipInfoAdapter);

        // The position from the adapter picks the entry in vipInfos whose vipBasisId is sent. For
        // example, an item with id 3 and dialog choice 2 sends vipBasisId "3" with payType "1".
        vipInfoAdapter.setOnItemClickListener(position -> {

            new PayBottomDialog(this, payType -> {

                    // pay type 2 from the dialog opens Alipay ("1"), anything else WeChat ("2")
                    if (payType == 2) {

                        rechargeVip(vipInfos.get(position).getVipBasisId() + "", "1");

                    } else {

                        rechargeVip(vipInfos.get(position).getVipBasisId() + "", "2");

                    }

            }).show(getSupportFragmentManager());

        });

        // Requested only after the adapter is attached, so the success callback always has an
        // adapter to notify.
        rechargeInfoPresenter.RechargeInfoList(true);

    }

    /**
     * payType decides both the server parameter and which branch handles the reply: "2" builds a
     * WeChat request and "1" an Alipay request. Any other value sends the request but starts no
     * payment.
     */
    private void rechargeVip(String vipId, String payType) {

        ((PostRequest) SuperHttp.post("vipAndCurrency/openVip")
                .addParam("vipBasisId", vipId)
                .addParam("payType", payType))
                .request(new SimpleCallBack<HttpResult<RechargeBean>>() {
                    @Override
                    public void onSuccess(HttpResult<RechargeBean> data) {

                        // A null data object is treated as a refusal. The toast joins the server
                        // message and its error description with no separator.
                        if (data.getData() != null) {

                            if ("2".equals(payType)) {

                                // Every field of the WeChat request comes straight from the
                                // server's signed reply; the app only copies them across.
                                WechatPayReq wechatPayReq = new WechatPayReq.Builder()
                                        .with(ApplyVIPActivity.this)
                                        .setAppId(data.getData().getAppId())
                                        .setPartnerId(data.getData().getPartnerId())
                                        .setPrepayId(data.getData().getPrepay_id())
                                        .setPackageValue(data.getData().getPackages())
                                        .setNonceStr(data.getData().getNonceStr())
                                        .setTimeStamp(data.getData().getTimeStamp())
                                        .setSign(data.getData().getPaySign())
                                        .create();

                                // No result listener is attached on this branch, so this activity
                                // does not finish itself after a WeChat payment.
                                PayAPI.getInstance().sendPayRequest(wechatPayReq);

                            } else if ("1".equals(payType)) {

                                // Alipay takes a single pre-signed order string, which the server
                                // returns in the body field.
                                AliPayReq2 req = new AliPayReq2.Builder()
                                        .with(ApplyVIPActivity.this)
                                        .setSignedAliPayOrderInfo(data.getData().getBody())
                                        .create()
                                        .setOnAliPayListener(new AliPayReq2.OnAliPayListener() {
                                            @Override
                                            public void onPaySuccess(String resultInfo) {

                                                // Only a successful Alipay payment closes this
                                                // screen. The failure, confirming and check
                                                // callbacks leave it open and show nothing.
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

                        } else {

                            Toast.makeText(getContext(), data.getMessage() + data.getError_description(), Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {

                        // The error toast is shown only while getContext() returns a context.
                        if (getContext() != null) {

                            Toast.makeText(getContext(),   errMsg, Toast.LENGTH_SHORT).show();

                        }

                    }
                });

    }


    OnRightTvListener onRightTvListener = new OnRightTvListener() {
        @Override
        public void onRightTvListener() {

            startActivity(new Intent(ApplyVIPActivity.this, MemberDescriptionActivity.class));

        }
    };


    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }


    /**
     * Appends without clearing, so each success call adds its items after the ones already shown.
     */
    @Override
    public void RechargeInfoSuccess(List<BasisListBean> data) {

            vipInfos.addAll(data);

            vipInfoAdapter.notifyDataSetChanged();

    }

    @Override
    public void RechargeInfoFail(int errCode, String errMsg) {

        Toast.makeText(this,errMsg,Toast.LENGTH_SHORT).show();

    }

    /**
     * Bound to tv_next_currency. Calling finish() after starting RechageActivity takes this screen
     * off the back stack.
     */
    @OnClick(R.id.tv_next_currency)
    public void onClick() {

        startActivity(new Intent(this,RechageActivity.class));

        finish();

    }
}
