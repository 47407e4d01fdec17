/*
 * Bottom sheet with three choices and a cancel row that reports each tap to a caller-supplied
 * listener as an integer code. The base class inflates dialog_bottom, then bindView routes all
 * four rows to this class's onClick, which maps the tapped view id to a code.
 */
package com.soldanor.gzq.mould.weight.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

@SuppressLint("ValidFragment")
public class TakePhotoBottomDialog extends BaseBottomDialog implements View.OnClickListener {

    Activity mContext;
    /**
     * Set only by the second constructor; the first constructor leaves it at 0.
     */
    int type;

    public TakePhotoBottomDialog(Activity mContext) {
        this.mContext = mContext;
    }

    public TakePhotoBottomDialog(Activity mContext, int type) {
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public void bindView(View v) {
        TextView mTextView = (TextView) v.findViewById(R.id.dialog_bottom_t);
        TextView mTextView1 = (TextView) v.findViewById(R.id.dialog_bottom_t1);
        TextView mTextView2 = (TextView) v.findViewById(R.id.dialog_bottom_t2);
        TextView mCancelT = (TextView) v.findViewById(R.id.dialog_bottom_cancel);
        mTextView.setOnClickListener(this);
        mTextView1.setOnClickListener(this);
        mTextView2.setOnClickListener(this);
        mCancelT.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Codes by row: dialog_bottom_t gives 2, t1 gives 1, t2 gives 4 and cancel gives 3. The
        // dialog is not dismissed here, and a tap does nothing if no listener is set.
        switch (v.getId()) {
            case R.id.dialog_bottom_cancel:
                if (listener != null) {
                    //取消
                    listener.OnItemClick(3);
                }
                break;
            case R.id.dialog_bottom_t:
                if (listener != null) {
                    listener.OnItemClick(2);
                }
                break;
            case R.id.dialog_bottom_t1:
                if (listener != null) {
                    listener.OnItemClick(1);
                }
                break;
            case R.id.dialog_bottom_t2:
                if (listener!= null){
                    listener.OnItemClick(4);
                }

                break;
            default:
                break;
        }
    }


    @Override
    public float getDimAmount() {
        return 0.4f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom;
    }

    /**
     * onClick reads this field at tap time, so setOnItemClick works whether it is called before or
     * after the sheet is shown. Calling it again replaces the previous listener.
     */
    private selectOnclick listener;

    public void setOnItemClick(selectOnclick listener) {
        this.listener = listener;
    }

    public interface selectOnclick {
        void OnItemClick(int type);
    }
}
