package com.soldanor.gzq.mould.adapter.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.home.RepoetBean;

import java.util.List;

/**
 * Shows report reasons as a single-choice list, drawing each row's selected or unselected icon
 * from its getChickBox() flag.
 */
public class ReportAdapter extends BaseQuickAdapter<RepoetBean, BaseViewHolder> {

    public ReportAdapter(int layoutResId, @Nullable List<RepoetBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepoetBean item) {
        TextView temp = (TextView) helper.getView(R.id.tv_title);
        ImageView iv_first = (ImageView) helper.getView(R.id.iv_first);
        temp.setText(item.getTitle());
        if (item.getChickBox()) {
            iv_first.setImageResource(R.drawable.icon_select);
        } else {
            iv_first.setImageResource(R.drawable.icon_select_no);
        }

    }

    /**
     * Clears every flag, sets the one at selectPosition and redraws all rows, so exactly one item
     * ends up checked. selectPosition must be a valid index into getData(); otherwise get throws
     * IndexOutOfBoundsException.
     */
    public void setChecked(int selectPosition) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChickBox(false);
        }
        getData().get(selectPosition).setChickBox(true);
        notifyDataSetChanged();
    }

}
