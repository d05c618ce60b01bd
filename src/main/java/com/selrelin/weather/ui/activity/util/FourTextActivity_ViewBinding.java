/*
 * Connects the thirteen view fields of FourTextActivity to its layout and routes clicks on the
 * back row and the search image to onViewClicked. Fields that get a listener are found as a View,
 * cast, and kept privately so unbind can remove the listener. The other fields are found and cast
 * in one call. unbind nulls every field and both listeners and may run only once.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.selrelin.weather.R;

public class FourTextActivity_ViewBinding implements Unbinder {
  private FourTextActivity target;

  private View llMyBackView;
  private View ivSelectView;

  @UiThread
  public FourTextActivity_ViewBinding(FourTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FourTextActivity_ViewBinding(final FourTextActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and goes into the exception
    // message if ll_my_back is absent.
    view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
    target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
    llMyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field gets no click listener here; its search key is handled by the editor action
    // listener the activity sets in initView.
    target.etFourText = Utils.findRequiredViewAsType(source, R.id.et_fourText, "field 'etFourText'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPronounce = Utils.findRequiredViewAsType(source, R.id.tv_pronounce, "field 'tvPronounce'", TextView.class);
    target.tvComefrom = Utils.findRequiredViewAsType(source, R.id.tv_comefrom, "field 'tvComefrom'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvThesaurus = Utils.findRequiredViewAsType(source, R.id.tv_thesaurus, "field 'tvThesaurus'", TextView.class);
    target.tvAntonym = Utils.findRequiredViewAsType(source, R.id.tv_antonym, "field 'tvAntonym'", TextView.class);
    target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", ImageView.class);
    // Like the back row, the search image is kept both as a typed field and as a plain View, so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", PressedImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewExample is cast to TextView; a view of another type at view_example makes this lookup
    // throw.
    target.viewExample = Utils.findRequiredViewAsType(source, R.id.view_example, "field 'viewExample'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FourTextActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyBack = null;
    target.etFourText = null;
    target.tvName = null;
    target.tvPronounce = null;
    target.tvComefrom = null;
    target.tvContent = null;
    target.tvThesaurus = null;
    target.tvAntonym = null;
    target.tvExample = null;
    target.llInfo = null;
    target.ivView = null;
    target.ivSelect = null;
    target.viewExample = null;

    // Listeners are removed last so that clicks after unbind no longer reach the released
    // activity.
    llMyBackView.setOnClickListener(null);
    llMyBackView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
  }
}
