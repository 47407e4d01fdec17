/*
 * Connects a QuizActivity to its layout. The constructor finds seven required views by id, casts
 * each into the matching activity field, and gives each a debouncing click listener that forwards
 * the tap to target.onClick. unbind undoes all of this: it nulls the activity fields, detaches
 * every listener and drops the held view references. A binding can be unbound only once.
 */
package com.soldanor.gzq.mould.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldanor.gzq.mould.R;

public class QuizActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared, and unbind checks for
   * that before doing anything else.
   */
  private QuizActivity target;

  /**
   * Each view field below keeps its view after the activity's own field is nulled, so unbind can
   * still remove that view's listener.
   */
  private View view2131296519;

  private View view2131296521;

  private View view2131296520;

  private View view2131296523;

  private View view2131296524;

  private View view2131296522;

  private View view2131297852;

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string only supplies the text
    // of that error, naming the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.activity_quiz_tv_expert_type, "field 'tv_expert_type' and method 'onClick'");
    // castView throws if the found view is not a TextView, so the layout and the field type must
    // agree.
    target.tv_expert_type = Utils.castView(view, R.id.activity_quiz_tv_expert_type, "field 'tv_expert_type'", TextView.class);
    view2131296519 = view;
    // The debouncing listener suppresses repeat taps that arrive before it re-enables itself on
    // the next main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_quiz_tv_moeny, "field 'tv_moeny' and method 'onClick'");
    // Unlike its TextView neighbours, this field is an EditText, yet its taps go to the same
    // onClick.
    target.tv_moeny = Utils.castView(view, R.id.activity_quiz_tv_moeny, "field 'tv_moeny'", EditText.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_quiz_tv_margin, "field 'tv_margin' and method 'onClick'");
    target.tv_margin = Utils.castView(view, R.id.activity_quiz_tv_margin, "field 'tv_margin'", TextView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_quiz_tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.activity_quiz_tv_time, "field 'tv_time'", TextView.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_quiz_tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.activity_quiz_tv_title, "field 'tv_title'", EditText.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_quiz_tv_question, "field 'tv_question' and method 'onClick'");
    target.tv_question = Utils.castView(view, R.id.activity_quiz_tv_question, "field 'tv_question'", EditText.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This is the only id here without the activity_quiz prefix, so the layout must contain a view
    // with exactly this id.
    view = Utils.findRequiredView(source, R.id.tv_supply_next, "field 'tv_supply_next' and method 'onClick'");
    target.tv_supply_next = Utils.castView(view, R.id.tv_supply_next, "field 'tv_supply_next'", TextView.class);
    view2131297852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizActivity target = this.target;
    // A second unbind fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    // Drops the activity's references to the bound views.
    target.tv_expert_type = null;
    target.tv_moeny = null;
    target.tv_margin = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_question = null;
    target.tv_supply_next = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131297852.setOnClickListener(null);
    view2131297852 = null;
  }
}
