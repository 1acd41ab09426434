/*
 * Connects each view field of a SettingPageAdapter.MyViewHolder to its view in the row layout, and
 * later disconnects them. The constructor looks up eighteen views by id under the source view,
 * covering two image buttons, the part image and the text views, and stores each one in the
 * holder. unbind clears the target and then nulls every one of those fields. It can run only once:
 * after the first call the target is null and a second call throws IllegalStateException.
 */
package technology.speed.speedtechnology.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class SettingPageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings are already
   * gone.
   */
  private SettingPageAdapter.MyViewHolder target;

  /**
   * Utils.findRequiredViewAsType fails at once if an id is missing from the layout or the view has
   * the wrong class; the "field '…'" text names the field in that error.
   */
  public SettingPageAdapter$MyViewHolder_ViewBinding(SettingPageAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivButtonEdit = Utils.findRequiredViewAsType(source, R.id.ivButtonEdit, "field 'ivButtonEdit'", ImageView.class);
    target.ivButtonDelete = Utils.findRequiredViewAsType(source, R.id.ivButtonDelete, "field 'ivButtonDelete'", ImageView.class);
    target.tvSettingPartId = Utils.findRequiredViewAsType(source, R.id.tvSettingPartId, "field 'tvSettingPartId'", TextView.class);
    target.tvSettingPartIdLabel = Utils.findRequiredViewAsType(source, R.id.tvSettingPartIdLabel, "field 'tvSettingPartIdLabel'", TextView.class);
    target.tvSettingTime = Utils.findRequiredViewAsType(source, R.id.tvSettingTime, "field 'tvSettingTime'", TextView.class);
    target.tvSettingTimeLabel = Utils.findRequiredViewAsType(source, R.id.tvSettingTimeLabel, "field 'tvSettingTimeLabel'", TextView.class);
    target.tvSettingPartWeight = Utils.findRequiredViewAsType(source, R.id.tvSettingPartWeight, "field 'tvSettingPartWeight'", TextView.class);
    target.tvSettingPartWeightLabel = Utils.findRequiredViewAsType(source, R.id.tvSettingPartWeightLabel, "field 'tvSettingPartWeightLabel'", TextView.class);
    target.tvSettingPartCavity = Utils.findRequiredViewAsType(source, R.id.tvSettingPartCavity, "field 'tvSettingPartCavity'", TextView.class);
    target.tvSettingPartCavityLabel = Utils.findRequiredViewAsType(source, R.id.tvSettingPartCavityLabel, "field 'tvSettingPartCavityLabel'", TextView.class);
    target.tvSettingPartName = Utils.findRequiredViewAsType(source, R.id.tvSettingPartName, "field 'tvSettingPartName'", TextView.class);
    target.tvSettingPartNameLabel = Utils.findRequiredViewAsType(source, R.id.tvSettingPartNameLabel, "field 'tvSettingPartNameLabel'", TextView.class);
    target.ivSettingImage = Utils.findRequiredViewAsType(source, R.id.ivSettingImage, "field 'ivSettingImage'", ImageView.class);
    target.tvSettingProductionlabel = Utils.findRequiredViewAsType(source, R.id.tvSettingProductionlabel, "field 'tvSettingProductionlabel'", TextView.class);
    target.tvSettingProduction = Utils.findRequiredViewAsType(source, R.id.tvSettingProduction, "field 'tvSettingProduction'", TextView.class);
    target.tvSettingRunnerWeightLabel = Utils.findRequiredViewAsType(source, R.id.tvSettingRunnerWeightLabel, "field 'tvSettingRunnerWeightLabel'", TextView.class);
    target.tvSettingRunnerWeight = Utils.findRequiredViewAsType(source, R.id.tvSettingRunnerWeight, "field 'tvSettingRunnerWeight'", TextView.class);
    // tvSettingCounter has package-level access in the holder, and this class is in the same
    // package, so it can assign the field directly.
    target.tvSettingCounter = Utils.findRequiredViewAsType(source, R.id.tvSettingCounter, "field 'tvSettingCounter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views are nulled, so the guard on the previous check stops
    // any repeat call before any field is touched.
    SettingPageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that reads the holder's view fields gets null, so it must not run once
    // the row has been unbound.
    target.ivButtonEdit = null;
    target.ivButtonDelete = null;
    target.tvSettingPartId = null;
    target.tvSettingPartIdLabel = null;
    target.tvSettingTime = null;
    target.tvSettingTimeLabel = null;
    target.tvSettingPartWeight = null;
    target.tvSettingPartWeightLabel = null;
    target.tvSettingPartCavity = null;
    target.tvSettingPartCavityLabel = null;
    target.tvSettingPartName = null;
    target.tvSettingPartNameLabel = null;
    target.ivSettingImage = null;
    target.tvSettingProductionlabel = null;
    target.tvSettingProduction = null;
    target.tvSettingRunnerWeightLabel = null;
    target.tvSettingRunnerWeight = null;
    target.tvSettingCounter = null;
  }
}
