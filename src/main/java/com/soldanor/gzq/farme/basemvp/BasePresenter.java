package com.soldanor.gzq.farme.basemvp;

import android.content.Context;

/**
 * Base of the presenters a {@link BaseActivity} creates from its first type argument; the
 * activity sets the context and calls onDestroy when it is destroyed.
 */
public class BasePresenter {

    /**
     * Null until the activity sets it.
     */
    public Context mContext;

    public void onDestroy() {
    }
}
