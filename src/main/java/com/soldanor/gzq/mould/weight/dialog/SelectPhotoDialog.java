/*
 * Bottom sheet listing local photo folders, each row showing photo count, first photo path and
 * folder name, and returning the tapped folder. The constructor only sets the layout.
 * createLoadingDialog must be called afterwards to load folders through BitmapUtil and fill the
 * list. onItemClick passes the matching DireInfo to SelectedCall and dismisses.
 */
package com.soldanor.gzq.mould.weight.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.util.takephoto.BitmapUtil;
import com.soldanor.gzq.mould.util.takephoto.DireInfo;
import com.soldanor.gzq.mould.util.takephoto.PhotoFileListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择手机相册底部弹窗
 */

public class SelectPhotoDialog extends BottomSheetDialog implements AdapterView.OnItemClickListener {
    
    BitmapUtil bitmapUtil;
    
    ListView listview1;

    Context context;

    /**
     * Adapter row positions match indexes in this list, because maplist is built from it in the
     * same order, and onItemClick relies on that.
     */
    List<DireInfo> locallist;
    PhotoFileListAdapter listAdapter;

    SelectedCall selectedCall;



    public SelectPhotoDialog(@NonNull Context context, SelectedCall call) {
        super(context);
        this.context = context;
        this.selectedCall = call;
        setContentView(R.layout.layout_select_photo);
        ButterKnife.bind(this);
    }


    public void createLoadingDialog(final Context context) {
        // The list view is looked up by hand here, so it stays null until this method runs.
        listview1 = (ListView) findViewById(R.id.listView1);

        bitmapUtil = new BitmapUtil(context);
        locallist = bitmapUtil.LocalImgFileList();
        List<HashMap<String, String>> maplist = new ArrayList<>();
        // A null folder list leaves the adapter with no rows.
        if (locallist != null){
            for (int i = 0; i < locallist.size(); i++) {
                HashMap<String, String> map = new HashMap<>();
                // For example, a folder with 12 photos shows "12张". The get(0) below throws for a
                // folder whose photo list is empty.
                map.put("filecount", locallist.get(i).photoContent.size() + "张");
                map.put("imgpath",
                        locallist.get(i).photoContent.get(0).getPhotoPath() == null ? null
                                : locallist.get(i).photoContent.get(0).getPhotoPath());
                map.put("imageDire", locallist.get(i).imageDire);
                maplist.add(map);
            }
        }

        listAdapter = new PhotoFileListAdapter(context, maplist);
        listview1.setAdapter(listAdapter);
        listview1.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes locallist directly, which is valid only after createLoadingDialog has
        // filled it.
        selectedCall.selectedCall(locallist.get(i));
        SelectPhotoDialog.this.dismiss();
    }

    public interface SelectedCall{
        void selectedCall(DireInfo direInfo);
    }
}
