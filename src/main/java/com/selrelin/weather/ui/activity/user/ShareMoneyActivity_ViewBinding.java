/*
 * Connects ShareMoneyActivity to its layout by writing each view field from its id and attaching
 * click listeners to the back row and share button that forward to onViewClicked. unbind undoes
 * all of this, so the activity's view fields and these listeners have the same lifetime.
 */
package com.selrelin.weather.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.selrelin.weather.R;

public class ShareMoneyActivity_ViewBinding implements Unbinder {
  private ShareMoneyActivity target;

  private View llMyBackView;
  private View ivShareFriendView;

  public ShareMoneyActivity_ViewBinding(ShareMoneyActivity target) {
    // With no root view given, the activity's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShareMoneyActivity_ViewBinding(final ShareMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
    target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
    llMyBackView = view;
    // The debouncing listener ignores a repeat click that comes before the first one has been
    // handled, so one tap cannot start two exits or two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shareFriend, "field 'ivShareFriend' and method 'onViewClicked'");
    target.ivShareFriend = Utils.castView(view, R.id.iv_shareFriend, "field 'ivShareFriend'", PressedImageView.class);
    ivShareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMyTitle = Utils.findRequiredViewAsType(source, R.id.rl_my_title, "field 'rlMyTitle'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.ivTwoCode = Utils.findRequiredViewAsType(source, R.id.iv_twoCode, "field 'ivTwoCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareMoneyActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyBack = null;
    target.ivHead = null;
    target.tvMoney = null;
    target.ivShareFriend = null;
    target.rlMyTitle = null;
    target.llAll = null;
    target.ivTwoCode = null;

    // Removing the listeners drops their references to the activity, so the views do not keep it
    // alive.
    llMyBackView.setOnClickListener(null);
    llMyBackView = null;
    ivShareFriendView.setOnClickListener(null);
    ivShareFriendView = null;
  }
}
