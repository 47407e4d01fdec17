/*
 * Binds a project-experience row with a time range line and the synopsis, and opens
 * ExperienceActivity with the whole ExperienceListBean when the row is tapped.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.group.ExperienceActivity;
import com.soldanor.gzq.mould.network.ExpertsDetails.ExpertsDetailsBean;

import java.util.List;

public class ExpertListProjectExperienceAdapter extends BaseQuickAdapter<ExpertsDetailsBean.ExperienceListBean, BaseViewHolder> {

    public ExpertListProjectExperienceAdapter(int layoutResId, @Nullable List<ExpertsDetailsBean.ExperienceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpertsDetailsBean.ExperienceListBean data) {



        TextView item_projectct_experience_fragment_tv_time = holder.itemView.findViewById(R.id.item_projectct_experience_fragment_tv_time);//时间
        TextView item_projectct_experience_fragment_tv_skill = holder.itemView.findViewById(R.id.item_projectct_experience_fragment_tv_skill);//简介

        // Start and end are joined by a wave dash after the time label; e.g. values x and y give
        // 时间：x～y, and a missing end shows as null.
        item_projectct_experience_fragment_tv_time.setText("时间："+data.getOpenTime()+"～"+data.getEndTime());
        // The "" prefix makes a null synopsis display as null rather than leaving the view empty.
        item_projectct_experience_fragment_tv_skill.setText(""+data.getSynopsis());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is passed under "experienceData1", which putExtra accepts only because
                // the bean type is Serializable or Parcelable.
                mContext.startActivity(new Intent().putExtra("experienceData1",data).setClass(mContext, ExperienceActivity.class));
            }
        });

    }



}
