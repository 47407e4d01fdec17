// Replacement for multi-image-selector (me.nereo.multi_image_selector), written for this app from
// what its callers need.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

/**
 * {@code MultiImageSelector.create().count(n).start(activity, requestCode)} lets the user pick up
 * to n images; the activity's onActivityResult then gets RESULT_OK and the paths of the picked
 * files as a string list extra under {@link #EXTRA_RESULT}.
 */
public class MultiImageSelector {

    public static final String EXTRA_RESULT = MultiImageSelectorActivity.EXTRA_RESULT;

    private int mCount = 9;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /** The most images that may be picked. */
    public MultiImageSelector count(int count) {
        mCount = count;
        return this;
    }

    /**
     * Opens the system picker, which has no camera entry, unlike the library's own image grid.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, mCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
