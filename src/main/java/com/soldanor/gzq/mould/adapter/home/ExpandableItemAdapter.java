/*
 * Shows a category tree in one list: Level0Item and Level1Item rows can expand and collapse, and
 * Person rows are leaves. Tapping a row with no children ends the host activity with result code 2
 * and an Intent carrying the row's "title" and "titleId", so the adapter works as a picker for the
 * screen that started that activity. Rows with children toggle their expansion instead, and the
 * arrow icon follows the expanded state on the next bind.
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
import com.soldanor.gzq.mould.bean.home.Level0Item;
import com.soldanor.gzq.mould.bean.home.Level1Item;
import com.soldanor.gzq.mould.bean.home.Person;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = ExpandableItemAdapter.class.getSimpleName();
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;
    /**
     * Host activity that receives the selection through setResult and is then finished.
     */
    Activity mActivity;

    public ExpandableItemAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        mActivity = activity;
        // Each entity's item type must match its class, because convert casts by view type and a
        // mismatch throws ClassCastException.
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        addItemType(TYPE_PERSON, R.layout.item_expandable_lv2);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                holder.setText(R.id.title, lv0.getTitle())
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.icon_big_drow : R.mipmap.ic_message_next);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than at bind time, because
                        // expanding or collapsing earlier rows shifts later rows without rebinding
                        // them.
                        int pos = holder.getAdapterPosition();

                        // A child count of zero marks a leaf category, which is selected instead
                        // of expanded.
                        if (lv0.getChild() == 0) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", lv0.getTitle());
                            bundle.putInt("titleId", lv0.getId());
                            intent.putExtras(bundle);
                            mActivity.setResult(2, intent);
                            mActivity.finish();
                        } else if (lv0.isExpanded()) {
                            // The one-argument expand and collapse use the library's default
                            // animate setting; level 1 rows pass false instead.
                            ExpandableItemAdapter.this.collapse(pos);
                        } else {
                            ExpandableItemAdapter.this.expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                holder.setText(R.id.title, lv1.title)
                        .setImageResource(R.id.iv, lv1.isExpanded() ? R.drawable.icon_big_drow : R.mipmap.ic_message_next);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();

                        if (lv1.getChild() == 0) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", lv1.getTitle());
                            bundle.putInt("titleId", lv1.getId());
                            intent.putExtras(bundle);
                            mActivity.setResult(2, intent);
                            mActivity.finish();
                        } else if (lv1.isExpanded()) {
                            // Level 1 rows pass false for the animate flag, so their children are
                            // inserted and removed without the expand animation.
                            ExpandableItemAdapter.this.collapse(pos, false);
                        } else {
                            ExpandableItemAdapter.this.expand(pos, false);
                        }
                    }
                });
                break;
            case TYPE_PERSON:
                // Person rows are always leaves, so a tap selects them directly and has no
                // expansion branch.
                holder.setText(R.id.tv, ((Person) item).getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", ((Person) item).getTitle());
                        bundle.putInt("titleId", ((Person) item).getId());
                        intent.putExtras(bundle);
                        // Uses the same result code and the same "title" and "titleId" keys as the
                        // category rows, so the caller receives a selection from any level the
                        // same way.
                        mActivity.setResult(2, intent);
                        mActivity.finish();
                    }
                });
                break;
        }
    }

}
