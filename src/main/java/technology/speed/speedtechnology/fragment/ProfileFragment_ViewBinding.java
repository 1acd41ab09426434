/*
 * ButterKnife binding for ProfileFragment. The constructor writes the four profile text fields
 * into the fragment and wires the save button to onSaveButtonClicked through a debouncing
 * listener. unbind nulls the fields and removes that listener.
 */
package technology.speed.speedtechnology.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View viewSaveNow;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.etProfileCity = Utils.findRequiredViewAsType(source, R.id.etProfileCity, "field 'etProfileCity'", EditText.class);
    target.etProfileEmail = Utils.findRequiredViewAsType(source, R.id.etProfileEmail, "field 'etProfileEmail'", EditText.class);
    target.etProfileMobile = Utils.findRequiredViewAsType(source, R.id.etProfileMobile, "field 'etProfileMobile'", EditText.class);
    target.etProfileUserName = Utils.findRequiredViewAsType(source, R.id.etProfileUserName, "field 'etProfileUserName'", EditText.class);
    // The button is not stored on the fragment; the binding keeps it in viewSaveNow only so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.btnSaveNow, "method 'onSaveButtonClicked'");
    viewSaveNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no View, so the clicked view v is not passed on.
        target.onSaveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProfileCity = null;
    target.etProfileEmail = null;
    target.etProfileMobile = null;
    target.etProfileUserName = null;

    // Removing the listener is what stops clicks reaching the fragment, since the listener
    // captured target itself rather than reading the cleared field.
    viewSaveNow.setOnClickListener(null);
    viewSaveNow = null;
  }
}
