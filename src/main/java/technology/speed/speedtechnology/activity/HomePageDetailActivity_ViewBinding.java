/*
 * Fills HomePageDetailActivity's tabs and viewpager fields from the inflated layout and routes
 * taps on the back icon to onBackButtonClicked; unbind reverses both steps.
 */
package technology.speed.speedtechnology.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class HomePageDetailActivity_ViewBinding implements Unbinder {
  private HomePageDetailActivity target;
  private View viewBack;

  public HomePageDetailActivity_ViewBinding(final HomePageDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the message
    // names the field.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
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
    // Copies target into a local before clearing it, so the activity's fields can still be nulled;
    // a second call throws.
    HomePageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
