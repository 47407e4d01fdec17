/*
 * Fills each row of an expert list from one ContentBean. It sets badge images from numeric flags,
 * loads the avatar with Glide, and fills the nickname, follower count, expertise line and a follow
 * or unfollow label. Tapping the card starts ExpertDetailsDataActivity for that entry. Tapping the
 * label makes no request itself: it hands the row's user id, relation state and entry id to the
 * AttentionCallBack supplied at construction, so the host decides what following does and must
 * refresh the data before the label changes.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.home.ExpertDetailsDataActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.GetExpertsList.GetExpertsListBean;
import com.shehuan.niv.NiceImageView;
import com.zyp.cardview.YcCardView;

import java.util.List;

public class ExpertListAdapter extends BaseAdapter<GetExpertsListBean.ContentBean> {
    /**
     * The layout passed as layoutRes must contain every view id looked up in onBindViewHolder,
     * including the YcCardView item_my_follow_layout, or the setters there are called on a null
     * view.
     */
    public ExpertListAdapter(@NonNull Context context, @NonNull List<GetExpertsListBean.ContentBean> data, int layoutRes, AttentionCallBack attentionCallBack) {
        super(context, data, layoutRes);
        this.attentionCallBack = attentionCallBack;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GetExpertsListBean.ContentBean data, int i) {
        NiceImageView item_my_follow_img_icon = holder.itemView.findViewById(R.id.item_my_follow_img_icon);//icon
        TextView item_my_follow_tv_nickname = holder.itemView.findViewById(R.id.item_my_follow_tv_nickname);//昵称
        TextView item_my_follow_tv_number = holder.itemView.findViewById(R.id.item_my_follow_tv_number);////关注数
        TextView item_my_follow_tv_content = holder.itemView.findViewById(R.id.item_my_follow_tv_content);////擅长
        TextView item_my_follow_tv_follow = holder.itemView.findViewById(R.id.item_my_follow_tv_follow);////关注和取消关注
        // Each flag below picks between a grey and a coloured image, with 0 meaning grey; e.g.
        // isExpert 0 gives icon_base_zhuan_gray, while isExpert 1 or any other non-zero value
        // gives ic_base_zhuan.
        ImageView item_my_follow_img_zhuan=holder.getView(R.id.item_my_follow_img_zhuan);
        ImageView item_my_follow_img_designer=holder.getView(R.id.item_my_follow_img_designer);
        ImageView item_my_follow_img_company=holder.getView(R.id.item_my_follow_img_company);
        ImageView item_my_follow_img_person=holder.getView(R.id.item_my_follow_img_person);
        ImageView item_my_follow_img_v=holder.getView(R.id.item_my_follow_img_v);
        if (data.getIsExpert()==0){
            item_my_follow_img_zhuan.setImageResource(R.mipmap.icon_base_zhuan_gray);
        }else {
            item_my_follow_img_zhuan.setImageResource(R.mipmap.ic_base_zhuan);
        }
        if (data.getIsDesigner()==0){
            item_my_follow_img_designer.setImageResource(R.mipmap.icon_base_desgin_gray);
        }else {
            item_my_follow_img_designer.setImageResource(R.mipmap.ic_base_desgin);
        }
        // isAuth drives two badges at once: 0 and 1 both leave the person and company badges grey,
        // 2 colours only the person badge, and 3 colours both, with the company badge using
        // ic_base_tech.
        if (data.getIsAuth()==0){
            item_my_follow_img_company.setImageResource(R.mipmap.icon_base_qi_gray);
            item_my_follow_img_person.setImageResource(R.mipmap.icon_person_gray);
        }else if (data.getIsAuth()==1){
            item_my_follow_img_person.setImageResource(R.mipmap.icon_person_gray);
            item_my_follow_img_company.setImageResource(R.mipmap.icon_base_qi_gray);
        }else if (data.getIsAuth()==2){
            item_my_follow_img_company.setImageResource(R.mipmap.icon_base_qi_gray);
            item_my_follow_img_person.setImageResource(R.mipmap.icon_person);
        }else if (data.getIsAuth()==3){
            item_my_follow_img_company.setImageResource(R.mipmap.ic_base_tech);
            item_my_follow_img_person.setImageResource(R.mipmap.icon_person);
        }
        if (data.getIsVip()==0){
            item_my_follow_img_v.setImageResource(R.mipmap.icon_base_v_gray);
        }else {
            item_my_follow_img_v.setImageResource(R.mipmap.ic_base_v);
        }
        // The avatar loads asynchronously through the context held by the base adapter, so the
        // image appears only after Glide finishes.
        Glide.with(mContext).load(data.getAvatar()).into(item_my_follow_img_icon);
        // TextUtils.isEmpty treats null and "" alike, so both cases show the placeholder nickname.
        if (TextUtils.isEmpty(data.getNickname())){
            item_my_follow_tv_nickname.setText("暂无昵称!");
        }else {
            item_my_follow_tv_nickname.setText(data.getNickname());
        }
        // Prefixing with "" turns the count into text, so setText never receives a number, which
        // Android would read as a string resource id.
        item_my_follow_tv_number.setText(""+data.getFollowers());
        // Only null gets the not-filled-in text; an empty expertise string takes the first branch
        // and shows the label with nothing after it.
        if (data.getExpertise()!=null){
            item_my_follow_tv_content.setText("擅长："+data.getExpertise());
        }else {
            item_my_follow_tv_content.setText("擅长：暂未填写");
        }
        // relationShip 0 shows the follow label and any other value shows the unfollow label; the
        // same number goes to the callback below, so the label and the reported state agree.
        if (data.getRelationShip()==0){
            item_my_follow_tv_follow.setText("关注");
        }else {
            item_my_follow_tv_follow.setText("取消关注");
        }

        YcCardView item_my_follow_layout = holder.itemView.findViewById(R.id.item_my_follow_layout);
        item_my_follow_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details screen receives the entry id as "id" and the user id as "toUserId".
                mContext.startActivity(new Intent(mContext, ExpertDetailsDataActivity.class).putExtra("id",data.getId()).putExtra("toUserId",data.getUserId()));
            }
        });
        item_my_follow_tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arguments go out as user id, relationShip as text and entry id as text; e.g.
                // relationShip 0 and id 15 arrive as "0" and "15". The adapter's own data is not
                // changed here.
                attentionCallBack.onAttentionCallBack(data.getUserId(),data.getRelationShip()+"",data.getId()+"");
            }
        });
    }

    /**
     * Implemented by the owner of the list to handle follow taps; whatever the parameter names
     * say, the first argument carries the user id and the third the entry id.
     */
    public interface AttentionCallBack{
        void onAttentionCallBack(String id,String state,String stateId);
    }

    /**
     * Set only by the constructor and invoked from every row's follow-label listener.
     */
    AttentionCallBack attentionCallBack;
}
