/*
 * Binds the views of a DesignDetailsDataActivity layout into the activity's fields and sends
 * clicks on three LinearLayout rows to the activity's onClick. The constructor looks up each
 * required view by id under a source view and casts it to the field's type. The three clickable
 * rows are also kept in private fields so that unbind can detach their listeners later. unbind
 * clears the activity's view fields, removes those listeners and drops the references; calling it
 * a second time throws IllegalStateException.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class DesignDetailsDataActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private DesignDetailsDataActivity target;

    /**
     * Kept only so unbind can remove the listener on the apply-design row; the next two fields do
     * the same for the follow and call rows.
     */
    private View view2131297206;
    private View view2131297232;
    private View view2131297211;

    @UiThread
    public DesignDetailsDataActivity_ViewBinding(DesignDetailsDataActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DesignDetailsDataActivity_ViewBinding(final DesignDetailsDataActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
        // class; the quoted text names the field in that error.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        target.ivIsZhuan = Utils.findRequiredViewAsType(source, R.id.iv_is_zhuan, "field 'ivIsZhuan'", ImageView.class);
        target.ivIsDesigner = Utils.findRequiredViewAsType(source, R.id.iv_is_designer, "field 'ivIsDesigner'", ImageView.class);
        target.ivIsCompany = Utils.findRequiredViewAsType(source, R.id.iv_is_company, "field 'ivIsCompany'", ImageView.class);
        target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
        target.ivIsPerson = Utils.findRequiredViewAsType(source, R.id.iv_is_person, "field 'ivIsPerson'", ImageView.class);
        target.tvCreateYear = Utils.findRequiredViewAsType(source, R.id.tv_create_year, "field 'tvCreateYear'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.tvIsFollow = Utils.findRequiredViewAsType(source, R.id.tv_is_follow, "field 'tvIsFollow'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvDesignGood = Utils.findRequiredViewAsType(source, R.id.tv_design_good, "field 'tvDesignGood'", TextView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tvWorkHistory = Utils.findRequiredViewAsType(source, R.id.tv_work_history, "field 'tvWorkHistory'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Looked up once as a plain View and then cast, because the same view both fills a field
        // and receives a listener; the description names both uses.
        view = Utils.findRequiredView(source, R.id.ll_apply_design, "field 'llApplyDesign' and method 'onClick'");
        target.llApplyDesign = Utils.castView(view, R.id.ll_apply_design, "field 'llApplyDesign'", LinearLayout.class);
        view2131297206 = view;
        // All three rows call the same onClick, which must tell them apart by the view it
        // receives; the debouncing wrapper suppresses repeat clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onClick'");
        target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
        view2131297232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onClick'");
        target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
        view2131297211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DesignDetailsDataActivity target = this.target;
        // The null target marks bindings that have already been cleared, so a second unbind fails
        // here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that no later call can reach the activity through this binding.
        this.target = null;

        target.ivHead = null;
        target.tvNickName = null;
        target.ivIsZhuan = null;
        target.ivIsDesigner = null;
        target.ivIsCompany = null;
        target.ivIsVip = null;
        target.ivIsPerson = null;
        target.tvCreateYear = null;
        target.tvFollow = null;
        target.tvIsFollow = null;
        target.tvFans = null;
        target.tvDesignGood = null;
        target.tv_no_data = null;
        target.tvWorkHistory = null;
        target.rvList = null;
        target.llApplyDesign = null;
        target.llFollow = null;
        target.llCall = null;

        // Listeners are removed before the references are dropped; afterwards the views no longer
        // point back to the activity through an onClick callback.
        view2131297206.setOnClickListener(null);
        view2131297206 = null;
        view2131297232.setOnClickListener(null);
        view2131297232 = null;
        view2131297211.setOnClickListener(null);
        view2131297211 = null;
    }
}
