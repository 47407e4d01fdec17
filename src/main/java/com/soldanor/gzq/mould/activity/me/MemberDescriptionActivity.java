/*
 * Loads the membership levels through RechargeInfoPresenter when obtainData runs. The levels go
 * into a list, and below them one text line is written per level plus one fixed closing line.
 * RechargeInfoSuccess rebuilds vipInfos, privileges and privilegeTexts in place and then notifies
 * both adapters. A failure only shows the server message.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.activity.base.ToolbarBaseActivity;
import com.soldanor.gzq.mould.adapter.VIPInfoAdapter;
import com.soldanor.gzq.mould.bean.MemberPrivilegeBean;
import com.soldanor.gzq.mould.bean.my.BasisListBean;
import com.soldanor.gzq.mould.network.RechargeInfo.IRechargeInfoView;
import com.soldanor.gzq.mould.network.RechargeInfo.RechargeInfoPresenter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Member description: the VIP levels the server offers, and one privilege line per level
 * (price and the 模豆 given with it), plus the free-design rule the app enforces for the top
 * level.
 */
public class MemberDescriptionActivity extends ToolbarBaseActivity implements IRechargeInfoView {
    RecyclerView rvVip;
    ListView lvPrivilege;

    private RechargeInfoPresenter presenter;
    private VIPInfoAdapter vipInfoAdapter;
    /**
     * vipInfos and privilegeTexts are the lists the two adapters were built on in initView, so
     * they are cleared and refilled, never replaced; a new list object would not reach the
     * adapters.
     */
    private List<BasisListBean> vipInfos = new ArrayList<>();
    /**
     * Intermediate beans; only their text reaches the screen, copied into privilegeTexts.
     */
    private List<MemberPrivilegeBean> privileges = new ArrayList<>();
    private List<String> privilegeTexts = new ArrayList<>();
    private ArrayAdapter<String> privilegeAdapter;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_member_description);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setToolbarCenterTv("会员说明");
        rvVip = (RecyclerView) findViewById(R.id.rv_member_vip);
        lvPrivilege = (ListView) findViewById(R.id.lv_member_privilege);
        rvVip.setLayoutManager(new LinearLayoutManager(this));
        vipInfoAdapter = new VIPInfoAdapter(this, vipInfos, R.layout.item_vip_info);
        rvVip.setAdapter(vipInfoAdapter);
        privilegeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, privilegeTexts);
        lvPrivilege.setAdapter(privilegeAdapter);
        presenter = new RechargeInfoPresenter(this, this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
        presenter.RechargeInfoList(true);
    }

    @Override
    public void RechargeInfoSuccess(List<BasisListBean> data) {
        // Both lists are cleared first so a repeated success does not append a second copy; null
        // data leaves the level list empty.
        vipInfos.clear();
        privileges.clear();
        if (data != null) {
            vipInfos.addAll(data);
            for (BasisListBean vip : data) {
                MemberPrivilegeBean privilege = new MemberPrivilegeBean();
                // One line per level from its name, price and vipgive value; with two levels the
                // text list ends up with three lines, the fixed design line being last.
                privilege.setMemberPrivilege(vip.getName() + "：" + vip.getPrice() + "元开通，赠送" + vip.getVipgive() + "模豆");
                privileges.add(privilege);
            }
        }
        // DesignFragment and CooperationActivity only let the top level (3) apply for free design.
        MemberPrivilegeBean design = new MemberPrivilegeBean();
        // Appended whatever the server returned, so even with null data the list shows this one
        // line.
        design.setMemberPrivilege("高级会员可申请免费设计");
        privileges.add(design);

        privilegeTexts.clear();
        for (MemberPrivilegeBean privilege : privileges) {
            privilegeTexts.add(privilege.getMemberPrivilege());
        }
        vipInfoAdapter.notifyDataSetChanged();
        privilegeAdapter.notifyDataSetChanged();
    }

    @Override
    public void RechargeInfoFail(int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
