/*
 * Binds the recycler view field and routes the cancel and confirm buttons to
 * ProfessionSelectDialog.onClick through debouncing listeners. The one-argument constructor
 * searches the dialog's decor view. unbind clears the field and both listeners, and may be called
 * only once.
 */
package com.soldanor.gzq.mould.weight.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class ProfessionSelectDialog_ViewBinding implements Unbinder {
  private ProfessionSelectDialog target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public ProfessionSelectDialog_ViewBinding(ProfessionSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionSelectDialog_ViewBinding(final ProfessionSelectDialog target, View source) {
    this.target = target;

    View view;
    // The view is found and cast to RecyclerView. A missing id or a wrong view type throws here,
    // and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_personinfo_state_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_personinfo_state_tv_cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's reset has
    // run, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personinfo_state_tv_confirm, "method 'onClick'");
    confirmView = view;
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
    // A local copy is kept so that the dialog's field can still be set to null after this.target
    // is cleared.
    ProfessionSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the dialog's reference to the recycler view.
    target.recyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
