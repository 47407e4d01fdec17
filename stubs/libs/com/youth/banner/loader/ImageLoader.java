// Replacement for the banner library (com.youth.banner), written for this app from what its
// callers need.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image into its view; the app decides how (for example with Glide).
 */
public abstract class ImageLoader {

    /** path is the element of the list given to Banner.setImages for this page. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
