/*
 * Checks a mobile number with a one-time code. onCreate binds the views and calls setupViews,
 * which applies a custom font, reads the "mobile" and "otp" extras, and builds the request queue,
 * the session and the progress dialog. The resend link calls sendOtp, whose success response
 * replaces otp with the code parsed from the server message. The verify button compares the typed
 * code with otp. On a match it opens PasswordActivity with the number and code and finishes this
 * screen.
 */
package technology.speed.speedtechnology.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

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

public class OTPActivity extends AppCompatActivity {
    String mobileNumber, otp;
    RequestQueue requestQueue;
    SessionManager session;
    SweetAlertDialog progressDialog;
    @BindView(R.id.btnOTPVerification)
    Button btnOTPVerification;
    @BindView(R.id.etOTPCode)
    EditText etOTPCode;
    @BindView(R.id.textInputLayout)
    TextInputLayout textInputLayout;
    @BindView(R.id.tvDontReceiveOTP)
    TextView tvDontReceiveOTP;
    @BindView(R.id.tvOTPDetail)
    TextView tvOTPDetail;
    @BindView(R.id.tvOTPTitle)
    TextView tvOTPTitle;

    /**
     * Needs setupViews to have run first, because it uses progressDialog and requestQueue.
     */
    public void sendOtp(String mobileNumber) {
        progressDialog.show();

        // The number is appended without URI encoding.
        String url = "http://backend.example/app/ms2/api/number_verify.php?number=" + mobileNumber;

        StringRequest otpRequest = new StringRequest(StringRequest.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                // The response carries the OTP, so its body is not logged.
                Log.d("LoginActivity", "OTP response received");

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Success is recognised only when "success" reads as the string "1".
                    if (jsonObject.getString("success").equals("1")) {
                        String message = jsonObject.getString("message");
                        // The code is taken as the text after the first colon, unchanged.
                        // "Code:4821" yields "4821", so a space after the colon becomes part of
                        // otp. A message with no colon throws ArrayIndexOutOfBoundsException,
                        // which the JSONException catch below does not handle.
                        String[] messageParts = message.split(":");
                        otp = messageParts[1];

                        Toast.makeText(OTPActivity.this, "OTP send successfully", Toast.LENGTH_LONG).show();

                    } else {
                        // On failure the server's own message is shown and otp keeps its earlier
                        // value.
                        Toast.makeText(OTPActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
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
                progressDialog.dismiss();
                // Any Volley failure, including an HTTP error status, shows this same toast.
                Toast.makeText(OTPActivity.this, "Please check internet connection", Toast.LENGTH_LONG).show();
            }
        });

        requestQueue.add(otpRequest);

    }

    public void setupViews() {
        // The font asset is loaded from the app's assets. If the file is missing, setupViews
        // throws.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/YuGothR.ttc");
        tvOTPTitle.setTypeface(typeface);
        tvOTPDetail.setTypeface(typeface);
        textInputLayout.setTypeface(typeface);
        etOTPCode.setTypeface(typeface);
        tvDontReceiveOTP.setTypeface(typeface);
        btnOTPVerification.setTypeface(typeface);

        mobileNumber = getIntent().getStringExtra("mobile");
        // This sets the starting expected code. Each successful resend overwrites it.
        otp = getIntent().getStringExtra("otp");

        requestQueue = Volley.newRequestQueue(this);
        session = new SessionManager(OTPActivity.this);

        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3D9CDB"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);
    }

    @OnClick(R.id.ivOtpBack)
    public void onBackButtonPress(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        aa.a(this.getApplication(), "YOUR_API_KEY");
        ButterKnife.bind(this);
        setupViews();
    }

    @OnClick(R.id.tvDontReceiveOTP)
    public void onResendOtpButtonClicked(View v) {
        sendOtp(mobileNumber);
    }

    @OnClick(R.id.btnOTPVerification)
    public void onVerifyButtonClicked(View v) {
        String strOTPCode = etOTPCode.getText().toString();
        // Only a completely empty field is rejected. Spaces count as input.
        if (etOTPCode.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter Otp", Toast.LENGTH_LONG).show();
        } else {
            // A wrong code produces no message, and the screen stays as it is.
            if (otp.equals(strOTPCode)) {
                Intent intent = new Intent(OTPActivity.this, PasswordActivity.class);
                intent.putExtra("mobile", mobileNumber);
                intent.putExtra("otp", otp);
                startActivity(intent);
                // This screen finishes, so Back from PasswordActivity does not return to it.
                finish();
            }
        }
    }
}
