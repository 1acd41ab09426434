/*
 * Lets a user set a new password after the forgot-password step. The mobile number arrives as the
 * intent extra mobile and is sent as the user id. onResetPasswordButtonClicked checks that both
 * fields are filled and equal, then resetPassword issues a Volley GET with the password in the
 * query string. initViews must run first, since it reads the extra and creates the request queue
 * and progress dialog the request needs. A success value of 1 closes the screen; any other answer
 * shows the server's message.
 */
package technology.speed.speedtechnology.activity;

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

public class PasswordActivity extends AppCompatActivity {

    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.etResetPassword)
    EditText etResetPassword;

    String mobile;

    SweetAlertDialog progressDialog;

    RequestQueue requestQueue;
    SessionManager session;

    private void initViews() {
        // Null when the starting intent lacks the extra, and string concatenation then puts the
        // text null into the query.
        mobile = getIntent().getStringExtra("mobile");

        requestQueue = Volley.newRequestQueue(this);
        session = new SessionManager(this);
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3D9CDB"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);
    }

    public void resetPassword(String password) {
        progressDialog.show();
        // The password is percent-encoded so characters such as & or spaces do not break the query
        // string. The mobile value is appended as is.
        String url = "http://backend.example/app/ms2/api/forgetpassword.php" +
                "?password=" + Uri.encode(password) +
                "&user_id=" + mobile;

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        Log.d("Password", "" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // A body that is not JSON, or that has no success key, is only logged.
                            // The dialog is already dismissed, so the screen simply stays open.
                            if (object.getString("success").equals("1")) {
                                Toast.makeText(PasswordActivity.this, "Password successfully change Please login", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(PasswordActivity.this, object.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("LoginActivity", "response:" + error.getMessage());
                        error.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(PasswordActivity.this, "Please check internet connection", Toast.LENGTH_LONG).show();
                    }
                }
        );
        requestQueue.add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        aa.a(getApplication(), "YOUR_APP_ID");
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick(R.id.btnResetPasswordNow)
    public void onResetPasswordButtonClicked(View view) {
        String password = etResetPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();

        if (password.isEmpty()) {
            Toast.makeText(this, "Please enter password", Toast.LENGTH_LONG).show();
        } else if (confirmPassword.isEmpty()) {
            Toast.makeText(this, "Please Confirm password", Toast.LENGTH_LONG).show();
        } else if (!password.equals(confirmPassword)) {
            Toast.makeText(this, "confirm password not match", Toast.LENGTH_LONG).show();
        } else {
            // Both strings are equal at this point, so sending the confirmation is the same as
            // sending the password.
            resetPassword(confirmPassword);
        }
    }
}
