/*
 * Presents a three-level expandable list for choosing an expert type. Tapping a leaf returns the
 * choice to the caller, and tapping a parent opens or closes its branch. Level0Item and Level1Item
 * nodes with children expand or collapse in place. A node whose child count is zero, and every
 * Person row, finishes the host activity with result code 2 and an Intent holding "Title" (capital
 * T) and "typeId". The caller has to read exactly those keys.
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

public class ExpertSelectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = ExpertSelectAdapter.class.getSimpleName();
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;
    /**
     * Activity that is given the result and finished once a leaf is chosen.
     */
    Activity mActivity;

    public ExpertSelectAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        mActivity = activity;
        // The registered view types must agree with the types the entities report, since convert
        // casts each item according to its view type.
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
                        // Reading the adapter position inside the click keeps it correct after
                        // expansions above this row have moved it.
                        int pos = holder.getAdapterPosition();

                        // Nodes without children act as final choices and close the picker instead
                        // of expanding.
                        if (lv0.getChild() == 0) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("Title", lv0.getTitle());
                            bundle.putInt("typeId", lv0.getId());
                            intent.putExtras(bundle);
                            mActivity.setResult(2, intent);
                            mActivity.finish();
                        } else if (lv0.isExpanded()) {
                            // Level 0 toggles with the library's one-argument calls, which insert
                            // or remove its sub-items directly below this row.
                            ExpertSelectAdapter.this.collapse(pos);
                        } else {
                            ExpertSelectAdapter.this.expand(pos);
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
                            bundle.putString("Title", lv1.getTitle());
                            bundle.putInt("typeId", lv1.getId());
                            intent.putExtras(bundle);
                            mActivity.setResult(2, intent);
                            mActivity.finish();
                        } else if (lv1.isExpanded()) {
                            // The false argument turns off animation for level 1 toggles.
                            ExpertSelectAdapter.this.collapse(pos, false);
                        } else {
                            ExpertSelectAdapter.this.expand(pos, false);
                        }
                    }
                });
                break;
            case TYPE_PERSON:
                // Person entries have no children, so their label is the only state the row needs.
                holder.setText(R.id.tv, ((Person) item).getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("Title", ((Person) item).getTitle());
                        bundle.putInt("typeId", ((Person) item).getId());
                        intent.putExtras(bundle);
                        // Result code 2 and the "Title"/"typeId" pair match the category branches,
                        // so any level reaches the caller in one shape.
                        mActivity.setResult(2, intent);
                        mActivity.finish();
                    }
                });
                break;
        }
    }

}
