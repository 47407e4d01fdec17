package com.soldanor.gzq.mould.network.UnAttention;

import com.hacker.fujie.network.IBaseView;

/**
 * View callbacks for the unfollow result or failure.
 */
public interface IUnAttentionView extends IBaseView {
    void UnAttentionSuccess(String result);

    void UnAttentionFail(int code, String msg);
}
