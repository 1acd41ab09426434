/*
 * Runs the login screens in Robolectric against the backend that TestSupport starts and reloads
 * before each test. The tests check that a good login stores the session and opens home, that a
 * forgotten password is reset through the OTP and password screens, that logout clears the
 * session, and that bad or missing input is refused. Each step types into views and clicks, then
 * idles the main looper until a toast or a started activity shows the asynchronous answer has
 * arrived.
 */
package technology.speed.speedtechnology.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static technology.speed.speedtechnology.TestSupport.click;
import static technology.speed.speedtechnology.TestSupport.idleUntil;
import static technology.speed.speedtechnology.TestSupport.idleUntilStarted;
import static technology.speed.speedtechnology.TestSupport.idleUntilToast;
import static technology.speed.speedtechnology.TestSupport.launch;
import static technology.speed.speedtechnology.TestSupport.next;
import static technology.speed.speedtechnology.TestSupport.type;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.TestSupport;
import technology.speed.speedtechnology.helper.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startBackend() throws Exception {
        // Reloading the data before each test keeps a password changed in one test from breaking
        // the logins of the next.
        TestSupport.backend();
    }

    private LoginActivity logIn(String mobile, String password) throws Exception {
        // The cast holds only while LoginActivity is the manifest's launcher activity; the click
        // sends the login request, and callers wait for its answer themselves.
        LoginActivity login = (LoginActivity) launch();
        type(login, R.id.etLoginMobile, mobile);
        type(login, R.id.etLoginPassword, password);
        click(login, R.id.btnLogin);
        return login;
    }

    @Test
    public void logInKeepsTheUserAndOpensHome() throws Exception {
        LoginActivity login = logIn("9876543210", "secret1");
        idleUntilStarted(login);

        // The stored id and name are those of the data file's first user, the same values
        // TestSupport.logInFirstUser writes.
        assertEquals("1", new SessionManager(login).getUserId());
        assertEquals("Ravi Patel", new SessionManager(login).getUserName());
        assertTrue(login.isFinishing());
        MainActivity main = next(login, MainActivity.class);
        assertEquals("Home", main.getSupportActionBar().getTitle());
        RecyclerView list = main.findViewById(R.id.rvHomeRecyclerview);
        // The home list fills asynchronously, and two rows are the two machines in the reloaded
        // data.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void forgottenPasswordIsResetByOtp() throws Exception {
        LoginActivity login = (LoginActivity) launch();
        type(login, R.id.etLoginMobile, "9876543210");
        click(login, R.id.tvForgotPassword);
        idleUntilStarted(login);
        OTPActivity otp = next(login, OTPActivity.class);
        // OTPActivity carries on the mobile number typed on the login screen.
        assertEquals("9876543210", otp.mobileNumber);

        click(otp, R.id.tvDontReceiveOTP);
        idleUntilToast("OTP send successfully");
        // The code typed is the one held in the activity's otp field.
        type(otp, R.id.etOTPCode, otp.otp);
        click(otp, R.id.btnOTPVerification);
        PasswordActivity password = next(otp, PasswordActivity.class);

        type(password, R.id.etResetPassword, "n3w-secret");
        type(password, R.id.etConfirmPassword, "n3w-secret");
        click(password, R.id.btnResetPasswordNow);
        idleUntilToast("Password successfully change Please login");
        assertTrue(password.isFinishing());

        // Logging in with the new password shows the change reached the backend, not just the
        // form.
        LoginActivity again = logIn("9876543210", "n3w-secret");
        idleUntilStarted(again);
        next(again, MainActivity.class);
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() throws Exception {
        // With a session already stored, launching LoginActivity forwards straight to
        // MainActivity, and next finds that start without any idling.
        TestSupport.logInFirstUser();
        LoginActivity login = (LoginActivity) launch();
        MainActivity main = next(login, MainActivity.class);

        click(main, R.id.llDrawerLogout);

        assertFalse(new SessionManager(main).isLoggedIn());
        assertTrue(main.isFinishing());
        LoginActivity back = next(main, LoginActivity.class);
        // Once the session is cleared, the new LoginActivity stays put instead of forwarding
        // again.
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void formsRefuseMissingOrWrongInput() throws Exception {
        LoginActivity login = logIn("", "secret1");
        // Empty fields are refused at once, so the toast is checked without waiting for the
        // backend.
        assertEquals("Please enter mobile number", ShadowToast.getTextOfLatestToast());
        logIn("9876543210", "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        login = logIn("9876543210", "wrong");
        idleUntilToast("Invalid mobile number or password");
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.etLoginMobile, "5550000000");
        click(login, R.id.tvForgotPassword);
        idleUntilToast("Mobile number not registered");

        type(login, R.id.etLoginMobile, "9876543210");
        click(login, R.id.tvForgotPassword);
        idleUntilStarted(login);
        OTPActivity otp = next(login, OTPActivity.class);
        // Prefixing the real code guarantees a wrong one whatever otp.otp holds.
        type(otp, R.id.etOTPCode, "not" + otp.otp);
        click(otp, R.id.btnOTPVerification);
        assertNull(shadowOf(otp).getNextStartedActivity());

        // PasswordActivity is built directly with only a mobile extra, skipping the OTP steps, to
        // reach its own form check.
        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class,
                new Intent().putExtra("mobile", "9876543210")).setup().get();
        type(password, R.id.etResetPassword, "n3w-secret");
        // The two passwords differ only in the last letter's case, so the match must be exact.
        type(password, R.id.etConfirmPassword, "n3w-secreT");
        click(password, R.id.btnResetPasswordNow);
        assertEquals("confirm password not match", ShadowToast.getTextOfLatestToast());
    }
}
