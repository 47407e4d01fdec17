/*
 * Lists the case entries passed in the fragment arguments under "list". Each row shows the first
 * cover image and the presentation text, and a tap opens ClassicCaseActivity with that item. If
 * the list is missing or empty, the tv_no_data view is shown instead of the RecyclerView.
 * PersonalDetailsSuccess is a second path: it appends the user case list from a
 * PersonalDetailsBean to caseListData and rebuilds the adapter over it. When the fragment is built
 * with a MyViewPager, its content view is registered with the pager under fragment_ID.
 */
package com.soldanor.gzq.mould.fragment.group;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.group.ClassicCaseActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.network.PersonalDetails.IPersonalDetailsView;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsBean;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsPresenter;
import com.soldanor.gzq.mould.util.home.MyViewPager;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class MapClassicCaseFragment extends BaseFragment implements IPersonalDetailsView {
    private BaseAdapter adapter;
    private RecyclerView rvMyFollowActivity;
    List<PersonalDetailsBean.UserCaseListBean> caseListData = new ArrayList<>();
    TextView tv_no_data;
    String id;
    PersonalDetailsPresenter expertsDetailsPresenter;

    /**
     * The no-argument constructor leaves viewPager null, so initView skips registering with a
     * pager.
     */
    public MapClassicCaseFragment() {
    }

    @SuppressLint("ValidFragment")
    public MapClassicCaseFragment(MyViewPager viewPager, int fragment_ID) {
        this.viewPager = viewPager;
        this.fragment_ID = fragment_ID;
    }

    private MyViewPager viewPager;
    private int fragment_ID;


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_classic_case;
    }

    @Override
    protected void initView() {
        if (viewPager != null) {
            viewPager.setObjectForPosition(mContentView, fragment_ID);
        }
        // Arguments are required, since both "Id" and "list" are read from them. The views are
        // looked up in the activity's view tree.
        id = getArguments().getString("Id");
        tv_no_data = getActivity().findViewById(R.id.tv_no_data);
        // The raw list is handed to a BaseAdapter typed on UserCaseListBean, so every element must
        // be of that type.
        List list = (List) getArguments().getSerializable("list");
        rvMyFollowActivity = getActivity().findViewById(R.id.fragment_classic_case_rv);
        rvMyFollowActivity.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (list != null && list.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            rvMyFollowActivity.setVisibility(View.VISIBLE);
            adapter = new BaseAdapter<PersonalDetailsBean.UserCaseListBean>(getActivity(), list, R.layout.item_classic_case_fragment) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final PersonalDetailsBean.UserCaseListBean data, int position) {
                    NiceImageView niceImageView = holder.itemView.findViewById(R.id.item_classic_case_fragment_img_icon);
                    TextView content = holder.itemView.findViewById(R.id.item_classic_case_fragment_tv_content);
                    if (!TextUtils.isEmpty(data.getCover())) {
                        // Cover holds comma-separated addresses and only the first is shown, so
                        // "a.jpg,b.jpg" loads a.jpg. An empty cover loads a null model, so a
                        // recycled view does not keep the previous row's image.
                        String[] arr = data.getCover().split(",");
                        Glide.with(mContext).load(arr[0]).into(niceImageView);
                    } else {
                        Glide.with(mContext).load((String) null).into(niceImageView);
                    }
                    // When the presentation is empty, the text is cleared, so a recycled row does
                    // not keep the text from its previous item.
                    if (!TextUtils.isEmpty(data.getPresentation())) {
                        content.setText(data.getPresentation());
                    } else {
                        content.setText("");
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tapped item is passed to ClassicCaseActivity as the "data"
                            // extra.
                            startActivity(new Intent().putExtra("data", data).setClass(getActivity(), ClassicCaseActivity.class));
                        }
                    });
                }
            };
            rvMyFollowActivity.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            rvMyFollowActivity.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    @Override
    public void PersonalDetailsSuccess(final PersonalDetailsBean bean) {
        // The empty state is chosen only when the bean's experience list is empty and caseListData
        // holds nothing from earlier calls. Otherwise the bean's user case list is appended, so
        // each successful call adds to what earlier calls left.
        if (bean.getExperienceList().size() == 0 && caseListData.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
            rvMyFollowActivity.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            rvMyFollowActivity.setVisibility(View.VISIBLE);
            caseListData.addAll(bean.getUserCaseList());
            // A new adapter is built over caseListData on every success. Rows bound here get no
            // click listener, unlike the rows bound in initView.
            adapter = new BaseAdapter<PersonalDetailsBean.UserCaseListBean>(getActivity(), caseListData, R.layout.item_classic_case_fragment) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, PersonalDetailsBean.UserCaseListBean data, int position) {
                    NiceImageView niceImageView = holder.itemView.findViewById(R.id.item_classic_case_fragment_img_icon);
                    TextView content = holder.itemView.findViewById(R.id.item_classic_case_fragment_tv_content);
                    if (!TextUtils.isEmpty(data.getCover())) {
                        String[] arr = data.getCover().split(",");
                        Glide.with(mContext).load(arr[0]).into(niceImageView);
                    } else {
                        Glide.with(mContext).load((String) null).into(niceImageView);
                    }
                    if (!TextUtils.isEmpty(data.getPresentation())) {
                        content.setText(data.getPresentation());
                    } else {
                        content.setText("");
                    }
                }
            };
            rvMyFollowActivity.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void PersonalDetailsFail(int code, String msg) {
        // The toast is skipped when the fragment has no context, for example after it is detached.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

}
