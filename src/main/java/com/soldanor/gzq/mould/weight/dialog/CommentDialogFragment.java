/*
 * Shows an input dialog pinned to the bottom of the screen. Its text, hint, input rules and
 * send-button state come from the host activity, which onAttach checks for
 * DialogFragmentDataCallback. onCreateDialog builds the window, fillEditText fills the field from
 * the callback, and setSoftKeyboard focuses it and raises the keyboard. A non-empty preset text
 * then replaces the callback text. A text watcher toggles the send button. Send returns the text
 * and the stored type through setCommentText, clears the field, hides the keyboard and dismisses.
 */
package com.soldanor.gzq.mould.weight.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.soldanor.gzq.mould.R;

/**
 * Type and preset text come from the constructor; they are saved with the instance state, so a
 * fragment the system recreates through the empty constructor gets them back.
 */
@SuppressLint("ValidFragment")
public class CommentDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * This is set from the host activity inside fillEditText, so it stays null until
     * onCreateDialog has run. onClick depends on it being set.
     */
    private DialogFragmentDataCallback dataCallback;

    private EditText commentEditText;

    private ImageView sendButton;
    private InputMethodManager inputMethodManager;

    private int type;
    /**
     * An empty string means no preset, and the callback's text stays in the field in that case.
     */
    String getText = "";

    /**
     * Leaves type at 0 and the text empty until onCreate restores them from saved state.
     */
    public CommentDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public CommentDialogFragment(int type) {
        this.type = type;
    }

    @SuppressLint("ValidFragment")
    public CommentDialogFragment(int type,String text) {
        this.type = type;
        this.getText = text;
    }

    @Override
    public void onAttach(Context context) {
        // The host check runs before super.onAttach, so a host without the interface fails at
        // attach time rather than at the later cast in fillEditText.
        if (getActivity() instanceof DialogFragmentDataCallback) {
            super.onAttach(context);
        } else {
            throw new IllegalStateException("DialogFragment 所在的 activity "
                    + "必须实现 DialogFragmentDataCallback 接口");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt gives 0 when the key is absent, and getString here falls back to an empty
            // string.
            type = savedInstanceState.getInt("type");
            getText = savedInstanceState.getString("getText", "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putString("getText", getText);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialogCom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_comment_layout);
        dialog.setCanceledOnTouchOutside(true);

        // Bottom gravity and full width are applied only when a window is present.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // The views are looked up in the dialog because this fragment builds its UI in
        // onCreateDialog. Both must exist before fillEditText touches them.
        commentEditText = dialog.findViewById(R.id.edit_comment);
        sendButton = dialog.findViewById(R.id.image_btn_comment_send);
        // Order matters here. fillEditText sets the callback text and may disable send. Only
        // afterwards is the preset text applied, so a non-empty preset overwrites the callback
        // text. The watcher is added last, so neither setText call triggers it. For example, with
        // preset "abc" and empty callback text, the field shows "abc" but send stays disabled
        // until the user edits.
        fillEditText();
        setSoftKeyboard();

        if (!"".equals(getText)){
            commentEditText.setText(getText);
        }
        commentEditText.addTextChangedListener(mTextWatcher);
        sendButton.setOnClickListener(this);
        return dialog;
    }

    /**
     * @描述：将EditText填充
     */
    private void fillEditText() {
        // This cast relies on onAttach having already checked the host type.
        dataCallback = (DialogFragmentDataCallback) getActivity();
        commentEditText.setText(dataCallback.getCommentText());
        commentEditText.setHint(dataCallback.getCommentHintText());
        // The cursor goes after the callback text, for example at position 5 for "hello".
        commentEditText.setSelection(dataCallback.getCommentText().length());
        //输入框设置不同的数据格式
        if(dataCallback.getCommentHintText().equals("请输入薪酬")||dataCallback.getCommentHintText().equals("请输入金额")||dataCallback.getCommentHintText().equals("请输入营业税号")) {
            commentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if(dataCallback.getCommentHintText().equals("请输入联系方式")) {
            commentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            commentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//限制字符长度
        }else if(dataCallback.getCommentHintText().equals("请输入真实姓名")) {
            commentEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            commentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});//限制字符长度
        }else if(dataCallback.getCommentHintText().equals("请输入法人身份证号")||dataCallback.getCommentHintText().equals("请输入身份证号")) {
            commentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The key listener accepts only digits and the letters x, y and z in either case.
            DigitsKeyListener numericOnlyListener = DigitsKeyListener.getInstance("0123456789xyzXYZ");
            commentEditText.setKeyListener(numericOnlyListener);
            commentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});//限制字符长度
        } else if(dataCallback.getCommentHintText().equals("请输入工作天数")) {
            commentEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else{
            commentEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Only the empty case is handled here: the button starts disabled and tinted with
        // iconCover. Otherwise it keeps its layout state until the watcher runs.
        if (dataCallback.getCommentText().length() == 0) {
            sendButton.setEnabled(false);
            sendButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.iconCover));
        }
    }

    /**
     * @描述：使EditText获取焦点，并显示软键盘
     */
    private void setSoftKeyboard() {
        // Focus is requested at once, but the keyboard is shown from a global-layout listener.
        // That listener retries on each layout pass until showSoftInput returns true, then removes
        // itself.
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        commentEditText.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        inputMethodManager =(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if(inputMethodManager != null && inputMethodManager.showSoftInput(commentEditText,0)){
                            commentEditText.getViewTreeObserver().
                                    removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    /**
     * @描述：监听文字，EditText为空时禁用发送按钮，否则启用发送按钮
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            // The enabled state and tint follow the text: non-empty enables the button with
            // colorAccent1, and empty disables it with iconCover.
            if (temp.length() > 0) {
                sendButton.setEnabled(true);
                sendButton.setClickable(true);
                sendButton.setColorFilter(ContextCompat.getColor(
                        getActivity(), R.color.colorAccent1));
            } else {
                sendButton.setEnabled(false);
                sendButton.setColorFilter(ContextCompat.getColor(
                        getActivity(), R.color.iconCover));
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Only the send button reaches this method, since it is the only view given this listener.
        int i = v.getId();
        if (i == R.id.image_btn_comment_send) {
            // The text is returned together with the type given at construction, so the host can
            // route the result by type.
            dataCallback.setCommentText(commentEditText.getText().toString(),type);
            // Clearing the field fires the watcher, which disables and greys the send button
            // before dismiss.
            commentEditText.setText("");
            hideKeyboardFrom(getActivity(), commentEditText);
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * 方法描述：被调用当关闭输入法的DialogFragment
     *
     * @param context context
     * @see CommentDialogFragment
     */
    public static void hideKeyboardFrom(Context context, View view) {
        // Closes the keyboard for the window that the given view belongs to, using that view's
        // window token.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


}
