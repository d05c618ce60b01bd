/*
 * Binds AnswerBookActivity's back row and answer button and routes clicks on both to its
 * onViewClicked. Each view is first found as a plain View, then cast to its field type, and kept
 * in a private field so unbind can remove its listener. DebouncingOnClickListener ignores further
 * clicks on debounced views until the main thread has run its next posted task, so a quick double
 * tap is handled once.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.selrelin.weather.R;

public class AnswerBookActivity_ViewBinding implements Unbinder {
  private AnswerBookActivity target;

  private View llMyBackView;
  private View tvToAnswerView;

  @UiThread
  public AnswerBookActivity_ViewBinding(AnswerBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerBookActivity_ViewBinding(final AnswerBookActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if ll_my_back is not in the layout.
    view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
    target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
    llMyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toAnswer, "field 'tvToAnswer' and method 'onViewClicked'");
    target.tvToAnswer = Utils.castView(view, R.id.tv_toAnswer, "field 'tvToAnswer'", PressedTextView.class);
    tvToAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerBookActivity target = this.target;
    // unbind may run only once; the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyBack = null;
    target.tvToAnswer = null;

    // Listeners are removed before the references are dropped, so later clicks on these views no
    // longer call into the released activity.
    llMyBackView.setOnClickListener(null);
    llMyBackView = null;
    tvToAnswerView.setOnClickListener(null);
    tvToAnswerView = null;
  }
}
