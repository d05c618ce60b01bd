/*
 * Binds AnswerShowActivity's back row and answer text and sets click listeners on the back row and
 * the again image, both calling onViewClicked. The again image gets a listener but no activity
 * field, so only its View is kept here for unbind. unbind nulls both fields and both listeners and
 * may run only once.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class AnswerShowActivity_ViewBinding implements Unbinder {
  private AnswerShowActivity target;

  private View llMyBackView;
  private View ivAgainView;

  @UiThread
  public AnswerShowActivity_ViewBinding(AnswerShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerShowActivity_ViewBinding(final AnswerShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
    target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
    llMyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAnswer is found and cast in one call because no listener is attached to it.
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    // The description names only the method: this image is assigned to no activity field, and the
    // kept ivAgainView is its only reference here.
    view = Utils.findRequiredView(source, R.id.iv_again, "method 'onViewClicked'");
    ivAgainView = view;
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
    AnswerShowActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyBack = null;
    target.tvAnswer = null;

    llMyBackView.setOnClickListener(null);
    llMyBackView = null;
    // Clearing this listener is the only cleanup for the again image, since the activity holds no
    // reference to it.
    ivAgainView.setOnClickListener(null);
    ivAgainView = null;
  }
}
