/*
 * Login screen that checks a mobile number and password against the backend and, on success,
 * stores the user in SessionManager and moves on to MainActivity. onCreate binds the fields, then
 * initViews builds the request queue, the session and the progress dialog, and skips straight
 * ahead if a session already exists. Both login and the forgot-password flow show the shared
 * progress dialog before sending a GET request, and every response or error handler dismisses it
 * first. Forgot password asks the backend to send a code and opens OTPActivity with the number and
 * the code taken from the reply.
 */
package technology.speed.speedtechnology.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.e.a.aa;

import org.json.JSONException;
import org.json.JSONObject;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.helper.SessionManager;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.etLoginMobile)
    EditText etLoginMobile;
    @BindView(R.id.etLoginPassword)
    EditText etLoginPassword;

    RequestQueue requestQueue;
    SessionManager session;
    SweetAlertDialog progressDialog;

    /**
     * Shared error handler for both requests. Volley calls it for network failures and for
     * non-success HTTP statuses, so it also closes the dialog shown by login or sendOtp.
     */
    Response.ErrorListener connectionError = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Log.d("LoginActivity", "response:" + error.getMessage());
            progressDialog.dismiss();
            Toast.makeText(LoginActivity.this, "Please check internet connection", Toast.LENGTH_LONG).show();
        }
    };

    private void initViews() {
        requestQueue = Volley.newRequestQueue(this);
        session = new SessionManager(this);

        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3D9CDB"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);

        // Checked after the dialog and the queue exist; an existing session goes straight to
        // MainActivity, and finish drops this screen.
        if (session.isLoggedIn()) {
            openMainActivity();
        }
    }

    public void openMainActivity() {
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        // Finishing removes the login screen from the back stack, so Back from MainActivity
        // doesn't return here.
        finish();
    }

    public void login(String mobile, String password) {
        progressDialog.show();
        // Uri.encode escapes each value, so a number typed as "98 76" is sent as "98%2076" and an
        // "&" in the password can't split the query.
        String url = "http://backend.example/app/ms2/api/login.php?mobile=" + Uri.encode(mobile) + "&password=" + Uri.encode(password);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString also turns a numeric 1 into "1", so either form counts as
                            // success. A reply that isn't JSON or lacks "success" throws; the
                            // exception is only printed, which leaves the user on this screen with
                            // the dialog closed.
                            if (object.getString("success").equals("1")) {
                                JSONObject user = object.getJSONObject("data");
                                // All five fields are read before the session is written, so a
                                // missing field throws first and no partial session is stored.
                                session.createLoginSession(user.getString("user_id"), user.getString("username"),
                                        user.getString("mobile"), user.getString("email"), user.getString("city"));
                                openMainActivity();
                            } else {
                                Toast.makeText(LoginActivity.this, object.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, connectionError);
        requestQueue.add(request);
    }

    public void sendOtp(final String mobile) {
        progressDialog.show();
        String url = "http://backend.example/app/ms2/api/number_verify.php?number=" + Uri.encode(mobile);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("success").equals("1")) {
                                // the code follows the first ':' of the message
                                Intent intent = new Intent(LoginActivity.this, OTPActivity.class);
                                intent.putExtra("mobile", mobile);
                                // split(":")[1] takes the text between the first and second colon:
                                // a message "Code:4821" yields "4821".
                                intent.putExtra("otp", object.getString("message").split(":")[1]);
                                startActivity(intent);
                            } else {
                                Toast.makeText(LoginActivity.this, object.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, connectionError);
        requestQueue.add(request);
    }

    @OnClick(R.id.btnLogin)
    public void onLoginButtonClicked(View view) {
        String mobile = etLoginMobile.getText().toString();
        String password = etLoginPassword.getText().toString();

        // Only emptiness is checked, mobile first and then password, so at most one toast appears
        // and input made only of spaces passes.
        if (mobile.isEmpty()) {
            Toast.makeText(this, "Please enter mobile number", Toast.LENGTH_LONG).show();
        } else if (password.isEmpty()) {
            Toast.makeText(this, "Please enter password", Toast.LENGTH_LONG).show();
        } else {
            login(mobile, password);
        }
    }

    @OnClick(R.id.tvForgotPassword)
    public void onForgotPasswordClicked(View view) {
        String mobile = etLoginMobile.getText().toString();
        if (mobile.isEmpty()) {
            Toast.makeText(this, "Please enter mobile number", Toast.LENGTH_LONG).show();
        } else {
            sendOtp(mobile);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        aa.a(getApplication(), "YOUR_API_KEY");
        ButterKnife.bind(this);
        // initViews runs after bind, and it may start MainActivity and finish this activity
        // straight away.
        initViews();
    }
}
