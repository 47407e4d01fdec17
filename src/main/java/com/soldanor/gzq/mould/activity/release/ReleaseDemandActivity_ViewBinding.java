/*
 * Connects ReleaseDemandActivity to its layout. The constructor looks up each view by id under a
 * root view, casts it to the field's type and stores it on the activity. Six of these views also
 * get a debouncing click listener that forwards to the activity's onClick. Those six are also kept
 * in this object's own fields so unbind can later remove their listeners. Binding must happen
 * after the activity's content is set. Unbind clears the activity's view fields and the listeners,
 * and may run only once.
 */
package com.soldanor.gzq.mould.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.suke.widget.SwitchButton;

public class ReleaseDemandActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. Unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ReleaseDemandActivity target;

  /**
   * Clickable views are held here only so unbind can remove the listeners set on them.
   */
  private View view2131296573;

  private View view2131296572;

  private View view2131296568;

  private View view2131296571;

  private View view2131297852;

  private View view2131297251;

  @UiThread
  public ReleaseDemandActivity_ViewBinding(ReleaseDemandActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDemandActivity_ViewBinding(final ReleaseDemandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is not found, so every view looked
    // up this way must exist in the layout.
    view = Utils.findRequiredView(source, R.id.activity_release_remand_tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.activity_release_remand_tv_type, "field 'tv_type'", TextView.class);
    view2131296573 = view;
    // The debouncing listener drops rapid repeat taps. Every clickable view shares the activity's
    // single onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description, title and number fields are edit texts, yet they also route their clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.activity_release_remand_tv_description, "field 'tv_description' and method 'onClick'");
    target.tv_description = Utils.castView(view, R.id.activity_release_remand_tv_description, "field 'tv_description'", EditText.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no handler are looked up and cast in one step and need no stored reference here.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.activity_release_remand_tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_release_remand_tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.activity_release_remand_tv_title, "field 'tv_title'", EditText.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_release_remand_tv_number, "field 'tv_number' and method 'onClick'");
    target.tv_number = Utils.castView(view, R.id.activity_release_remand_tv_number, "field 'tv_number'", EditText.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swBtn = Utils.findRequiredViewAsType(source, R.id.activity_release_remand_sw_btn, "field 'swBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_supply_next, "field 'tv_supply_next' and method 'onClick'");
    target.tv_supply_next = Utils.castView(view, R.id.tv_supply_next, "field 'tv_supply_next'", TextView.class);
    view2131297852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_fast = Utils.findRequiredViewAsType(source, R.id.activity_release_remand_layout_fast, "field 'layout_fast'", LinearLayout.class);
    // rl is bound as a LinearLayout, so the view under that id must be one or the cast fails.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl222, "field 'rl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_fast = Utils.findRequiredViewAsType(source, R.id.activity_release_remand_tv_fast, "field 'tv_fast'", TextView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    target.rlWater = Utils.findRequiredViewAsType(source, R.id.rl_water, "field 'rlWater'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDemandActivity target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.tv_type = null;
    target.tv_description = null;
    target.tv_location = null;
    target.tv_title = null;
    target.tv_number = null;
    target.swBtn = null;
    target.tv_supply_next = null;
    target.layout_fast = null;
    target.rl = null;
    target.llLocation = null;
    target.tv_fast = null;
    target.tvAudio = null;
    target.llAudio = null;
    target.rlWater = null;
    target.scrollView = null;

    // Each stored view loses its listener, so clicks no longer reach the activity.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131297852.setOnClickListener(null);
    view2131297852 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
  }
}
