/*
 * Wires MachineWeightDetailActivity's layout to its code. The constructor stores llContainer and
 * routes clicks on the back icon to onBackButtonPressed through a debouncing listener. unbind
 * undoes both.
 */
package technology.speed.speedtechnology.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class MachineWeightDetailActivity_ViewBinding implements Unbinder {
  private MachineWeightDetailActivity target;

  private View viewBack;

  @UiThread
  public MachineWeightDetailActivity_ViewBinding(final MachineWeightDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws here with the quoted field name, so the
    // failure shows up at bind time.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivForgotBack, "method 'onBackButtonPressed'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonPressed(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineWeightDetailActivity target = this.target;
    // target is cleared on the first call, so any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;

    // viewBack is kept only so that its listener can be removed here.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
