/*
 * Profile form for the signed-in user. setupViews creates the queue, session and loading dialog,
 * then fills the four text fields from the session. Tapping save checks the fields in order; once
 * all are filled, updateProfile sends a GET request and shows the server's answer in a Snackbar.
 * onDestroyView cancels requests tagged with this fragment and stops the queue.
 */
package technology.speed.speedtechnology.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

import org.json.JSONException;
import org.json.JSONObject;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.helper.SessionManager;

public class ProfileFragment extends Fragment {

    @BindView(R.id.etProfileCity)
    EditText etProfileCity;
    @BindView(R.id.etProfileEmail)
    EditText etProfileEmail;
    @BindView(R.id.etProfileMobile)
    EditText etProfileMobile;
    @BindView(R.id.etProfileUserName)
    EditText etProfileUserName;

    SweetAlertDialog progressDialog;

    SessionManager userSession;
    RequestQueue requestQueue;

    /**
     * The session must exist before fillFields reads it, and the dialog must exist before a save
     * can show it.
     */
    private void setupViews() {

        requestQueue = Volley.newRequestQueue(getActivity());
        userSession = new SessionManager(getActivity());

        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3D9CDB"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);

        fillFields();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    /**
     * Checks run in form order and stop at the first empty field, which gets the error text and
     * the focus. For example, a blank mobile together with a blank city flags only mobile. isEmpty
     * does not trim, so a field holding only spaces counts as filled.
     */
    @OnClick(R.id.btnSaveNow)
    public void onSaveButtonClicked() {
        String username = etProfileUserName.getText().toString();
        String mobileNumber = etProfileMobile.getText().toString();
        String email = etProfileEmail.getText().toString();
        String city = etProfileCity.getText().toString();

        if (username.isEmpty()) {
            etProfileUserName.setError("Please Enter Username");
            etProfileUserName.requestFocus();
        } else if (mobileNumber.isEmpty()) {
            etProfileMobile.setError("Please Enter Mobile");
            etProfileMobile.requestFocus();
        } else if (email.isEmpty()) {
            etProfileEmail.setError("Please Enter Email");
            etProfileEmail.requestFocus();
        } else if (city.isEmpty()) {
            etProfileCity.setError("Please Enter City");
            etProfileCity.requestFocus();
        } else {
            updateProfile(username, mobileNumber, email, city);
        }
    }

    private void updateProfile(String username, String mobileNumber, String email, String city) {
        // The dialog cannot be cancelled, so it blocks the form until one of the listeners below
        // dismisses it.
        progressDialog.show();

        String url = "http://backend.example/app/ms2/api/login.php?mobile=" + Uri.encode(username) + "&password=";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        Log.d("LoginActivity", response + "");
                        try {
                            JSONObject object = new JSONObject(response);
                            // The string "1" means success, and any other value shows the server's
                            // "message". A missing key lands in the catch with only a stack trace,
                            // after the dialog has already been dismissed.
                            if (object.getString("success").equals("1")) {
                                Snackbar.make(etProfileCity, "Update Success fully", Snackbar.LENGTH_LONG).show();
                            } else {
                                Snackbar.make(etProfileCity, object.getString("message"), Snackbar.LENGTH_LONG).show();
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

                // Network and HTTP errors get a fixed text rather than a server message.
                Snackbar.make(etProfileCity, "Please Check Internet Connection", Snackbar.LENGTH_LONG).show();
            }
        });
        // The tag lets onDestroyView cancel this fragment's pending save.
        stringRequest.setTag(this);
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);

    }


    /**
     * Session values go straight into the fields; calling this again resets the form to the stored
     * values.
     */
    public void fillFields() {
        etProfileUserName.setText(userSession.getUserName());
        etProfileMobile.setText(userSession.getMobile());
        etProfileEmail.setText(userSession.getEmail());
        etProfileCity.setText(userSession.getCity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // no answer reaches the fragment once its view is gone, and the queue's threads end
        requestQueue.cancelAll(this);
        requestQueue.stop();
    }
}
