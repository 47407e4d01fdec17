/*
 * Binds the views of SearchActivity's layout onto its fields and routes taps on thirteen of them
 * to its single onClick method. The constructor looks up each id under a root view, casts it to
 * the field's type and stores it on the activity. Each clickable view gets a
 * DebouncingOnClickListener that forwards the tapped view, and the binding keeps its own reference
 * to that view. unbind later uses those references to clear the listeners, nulls the activity's
 * fields, and may run only once.
 */
package com.soldanor.gzq.mould.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity plus one extra View reference per click-bound view; those references exist so
 * unbind can detach listeners even after the activity's fields are nulled.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SearchActivity target;

  private View tvListHeadView;
  private View tvListOneView;
  private View tvListTwoView;
  private View tvListThreeView;
  private View tvListForeView;
  private View tvListFiveView;
  private View tvListSixView;
  private View tvListSevenView;
  private View tvListEightView;
  private View ivDeleteView;
  private View etTitleView;
  /**
   * tvSearchView has no matching field on the activity, so this is the only reference to the
   * search button kept anywhere in the binding.
   */
  private View tvSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // content view when this runs, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the description string ends up
    // in that error message. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_list_head, "field 'tvListHead' and method 'onClick'");
    target.tvListHead = Utils.castView(view, R.id.tv_list_head, "field 'tvListHead'", TextView.class);
    tvListHeadView = view;
    // Every listener forwards to the same target.onClick, so that method must tell views apart by
    // id; the debouncing base drops a rapid second tap rather than calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views need no listener, so lookup and cast happen in one call and no separate View
    // reference is kept.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.llSearchHead = Utils.findRequiredViewAsType(source, R.id.ll_search_head, "field 'llSearchHead'", LinearLayout.class);
    target.llSearchRecord = Utils.findRequiredViewAsType(source, R.id.ll_search_record, "field 'llSearchRecord'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvSearchRecord = Utils.findRequiredViewAsType(source, R.id.rv_search_record, "field 'rvSearchRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_list_one, "field 'tvListOne' and method 'onClick'");
    target.tvListOne = Utils.castView(view, R.id.tv_list_one, "field 'tvListOne'", TextView.class);
    tvListOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_two, "field 'tvListTwo' and method 'onClick'");
    target.tvListTwo = Utils.castView(view, R.id.tv_list_two, "field 'tvListTwo'", TextView.class);
    tvListTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_three, "field 'tvListThree' and method 'onClick'");
    target.tvListThree = Utils.castView(view, R.id.tv_list_three, "field 'tvListThree'", TextView.class);
    tvListThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_fore, "field 'tvListFore' and method 'onClick'");
    target.tvListFore = Utils.castView(view, R.id.tv_list_fore, "field 'tvListFore'", TextView.class);
    tvListForeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_five, "field 'tvListFive' and method 'onClick'");
    target.tvListFive = Utils.castView(view, R.id.tv_list_five, "field 'tvListFive'", TextView.class);
    tvListFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_six, "field 'tvListSix' and method 'onClick'");
    target.tvListSix = Utils.castView(view, R.id.tv_list_six, "field 'tvListSix'", TextView.class);
    tvListSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_seven, "field 'tvListSeven' and method 'onClick'");
    target.tvListSeven = Utils.castView(view, R.id.tv_list_seven, "field 'tvListSeven'", TextView.class);
    tvListSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_eight, "field 'tvListEight' and method 'onClick'");
    target.tvListEight = Utils.castView(view, R.id.tv_list_eight, "field 'tvListEight'", TextView.class);
    tvListEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditText also gets a click listener, so tapping the input field reaches onClick just
    // like the buttons.
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'onClick'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", EditText.class);
    etTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshApplicantNotice = Utils.findRequiredViewAsType(source, R.id.refresh_applicant_notice, "field 'refreshApplicantNotice'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Bound only for its click: the description names a method but no field, so nothing is
    // assigned on the activity.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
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
    // The local copy lets the activity's fields be cleared after this.target is nulled.
    SearchActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing the listener views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to views so they can be collected once the layout is gone.
    target.tvListHead = null;
    target.llSearch = null;
    target.llList = null;
    target.llSearchHead = null;
    target.llSearchRecord = null;
    target.rvList = null;
    target.rvSearchRecord = null;
    target.tvListOne = null;
    target.tvListTwo = null;
    target.tvListThree = null;
    target.tvListFore = null;
    target.tvListFive = null;
    target.tvListSix = null;
    target.tvListSeven = null;
    target.tvListEight = null;
    target.ivDelete = null;
    target.etTitle = null;
    target.refreshApplicantNotice = null;
    target.tvNoData = null;

    // Each anonymous listener captures target, so removing it stops a view that outlives the
    // binding from keeping the activity reachable.
    tvListHeadView.setOnClickListener(null);
    tvListHeadView = null;
    tvListOneView.setOnClickListener(null);
    tvListOneView = null;
    tvListTwoView.setOnClickListener(null);
    tvListTwoView = null;
    tvListThreeView.setOnClickListener(null);
    tvListThreeView = null;
    tvListForeView.setOnClickListener(null);
    tvListForeView = null;
    tvListFiveView.setOnClickListener(null);
    tvListFiveView = null;
    tvListSixView.setOnClickListener(null);
    tvListSixView = null;
    tvListSevenView.setOnClickListener(null);
    tvListSevenView = null;
    tvListEightView.setOnClickListener(null);
    tvListEightView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    etTitleView.setOnClickListener(null);
    etTitleView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
