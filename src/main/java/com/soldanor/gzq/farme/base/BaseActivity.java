/*
 * Base activity that runs a fixed setup sequence in onCreate, which subclasses customise through
 * overridable hooks. The order is onBeforeSetContentLayout, then the layout from getLayoutId when
 * it is non-zero, then the action bar and inflater fields, view binding, and finally init. The
 * binding is released in onDestroy.
 */
package com.soldanor.gzq.farme.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {

    private final String packageName4Umeng = getClass().getName();
    private ProgressDialog _waitDialog;
    protected ActionBar mActionBar;
    protected LayoutInflater mInflater;
    private boolean _isVisible;
    private Unbinder butterKnife;

    protected void onBeforeSetContentLayout() {
    }

    protected boolean hasBackButton() {
        return false;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBeforeSetContentLayout();
        // A zero layout id skips setContentView, leaving the content to the subclass.
        if (getLayoutId() != 0)
            setContentView(getLayoutId());

        mActionBar = getSupportActionBar();
        mInflater = getLayoutInflater();
        // Bound after setContentView so the annotated views already exist; init runs after binding
        // and can use them.
        butterKnife = ButterKnife.bind(this);
        init(savedInstanceState);

        _isVisible = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        butterKnife.unbind();
    }



    @Override
    protected void onPause() {
        super.onPause();

        isFinishing();
    }

    protected View inflateView(int resId) {
        // With a null parent, layout parameters declared on the inflated root are not applied
        // until the view is added to a container.
        return mInflater.inflate(resId, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button acts as Back; the item is still passed on to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }
}
