/*
 * Binds SettingActivity's tab layout, pager and add icon. Clicks on the add icon and the back
 * arrow go through debouncing listeners to the activity's handlers, and unbind clears those fields
 * and listeners.
 */
package technology.speed.speedtechnology.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;
  private View viewPlus;
  private View viewBack;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // ivPlus is both a bound field and a click source, so one lookup is cast to ImageView and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.ivPlus, "field 'ivPlus' and method 'onPlusButtonClicked'");
    target.ivPlus = Utils.castView(view, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
    viewPlus = view;
    viewPlus.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusButtonClicked(v);
      }
    });
    viewBack = Utils.findRequiredView(source, R.id.ivForgotBack, "method 'onBackButtonClicked'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.ivPlus = null;

    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
