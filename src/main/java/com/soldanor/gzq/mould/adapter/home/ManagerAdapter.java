/*
 * Binds one manager card per ManagerBean.ContentBean: the logo with a default avatar placeholder,
 * the name, the main business, a follow label, four status badges and up to two project summaries.
 * A tap on the follow label goes to the FollowCallBack passed to the constructor. A tap on the
 * card opens CompanyDetailActivity for that user.
 */
package com.soldanor.gzq.mould.adapter.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.CompanyDetailActivity;
import com.soldanor.gzq.mould.bean.home.ManagerBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class ManagerAdapter extends BaseQuickAdapter<ManagerBean.ContentBean, BaseViewHolder> {

    public interface FollowCallBack {
        void followCallBack(boolean isFollowed, String userId, int position);
    }

    /**
     * Set once through the constructor and called on every follow tap, so it must not be null.
     */
    FollowCallBack followCallBack;

    public ManagerAdapter(int layoutResId, @Nullable List<ManagerBean.ContentBean> data, FollowCallBack followCallBack) {
        super(layoutResId, data);
        this.followCallBack = followCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagerBean.ContentBean item) {
        ImageView iv_is_vip = helper.getView(R.id.iv_is_vip);

        NiceImageView niv_photo = helper.getView(R.id.niv_header);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_avatar_default);
        Glide.with(mContext).load(item.getTechLogo()).apply(requestOptions).into(niv_photo);
        helper.setText(R.id.tv_company_name, item.getTechName());
        helper.setText(R.id.tv_content, "主营行业：" + item.getBusiness());
        // Only relationship 1 counts as followed; 0 or any other code shows the plain follow
        // label.
        if (item.getRelationShip() == 1) {
            helper.setText(R.id.tv_follow, "已关注");
        } else {
            helper.setText(R.id.tv_follow, "关注");
        }

        ImageView iv_is_zhuan = helper.getView(R.id.iv_is_zhuan);
        ImageView iv_is_designer = helper.getView(R.id.iv_is_designer);
        ImageView iv_is_company = helper.getView(R.id.iv_is_company);
        ImageView iv_is_person = helper.getView(R.id.iv_is_person);
        iv_is_vip = helper.getView(R.id.iv_is_vip);

        // Each of these flags acts as a switch: 0 picks the gray icon and any nonzero value picks
        // the colored one.
        if (item.getIsExpert() == 0) {
            iv_is_zhuan.setImageResource(R.mipmap.icon_base_zhuan_gray);
        } else {
            iv_is_zhuan.setImageResource(R.mipmap.ic_base_zhuan);
        }
        if (item.getIsDesigner() == 0) {
            iv_is_designer.setImageResource(R.mipmap.icon_base_desgin_gray);
        } else {
            iv_is_designer.setImageResource(R.mipmap.ic_base_desgin);
        }

        if (item.getIsVip() == 0) {
            iv_is_vip.setImageResource(R.mipmap.icon_base_v_gray);
        } else {
            iv_is_vip.setImageResource(R.mipmap.ic_base_v);
        }

        // Auth levels: 0 and 1 both leave both badges gray, 2 colors only the person badge, and 3
        // colors both. A value outside 0..3 sets neither image, so a recycled row keeps the icons
        // of the item it showed before.
        if (item.getIsAuth() == 0) {
            iv_is_company.setImageResource(R.mipmap.icon_base_qi_gray);
            iv_is_person.setImageResource(R.mipmap.icon_person_gray);
        } else if (item.getIsAuth() == 1) {
            iv_is_person.setImageResource(R.mipmap.icon_person_gray);
            iv_is_company.setImageResource(R.mipmap.icon_base_qi_gray);
        } else if (item.getIsAuth() == 2) {
            iv_is_company.setImageResource(R.mipmap.icon_base_qi_gray);
            iv_is_person.setImageResource(R.mipmap.icon_person);
        } else if (item.getIsAuth() == 3) {
            iv_is_company.setImageResource(R.mipmap.ic_base_tech);
            iv_is_person.setImageResource(R.mipmap.icon_person);
        }

        // Only the first two management entries are shown. Each shows its title, its completion
        // and its warning count, with the status text appended directly after the count. With one
        // entry the second row is hidden, and with three or more the rest are ignored.
        // getManagementVos() must not return null, or this line throws.
        if (item.getManagementVos().size() > 0) {
            helper.setVisible(R.id.ll_item_one, true);
            helper.setText(R.id.tv_title_one, "1：" + item.getManagementVos().get(0).getProjectName());
            helper.setText(R.id.tv_finish_one, "完成度:" + item.getManagementVos().get(0).getCompletePercent() + "%");
            helper.setText(R.id.tv_call_one, "报警数:" + item.getManagementVos().get(0).getWarning() + "次" + item.getManagementVos().get(0).getWarningStatus());
            if (item.getManagementVos().size() > 1) {
                helper.setVisible(R.id.ll_item_two, true);
                helper.setText(R.id.tv_title_two, "2：" + item.getManagementVos().get(1).getProjectName());
                helper.setText(R.id.tv_finish_two, "完成度:" + item.getManagementVos().get(1).getCompletePercent() + "%");
                helper.setText(R.id.tv_call_two, "报警数:" + item.getManagementVos().get(1).getWarning() + "次" + item.getManagementVos().get(1).getWarningStatus());
            } else {
                helper.setVisible(R.id.ll_item_two, false);
            }
        } else {
            helper.setVisible(R.id.ll_item_one, false);
            helper.setVisible(R.id.ll_item_two, false);
        }

        // The adapter does not change the label itself. The callback gets the state at tap time
        // and the position, so the caller can update the item and refresh that row.
        helper.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than at bind time, so it stays
                // correct for rows that moved after binding.
                followCallBack.followCallBack(item.getRelationShip() == 1, item.getUserId(), helper.getPosition());
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is joined to an empty string, so it is sent as a String extra.
                mContext.startActivity(new Intent().putExtra("userId", item.getUserId() + "").setClass(mContext, CompanyDetailActivity.class));
            }
        });

    }
}
