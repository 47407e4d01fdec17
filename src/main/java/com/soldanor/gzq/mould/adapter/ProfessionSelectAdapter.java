/*
 * Renders a single-choice list of expertise entries, each a title with a radio button. The chosen
 * row is remembered in index. Checking a button stores its position, rebinds every row so all
 * others come up unchecked, and reports the entry's id and title to the listener. The onBind flag
 * keeps the checked state set during binding from being taken as a user choice.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.NearbyPeople.NearbyExpertiseBean;
import com.soldanor.gzq.mould.network.register.Profession.ProfessionBean;
import com.soldanor.gzq.mould.weight.dialog.ProfessionSelectDialog;

import java.util.List;

public class ProfessionSelectAdapter extends BaseAdapter<NearbyExpertiseBean> {
    /**
     * Position of the selected row; -1 means nothing is selected, so every row binds unchecked
     * until a button is tapped.
     */
    private int index = -1;
    private boolean onBind;
    List<ProfessionBean> list;
    ProfessionSelectDialog.StateStrOnClickListener listener;

    public ProfessionSelectAdapter(@NonNull Context context, @NonNull List<NearbyExpertiseBean> listData, int layoutId,
                                   ProfessionSelectDialog.StateStrOnClickListener listener) {
        super(context, listData, layoutId);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, NearbyExpertiseBean bean, int position) {
        TextView tvTitle = holder.itemView.findViewById(R.id.item_channelid_select_tv);
        RadioButton rb = holder.itemView.findViewById(R.id.item_channelid_select_rb);
        tvTitle.setText(bean.getTitle());
        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!onBind) {
                    if (isChecked) {
                        index = position;
                        // Rebinding all rows is what unchecks the earlier choice; e.g. with row 1
                        // chosen, tapping row 3 sets index to 3 and row 1 then binds with
                        // setChecked(false).
                        notifyDataSetChanged();
                        if (null != listener) {
                            listener.onUpdate(bean.getId(), bean.getTitle());
                        }
                    }
                }
            }
        });
        // suppress the listener while the checked state is restored during binding
        onBind = true;
        if (index == position) {
            rb.setChecked(true);
            onBind = false;
        } else {
            rb.setChecked(false);
            onBind = false;
        }
    }
}
