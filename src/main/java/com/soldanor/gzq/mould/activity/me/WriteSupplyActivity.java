/*
 * Sets activity_write_supply as the content view and leaves the initView, initEvent and obtainData
 * hooks empty. It extends the network package's BaseActivity rather than the toolbar base.
 */
package com.soldanor.gzq.mould.activity.me;

import com.soldanor.gzq.mould.R;
import com.hacker.fujie.network.BaseActivity;

public class WriteSupplyActivity extends BaseActivity {


    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_write_supply);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }
}
