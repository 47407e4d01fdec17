/*
 * Declares the adapter for a résumé's work-experience list. It is typed on the same case bean as
 * the case adapter and built from a layout id the caller supplies, and its bind method writes
 * nothing into the row views.
 */
package com.soldanor.gzq.mould.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.soldanor.gzq.mould.adapter.base.BaseAdapter;
import com.soldanor.gzq.mould.adapter.base.BaseViewHolder;
import com.soldanor.gzq.mould.network.JobHuntingDetails.JobHuntingDetailsBean;

import java.util.List;

/**
 * 方法实现说明:求职-查看简历-工作经历
 */
public class JobHuntingDetailsWorkExperienceAdapter extends BaseAdapter<JobHuntingDetailsBean.UserCaseListBean> {
    public JobHuntingDetailsWorkExperienceAdapter(@NonNull Context context, @NonNull List<JobHuntingDetailsBean.UserCaseListBean> listDatas, int layoutId) {
        super(context, listDatas, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, JobHuntingDetailsBean.UserCaseListBean bean, int position) {

    }
}
