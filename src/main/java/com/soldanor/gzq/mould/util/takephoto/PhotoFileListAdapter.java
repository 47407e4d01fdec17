/*
 * Adapts a list of string maps to list rows. The row layout is inflated only when no recycled view
 * is passed in. The cover, name and count are filled on every call. The list is held as given and
 * read live, so changes to it show after notifyDataSetChanged.
 */
package com.soldanor.gzq.mould.util.takephoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of the photo-folder list: the folder's first photo, its name and its photo count (the
 * "imgpath", "imageDire" and "filecount" keys of each map).
 */
public class PhotoFileListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept as the caller passed it, not copied; getCount and getView read it directly.
     */
    private final List<HashMap<String, String>> list;

    public PhotoFileListAdapter(Context context, List<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a row when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; all three views are set below every time, so no value
        // from the row's previous position stays on screen.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_file_list, parent, false);
        }
        ImageView cover = (ImageView) convertView.findViewById(R.id.iv_photo_file_cover);
        TextView name = (TextView) convertView.findViewById(R.id.tv_photo_file_name);
        TextView count = (TextView) convertView.findViewById(R.id.tv_photo_file_count);
        HashMap<String, String> row = list.get(position);
        name.setText(row.get("imageDire"));
        count.setText(row.get("filecount"));
        // Glide loads the cover from the "imgpath" value into the row's image view, tied to this
        // adapter's context.
        Glide.with(context).load(row.get("imgpath")).into(cover);
        return convertView;
    }
}
