/*
 * Shows the app name from resources and the installed version name read from the package manager,
 * once, when the page loads.
 */
package com.soldanor.gzq.mould.activity.me;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.gyf.barlibrary.ImmersionBar;

/**
 * "About / version" page reached from the settings: shows the app name and the installed
 * version name.
 */
public class VersionActivity extends ToolbarBaseActivity {
    TextView tvAppName;
    TextView tvVersion;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_version);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("版本信息");
        tvAppName = (TextView) findViewById(R.id.activity_version_tv_app_name);
        tvVersion = (TextView) findViewById(R.id.activity_version_tv_version);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        tvAppName.setText(getString(R.string.app_name));
        // The version name gets a "V" prefix, so "1.2.0" is shown as "V1.2.0". An unreadable
        // version leaves just "V".
        tvVersion.setText("V" + getVerName());
    }

    /**
     * The installed version name, or "" when the package cannot be read.
     */
    private String getVerName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // PackageInfo.versionName can be null when the manifest sets none; "" keeps the caller
            // from showing "Vnull".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
