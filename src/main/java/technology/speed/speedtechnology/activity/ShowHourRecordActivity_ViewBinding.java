/*
 * Connects ShowHourRecordActivity to its layout. The constructor assigns every annotated view
 * field by id, each one required and type-checked, and routes the back arrow's clicks through a
 * debouncing listener to onBackButtonClicked. unbind nulls the fields and removes the listener so
 * the views no longer reference the activity.
 */
package technology.speed.speedtechnology.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class ShowHourRecordActivity_ViewBinding implements Unbinder {
  private ShowHourRecordActivity target;
  private View viewBack;

  public ShowHourRecordActivity_ViewBinding(ShowHourRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or the view is not of the
    // requested class, so the layout must contain all ten views; the description string names the
    // field in that error.
    target.llTableRowContainer = Utils.findRequiredViewAsType(source, R.id.llTableRowContainer, "field 'llTableRowContainer'", LinearLayout.class);
    target.tvHomeDetailTableTitleSrNoLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailTableTitleSrNoLabel, "field 'tvHomeDetailTableTitleSrNoLabel'", TextView.class);
    target.tvHomeDetailTableTitleHoursLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailTableTitleHoursLabel, "field 'tvHomeDetailTableTitleHoursLabel'", TextView.class);
    target.tvHomeDetailTableTitleProductionQtyLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailTableTitleProductionQtyLabel, "field 'tvHomeDetailTableTitleProductionQtyLabel'", TextView.class);
    target.tvHomeDetailTableTitleQtyLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailTableTitleQtyLabel, "field 'tvHomeDetailTableTitleQtyLabel'", TextView.class);
    target.tvHomeDetailTableTotalLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailTableTotalLabel, "field 'tvHomeDetailTableTotalLabel'", TextView.class);
    target.tvHomeDetailTableTotalHour = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailTableTotalHour, "field 'tvHomeDetailTableTotalHour'", TextView.class);
    target.tvHomeDetailTableTotalProduction = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailTableTotalProduction, "field 'tvHomeDetailTableTotalProduction'", TextView.class);
    target.tvHomeDetailTableTotalQty = Utils.findRequiredViewAsType(source, R.id.tvHomeDetailTableTotalQty, "field 'tvHomeDetailTableTotalQty'", TextView.class);
    target.swipeRefreshlayoutHomePage = Utils.findRequiredViewAsType(source, R.id.swipeRefreshlayoutHomePage, "field 'swipeRefreshlayoutHomePage'", SwipeRefreshLayout.class);
    // The back arrow is only a click source, not a field, so its view is kept here solely to
    // detach the listener in unbind.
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
    ShowHourRecordActivity target = this.target;
    // target is cleared first, so a repeat call fails fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTableRowContainer = null;
    target.tvHomeDetailTableTitleSrNoLabel = null;
    target.tvHomeDetailTableTitleHoursLabel = null;
    target.tvHomeDetailTableTitleProductionQtyLabel = null;
    target.tvHomeDetailTableTitleQtyLabel = null;
    target.tvHomeDetailTableTotalLabel = null;
    target.tvHomeDetailTableTotalHour = null;
    target.tvHomeDetailTableTotalProduction = null;
    target.tvHomeDetailTableTotalQty = null;
    target.swipeRefreshlayoutHomePage = null;

    // The listener's anonymous class holds the activity, so it is removed before the view
    // reference is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
