/*
 * Binds each experience entry of a user's resume to a row showing its time span and synopsis. A
 * tap opens ExperienceActivity with the entry under the "data2" extra. A long press reveals the
 * row's delete view, and tapping that view hands the entry's id as a string to the DeleteCallBack
 * given at construction, which does the actual removal.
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
import com.soldanor.gzq.mould.network.GetUserResume.GetUserResumeBean;

import java.util.List;

public class MyResumeExperienceAdapter extends BaseQuickAdapter<GetUserResumeBean.UserExperienceVoListBean, BaseViewHolder> {
    /**
     * Called on every delete tap without a null check, so the constructor argument must not be
     * null.
     */
    DeleteCallBack deleteCallBack;

    public MyResumeExperienceAdapter(int layoutResId, @Nullable List<GetUserResumeBean.UserExperienceVoListBean> data, DeleteCallBack deleteCallBack) {
        super(layoutResId, data);
        this.deleteCallBack = deleteCallBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetUserResumeBean.UserExperienceVoListBean data) {
        TextView tvTime = holder.itemView.findViewById(R.id.item_projectct_experience_fragment_tv_time);
        TextView tvSkill = holder.itemView.findViewById(R.id.item_projectct_experience_fragment_tv_skill);
        // Joins the two times with a tilde, e.g. open time A and end time B give the label
        // followed by "A~B"; a null time is written as the text "null".
        tvTime.setText("时间：" + data.getOpenTime() + "~" + data.getEndTime());
        tvSkill.setText(data.getSynopsis());
        holder.getView(R.id.tv_delete).setVisibility(View.GONE);

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The delete view is made visible and hidden again on rebind; returning true
                // consumes the long press.
                holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent()
                        .putExtra("data2", data)
                        .setClass(mContext, ExperienceActivity.class));
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is turned into a string by concatenation before it reaches the
                // callback.
                deleteCallBack.deleteCallBack(""+data.getId());
            }
        });
    }

    public interface DeleteCallBack {
        void deleteCallBack(String id);
    }
}
