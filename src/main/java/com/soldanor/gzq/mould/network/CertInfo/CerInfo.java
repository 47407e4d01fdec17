/*
 * Requests certification info of the given type from user/certInfo through SuperHttp. It stores
 * the returned auth status in a field and shows a toast when the request fails.
 */
package com.soldanor.gzq.mould.network.CertInfo;

import android.content.Context;
import android.widget.Toast;

import com.soldanor.gzq.mould.bean.my.CertInfoBean;
import com.soldanor.gzq.mould.network.base.HttpResult;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

public class CerInfo {
    Context mContext;
    /**
     * Starts at 0 and keeps the last value written by onSuccess.
     */
    int status = 0;

    public CerInfo(Context mContext) {
        this.mContext = mContext;
    }

    public int getCertInfo(String type) {
       SuperHttp.get("user/certInfo")
               .addParam("type",type)
                .request(new SimpleCallBack<HttpResult<CertInfoBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CertInfoBean> response) {
                        status = response.getData().getAuthStatus();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The failure message is shown as a short toast using mContext, and status
                        // is left unchanged.
                        Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                    }
                });

       // Returns the status field as it stands when this line runs.
       return status;

    }
}
