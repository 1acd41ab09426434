/*
 * Wires SearchOtpActivity's views and click handlers in the way ButterKnife.bind expects. The
 * constructor looks up each required view in the inflated layout, assigns the annotated fields and
 * attaches debouncing click listeners that forward to the activity's handlers. unbind reverses all
 * of it.
 */
package technology.speed.speedtechnology.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class SearchOtpActivity_ViewBinding implements Unbinder {
  private SearchOtpActivity target;
  private View viewDontReceiveOtp;
  private View viewOtpVerification;
  private View viewOtpBack;

  public SearchOtpActivity_ViewBinding(SearchOtpActivity target, View source) {
    this.target = target;

    target.etOTPCode = Utils.findRequiredViewAsType(source, R.id.etOTPCode, "field 'etOTPCode'", EditText.class);
    View view;
    // One lookup serves both the tvDontReceiveOTP field and the resend click handler;
    // findRequiredView throws if the id is absent from the layout, naming this description in the
    // error.
    view = Utils.findRequiredView(source, R.id.tvDontReceiveOTP, "field 'tvDontReceiveOTP' and method 'onResendOtpButtonClicked'");
    target.tvDontReceiveOTP = Utils.castView(view, R.id.tvDontReceiveOTP, "field 'tvDontReceiveOTP'", TextView.class);
    viewDontReceiveOtp = view;
    viewDontReceiveOtp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendOtpButtonClicked(v);
      }
    });
    viewOtpVerification = Utils.findRequiredView(source, R.id.btnOTPVerification, "method 'onVerifyButtonClicked'");
    viewOtpVerification.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyButtonClicked();
      }
    });
    viewOtpBack = Utils.findRequiredView(source, R.id.ivOtpBack, "method 'onBackButtonClicked'");
    viewOtpBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchOtpActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOTPCode = null;
    target.tvDontReceiveOTP = null;

    // Removing the listeners drops the anonymous classes' references to the activity once the
    // views are released.
    viewDontReceiveOtp.setOnClickListener(null);
    viewDontReceiveOtp = null;
    viewOtpVerification.setOnClickListener(null);
    viewOtpVerification = null;
    viewOtpBack.setOnClickListener(null);
    viewOtpBack = null;
  }
}
