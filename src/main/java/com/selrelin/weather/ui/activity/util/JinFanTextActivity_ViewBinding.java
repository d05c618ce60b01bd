/*
 * Binds JinFanTextActivity's back row, input field, search button, empty text, result text views
 * and result block from the given root, which is the whole window by default. The back row and the
 * search button each get a debouncing listener that passes the clicked view to
 * onViewClicked(View), which picks the action by id. Every lookup is required, so a missing id or
 * a wrong type throws during construction. unbind nulls the fields and detaches both listeners.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.selrelin.weather.R;

public class JinFanTextActivity_ViewBinding implements Unbinder {
  private JinFanTextActivity target;

  /**
   * This view and the next are held only so unbind can remove their listeners, each of which
   * captures the activity.
   */
  private View llMyBackView;

  private View ivSelectView;

  @UiThread
  public JinFanTextActivity_ViewBinding(JinFanTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JinFanTextActivity_ViewBinding(final JinFanTextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
    target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
    llMyBackView = view;
    // Ignores further clicks until its posted re-enable runs, and passes p0 so the shared handler
    // can read the clicked id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFourText = Utils.findRequiredViewAsType(source, R.id.et_fourText, "field 'etFourText'", EditText.class);
    // The view variable is reused and now holds the search button; the back row stays reachable
    // through llMyBackView.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", PressedImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvJin = Utils.findRequiredViewAsType(source, R.id.tv_jin, "field 'tvJin'", TextView.class);
    target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JinFanTextActivity target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyBack = null;
    target.etFourText = null;
    target.ivSelect = null;
    target.tvEmpty = null;
    target.tvWord = null;
    target.tvPinyin = null;
    target.tvContent = null;
    target.tvJin = null;
    target.tvFan = null;
    target.llAll = null;

    // Detaching both listeners drops their references to the activity.
    llMyBackView.setOnClickListener(null);
    llMyBackView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
  }
}
