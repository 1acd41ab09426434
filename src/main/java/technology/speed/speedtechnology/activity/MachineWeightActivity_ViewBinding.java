/*
 * Hooks MachineWeightActivity's back icon to onBackButtonClicked through a debounced listener and
 * removes that listener on unbind. After unbind the binder holds neither the activity nor the
 * view.
 */
package technology.speed.speedtechnology.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class MachineWeightActivity_ViewBinding implements Unbinder {
  private MachineWeightActivity target;
  private View viewBack;

  public MachineWeightActivity_ViewBinding(final MachineWeightActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks ivForgotBack, and the message names the handler method.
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
    // Only one unbind is allowed; the second call sees target as null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
