/*
 * Shows a bottom sheet with share targets and a cancel row, and dims the screen behind it to 40
 * percent. The library base class inflates the layout named in getLayoutRes and hands the root
 * view to bindView, which attaches a click handler to each of the four rows.
 */
package com.soldanor.gzq.mould.weight.dialog;

import android.view.View;
import android.widget.LinearLayout;

import com.soldanor.gzq.mould.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 分享
 */
public class ShareBottomDialog extends BaseBottomDialog {

    @Override
    public float getDimAmount() {
        return 0.4f;
    }

    /**
     * 布局
     */
    @Override
    public int getLayoutRes() {
        return R.layout.share_bottom;
    }

    @Override
    public void bindView(View v) {
        // Each cast assumes the id names a LinearLayout in share_bottom. A missing id yields null,
        // and the setOnClickListener call below would then throw.
        LinearLayout qq = (LinearLayout) v.findViewById(R.id.share_dialog_layout_qq);
        LinearLayout wx_friend = (LinearLayout) v.findViewById(R.id.share_dialog_layout_wx_friend);
        LinearLayout wx = (LinearLayout) v.findViewById(R.id.share_dialog_layout_wx);
        LinearLayout cancel = (LinearLayout) v.findViewById(R.id.share_dialog_layout_cancel);

        // Every row, including the share targets, only dismisses the dialog; no share action is
        // started here.
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
