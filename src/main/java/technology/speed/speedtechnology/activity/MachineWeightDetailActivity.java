/*
 * Shows the weight entries of one circuit, loaded from a server, as a column of inflated rows.
 * onCreate binds the views and then calls initData, which reads the "count", "c_id" and "weight"
 * intent extras, builds the progress dialog and starts fetchWeightList. That method sends a Volley
 * GET carrying the session user id and the circuit id. Its response handler fills machineWeights
 * from the JSON "data" array and then calls displayWeights, which appends one row per entry to
 * llContainer. Each row uses the count and weight from the response, not the count and weight
 * extras.
 */
package technology.speed.speedtechnology.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.helper.SessionManager;
import technology.speed.speedtechnology.model.MachineWeight;

public class MachineWeightDetailActivity extends AppCompatActivity {
    String count, circuitId, weight;
    SessionManager session;
    List<MachineWeight> machineWeights;
    SweetAlertDialog progressDialog;
    RequestQueue requestQueue;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    /**
     * The dialog has to be built before fetchWeightList runs, because that method shows it
     * straight away.
     */
    private void initData() {
        count = getIntent().getStringExtra("count");
        circuitId = getIntent().getStringExtra("c_id");
        weight = getIntent().getStringExtra("weight");
        session = new SessionManager(MachineWeightDetailActivity.this);
        progressDialog = new SweetAlertDialog(MachineWeightDetailActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3D9CDB"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);
        // The list starts empty here. The response handler appends to it and displayWeights walks
        // all of it, so both callbacks share this one list.
        machineWeights = new ArrayList<>();
        fetchWeightList();
    }

    public void fetchWeightList() {
        progressDialog.show();
        requestQueue = Volley.newRequestQueue(MachineWeightDetailActivity.this);
        // The circuit id is URI-encoded, so characters such as & or spaces cannot split the query
        // string. The user id is inserted exactly as the session returns it.
        String url = "http://backend.example/app/ms2/api/weight_list.php?user_id=" + session.getUserId() + "&circuit_id=" + Uri.encode(circuitId);

        Log.d("MachiWeightDetailActivi", url);

        StringRequest weightList = new StringRequest(StringRequest.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("MachineWeight", response);
                        // The dialog is dismissed before parsing, so it closes even when the body
                        // turns out not to be valid JSON.
                        progressDialog.dismiss();

                        try {
                            // The body must be an object with a "data" array. A missing key or a
                            // non-JSON body throws JSONException, which is caught below with no
                            // message to the user.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                MachineWeight machineWeight = new MachineWeight();
                                JSONObject object = jsonArray.getJSONObject(i);
                                machineWeight.setCircuitId(object.getString("circuit_id"));
                                // The count is read under the literal key "SUM(t.count)", spelled
                                // exactly as the response names it.
                                machineWeight.setCount(object.getString("SUM(t.count)"));
                                machineWeight.setStartTime(object.getString("start_time"));
                                machineWeight.setWeight(object.getString("weight"));
                                machineWeights.add(machineWeight);
                            }
                            // Rows are drawn only after the whole array has parsed. If an
                            // exception hits partway, the entries already added stay in the list
                            // but nothing is shown.
                            displayWeights();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        progressDialog.dismiss();
                        // Every Volley failure, including an HTTP error status, ends in this same
                        // toast.
                        Toast.makeText(MachineWeightDetailActivity.this, "No Internet connection", Toast.LENGTH_LONG).show();
                    }
                });

        requestQueue.add(weightList);
    }

    /**
     * Renders every entry currently in machineWeights. For each one it inflates a row, shows the
     * trimmed circuit id, the total weight and the month range, then appends the row to
     * llContainer.
     */
    public void displayWeights() {
        // position is used only for the debug log below.
        int position = 0;

        for (MachineWeight machineWeight : machineWeights) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.machine_weight_detail_inflater, null);

            // Set OnClickListener
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });

            TextView tvMachineWeightPartId = view.findViewById(R.id.tvMachineWeightPartId);
            // The total weight is the count times the per-unit weight, for example "3" and "2.5"
            // give 7.5. A string that is not a number throws NumberFormatException out of this
            // method.
            double tempWeight = Float.parseFloat(machineWeight.getCount()) * Float.parseFloat(machineWeight.getWeight());
            // "#.##" shows up to two decimals and drops trailing zeros, so 7.5 appears as "7.5"
            // and 12.0 as "12".
            DecimalFormat df = new DecimalFormat("#.##");
            TextView tvMachineWeightWeight = view.findViewById(R.id.tvMachineWeightWeight);

            // The id is shown from its first "m" onward, for example "abc-m12" becomes "m12". If
            // there is no "m", indexOf returns -1, max turns that into 0, and the whole id is
            // shown.
            tvMachineWeightPartId.setText(machineWeight.getCircuitId().substring(Math.max(0, machineWeight.getCircuitId().indexOf("m"))));
            tvMachineWeightWeight.setText(df.format(tempWeight));

            Log.d("MachineWeightActivity", "" + position);
            position++;

            TextView tvMachineWeightMonth = view.findViewById(R.id.tvMachineWeightMonth);

            // The start time must match this pattern. If parsing fails, the month field keeps its
            // layout text and the row is still added.
            SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = currentFormat.parse(machineWeight.getStartTime());

                // getMonth is zero-based, so the start month and the month after it are shown
                // one-based. A March start (2) shows "3 - 4", and a December start (11) shows "12
                // - 1" because (12 % 12) + 1 = 1.
                tvMachineWeightMonth.setText((date.getMonth() + 1) + " - " + ((date.getMonth() + 1) % 12 + 1));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Rows are appended in the order of the response array.
            llContainer.addView(view);
        }
    }

    /**
     * The back icon is wired to this method by the generated view binding.
     */
    @OnClick(R.id.ivForgotBack)
    public void onBackButtonPressed(View v) {
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, and binding has to finish before
        // initData, because displayWeights later writes to llContainer.
        setContentView(R.layout.activity_machine_weight_detail);
        aa.a(this.getApplication(), "YOUR_API_KEY");
        ButterKnife.bind(this);
        initData();
    }
}
