// Replacement for NiceImageView (com.shehuan.niv), written for this app from what its callers need.
// The app calls none of the library's shape setters (corners, circle, borders), so this is an
// ImageView usable from layouts and code, and nothing more.
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        // Shape attributes in the layout XML are not read here, unlike the library, which draws
        // them.
        super(context, attrs);
    }
}
