/*
 * Connects each view field of a SearchAdapter.MyViewHolder to its view in the row layout, and
 * later disconnects them. The constructor looks up fourteen views by id under the given source
 * view and stores each one in the holder's public fields; unbind sets all those fields back to
 * null. The two steps are meant to run once each, in that order: after unbind has run, the held
 * target is null, so a second unbind throws.
 */
package technology.speed.speedtechnology.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class SearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, and that null is how a repeat
   * call is detected.
   */
  private SearchAdapter.MyViewHolder target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, so a missing id or a view of the wrong class
   * fails at once with an exception whose message uses the "field '…'" text. The holder is never
   * left with a null field after construction succeeds.
   */
  public SearchAdapter$MyViewHolder_ViewBinding(SearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivHomeAdapterImage = Utils.findRequiredViewAsType(source, R.id.ivHomeAdapterImage, "field 'ivHomeAdapterImage'", ImageView.class);
    target.tvHomeAdapterMachineNameLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterMachineNameLabel, "field 'tvHomeAdapterMachineNameLabel'", TextView.class);
    target.tvHomeAdapterMachineName = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterMachineName, "field 'tvHomeAdapterMachineName'", TextView.class);
    target.tvHomeAdapterPartNameLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterPartNameLabel, "field 'tvHomeAdapterPartNameLabel'", TextView.class);
    target.tvHomeAdapterPartName = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterPartName, "field 'tvHomeAdapterPartName'", TextView.class);
    target.tvHomeAdapterTotalProductionLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterTotalProductionLabel, "field 'tvHomeAdapterTotalProductionLabel'", TextView.class);
    target.tvHomeAdapterTotalProduction = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterTotalProduction, "field 'tvHomeAdapterTotalProduction'", TextView.class);
    target.llRowContainer = Utils.findRequiredViewAsType(source, R.id.llRowContainer, "field 'llRowContainer'", LinearLayout.class);
    target.tvHomeAdapterStartDate = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterStartDate, "field 'tvHomeAdapterStartDate'", TextView.class);
    target.tvHomeAdapterStartDateLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterStartDateLabel, "field 'tvHomeAdapterStartDateLabel'", TextView.class);
    target.tvHomeAdapterEnadDateLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterEnadDateLabel, "field 'tvHomeAdapterEnadDateLabel'", TextView.class);
    target.tvHomeAdapterEndDate = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterEndDate, "field 'tvHomeAdapterEndDate'", TextView.class);
    target.tvHomeAdapterTotalWeight = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterTotalWeight, "field 'tvHomeAdapterTotalWeight'", TextView.class);
    target.tvHomeAdapterTotalWeightLabel = Utils.findRequiredViewAsType(source, R.id.tvHomeAdapterTotalWeightLabel, "field 'tvHomeAdapterTotalWeightLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the field is cleared before the views are nulled, so the
    // check on the next line rejects any later call.
    SearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be released even if the holder object itself is
    // kept; any code that touches these fields after unbind gets null.
    target.ivHomeAdapterImage = null;
    target.tvHomeAdapterMachineNameLabel = null;
    target.tvHomeAdapterMachineName = null;
    target.tvHomeAdapterPartNameLabel = null;
    target.tvHomeAdapterPartName = null;
    target.tvHomeAdapterTotalProductionLabel = null;
    target.tvHomeAdapterTotalProduction = null;
    target.llRowContainer = null;
    target.tvHomeAdapterStartDate = null;
    target.tvHomeAdapterStartDateLabel = null;
    target.tvHomeAdapterEnadDateLabel = null;
    target.tvHomeAdapterEndDate = null;
    target.tvHomeAdapterTotalWeight = null;
    target.tvHomeAdapterTotalWeightLabel = null;
  }
}
