/*
 * ButterKnife binding for HomeFragment. The constructor finds the recycler, loader layout,
 * no-connection layout and swipe-refresh layout by id and writes them into the fragment's fields;
 * each view is required and checked against its class. unbind nulls all four fields.
 */
package technology.speed.speedtechnology.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, and
    // it names the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvHomeRecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llLoaderLayout = Utils.findRequiredViewAsType(source, R.id.llLoaderLayout, "field 'llLoaderLayout'", LinearLayout.class);
    target.llNoInternetConnectionLayout = Utils.findRequiredViewAsType(source, R.id.llNoInternetConnection, "field 'llNoInternetConnectionLayout'", LinearLayout.class);
    target.swipeRefreshlayoutHomePage = Utils.findRequiredViewAsType(source, R.id.swipeRefreshlayoutHomePage, "field 'swipeRefreshlayoutHomePage'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws at the check above instead of
    // clearing them again.
    this.target = null;

    target.recyclerView = null;
    target.llLoaderLayout = null;
    target.llNoInternetConnectionLayout = null;
    target.swipeRefreshlayoutHomePage = null;
  }
}
