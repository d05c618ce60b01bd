/*
 * Connects FeedbackAddActivity to its layout: five views found by id are stored in its fields, and
 * the back and submit views send clicks to the activity's onClick, which branches on the view id.
 * unbind reverses all of this and may run only once.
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

public class FeedbackAddActivity_ViewBinding implements Unbinder {
  private FeedbackAddActivity target;

  private View ivMyBackView;
  private View tvSubmitView;

  public FeedbackAddActivity_ViewBinding(FeedbackAddActivity target) {
    // Searches for views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackAddActivity_ViewBinding(FeedbackAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so the
    // layout must contain all five ids used here.
    target.mBugRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mBugRecyclerView'", RecyclerView.class);
    target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitleEdit'", EditText.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEdit'", EditText.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'mPicRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    // The same onClick handles both views, telling them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_my_back, "method 'onClick'");
    ivMyBackView = view;
    // The debouncing listener drops a quick second click, so one tap on submit reaches onClick
    // once.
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
    FeedbackAddActivity target = this.target;
    // target being null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer refers to the views.
    target.mBugRecyclerView = null;
    target.mTitleEdit = null;
    target.mContentEdit = null;
    target.mPicRecyclerView = null;
    target.mProgressBar = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // anonymous classes.
    ivMyBackView.setOnClickListener(null);
    ivMyBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
