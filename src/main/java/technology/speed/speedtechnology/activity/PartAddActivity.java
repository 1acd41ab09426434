/*
 * Collects a new part's name, pic, weight, runner weight, production limit, time and image, then
 * posts them as a multipart form to the backend. The image flow runs from
 * onChooseImageButtonClicked through either the permission request or the system chooser to
 * onActivityResult. onActivityResult turns the returned URI into a file path and keeps it in
 * imagePath. onSaveButtonClick checks the fields and imagePath before calling uploadPart, which
 * shows the shared progress dialog and leaves the screen when the server reports success. onCreate
 * must bind the views before initViews, which creates the session and dialog that the other
 * methods use.
 */
package technology.speed.speedtechnology.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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

import com.bumptech.glide.Glide;
import com.e.a.aa;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.File;
import java.io.FileNotFoundException;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.helper.SessionManager;

public class PartAddActivity extends AppCompatActivity {

    @BindView(R.id.etPartAddId)
    EditText etPartAddId;
    @BindView(R.id.etPartAddPartName)
    EditText etPartAddPartName;
    @BindView(R.id.etPartAddPic)
    EditText etPartAddPic;
    @BindView(R.id.etPartAddWeight)
    EditText etPartAddWeight;
    @BindView(R.id.etPartAddRunnerWeight)
    EditText etPartAddRunnerWeight;
    @BindView(R.id.etPartAddTime)
    EditText etPartAddTime;
    @BindView(R.id.etPartAddProductionLimit)
    EditText etPartAddProductionLimit;
    @BindView(R.id.ivShowImage)
    ImageView ivShowImage;

    /**
     * Empty means no image has been chosen, and onSaveButtonClick refuses to upload while it stays
     * empty. getPathFromUri never returns null, so that check cannot throw.
     */
    String imagePath = "";

    SweetAlertDialog progressDialog;
    SessionManager session;

    /**
     * Resolves a content URI to a file path by reading the media DATA column from the first row of
     * the query. When the resolver returns no cursor, the URI's own path is used. When the query
     * throws, the result stays empty.
     */
    private String getPathFromUri(Uri contentUri) {
        String path = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                path = contentUri.getPath();
            } else {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // getString gives null when the column holds no value; turning it into empty keeps the
        // caller's single empty check working.
        if (path == null) {
            path = "";
        }
        Log.d("PartAddActivity", path);
        return path;
    }

    /**
     * Needs bound views, so it runs after ButterKnife.bind in onCreate. It builds the session and
     * the non-cancelable progress dialog that uploadPart shows and dismisses.
     */
    private void initViews() {
        session = new SessionManager(this);
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3D9CDB"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);

        // The time picker opens whenever the field gains focus. Once a time is set the field is
        // disabled, so it no longer takes focus and the picker does not come back.
        etPartAddTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showTimePicker();
                }
            }
        });
    }

    /**
     * Sends every argument, the session's user id and the current text of the time field as form
     * fields, with the image attached as uploaded_file. onSaveButtonClick passes an empty string
     * for id.
     */
    public void uploadPart(String id, String partName, String pic, String weight, String runnerWeight, String imgPath, String productionLimit) {
        progressDialog.show();

        RequestParams params = new RequestParams();
        params.put("user_id", session.getUserId());
        params.put("id", id);
        params.put("name", partName);
        params.put("pic", pic);
        params.put("weight", weight);
        params.put("runner_weight", runnerWeight);
        params.put("production_limit", productionLimit);
        params.put("time", etPartAddTime.getText().toString());

        // RequestParams throws FileNotFoundException when the path names no existing file, for
        // example when getPathFromUri fell back to a URI path that is not on disk. In that case
        // the dialog is dismissed and no request is sent.
        try {
            params.put("uploaded_file", new File(imgPath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "Please Select Image", Toast.LENGTH_LONG).show();
            return;
        }
        Log.d("PartAddActivity", params.toString());
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(50000000);
        client.post(this, "http://backend.example/app/ms2/api/add_dai.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Log.d("PartAddActivity", new String(bytes));
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(new String(bytes));
                    // A success value of 0 shows the server's message and keeps the form open; any
                    // other value leaves the screen. A body that is not JSON, or that lacks
                    // success, is only logged.
                    if (object.getString("success").equals("0")) {
                        Toast.makeText(PartAddActivity.this, object.getString("message"), Toast.LENGTH_LONG).show();
                    } else {
                        onBackPressed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // the body is missing when the request never reached the server
                Log.d("PartAddActivity", bytes != null ? new String(bytes) : "");
                progressDialog.dismiss();
                Toast.makeText(PartAddActivity.this, "Your Part not Added", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                Log.d("PartAddActivity", "" + bytesWritten);
            }
        });
    }

    /**
     * Starts the dialog at 1:01:01. It writes the chosen time as hour:minute:second without zero
     * padding, so 9 h 5 min 0 s becomes 9:5:0.
     */
    public void showTimePicker() {
        TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                etPartAddTime.setText(hourOfDay + ":" + minute + ":" + second);
                etPartAddTime.setEnabled(false);
            }
        }, 1, 1, 1, false);

        tpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.ivForgotBack)
    public void onBackButtonPressed() {
        onBackPressed();
    }

    /**
     * Opens the chooser at once when storage permission is held. Otherwise it asks for write and
     * read storage with request code 105, and onRequestPermissionsResult continues from there.
     */
    @OnClick(R.id.btnChooseImage)
    public void onChooseImageButtonClicked(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openImageChooser();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 105);
        }
    }

    /**
     * Request code 108 is the one onActivityResult matches to accept the picked image.
     */
    public void openImageChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 108);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from openImageChooser is handled. The return from the settings
        // screen, started with code 105, falls through here.
        if (requestCode == 108 && resultCode == RESULT_OK) {
            Uri selectedImageUri = data.getData();
            imagePath = getPathFromUri(selectedImageUri);
            Glide.with(this).load(imagePath).into(ivShowImage);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // an interrupted request returns no results: it is cancelled
        if (grantResults.length == 0) {
            return;
        }
        // Indexes 0 and 1 follow the order of the array passed to requestPermissions, write then
        // read. If either is refused, the app's own settings page opens so storage access can be
        // granted there.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            openImageChooser();
        } else {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 105);

            Toast.makeText(this, "Please give permisstion for store pdf file ", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btnSave)
    public void onSaveButtonClick() {
        String partName = etPartAddPartName.getText().toString();
        String pic = etPartAddPic.getText().toString();
        String weight = etPartAddWeight.getText().toString();
        String productionLimit = etPartAddProductionLimit.getText().toString();
        String runnerWeight = etPartAddRunnerWeight.getText().toString();

        if (partName.isEmpty()) {
            Toast.makeText(this, "Please Enter Part Name", Toast.LENGTH_LONG).show();
        } else if (pic.isEmpty()) {
            Toast.makeText(this, "Please Enter Pic ", Toast.LENGTH_LONG).show();
        } else if (weight.isEmpty()) {
            Toast.makeText(this, "Please Enter Weight", Toast.LENGTH_LONG).show();
        } else if (runnerWeight.isEmpty()) {
            Toast.makeText(this, "Please Enter Runner Weight", Toast.LENGTH_LONG).show();
        } else if (productionLimit.isEmpty()) {
            Toast.makeText(this, "Please Enter Production Limit", Toast.LENGTH_LONG).show();
        } else if (imagePath.equals("")) {
            Toast.makeText(this, "Please Select Image", Toast.LENGTH_LONG).show();
        } else {
            uploadPart("", partName, pic, weight, runnerWeight, imagePath, productionLimit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_add);
        aa.a(getApplication(), "YOUR_APP_ID");
        ButterKnife.bind(this);
        initViews();
    }
}
