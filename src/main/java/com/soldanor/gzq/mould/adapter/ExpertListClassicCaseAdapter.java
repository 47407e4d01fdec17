package com.soldanor.gzq.mould.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.group.ClassicCaseActivity;
import com.soldanor.gzq.mould.network.ExpertsDetails.ExpertsDetailsBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * Shows an expert's classic cases, one cover image and a summary per row.
 */
public class ExpertListClassicCaseAdapter extends BaseQuickAdapter<ExpertsDetailsBean.CaseListBean, BaseViewHolder> {
    public ExpertListClassicCaseAdapter(int layoutResId, @Nullable List<ExpertsDetailsBean.CaseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpertsDetailsBean.CaseListBean data) {
        NiceImageView item_classic_case_fragment_img_icon = holder.itemView.findViewById(R.id.item_classic_case_fragment_img_icon);//图标
        TextView item_classic_case_fragment_tv_content = holder.itemView.findViewById(R.id.item_classic_case_fragment_tv_content);//案例内容
        // cover holds a comma-separated list and only the first entry is loaded, so "a.jpg,b.jpg"
        // shows a.jpg. If cover is empty, the image is cleared so the view does not keep the one it
        // had before.
        if (!TextUtils.isEmpty(data.getCover())){
            String[] icons = data.getCover().split(",");
            Glide.with(mContext).load(icons[0]).into(item_classic_case_fragment_img_icon);
        }else {
            Glide.with(mContext).load((String) null).into(item_classic_case_fragment_img_icon);
        }
        // An empty presentation clears the previous text on a recycled view.
        if (!TextUtils.isEmpty(data.getPresentation())){
            item_classic_case_fragment_tv_content.setText(data.getPresentation());
        }else {
            item_classic_case_fragment_tv_content.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole case bean is put into the intent, so it has to be Serializable or
                // Parcelable.
                mContext.startActivity(new Intent().putExtra("data1",data).setClass(mContext, ClassicCaseActivity.class));
            }
        });
    }
}
