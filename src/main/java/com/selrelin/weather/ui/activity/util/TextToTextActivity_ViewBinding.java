/*
 * Binds the text conversion screen's eight views onto the activity's fields. Each of the six
 * clickable ones gets a debounced click listener that forwards to the activity's onViewClicked.
 * The input box and the result view get no listener. unbind reverses this once: it nulls every
 * field, detaches each listener and forgets the stored views, and a second call throws.
 */
package com.selrelin.weather.ui.activity.util;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.selrelin.weather.R;

public class TextToTextActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private TextToTextActivity target;

  /**
   * Each of these six fields holds one clickable view only so unbind can detach its listener. In
   * assignment order they are back, option 1, option 2, option 3, convert and copy.
   */
  private View view2131296568;

  private View view2131296830;

  private View view2131296832;

  private View view2131296833;

  private View view2131296509;

  private View view2131296487;

  /**
   * Searches from the window's decor view, so the content layout must already be set.
   */
  public TextToTextActivity_ViewBinding(TextToTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextToTextActivity_ViewBinding(final TextToTextActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the given description if the id is
    // missing, and castView throws if the type differs.
    view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
    target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
    view2131296568 = view;
    // Debouncing ignores further clicks until the re-enable it posts to the main thread has run,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; the activity reads its text when converting.
    target.etBeforeText = Utils.findRequiredViewAsType(source, R.id.et_beforeText, "field 'etBeforeText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id iv_select is cast to PressedTextView and stored in tvSelect; the cast, not
    // the id name, decides the required type.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.iv_select, "field 'tvSelect'", PressedTextView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result view also has no listener; the copy button reads from it.
    target.tvAfterText = Utils.findRequiredViewAsType(source, R.id.tv_afterText, "field 'tvAfterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onViewClicked'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextToTextActivity target = this.target;
    // Fails at once on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.llMyBack = null;
    target.etBeforeText = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvSelect = null;
    target.tvAfterText = null;
    target.ivCopy = null;

    // Detaching the listeners removes the anonymous listeners, which hold the activity.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
