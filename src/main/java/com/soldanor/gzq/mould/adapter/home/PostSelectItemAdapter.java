/*
 * Shows a two-level picker, with level-1 headers and person rows beneath them, each row type using
 * its own layout. Choosing a leaf sends its title and id back to the hosting Activity with result
 * code 2 and closes it. Headers that have children expand or collapse instead.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.bean.home.Level1Item;
import com.soldanor.gzq.mould.bean.home.Person;

import java.util.List;

public class PostSelectItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "PostSelectItemAdapter";
    /**
     * View-type keys; each must match the type the MultiItemEntity reports, because convert casts
     * the item on that basis.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;
    Activity mActivity;

    public PostSelectItemAdapter(List<MultiItemEntity> in, Activity mActivity_) {
        super(in);
        mActivity = mActivity_;
        addItemType(TYPE_LEVEL_1, R.layout.item_expert_type);
        addItemType(TYPE_PERSON, R.layout.item_expert_list_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                // The arrow icon shows the expansion state as it was when the row was bound.
                holder.setText(R.id.tv_expert_title, lv1.title)
                        .setImageResource(R.id.iv_expert_open, lv1.isExpanded() ? R.drawable.icon_big_drow : R.mipmap.ic_message_next);
                //设置点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing
                        // earlier headers shifts positions after binding.
                        int pos = holder.getAdapterPosition();
                        // A header whose getChild() is 0 is treated as a leaf and returns a result
                        // just like a person row.
                        if (lv1.getChild() == 0) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", lv1.getTitle());
                            bundle.putInt("titleId", lv1.getId());
                            intent.putExtras(bundle);
                            // Result code 2 and the keys title and titleId are the same in both
                            // branches, so the caller reads either kind of choice the same way.
                            mActivity.setResult(2, intent);
                            mActivity.finish();
                        } else {
                            if (lv1.isExpanded()) {
                                collapse(pos, false);
                            } else {
                                expand(pos, false);
                            }
                        }

                    }
                });
                break;
            case TYPE_PERSON:
                // Every person row is selectable and never expands.
                Person person = (Person) item;
                holder.setText(R.id.item_expert_list_tv, person.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getAdapterPosition();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", person.getTitle());
                            bundle.putInt("titleId", person.getId());
                            intent.putExtras(bundle);
                            mActivity.setResult(2, intent);
                            mActivity.finish();

                    }
                });
                break;
        }
    }
}
