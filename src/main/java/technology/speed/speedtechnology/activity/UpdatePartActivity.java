/*
 * Lets the user edit one record passed in through the intent extra "model_class", replace its
 * image and save its text fields to the backend. onCreate binds the views and calls setupViews,
 * which fills the form from the record and prepares the shared request queue and progress dialog.
 * The choose-image button starts a picker with request code 108. onActivityResult turns the
 * returned URI into a file path with getPathFromUri and hands it to uploadImage, which posts it at
 * once. The save button validates the fields and calls updatePart, whose success closes the
 * screen; both network paths show and dismiss the same progress dialog.
 */
package technology.speed.speedtechnology.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.e.a.aa;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.model.DayRecord;
import technology.speed.speedtechnology.helper.SessionManager;

public class UpdatePartActivity extends AppCompatActivity {
    @BindView(R.id.etPartUpdateId)
    EditText etPartUpdateId;

    @BindView(R.id.etPartUpdatePartName)
    EditText etPartUpdatePartName;

    @BindView(R.id.etPartUpdatePic)
    EditText etPartUpdatePic;

    @BindView(R.id.etPartUpdateWeight)
    EditText etPartUpdateWeight;

    @BindView(R.id.etPartUpdateRunnerWeight)
    EditText etPartUpdateRunnerWeight;

    @BindView(R.id.etPartUpdateTime)
    EditText etPartUpdateTime;

    @BindView(R.id.etPartUpdateProductionLimit)
    EditText etPartUpdateProductionLimit;

    @BindView(R.id.ivDayImage)
    ImageView ivDayImage;

    /**
     * Created once in setupViews and reused by every updatePart call.
     */
    RequestQueue requestQueue;
    /**
     * The record being edited, read once from the intent; setupViews copies its values into the
     * form.
     */
    DayRecord partModel;
    SessionManager sessionManager;
    /**
     * Shown when a request starts and dismissed in every success, failure and error callback;
     * because it is not cancelable, it blocks the form until a response arrives.
     */
    SweetAlertDialog progressDialog;
    /**
     * Path of the last picked image; stays empty until onActivityResult sets it.
     */
    String imagePath = "";

    // Resolves a document URI ("image:<id>") or a media URI (ending in the id) to a file path
    // through the media store.
    @SuppressLint("NewApi")
    public static String getPathFromUri(final Context context, final Uri uri) {

        // Document URIs give their id through DocumentsContract; any other URI is taken to end
        // with the id, so its last path segment is used.
        String wholeID = DocumentsContract.isDocumentUri(context, uri) ? DocumentsContract.getDocumentId(uri) : uri.getLastPathSegment();

        // Drops everything up to the first colon: "image:42" gives "42", while "42" has no colon,
        // so indexOf returns -1 and the string stays whole.
        String id = wholeID.substring(wholeID.indexOf(":") + 1);

        String[] column = {MediaStore.Images.Media.DATA};
        String sel = MediaStore.Images.Media._ID + "=?";

        Cursor cursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new String[]{id}, null);

        // An empty string, not null, is the result when the query returns no cursor or no matching
        // row.
        String filePath = "";
        if (cursor == null) {
            return filePath;
        }

        int columnIndex = cursor.getColumnIndex(column[0]);

        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }

        cursor.close();

        return filePath;
    }

    /**
     * Must run after ButterKnife.bind because it writes into the bound views, and it needs the
     * "model_class" extra because every value below comes from partModel.
     */
    private void setupViews() {
        requestQueue = Volley.newRequestQueue(this);
        partModel = (DayRecord) getIntent().getSerializableExtra("model_class");
        sessionManager = new SessionManager(this);

        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3D9CDB"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);
        etPartUpdateId.setEnabled(false);
        // Gaining focus opens the time picker instead of letting the user type; onTimeSet later
        // disables the field so it cannot regain focus and reopen the dialog.
        etPartUpdateTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showTimePicker();
                }
            }
        });


        // Shows the day id from its first "d" onward, so "xd15" becomes "d15"; the stored id is
        // expected to contain a "d", since indexOf gives -1 otherwise and substring throws.
        etPartUpdateId.setText(partModel.getDayId().substring(partModel.getDayId().indexOf("d")));
        etPartUpdatePartName.setText(partModel.getPartName());
        etPartUpdatePic.setText(partModel.getPic());
        etPartUpdateWeight.setText(partModel.getWeight());
        etPartUpdateRunnerWeight.setText(partModel.getRunnerWeight());
        etPartUpdateProductionLimit.setText(partModel.getProductionLimit());
        etPartUpdateTime.setText(partModel.getTime());

        Glide.with(this).load("http://backend.example/app/ms2" + partModel.getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.demo_pic).into(ivDayImage);


    }

    /**
     * Sends user_id, day_id and the image file as a multipart POST; it runs right after a pick,
     * separately from the save button, so the image changes even if the text edits are never
     * saved.
     */
    public void uploadImage(String path) {
        progressDialog.show();
        RequestParams params = new RequestParams();
        params.put("user_id", sessionManager.getUserId());
        params.put("day_id", partModel.getDayId());
        // If the path cannot be attached as a file, no request is sent, so the catch must dismiss
        // the dialog itself before returning.
        try {
            params.put("uploaded_file", new File(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "Please Select Image", Toast.LENGTH_LONG).show();
            return;
        }
        Log.d("UpdatePartActivity", "params" + params.toString());

        AsyncHttpClient client = new AsyncHttpClient();
        // Both timeouts are in milliseconds, so 500000 allows up to 500 seconds for a slow upload.
        client.setTimeout(500000);
        client.setResponseTimeout(500000);
        client.post(UpdatePartActivity.this, "http://backend.example/app/ms2/api/updat_day_image.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                progressDialog.dismiss();
                Log.d("PartAddActivity", new String(responseBody));
                try {
                    JSONObject object = new JSONObject(new String(responseBody));
                    // The server reports success as the string "1" in "success"; any other value
                    // shows its "message" instead.
                    if (object.getString("success").equals("1")) {
                        // The preview is reloaded from the local file, so the new picture appears
                        // without another download.
                        Glide.with(UpdatePartActivity.this).load(path)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.demo_pic).into(UpdatePartActivity.this.ivDayImage);
                        Toast.makeText(UpdatePartActivity.this, "Successfully Added...", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(UpdatePartActivity.this, "" + object.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                progressDialog.dismiss();
                // responseBody is null when no response was received
                String body = responseBody != null ? new String(responseBody) : "";
                Toast.makeText(UpdatePartActivity.this, "Your Part not Added" + body, Toast.LENGTH_LONG).show();
                Log.d("UpdatePartActivity", body);
            }
        });
    }

    /**
     * Sends all edited fields as query parameters of one GET through the shared Volley queue. The
     * user and day ids go in as they are, and the other values are URL-encoded.
     */
    public void updatePart(final String dayId, final String name, final String pic, final String weight, final String runnerWeight, final String productionLimit, final String time) {
        progressDialog.show();
        Log.d("UpdatePartActivity", "http://backend.example/app/ms2/api/update_dai.php?user_id=" + sessionManager.getUserId() + "&day_id=" + dayId + "&name=" + name + "&pic=" + pic + "&weight=" + weight + "&runner_weight=" + runnerWeight + "&production_limit=" + productionLimit);

        // URLEncoder applies form encoding, so a name such as "Part A&B" is sent as "Part+A%26B"
        // and cannot split the query string.
        String url = "http://backend.example/app/ms2/api/update_dai.php?user_id=" + sessionManager.getUserId() + "&day_id=" + dayId + "&name=" + URLEncoder.encode(name) + "&pic=" + URLEncoder.encode(pic) + "&weight=" + URLEncoder.encode(weight) + "&runner_weight=" + URLEncoder.encode(runnerWeight) + "&production_limit=" + URLEncoder.encode(productionLimit) + "&time=" + URLEncoder.encode(time);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        Log.d("UpdatePartActivity", "" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("success").equals("1")) {
                                onBackPressed();
                            } else {
                                Toast.makeText(UpdatePartActivity.this, object.getString("message"), Toast.LENGTH_LONG).show();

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
                Toast.makeText(UpdatePartActivity.this, "Please Check Internet Connection", Toast.LENGTH_LONG).show();

            }
        });
        requestQueue.add(request);

    }

    /**
     * The picker opens at 1:01:01 in 12-hour mode, and the chosen time is written without zero
     * padding, so 9 h 5 min 0 s becomes "9:5:0".
     */
    public void showTimePicker() {
        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                etPartUpdateTime.setText(hourOfDay + ":" + minute + ":" + second);
                etPartUpdateTime.setEnabled(false);
            }
        }, 1, 1, 1, false);
        tpd.show(getFragmentManager(), "Datepickerdialog");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the image chooser (code 108) is handled; a cancelled pick
        // leaves imagePath and the image unchanged.
        if (requestCode == 108 && resultCode == RESULT_OK) {
            imagePath = getPathFromUri(UpdatePartActivity.this, data.getData());
            uploadImage(imagePath);
            Log.d("PartAddActivity", imagePath + "hello:" + data.getData().getPath());
        }
    }

    @OnClick(R.id.ivForgotBack)
    public void onBackButtonClicked() {
        onBackPressed();
    }

    public void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * ACTION_GET_CONTENT inside a chooser lets any app that supplies images answer, and the result
     * comes back through onActivityResult with code 108.
     */
    @OnClick(R.id.btnChooseImage)
    public void onChooseImageButtonClicked(View view) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 108);
    }

    /**
     * The order matters: the layout must exist before ButterKnife.bind looks up views, and
     * setupViews needs the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_part);
        aa.a(getApplication(), "YOUR_APP_KEY");
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first empty one only; the time
     * field is not checked, so an empty time is sent as is.
     */
    @OnClick(R.id.btnSave)
    public void onSaveButtonClick() {
        String name = etPartUpdatePartName.getText().toString();
        String pic = etPartUpdatePic.getText().toString();
        String weight = etPartUpdateWeight.getText().toString();
        String runnerWeight = etPartUpdateRunnerWeight.getText().toString();
        String productionLimit = etPartUpdateProductionLimit.getText().toString();
        String time = etPartUpdateTime.getText().toString();

        if (name.isEmpty()) {
            Toast.makeText(this, "Please Enter Name", Toast.LENGTH_LONG).show();
        } else if (pic.isEmpty()) {
            Toast.makeText(this, "Please Enter Cavity", Toast.LENGTH_LONG).show();
        } else if (weight.isEmpty()) {
            Toast.makeText(this, "Please Enter Weight", Toast.LENGTH_LONG).show();
        } else if (runnerWeight.isEmpty()) {
            Toast.makeText(this, "Please Enter Runner Weight", Toast.LENGTH_LONG).show();
        } else if (productionLimit.isEmpty()) {
            Toast.makeText(this, "Please Enter production limit", Toast.LENGTH_LONG).show();
        } else {
            // Passes the record's full day id, not the shortened text shown in etPartUpdateId.
            updatePart(partModel.getDayId(), name, pic, weight, runnerWeight, productionLimit, time);
        }

    }
}
