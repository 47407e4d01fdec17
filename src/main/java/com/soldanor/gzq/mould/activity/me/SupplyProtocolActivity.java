/*
 * Shows a supplier agreement page in a WebView, and its next button either forwards the
 * application data to TechWriteInfoActivity or posts the application to the server. The posting
 * path first requires the agreement checkbox to be ticked. The application values come in as
 * Intent extras read in obtainData and are kept in fields until the button is pressed. A
 * successful post opens a dialog whose buttons and dismissal all set result code 2 and finish.
 * When the forwarded screen comes back with result 2 and a data Intent, this screen finishes too.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.FWorkDialogBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;
import com.uniquestudio.library.CircleCheckBox;

public class SupplyProtocolActivity extends ToolbarBaseActivity {
  /**
   * Request code for the TechWriteInfoActivity launch; onActivityResult checks for it before
   * looking at the result code.
   */
  protected static final int FINISH_CODE = 35;

  @BindView(R.id.webView)
  WebView webView;

  @BindView(R.id.cb_treaty)
  CircleCheckBox cbTreaty;


  String supplyClassId;
  String type;
  String companyName;
  String nickname;
  String idcard;
  String photo_zheng;
  String photo_fan;
  String photo_business;
  /**
   * Selects the button's path: 0 forwards to the next screen, and any other value posts directly.
   */
  int isAuth;

  @Override
  protected void setContentLayout() {
    setContentView(R.layout.activity_supply_protocol);
  }

  @Override
  protected void initEvent() {

  }

  @Override
  protected void initView() {
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(true)
        .init();
    setToolbarCenterTv("申请供应商");
    findViewById(R.id.tv_supply_protocol_next).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With isAuth 0 the checkbox is not checked before forwarding; with any other value, for
        // example 1, the box must be ticked before putSupply runs.
        if(isAuth == 0) {
          // Started for a result so that onActivityResult can close this screen when the next one
          // reports result 2.
          startActivityForResult(
              new Intent(SupplyProtocolActivity.this, TechWriteInfoActivity.class)
                  .putExtra("type", type)
                  .putExtra("name", companyName)
                  .putExtra("nickname", nickname)
                  .putExtra("idcard", idcard)
                  .putExtra("photo_zheng", photo_zheng)
                  .putExtra("photo_fan", photo_fan)
                  .putExtra("photo_business", photo_business),
              FINISH_CODE);
        }else{
          if (!cbTreaty.isChecked()) {
            ToastUtils.showShortToast(SupplyProtocolActivity.this, "请先阅读并同意供应商入驻协议！");
          } else {
            putSupply();
          }
        }
      }
    });
    // Script, DOM storage and database support are enabled before the agreement page loads.
    webView.getSettings().setJavaScriptEnabled(true);
    // Keep link navigation inside this WebView instead of handing it to an external app
    webView.setWebChromeClient(new WebChromeClient());
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true after loading the url here tells the WebView the navigation has been
        // handled.
        return true;
      }
    });
    webView.getSettings().setDomStorageEnabled(true);//开启DOM storage API功能
    webView.getSettings().setDatabaseEnabled(true);//开启database storage API功能

    webView.loadUrl("http://www.supplier-portal.example:8082/20190422/agreement1.html");
  }

  @Override
  protected void obtainData() {
    type = getIntent().getStringExtra("type");
    companyName = getIntent().getStringExtra("companyName");
    nickname = getIntent().getStringExtra("nickname");
    idcard = getIntent().getStringExtra("idcard");
    photo_zheng = getIntent().getStringExtra("photo_zheng");
    photo_fan = getIntent().getStringExtra("photo_fan");
    photo_business = getIntent().getStringExtra("photo_business");
    // A missing isAuth extra reads as 0, which sends the button down the forwarding path.
    isAuth = getIntent().getIntExtra("isAuth", 0);
    supplyClassId = getIntent().getStringExtra("supplyClassId");
  }

  /**
   * Posts the held fields as form parameters, one per field, under the parameter names the server
   * endpoint uses. The request completes asynchronously. Success shows the confirmation dialog;
   * failure shows the server's message as a toast and leaves the screen open so the user can try
   * again.
   */
  private void putSupply() {
    SuperHttp.post("user/supply").addParam("supplyClassId", supplyClassId).addParam("techName", companyName)
        .addParam("realname", nickname).addParam("idCard", idcard).addParam("idCardZ", photo_zheng)
        .addParam("idCardF", photo_fan).addParam("techCard", photo_business)
        .request(new SimpleCallBack<HttpResult<String>>() {
          @Override
          public void onSuccess(HttpResult<String> data) {
            expertDialog("提示", "温馨提示，您的申请已提交，请耐心等待审核。", "确定");
          }

          @Override
          public void onFail(int errCode, String errMsg) {
            ToastUtils.showShortToast(SupplyProtocolActivity.this, errMsg);
          }
        });
  }

  /**
   * Every way the dialog can close ends in setResult(2) and finish: either button, or a touch
   * outside, which isCancelableOnTouchOutside(true) allows. The caller therefore sees result 2
   * however the user leaves.
   */
  public void expertDialog(String title, String content, String confirm) {
    final FWorkDialogBuilder dialogBuilder = FWorkDialogBuilder.getInstance(SupplyProtocolActivity.this);
    dialogBuilder
        .withTitle(title)
        .withTitleColor("#333333")
        .withDividerColor("#11000000")
        .withMessage(content)
        .withMessageColor("#666666")
        .withMessageSize(14)
        .withDialogColor("#FFFFFFFF")
        .isCancelableOnTouchOutside(true)
        .withDuration(700)
        .withEffect(Effectstype.SlideBottom)
        .withButton1Text("取消")
        .withButton2Text(confirm)
        .withButtonDrawableBtn1(R.drawable.btn_selector1)
        .setButton1Click(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialogBuilder.dismiss();
            setResult(2);
            finish();
          }
        })
        .setButton2Click(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialogBuilder.dismiss();
            setResult(2);
            finish();
          }
        })
        .show();
    // Set after show() and also fires when the dialog closes through dismiss() or an outside
    // touch.
    dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        setResult(2);
        finish();
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a non-null result Intent is checked. Result 2 under FINISH_CODE closes this screen as
    // well, so the user goes back past it.
    if (data != null) {
      switch (requestCode) {
        case FINISH_CODE:
          if (resultCode == 2) {
            finish();
          }
          break;
      }
    }
  }
}
