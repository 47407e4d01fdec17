/*
 * Binds a user's experience entries as a time range and a synopsis. A tap opens ExperienceActivity
 * with the bean as the data3 extra, and a long press shows a delete button. Tapping that button
 * passes the experience id, as a string, to the constructor's DeleteCallBack, and the caller
 * handles removal.
 */
package com.soldanor.gzq.mould.adapter.my;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.group.ExperienceActivity;
import com.soldanor.gzq.mould.bean.home.ExpertUserInfoBean;

import java.util.List;

public class MyExperienceAdapter extends BaseQuickAdapter<ExpertUserInfoBean.ExperiencesBean, BaseViewHolder> {
    /**
     * Called without a null check when a delete button is tapped.
     */
    DeleteCallBack deleteCallBack;
    public MyExperienceAdapter(int layoutResId, @Nullable List<ExpertUserInfoBean.ExperiencesBean> data,DeleteCallBack deleteCallBack) {
        super(layoutResId, data);
        this.deleteCallBack = deleteCallBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ExpertUserInfoBean.ExperiencesBean item) {
        TextView tv_time = holder.itemView.findViewById(R.id.item_projectct_experience_fragment_tv_time);
        TextView tv_skill = holder.itemView.findViewById(R.id.item_projectct_experience_fragment_tv_skill);

        // Open and end times are joined with a tilde exactly as the bean returns them, with no
        // date formatting.
        tv_time.setText("时间："+item.getOpenTime()+"~"+item.getEndTime());
        tv_skill.setText(item.getSynopsis());
        // This reset must run on every bind, before the listeners are attached.
        holder.getView(R.id.tv_delete).setVisibility(View.GONE);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The button is hidden again whenever this view is bound to another row; returning
                // true consumes the long press, so the click does not also open the detail screen.
                holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This putExtra overload requires ExperiencesBean to be Serializable or
                // Parcelable.
                mContext.startActivity(new Intent().putExtra("data3",item)
                        .setClass(mContext,ExperienceActivity.class));
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the id; removing the row and hiding the button are left to the
                // caller.
                deleteCallBack.deleteCallBack(item.getId()+"");
            }
        });
    }
    public interface DeleteCallBack{
        void deleteCallBack(String experienceId);
    }
}
