/*
 * Finds MachineWeightFragment's llContainer in the inflated fragment view and clears that field
 * again on unbind, which throws if called twice.
 */
package technology.speed.speedtechnology.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class MachineWeightFragment_ViewBinding implements Unbinder {
  private MachineWeightFragment target;

  public MachineWeightFragment_ViewBinding(MachineWeightFragment target, View source) {
    this.target = target;

    // Throws if the view has no llContainer or if it isn't a LinearLayout, so rows can't be added
    // to a missing container.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MachineWeightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
  }
}
