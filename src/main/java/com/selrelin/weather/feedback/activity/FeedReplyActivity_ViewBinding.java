/*
 * Connects FeedReplyActivity to its layout: three views found by id are stored in its fields, and
 * the back and submit views send clicks to its onClick, which branches on the view id. unbind
 * clears the fields and listeners, and it may run only once.
 */
package com.selrelin.weather.feedback.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class FeedReplyActivity_ViewBinding implements Unbinder {
  private FeedReplyActivity target;

  private View ivMyBackView;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root when searching for views.
   */
  public FeedReplyActivity_ViewBinding(FeedReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedReplyActivity_ViewBinding(FeedReplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain et_content, recyclerView_pic and progressBar.
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEdit'", EditText.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'mPicRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_my_back, "method 'onClick'");
    ivMyBackView = view;
    // The debouncing listener drops a quick repeated click, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedReplyActivity target = this.target;
    // A second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEdit = null;
    target.mPicRecyclerView = null;
    target.mProgressBar = null;

    // Listeners are removed so the views stop holding a reference to the activity.
    ivMyBackView.setOnClickListener(null);
    ivMyBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
