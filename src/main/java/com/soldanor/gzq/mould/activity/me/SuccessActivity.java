/*
 * Shows the activity_success layout and does nothing else, since its view, data and event hooks
 * are all empty.
 */
package com.soldanor.gzq.mould.activity.me;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;

public class SuccessActivity extends ToolbarBaseActivity {

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_success);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {

    }


}
