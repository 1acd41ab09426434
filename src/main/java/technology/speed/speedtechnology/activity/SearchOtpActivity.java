/*
 * Verifies a one-time code for the logged-in user before opening SearchActivity. On creation it
 * builds a Volley queue, a session and a non-cancelable progress dialog, then immediately requests
 * a code from the otp endpoint. The same request runs again when the "didn't receive" text is
 * tapped. The response callback stores the expected code in otpCode, and the verify button
 * compares the typed text against it, so verification can only succeed after a successful response
 * has arrived.
 */
package technology.speed.speedtechnology.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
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

public class SearchOtpActivity extends AppCompatActivity {
    /**
     * Shared by every resend; Volley delivers its callbacks on the main thread, so they can touch
     * the dialog and fields directly.
     */
    RequestQueue requestQueue;
    /**
     * Expected code, null until the first successful response and replaced on each later one.
     */
    String otpCode;
    SessionManager session;
    SweetAlertDialog progressDialog;

    @BindView(R.id.etOTPCode)
    EditText etOTPCode;
    @BindView(R.id.tvDontReceiveOTP)
    TextView tvDontReceiveOTP;

    private void initialize() {

        requestQueue = Volley.newRequestQueue(this);
        session = new SessionManager(this);
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3D9CDB"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);

        // Asks for a code as soon as the screen opens; progressDialog must already exist because
        // the request shows it, and passing null is fine because the method never reads its view
        // argument.
        onResendOtpButtonClicked(null);
    }


    @OnClick(R.id.ivOtpBack)
    public void onBackButtonClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_otp);
        aa.a(getApplication(), "YOUR_APP_KEY");
        ButterKnife.bind(this);
        initialize();

    }

    @OnClick(R.id.btnOTPVerification)
    public void onVerifyButtonClicked() {

        // String.equals against a null otpCode returns false, so tapping verify before a code
        // arrives only shows the mismatch toast.
        if (etOTPCode.getText().toString().equals(otpCode)) {
            startActivity(new Intent(SearchOtpActivity.this, SearchActivity.class));
            // finish() removes this screen so that back from SearchActivity does not return to
            // code entry.
            finish();
        } else {
            Toast.makeText(this, "Otp not match", Toast.LENGTH_LONG).show();
        }

    }

    @OnClick(R.id.tvDontReceiveOTP)
    public void onResendOtpButtonClicked(View view) {
        progressDialog.show();
        // The user id comes from the session and is appended unencoded as the only query
        // parameter.
        String url = "http://api-host.example/app/ms2/api/otp.php?user_id=" + session.getUserId();
        StringRequest stringRequest =
                new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed before parsing so a malformed body still clears
                        // it; a JSONException is only logged and leaves otpCode as it was.
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("success").equals("1")) {
                                // the code follows the first ':' of the message
                                otpCode = jsonObject.getString("message");
                                String[] messageParts = otpCode.split(":");
                                // Example: a message "Code:4821" splits into ["Code", "4821"],
                                // giving "4821"; the message must contain a colon for index 1 to
                                // exist.
                                otpCode = messageParts[1];
                            } else {
                                Toast.makeText(SearchOtpActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("LoginActivity", "response:" + error.getMessage());
                        error.printStackTrace();
                        // Network and HTTP failures dismiss the dialog as well, so it does not
                        // stay up over the screen after an error.
                        progressDialog.dismiss();
                        Toast.makeText(getBaseContext(), "Please check internet connection...", Toast.LENGTH_LONG).show();
                    }
                });

        requestQueue.add(stringRequest);

    }
}
