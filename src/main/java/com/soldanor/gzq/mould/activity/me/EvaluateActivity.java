/*
 * Sets the activity_evaluate layout; the view, event and data hooks are all left empty.
 */
package com.soldanor.gzq.mould.activity.me;

import com.soldanor.gzq.mould.R;
import com.hacker.fujie.network.BaseActivity;

public class EvaluateActivity extends BaseActivity {
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_evaluate);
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
