/*
 * Host contract: supplies the starting text and hint, and receives the result text with its type.
 */
package com.soldanor.gzq.mould.weight.dialog;

public interface DialogFragmentDataCallback {
    String getCommentText();
    String getCommentHintText();
    void setCommentText(String text,int type);
}
