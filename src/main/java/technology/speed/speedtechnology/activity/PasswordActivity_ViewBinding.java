/*
 * Binds PasswordActivity's two password fields and routes taps on the reset button to
 * onResetPasswordButtonClicked, passing the clicked view. Each lookup throws if its id is missing
 * from the layout. unbind nulls the target before clearing the fields and the listener, so a
 * second call throws rather than repeating the work.
 */
package technology.speed.speedtechnology.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    private View resetPasswordButton;

    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
        target.etResetPassword = Utils.findRequiredViewAsType(source, R.id.etResetPassword, "field 'etResetPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnResetPasswordNow, "method 'onResetPasswordButtonClicked'");
        resetPasswordButton = view;
        // Debounced, so a quick double tap does not send two reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResetPasswordButtonClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etConfirmPassword = null;
        target.etResetPassword = null;

        resetPasswordButton.setOnClickListener(null);
        resetPasswordButton = null;
    }
}
