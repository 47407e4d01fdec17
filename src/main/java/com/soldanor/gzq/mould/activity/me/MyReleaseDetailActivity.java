/*
 * Activity that only sets activity_release_detail as its content; its event, view and data hooks
 * from BaseActivity do nothing.
 */
package com.soldanor.gzq.mould.activity.me;

import com.soldanor.gzq.mould.R;
import com.hacker.fujie.network.BaseActivity;

public class MyReleaseDetailActivity extends BaseActivity {
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_release_detail);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void obtainData() {

    }
}
