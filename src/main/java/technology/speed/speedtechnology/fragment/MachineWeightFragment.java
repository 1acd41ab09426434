/*
 * Lists the user's machines with their produced weight. onCreateView binds the container, then
 * setupViews builds the request queue, the session and the progress dialog and starts
 * fetchMachines. The reply's "data" array becomes MachineWeight objects in the machines list, and
 * displayMachines inflates one row per entry into llContainer; tapping a row opens
 * MachineWeightDetailActivity with that machine's raw values. Requests carry the fragment as their
 * tag, so onDestroyView can cancel them.
 */
package technology.speed.speedtechnology.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.activity.MachineWeightDetailActivity;
import technology.speed.speedtechnology.helper.SessionManager;
import technology.speed.speedtechnology.model.MachineWeight;

public class MachineWeightFragment extends Fragment {

    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    RequestQueue requestQueue;
    SessionManager session;
    SweetAlertDialog progressDialog;
    /**
     * Filled by fetchMachines and read by displayMachines; setupViews makes a fresh list each
     * time, so a recreated view starts empty.
     */
    List<MachineWeight> machines;

    private void setupViews() {
        requestQueue = Volley.newRequestQueue(getActivity());
        session = new SessionManager(getActivity());

        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3D9CDB"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);

        machines = new ArrayList<>();
        // Runs last because it shows the dialog and reads the session built just above.
        fetchMachines();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_machine_weight, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    public void fetchMachines() {
        progressDialog.show();
        // With no stored session getUserId returns "", so the request carries an empty user_id.
        String url = "http://backend.example/app/ms2/api/firstpage.php?user_id=" + session.getUserId();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            // A reply without a "data" array throws at once. A bad entry throws
                            // partway through, which leaves the earlier machines in the list but
                            // skips displayMachines, and the exception is only printed.
                            JSONArray data = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonMachine = data.getJSONObject(i);
                                MachineWeight machine = new MachineWeight();
                                machine.setCircuitId(jsonMachine.getString("circuit_id"));
                                machine.setCount(jsonMachine.getString("total_pic"));
                                machine.setWeight(jsonMachine.getString("weight"));
                                machines.add(machine);
                            }
                            displayMachines();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("MachineWeightFragment", "response:" + error.getMessage());
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
            }
        });
        // The tag is what cancelAll(this) in onDestroyView matches against.
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);
    }

    public void displayMachines() {
        // "#.##" keeps at most two decimals and drops trailing zeros, so 300.0 prints as "300".
        DecimalFormat df = new DecimalFormat("#.##");
        for (final MachineWeight machine : machines) {
            View view = getLayoutInflater().inflate(R.layout.machine_weight_detail_inflater, llContainer, false);
            TextView tvMachineWeightPartId = view.findViewById(R.id.tvMachineWeightPartId);
            TextView tvMachineWeightWeight = view.findViewById(R.id.tvMachineWeightWeight);

            // Shows the id from its first "m" onwards, so "c12m3" becomes "m3". For an id with no
            // "m", indexOf gives -1, Math.max turns that into 0, and the whole id is shown.
            tvMachineWeightPartId.setText(machine.getCircuitId().substring(Math.max(0, machine.getCircuitId().indexOf("m"))));
            // The shown weight is count times weight, each parsed as a float: count "120" and
            // weight "2.5" give 300.
            double weight = Float.parseFloat(machine.getCount()) * Float.parseFloat(machine.getWeight());
            tvMachineWeightWeight.setText(df.format(weight));

            // machine is final so this listener can capture it; each row opens the detail screen
            // for its own entry.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MachineWeightDetailActivity.class);
                    // The extras are the strings from the reply, not the computed product, so the
                    // detail screen gets count and weight separately.
                    intent.putExtra("count", machine.getCount());
                    intent.putExtra("c_id", machine.getCircuitId());
                    intent.putExtra("weight", machine.getWeight());
                    startActivity(intent);
                }
            });
            llContainer.addView(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // no answer reaches the fragment once its view is gone, and the queue's threads end
        requestQueue.cancelAll(this);
        requestQueue.stop();
    }
}
