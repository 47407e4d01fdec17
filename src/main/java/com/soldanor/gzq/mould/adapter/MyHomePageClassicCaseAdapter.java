/*
 * Binds each tech-case item of a home-page list into a card that shows its first cover image and
 * its presentation text. Tapping a card copies the item's non-null fields into a user-case bean
 * and opens the case screen with it under the "data" extra. Long-pressing shows a delete button,
 * and tapping that button passes the item's id to a callback given at construction.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.group.ClassicCaseActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.MyHomePage.MyHomePageBean;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

/**
 * 经典案例
 */
public class MyHomePageClassicCaseAdapter extends BaseAdapter<MyHomePageBean.TechCaseBean> {

    Context mContext;
    /**
     * Called without a null check when the delete button is tapped, so the constructor must
     * receive a non-null callback.
     */
    DeleteCallBack deleteCallBack;

    public MyHomePageClassicCaseAdapter(@NonNull Context context, @NonNull List<MyHomePageBean.TechCaseBean> data, int itemLayoutResId, DeleteCallBack deleteCallBack) {
        super(context, data, itemLayoutResId);
        mContext = context;
        this.deleteCallBack = deleteCallBack;
    }


    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final MyHomePageBean.TechCaseBean bean, int position) {
        // A new bean is built on every bind, so each card's click listener holds its own item's
        // data rather than one shared object.
        final PersonalDetailsBean.UserCaseListBean caseBean = new PersonalDetailsBean.UserCaseListBean();
        NiceImageView img_icon = (NiceImageView) holder.itemView.findViewById(R.id.item_classic_case_fragment_img_icon);
        TextView tv_content = (TextView) holder.itemView.findViewById(R.id.item_classic_case_fragment_tv_content);
        if (!TextUtils.isEmpty(bean.getCover())) {
            // The cover may hold several comma-separated URLs, and only the first is loaded. For
            // example, "a.jpg,b.jpg" loads "a.jpg".
            String img = bean.getCover().split(",")[0];
            Glide.with(mContext).load(img).into(img_icon);
        } else {
            Glide.with(mContext).load((String) null).into(img_icon);
        }
        // Views are recycled, so an empty cover or presentation clears the previous item's image
        // and text.
        if (!TextUtils.isEmpty(bean.getPresentation())) {
            tv_content.setText(bean.getPresentation());
        } else {
            tv_content.setText("");
        }
        // Only non-null fields are copied, so any field the item lacks keeps the new bean's
        // default value.
        if (bean.getCover() != null) {
            caseBean.setCover(bean.getCover());
        }
        if (bean.getCreateTime() != null) {
            caseBean.setCreateTime(bean.getCreateTime());
        }
        if (bean.getEndTime() != null) {
            caseBean.setEndTime(bean.getEndTime());
        }
        if (bean.getOpenTime() != null) {
            caseBean.setOpenTime(bean.getOpenTime());
        }
        if (bean.getPresentation() != null) {
            caseBean.setPresentation(bean.getPresentation());
        }
        if (bean.getTheme() != null) {
            caseBean.setTheme(bean.getTheme());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intent extras accept such an object only if it is Parcelable or Serializable, so
                // the bean must stay one of these.
                mContext.startActivity(new Intent().putExtra("data", caseBean).setClass(mContext, ClassicCaseActivity.class));
            }
        });
        holder.getView(R.id.tv_delete).setVisibility(View.GONE);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The delete button is hidden on every bind and only made visible here, so a
                // recycled view holder does not show it for another item.
                holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                // Returning true consumes the long press, so the normal click does not
                // fire after it.
                return true;
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string concatenation turns the id into text. For example, an id of 42
                // reaches the callback as "42".
                deleteCallBack.deleteCallBack("" + bean.getId());
            }
        });

    }

    /**
     * Receives the id of the item whose delete button was tapped. The adapter does not change its
     * own list when this is called.
     */
    public interface DeleteCallBack {
        void deleteCallBack(String id);
    }
}
