/*
 * Shows one image URL per grid cell in a NiceImageView. A tap on any cell opens the Mango image
 * viewer over every URL in the list, starting at the tapped cell. The listener it registers only
 * logs which image is selected.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.util.image.ImageSelectListener;
import com.soldanor.gzq.mould.util.image.Mango;
import com.soldanor.gzq.mould.util.image.MultiplexImage;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class NewGroupInfoDetailsPhontoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private List<MultiplexImage> multiplexImages = new ArrayList<>();

    /**
     * Holds the constructor's list reference itself, so a tap reads whatever that list contains at
     * that moment.
     */
    List<String> dataList = new ArrayList<>();

    public NewGroupInfoDetailsPhontoAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.dataList = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        NiceImageView niv_photo = helper.getView(R.id.niv_photo);
        Glide.with(context).load(item)//设置图片路径
                .into(niv_photo);

        niv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加图片数据
                multiplexImages.clear();
                // The list is rebuilt from every URL on each tap, in list order, so viewer
                // positions match cell positions.
                for (int i = 0; i < dataList.size(); i++) {
                    multiplexImages.add(new MultiplexImage(dataList.get(i), 1));
                }
                //设置多路复用图片数据
                Mango.setImages(multiplexImages);
                //点击图片后显示第几张 为必传参数
                Mango.setPosition(helper.getLayoutPosition());
                //实现接口添加图片切换回调
                Mango.setImageSelectListener(new ImageSelectListener() {
                    @Override
                    public void select(int position) {
                        Log.d("Mango", "select: " + position);
                    }
                });
                Mango.open(context);
            }
        });
    }
}
