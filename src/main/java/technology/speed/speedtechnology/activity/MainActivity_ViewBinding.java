/*
 * Assigns MainActivity's five view fields from the inflated layout and sets them back to null on
 * unbind. No click handlers are bound here, so the drawer and toolbar are wired in the activity
 * itself.
 */
package technology.speed.speedtechnology.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing or its view has the wrong
    // type, so a layout mismatch fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.content_main = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'content_main'", RelativeLayout.class);
    target.llInflateDrawer = Utils.findRequiredViewAsType(source, R.id.llInflateDrawer, "field 'llInflateDrawer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.navigationView = null;
    target.content_main = null;
    target.llInflateDrawer = null;
  }
}
