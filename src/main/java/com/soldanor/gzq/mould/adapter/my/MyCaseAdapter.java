/*
 * Binds a user's case entries: the first cover image and the presentation text. A tap opens
 * ClassicCaseActivity with the whole case bean as the data3 extra, and a long press reveals a
 * delete button. Tapping that button passes the case id as a string to the DeleteCallBack given to
 * the constructor. The adapter does not remove the item itself, so the caller must update the list
 * and notify the adapter.
 */
package com.soldanor.gzq.mould.adapter.my;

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
import com.soldanor.gzq.mould.bean.home.ExpertUserInfoBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class MyCaseAdapter extends BaseQuickAdapter<ExpertUserInfoBean.CasesBean, BaseViewHolder> {
    /**
     * Called without a null check when a delete button is tapped.
     */
    DeleteCallBack deleteCallBack;

    public MyCaseAdapter(int layoutResId, @Nullable List<ExpertUserInfoBean.CasesBean> data, DeleteCallBack deleteCallBack) {
        super(layoutResId, data);
        this.deleteCallBack=deleteCallBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ExpertUserInfoBean.CasesBean item) {
        NiceImageView icon = holder.itemView.findViewById(R.id.item_classic_case_fragment_img_icon);
        TextView content = holder.itemView.findViewById(R.id.item_classic_case_fragment_tv_content);
        if (!TextUtils.isEmpty(item.getCover())) {
            //如果有多图，取第一张!
            String[] split = item.getCover().split(",");
            // Only the first comma-separated entry is loaded, e.g. "a.jpg,b.jpg" loads a.jpg.
            Glide.with(mContext).load(split[0]).into(icon);
        } else {
            // Loading a null model clears whatever image the recycled row showed before.
            Glide.with(mContext).load((String) null).into(icon);
        }
        if (!TextUtils.isEmpty(item.getPresentation())) {
            content.setText(item.getPresentation());
        } else {
            // Setting empty text instead of skipping clears the previous row's text.
            content.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This putExtra overload compiles only if CasesBean is Serializable or Parcelable,
                // and the activity reads it back under the key data3.
                mContext.startActivity(new Intent().putExtra("data3",item)
                        .setClass(mContext,ClassicCaseActivity.class));
            }
        });
        // Returning true consumes the long press so the click does not follow it; the delete
        // button appears here and is hidden again on every bind.
        holder.getView(R.id.tv_delete).setVisibility(View.GONE);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                return true;
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as a string through concatenation; the button stays visible until
                // the row is bound again.
                deleteCallBack.deleteCallBack(item.getId() + "");

            }
        });
    }
    public interface DeleteCallBack{
        void deleteCallBack(String caseId);
    }
}
