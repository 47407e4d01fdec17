/*
 * Shows each case from a résumé's classic-case list as a cover image with description text.
 * Tapping a row opens ClassicCaseActivity and hands it the whole case object.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.group.ClassicCaseActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.JobHuntingDetails.JobHuntingDetailsBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 方法实现说明:求职-查看简历-经典案例
 */
public class JobHuntingDetailsCaseAdapter extends BaseAdapter<JobHuntingDetailsBean.UserCaseListBean> {
    public JobHuntingDetailsCaseAdapter(@NonNull Context context, @NonNull List<JobHuntingDetailsBean.UserCaseListBean> listDatas, int layoutId) {
        super(context, listDatas, layoutId);
    }

    /**
     * Cover and text are cleared when empty, so a recycled row with empty data does not keep the
     * previous row's image and text.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, JobHuntingDetailsBean.UserCaseListBean data, int position) {
        //封面
        NiceImageView itemClassicCaseFragmentImgIcon = holder.itemView.findViewById(R.id.item_classic_case_fragment_img_icon);
        //内容
        TextView itemClassicCaseFragmentTvContent = holder.itemView.findViewById(R.id.item_classic_case_fragment_tv_content);
        //封面
        if (!TextUtils.isEmpty(data.getCover())) {
            Glide.with(mContext).load(data.getCover()).into(itemClassicCaseFragmentImgIcon);
        } else {
            // The cast picks one of Glide's overloaded load methods; a bare null would not compile
            // because several load overloads accept a reference type.
            Glide.with(mContext).load((String) null).into(itemClassicCaseFragmentImgIcon);
        }
        //内容
        if (!TextUtils.isEmpty(data.getPresentation())) {
            itemClassicCaseFragmentTvContent.setText(data.getPresentation());
        } else {
            itemClassicCaseFragmentTvContent.setText("");
        }
        //条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("print-->", "onClick: 点击");
                // The bean is passed whole under the key "data4". Because putExtra compiles with
                // it, the bean type must be Serializable or Parcelable, and ClassicCaseActivity
                // must read the same key.
                Intent intent = new Intent(mContext, ClassicCaseActivity.class);
                intent.putExtra("data4", data);
                mContext.startActivity(intent);
            }
        });
    }
}
