/*
 * Callback contract for a Moving request: success delivers a Content wrapper around a list of
 * MovingBean entries.
 */
package com.soldanor.gzq.mould.network.Moving;

import com.soldanor.gzq.mould.network.base.Content;
import com.hacker.fujie.network.IBaseView;

import java.util.List;

public interface IMovingView extends IBaseView {

    void MovingSuccess(Content<List<MovingBean>> content);

    void MovingFail(int code, String msg);

}
