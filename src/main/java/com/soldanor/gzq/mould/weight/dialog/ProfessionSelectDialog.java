/*
 * Bottom sheet listing expertise entries fetched through NearbyPeoplePresenter, where the user
 * picks one and confirms. The constructor sets up the layout, binding, a one-column grid and the
 * adapter, then asks the presenter for the list. NearbyExpertiseSuccess refills the shared list in
 * place and refreshes the adapter. The adapter reports a pick through onclick, which stores the id
 * and text. Confirm passes them to StateHandler and closes, or shows a toast if nothing was
 * picked. Expertise and profession failures show their message as a toast.
 */
package com.soldanor.gzq.mould.weight.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.adapter.ProfessionSelectAdapter;
import com.soldanor.gzq.mould.network.NearbyPeople.INearbyPeopleView;
import com.soldanor.gzq.mould.network.NearbyPeople.NearbyExpertiseBean;
import com.soldanor.gzq.mould.network.NearbyPeople.NearbyPeopleBean;
import com.soldanor.gzq.mould.network.NearbyPeople.NearbyPeoplePresenter;
import com.soldanor.gzq.mould.network.register.Profession.IProfessionView;
import com.soldanor.gzq.mould.network.register.Profession.ProfessionBean;
import com.hacker.fujie.network.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class ProfessionSelectDialog extends BottomSheetDialog implements IProfessionView,INearbyPeopleView{


    @BindView(R.id.layout_personinfo_state_recyclerview)
    RecyclerView recyclerView;


    /**
     * Handed to the presenter through getLifeSubject; this class itself emits nothing on it.
     */
    public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();
    /**
     * This list object is passed to the adapter, and NearbyExpertiseSuccess updates it in place
     * before calling notifyDataSetChanged.
     */
    private List<NearbyExpertiseBean> nearbyExpertiseData = new ArrayList<>();
    ProfessionSelectAdapter adapter;
    int occupationId;
    /**
     * Stays null until the adapter reports a pick, and confirm checks it to see whether anything
     * was chosen. occupationId cannot serve for that check, because it defaults to 0.
     */
    String occupationStr;
    /**
     * Passed to the adapter, which calls onUpdate on selection. Each call overwrites the previous
     * pick, so confirm uses the last one.
     */
    StateStrOnClickListener onclick = new StateStrOnClickListener() {

        @Override
        public void onUpdate(int id, String content) {
            occupationId = id;
            occupationStr = content;
        }
    };

    public interface StateStrOnClickListener {
        void onUpdate(int code, String content);
    }


    /**
     * Receives the confirmed id and text.
     */
    private StateHandler handler;
    Context mContext;

    public ProfessionSelectDialog(@NonNull Context context,StateHandler handler) {
        super(context);
        this.handler = handler;
        this.mContext = context ;
        setContentView(R.layout.layout_profession_select);
        ButterKnife.bind(this);

        // A grid with one span in vertical orientation, so it lays out like a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,1,LinearLayoutManager.VERTICAL,false));
        // The presenter field is declared lower in the class and must be assigned here before the
        // fetch below.
        presenter = new NearbyPeoplePresenter(this,mContext);
        adapter = new ProfessionSelectAdapter(context,nearbyExpertiseData,R.layout.item_channelid_select,onclick);
        recyclerView.setAdapter(adapter);
        // An empty list triggers a fetch through the presenter, and the result arrives in
        // NearbyExpertiseSuccess.
        if (nearbyExpertiseData.size()>0){
            adapter.notifyDataSetChanged();
        }else {
            presenter.getNearbyExpertiseList(false);
        }
    }


    public interface StateHandler{
        public void handle(int code,String s);
    }


    @OnClick({R.id.layout_personinfo_state_tv_cancel,R.id.layout_personinfo_state_tv_confirm})
    public void onClick(View view){

        switch (view.getId()) {
            case R.id.layout_personinfo_state_tv_cancel:
                dismiss();
                break;
            case R.id.layout_personinfo_state_tv_confirm:
                // With no pick, a toast is shown and the dialog stays open.
                if(occupationStr==null){
                    Toast.makeText(mContext,"请选择状态",Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    handler.handle(occupationId,occupationStr);
                    dismiss();
                }
                break;
        }

    }

    /**
     * Profession results are not used here; only the expertise callbacks change the list.
     */
    @Override
    public void ProfessionSuccess(List<ProfessionBean> list) {

    }

    @Override
    public void ProfessionFail(int code, String msg) {
        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
    }


    @Override
    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifecycleSubject;
    }

    private NearbyPeoplePresenter presenter;

    @Override
    public void NearbyPeopleSuccess(List<NearbyPeopleBean> list) {

    }

    @Override
    public void NearbyPeopleFail(int code, String msg) {

    }

    @Override
    public void NearbyExpertiseSuccess(List<NearbyExpertiseBean> list) {
        // Replaces the contents in place rather than assigning a new list. addAll throws if list
        // is null.
        nearbyExpertiseData.clear();
        nearbyExpertiseData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void NearbyExpertiseFail(int code, String msg) {
        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
    }
}
