/*
 * Binds a plain list of strings to rows of the given layout, writing each string into that row's
 * tv_select_name.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;

import java.util.List;

/**
 * Salary filter of the job lists: one salary range label per row.
 */
public class MoneySelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MoneySelectAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout passed to the constructor must contain a TextView with id tv_select_name.
        helper.setText(R.id.tv_select_name, item);
    }
}
