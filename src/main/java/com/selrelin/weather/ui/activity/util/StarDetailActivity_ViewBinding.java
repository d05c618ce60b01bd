/*
 * Binds the star detail screen's views into the activity's fields and wires its two clickable
 * views to the activity's onViewClicked. The constructor looks each view up by id in a source view
 * tree, checks its type, and assigns it straight onto the target. unbind later nulls those same
 * fields and detaches the listeners it attached. A binding is single-use: unbind may run once, and
 * the views must already be inflated in the source when the constructor runs, or the lookups
 * throw.
 */
package com.selrelin.weather.ui.activity.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class StarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private StarDetailActivity target;

  /**
   * Held only so unbind can remove the click listener set on the back view.
   */
  private View view2131296568;

  /**
   * Likewise held only so unbind can remove the listener set on the view bound to tvOther.
   */
  private View view2131296963;

  /**
   * Uses the window's decor view as the search root, so this must be called after the activity's
   * content view is set.
   */
  public StarDetailActivity_ViewBinding(StarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StarDetailActivity_ViewBinding(final StarDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description in its message when the
    // id is absent; castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
    target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
    view2131296568 = view;
    // The debouncing listener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views route here with the clicked view, so the activity must tell them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners; each lookup throws if the layout lacks the
    // id or the view has another type.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivAstrPic = Utils.findRequiredViewAsType(source, R.id.iv_astrPic, "field 'ivAstrPic'", ImageView.class);
    target.tvAstroname = Utils.findRequiredViewAsType(source, R.id.tv_astroname, "field 'tvAstroname'", TextView.class);
    target.rcRatingSummary = Utils.findRequiredViewAsType(source, R.id.rc_rating_summary, "field 'rcRatingSummary'", RatingBar.class);
    target.rcRatingLove = Utils.findRequiredViewAsType(source, R.id.rc_rating_love, "field 'rcRatingLove'", RatingBar.class);
    target.rcRatingCareer = Utils.findRequiredViewAsType(source, R.id.rc_rating_career, "field 'rcRatingCareer'", RatingBar.class);
    target.rcRatingMoney = Utils.findRequiredViewAsType(source, R.id.rc_rating_money, "field 'rcRatingMoney'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tvHealth'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'tvTomorrow'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StarDetailActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.llMyBack = null;
    target.tvOther = null;
    target.llTitle = null;
    target.ivAstrPic = null;
    target.tvAstroname = null;
    target.rcRatingSummary = null;
    target.rcRatingLove = null;
    target.rcRatingCareer = null;
    target.rcRatingMoney = null;
    target.tvStar = null;
    target.tvNumber = null;
    target.tvColor = null;
    target.tvHealth = null;
    target.tvToday = null;
    target.tvTomorrow = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.llAll = null;

    // Removing the listeners breaks the link from the views back to the activity, which the
    // anonymous listeners hold.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
  }
}
