/*
 * Receives the attention list response string, or an error code and message.
 */
package com.soldanor.gzq.mould.network.Attention;

import com.hacker.fujie.network.IBaseView;

public interface IAttentionView extends IBaseView {
    void AttentionSuccess(String bean);

    void AttentionFail(int code, String msg);
}
