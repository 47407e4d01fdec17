/*
 * Lists demand types by binding each item's getTheme() text into tv_content; the adapter adds no
 * click handling of its own.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListBean;

import java.util.List;

public class ScreenAdapter extends BaseQuickAdapter<DemandTypeListBean, BaseViewHolder> {

    public ScreenAdapter(int layoutResId, @Nullable List<DemandTypeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandTypeListBean item) {
        helper.setText(R.id.tv_content,item.getTheme());
    }
}
