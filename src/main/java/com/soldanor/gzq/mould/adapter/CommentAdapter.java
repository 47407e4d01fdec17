/*
 * Binds comment rows. Each row's reply-summary TextView gets the same fixed HTML text, whatever
 * the item or its position.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseAdapter<String> {

    public CommentAdapter(@NonNull Context context, @NonNull List<String> list, int resLayout) {
        super(context, list, resLayout);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, String item, int position) {
        TextView tv_replySum = holder.getView(R.id.item_group_comment_tv_replySum);
        // Html.fromHtml turns the font tags into styled spans, so the second segment is drawn in
        // the #2D88F8 colour.
        tv_replySum.setText(Html.fromHtml("<font>匠人等人</font>\t\t<font color=\"#2D88F8\">共20条回复 > </font>"));


    }
}
