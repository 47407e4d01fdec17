/*
 * Shows a plain dialog with two buttons. Cancel closes it, and recharge opens RechageActivity from
 * the stored context and then closes it. The generated binding class that ButterKnife.bind creates
 * wires the click method to both buttons.
 */
package com.soldanor.gzq.mould.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.me.RechageActivity;

public class ApplyDesignDialog extends Dialog {

    Context mContext;

    public ApplyDesignDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        setContentView(R.layout.dialog_apply_design);
        // Binding must come after setContentView, because the binder looks up both button ids in
        // the dialog's decor view.
        ButterKnife.bind(this);
    }




    @OnClick({R.id.dialog_apply_design_tv_cannel,R.id.dialog_apply_design_tv_recharge})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.dialog_apply_design_tv_cannel:
                dismiss();
                break;
            case R.id.dialog_apply_design_tv_recharge:
                mContext.startActivity(new Intent().setClass(mContext, RechageActivity.class));
                dismiss();
                break;
        }

    }

}
