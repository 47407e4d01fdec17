/*
 * Builds the custom AMap info window for a marker that carries a NearbyPeopleBean, and turns taps
 * on that window into navigation. getInfoWindow takes the marker's title and display text,
 * inflates and fills the window through initView, shows role labels based on the bean's flags, and
 * attaches a click handler that routes by login state. The name, text and view fields are
 * overwritten on every call, so they hold only the latest window.
 */
package com.soldanor.gzq.mould.weight.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.CompanyDetailsActivity;
import com.soldanor.gzq.mould.activity.home.PersonalDetailsDataActivity;
import com.soldanor.gzq.mould.activity.login.LoginActivity;
import com.soldanor.gzq.mould.network.NearbyPeople.NearbyPeopleBean;
import com.soldanor.gzq.mould.util.CheckUtil;
import com.heima.easysp.SharedPreferencesUtils;

public class InfoWinAdapter implements AMap.InfoWindowAdapter,View.OnClickListener{
    private Context mContext;
    private String agentName;
    private String agentDes;
    private TextView nameTV;
    private TextView addrTV;

    public InfoWinAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // The marker's attached object must be a NearbyPeopleBean. Any other type fails the cast,
        // and a null object fails at getDisplay.
        final NearbyPeopleBean data = (NearbyPeopleBean) marker.getObject();
        agentName = marker.getTitle();
        agentDes = data.getDisplay();
        // agentName and agentDes are assigned first because initView reads them to fill the two
        // text views.
        View view = initView();
        //供
        if (data.getIsSupply() == 1) {
            // A label is made visible only when its flag equals 1; any other value leaves the
            // visibility set by the layout.
            view.findViewById(R.id.label_supply).setVisibility(View.VISIBLE);
        }
        if (data.getIsExpert() == 1) {
            view.findViewById(R.id.label_expert).setVisibility(View.VISIBLE);
        }
        //设
        if (data.getIsDesigner() == 1) {
            view.findViewById(R.id.label_designer).setVisibility(View.VISIBLE);
        }
        if (data.getIsVip() == 1){
            view.findViewById(R.id.label_vip).setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtils init = SharedPreferencesUtils.init(mContext);
                String token = init.getString("token");

                // The token is read at tap time, not when the window is built. Logged-in users go
                // to the company or personal details page, with the user id and from set to 1;
                // everyone else goes to the login screen.
                if (CheckUtil.isLogin(token)){
                    if (data.isIsCompany()) {
                        Intent intent = new Intent(mContext, CompanyDetailsActivity.class);
                        intent.putExtra("id", data.getUserId());
                        intent.putExtra("from", 1);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, PersonalDetailsDataActivity.class);
                        intent.putExtra("id", data.getUserId());
                        intent.putExtra("from", 1);
                        mContext.startActivity(intent);
                    }
                }else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }

            }
        });
        return view;
    }

    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED specs lets the view take its natural size. layout then places
        // it at the origin, so the drawing cache has content to capture.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @NonNull
    private View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_map_info_window, null);
        nameTV = (TextView) view.findViewById(R.id.agent_name);
        addrTV = (TextView) view.findViewById(R.id.agent_addr);
        nameTV.setText(agentName);
        addrTV.setText(agentDes);
        return view;
    }

    @Override
    public View getInfoContents(Marker arg0) {

        return null;
    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so a click delivered to this listener does nothing. Taps on the
        // window are handled by the listener set in getInfoWindow.
        switch (v.getId()){

        }
    }
}
