/*
 * Binder for LoginActivity. The constructor fills the two EditText fields and attaches debounced
 * click listeners to the login button and the forgot-password link, keeping both views so that
 * unbind can detach them. Unbind clears the fields and the listeners and may be called only once.
 */
package technology.speed.speedtechnology.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import technology.speed.speedtechnology.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewLogin;
    private View viewForgotPassword;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // One local is reused for both clickable views; each view is also stored in its own field,
        // because unbind needs them after the constructor returns.
        View view;
        target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.etLoginMobile, "field 'etLoginMobile'", EditText.class);
        target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.etLoginPassword, "field 'etLoginPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginButtonClicked'");
        viewLogin = view;
        // DebouncingOnClickListener drops further taps until the main thread has handled the
        // first, so a quick double tap starts at most one login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginButtonClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotPasswordClicked'");
        viewForgotPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForgotPasswordClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoginMobile = null;
        target.etLoginPassword = null;

        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewForgotPassword.setOnClickListener(null);
        viewForgotPassword = null;
    }
}
