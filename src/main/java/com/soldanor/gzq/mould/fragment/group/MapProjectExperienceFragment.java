/*
 * Shows a list of project experiences, each row giving a time range and a synopsis. obtainData
 * builds the list from the serializable "list" argument and makes each row open ExperienceActivity
 * with its entry. PersonalDetailsSuccess instead appends the experiences of a presenter result to
 * dataList and installs an adapter over that growing list. Both paths switch between the
 * empty-state text and the RecyclerView. PersonalDetailsSuccess relies on obtainData having
 * already looked up those two views.
 */
package com.soldanor.gzq.mould.fragment.group;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.group.ExperienceActivity;
import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.fragment.base.BaseFragment;
import com.soldanor.gzq.mould.network.PersonalDetails.IPersonalDetailsView;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsBean;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class MapProjectExperienceFragment extends BaseFragment implements IPersonalDetailsView {
    private RecyclerView rvMyFollowActivity;
    private BaseAdapter adapter;
    /**
     * Grows across PersonalDetailsSuccess calls and is never cleared here; the adapter built in
     * obtainData reads the argument list, not this one.
     */
    private List<PersonalDetailsBean.ExperienceListBean> dataList = new ArrayList<>();
    TextView tv_no_data;
    String id;
    PersonalDetailsPresenter expertsDetailsPresenter;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_project_experience;
    }

    @Override
    protected void initView() {
        expertsDetailsPresenter = new PersonalDetailsPresenter(this, getActivity());
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        // The bundle is read without a null check, so the fragment must be created with arguments
        // set.
        id = getArguments().getString("Id");
        List<PersonalDetailsBean.ExperienceListBean> list = (List<PersonalDetailsBean.ExperienceListBean>) getArguments().getSerializable("list");
        // Both views are searched in the host activity's window rather than the fragment's own
        // root, so these ids must be present there when this runs.
        tv_no_data = getActivity().findViewById(R.id.tv_no_data);
        rvMyFollowActivity = getActivity().findViewById(R.id.fragment_project_experience_rv);
        // A null or empty list shows the no-data text and hides the list; no adapter is set in
        // that case.
        if (list == null || list.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
            rvMyFollowActivity.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            rvMyFollowActivity.setVisibility(View.VISIBLE);
            rvMyFollowActivity.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new BaseAdapter<PersonalDetailsBean.ExperienceListBean>(getActivity(), list, R.layout.item_project_experience_fragment) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, PersonalDetailsBean.ExperienceListBean data, int position) {
                    TextView item_projectct_experience_fragment_tv_time = holder.itemView.findViewById(R.id.item_projectct_experience_fragment_tv_time);
                    TextView item_projectct_experience_fragment_tv_skill = holder.itemView.findViewById(R.id.item_projectct_experience_fragment_tv_skill);
                    // Renders as "时间：", then the open time, "～" and the end time; e.g. open A and
                    // end B give "时间：A～B".
                    item_projectct_experience_fragment_tv_time.setText("时间：" + data.getOpenTime() + "～" + data.getEndTime());
                    item_projectct_experience_fragment_tv_skill.setText(data.getSynopsis());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener captures the entry bound to this row, so a click opens
                            // the entry shown at bind time, passed under the key "experienceData".
                            startActivity(new Intent().putExtra("experienceData", data).setClass(getActivity(), ExperienceActivity.class));
                        }
                    });

                }
            };
            rvMyFollowActivity.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void PersonalDetailsSuccess(PersonalDetailsBean personalDetailsBean) {
        // The empty state appears only when both the incoming result and the accumulated list are
        // empty; e.g. an empty result after an earlier non-empty one keeps the list visible and
        // adds nothing.
        if (personalDetailsBean.getExperienceList().size() == 0 && dataList.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
            rvMyFollowActivity.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            rvMyFollowActivity.setVisibility(View.VISIBLE);
            // Appends rather than replaces, so repeated successes accumulate and repeated entries
            // are kept.
            dataList.addAll(personalDetailsBean.getExperienceList());
            // A fresh adapter over dataList replaces whatever adapter obtainData installed, and
            // its rows set no click listener.
            adapter = new BaseAdapter<PersonalDetailsBean.ExperienceListBean>(getActivity(), dataList, R.layout.item_project_experience_fragment) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, PersonalDetailsBean.ExperienceListBean bean, int position) {
                    TextView item_projectct_experience_fragment_tv_time = holder.itemView.findViewById(R.id.item_projectct_experience_fragment_tv_time);
                    TextView item_projectct_experience_fragment_tv_skill = holder.itemView.findViewById(R.id.item_projectct_experience_fragment_tv_skill);
                    item_projectct_experience_fragment_tv_time.setText("时间：" + bean.getOpenTime() + "～" + bean.getEndTime());
                    item_projectct_experience_fragment_tv_skill.setText(bean.getSynopsis());
                }
            };
            rvMyFollowActivity.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void PersonalDetailsFail(int code, String msg) {
        // The guard skips the toast once the fragment has no activity, since the toast needs it as
        // context.
        if (getActivity() != null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

}
