package com.soldanor.gzq.mould.util.map;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.util.bean.PositionEntity;

import java.util.List;

/**
 * Rows of place suggestions on the map picker; a tapped row is handed back through
 * {@link PointBackView} with its point ("lng,lat"), district, address, province and city.
 */
public class MapSearchAdapter extends BaseQuickAdapter<PositionEntity, BaseViewHolder> {

    public interface PointBackView {
        void BackSuccess(String point, String district, String address, String province, String city);
    }

    private final PointBackView pointBackView;

    public MapSearchAdapter(int layoutResId, @Nullable List<PositionEntity> data, PointBackView pointBackView) {
        super(layoutResId, data);
        this.pointBackView = pointBackView;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PositionEntity item) {
        helper.setText(R.id.tv_recommond_name, item.getName());
        // District and address are shown joined with no separator.
        helper.setText(R.id.tv_recommond_address, item.getDistrict() + item.getAddress());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pointBackView != null) {
                    // The entity holds the tip's point as "lat,lng"; the picker's callers read "lng,lat".
                    String[] latLng = item.getPoint() == null ? new String[0] : item.getPoint().split(",");
                    // With anything other than two parts the point is passed on unchanged, and a
                    // null point stays null.
                    String point = latLng.length == 2 ? latLng[1] + "," + latLng[0] : item.getPoint();
                    pointBackView.BackSuccess(point, item.getDistrict(), item.getAddress(),
                            item.getProvince(), item.getCity());
                }
            }
        });
    }
}
