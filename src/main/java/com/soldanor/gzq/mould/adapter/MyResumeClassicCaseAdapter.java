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
import com.soldanor.gzq.mould.network.GetUserResume.GetUserResumeBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * Binds one resume case per row; a long press reveals the row's delete view, and tapping that view
 * hands the case id to the callback.
 */
public class MyResumeClassicCaseAdapter extends BaseQuickAdapter<GetUserResumeBean.UserCaseVoListBean, BaseViewHolder> {
    DeleteCallBack deleteCallBack;

    public MyResumeClassicCaseAdapter(int layoutResId, @Nullable List<GetUserResumeBean.UserCaseVoListBean> data, DeleteCallBack deleteCallBack) {
        super(layoutResId, data);
        this.deleteCallBack = deleteCallBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetUserResumeBean.UserCaseVoListBean data) {
        NiceImageView imgCover = holder.itemView.findViewById(R.id.item_classic_case_fragment_img_icon);
        TextView tvContent = holder.itemView.findViewById(R.id.item_classic_case_fragment_tv_content);
        // An empty or null cover clears the image, so a recycled row does not keep the one it
        // showed before.
        if (!TextUtils.isEmpty(data.getCover())) {
            // Cover holds comma-separated image URLs and only the first is shown, e.g.
            // "a.jpg,b.jpg" loads "a.jpg".
            String[] arr = data.getCover().split(",");
            Glide.with(mContext).load(arr[0]).into(imgCover);
        } else {
            Glide.with(mContext).load((String) null).into(imgCover);
        }
        // With no presentation the text is cleared, so a recycled row does not show the previous
        // case's text.
        if (!TextUtils.isEmpty(data.getPresentation())) {
            tvContent.setText(data.getPresentation());
        } else {
            tvContent.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The case goes to the detail screen under the key "data2", so the bean must be
                // serializable or parcelable for the Intent.
                mContext.startActivity(new Intent()
                        .putExtra("data2", data)
                        .setClass(mContext, ClassicCaseActivity.class));
        }});
        holder.getView(R.id.tv_delete).setVisibility(View.GONE);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The delete view is made visible here and hidden again on every rebind, so a
                // recycled row does not keep it. Returning true consumes the long press.
                holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                return true;
            }
        });


        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string by concatenation, so a numeric id of 12 is passed
                // as "12".
                deleteCallBack.deleteCallBack(""+data.getId());
            }
        });
    }

    public interface DeleteCallBack {
        void deleteCallBack(String id);
    }
}
