/*
 * Looks up SendDemandActivity's view fields by resource id under a source view and assigns them to
 * the activity. It also sends clicks on the location row and the next button through debouncing
 * listeners to the activity's single onClick. The one-argument constructor searches the whole
 * window. unbind nulls every bound field and detaches both listeners, and it may run only once per
 * binding.
 */
package com.soldanor.gzq.mould.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.soldanor.gzq.mould.util.photo.WaveView;

public class SendDemandActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; a null value is how unbind detects a second call.
   */
  private SendDemandActivity target;

  /**
   * Kept here so unbind can still remove the click listener after target.llLocation has been
   * nulled.
   */
  private View llLocationView;

  private View tvNextView;

  @UiThread
  public SendDemandActivity_ViewBinding(SendDemandActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendDemandActivity_ViewBinding(SendDemandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the quoted
    // field name appears in that error.
    target.activityReleaseRemandTvNumber = Utils.findRequiredViewAsType(source, R.id.activity_release_remand_tv_number, "field 'activityReleaseRemandTvNumber'", EditText.class);
    target.activityReleaseRemandTvDescription = Utils.findRequiredViewAsType(source, R.id.activity_release_remand_tv_description, "field 'activityReleaseRemandTvDescription'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The view is fetched once and then used both as the field value and as the click source,
    // which is why the error text names the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    // The debouncing listener lets only one of several taps in quick succession reach the
    // activity, so onClick is not run twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick, so the activity has to tell them apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
    target.tv_fast = Utils.findRequiredViewAsType(source, R.id.activity_release_remand_tv_fast, "field 'tv_fast'", TextView.class);
    target.layout_fast = Utils.findRequiredViewAsType(source, R.id.activity_release_remand_layout_fast, "field 'layout_fast'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl222, "field 'rl'", LinearLayout.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    target.wvOne = Utils.findRequiredViewAsType(source, R.id.wv_one, "field 'wvOne'", WaveView.class);
    // Bound as a plain View with no type cast, so any view class under view_foot is accepted.
    target.viewFoot = Utils.findRequiredView(source, R.id.view_foot, "field 'viewFoot'");
    target.rlWater = Utils.findRequiredViewAsType(source, R.id.rl_water, "field 'rlWater'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because this.target is cleared before the fields are nulled.
    SendDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityReleaseRemandTvNumber = null;
    target.activityReleaseRemandTvDescription = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.rvPhotoList = null;
    target.tv_fast = null;
    target.layout_fast = null;
    target.tvNext = null;
    target.rl = null;
    target.tvAudio = null;
    target.llAudio = null;
    target.wvOne = null;
    target.viewFoot = null;
    target.rlWater = null;
    target.scrollView = null;

    // The listeners are removed through the saved views, because the matching target fields are
    // already null at this point.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
