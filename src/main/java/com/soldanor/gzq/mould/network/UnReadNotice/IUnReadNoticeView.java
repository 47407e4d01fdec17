package com.soldanor.gzq.mould.network.UnReadNotice;

import com.soldanor.gzq.mould.bean.message.UnreadBean;
import com.hacker.fujie.network.IBaseView;

import java.util.List;

/**
 * View callbacks for the unread-notice request.
 */
public interface IUnReadNoticeView extends IBaseView {

    void UnReadNoticeSuccess(List<UnreadBean> data);

    void UnReadNoticeFail(int code, String error);
}
