/*
 * Marks a notice as read by sending a SuperHttp PATCH to notice/read with the id parameter. Only
 * on success does it notify the IsAreadyRead listener given at construction. Failures produce no
 * callback, so the listener cannot tell a failed request from one that is still pending.
 */
package com.soldanor.gzq.mould.network.MessageRead;

import android.content.Context;

import com.soldanor.gzq.mould.network.base.HttpResult;
import com.qpg.superhttp.SuperHttp;
import com.qpg.superhttp.callback.SimpleCallBack;

public class EasyMessageCopyRead {
    private Context mContext;
    private IsAreadyRead isAreadyRead;

    public EasyMessageCopyRead(Context context, IsAreadyRead mIsRead) {
        this.mContext = context;
        this.isAreadyRead = mIsRead;
    }

    public void noticeRead(String id) {
        SuperHttp.patch("notice/read")
                .addParam("id", id)
                .request(new SimpleCallBack<HttpResult<String>>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        // The listener is optional; passing null makes the request
                        // fire-and-forget.
                        if (isAreadyRead != null) {
                            isAreadyRead.isAlreadyRead();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    public interface IsAreadyRead {
        void isAlreadyRead();
    }
}
