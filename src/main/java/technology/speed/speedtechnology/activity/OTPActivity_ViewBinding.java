/*
 * Connects OTPActivity's views and click handlers. Four views are plain fields. The resend text
 * and the verify button are both fields and click targets, and the back icon is only a click
 * target. Every click goes through ButterKnife's DebouncingOnClickListener, which drops rapid
 * repeat clicks before calling the activity method. unbind clears the fields and detaches all
 * three listeners, in the reverse of how the constructor set them up.
 */
package technology.speed.speedtechnology.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  private View viewResendOtp;

  private View viewVerify;

  private View viewBack;

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    target.tvOTPTitle = Utils.findRequiredViewAsType(source, R.id.tvOTPTitle, "field 'tvOTPTitle'", TextView.class);
    target.tvOTPDetail = Utils.findRequiredViewAsType(source, R.id.tvOTPDetail, "field 'tvOTPDetail'", TextView.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.etOTPCode = Utils.findRequiredViewAsType(source, R.id.etOTPCode, "field 'etOTPCode'", EditText.class);
    // One lookup serves both the field and the listener. castView then checks that the view has
    // the field's type and throws with the quoted name if it does not.
    view = Utils.findRequiredView(source, R.id.tvDontReceiveOTP, "field 'tvDontReceiveOTP' and method 'onResendOtpButtonClicked'");
    target.tvDontReceiveOTP = Utils.castView(view, R.id.tvDontReceiveOTP, "field 'tvDontReceiveOTP'", TextView.class);
    // The view is kept here because unbind needs it to remove this listener.
    viewResendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendOtpButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOTPVerification, "field 'btnOTPVerification' and method 'onVerifyButtonClicked'");
    target.btnOTPVerification = Utils.castView(view, R.id.btnOTPVerification, "field 'btnOTPVerification'", Button.class);
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyButtonClicked(v);
      }
    });
    // The back icon has no field in the activity, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.ivOtpBack, "method 'onBackButtonPress'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonPress(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPActivity target = this.target;
    // target is cleared on the first call, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOTPTitle = null;
    target.tvOTPDetail = null;
    target.textInputLayout = null;
    target.etOTPCode = null;
    target.tvDontReceiveOTP = null;
    target.btnOTPVerification = null;

    // The anonymous listeners capture the activity. Clearing them stops these views from keeping
    // the activity reachable after unbind.
    viewResendOtp.setOnClickListener(null);
    viewResendOtp = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
