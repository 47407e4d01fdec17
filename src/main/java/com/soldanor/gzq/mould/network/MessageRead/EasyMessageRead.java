/*
 * Sends the same PATCH to notice/read as EasyMessageCopyRead, but with empty success and failure
 * handlers, so callers never learn the outcome.
 */
package com.soldanor.gzq.mould.network.MessageRead;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpResult;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

/**
 * 消息设置已读
 */
public class EasyMessageRead {
    Context mContext;

    public EasyMessageRead(Context context) {
        this.mContext = context;
    }

    /**
     * Each call starts its own request, and nothing reports completion, so callers cannot wait on
     * this before updating read state.
     */
    public void noticeRead(String id) {
        SuperHttp.patch("notice/read")
                .addParam("id", id)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });

    }

}
