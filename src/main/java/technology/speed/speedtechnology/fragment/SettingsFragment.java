/*
 * Shows the user's day records in a searchable list and lets each one be edited or deleted through
 * the backend. onCreateView binds the views and calls initViews, which builds the dialog, request
 * queue, both lists and the adapter, wires the search box and starts fetchDays. fetchDays fills
 * allDays from the server, and filterDays copies the matching records into filteredDays, the list
 * the adapter shows. openUpdate and deleteDay index that filtered list, and each edit or delete
 * ends by reloading it. Requests are tagged with the fragment so onDestroyView can cancel them
 * before stopping the queue.
 */
package technology.speed.speedtechnology.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.activity.UpdatePartActivity;
import technology.speed.speedtechnology.adapter.SettingPageAdapter;
import technology.speed.speedtechnology.model.DayRecord;
import technology.speed.speedtechnology.helper.SessionManager;

public class SettingsFragment extends Fragment {


    /**
     * Static, so it holds the adapter built by the most recent initViews call, whichever instance
     * made it.
     */
    public static SettingPageAdapter pageAdapter;
    /**
     * Set by initViews, so getInstance returns null until a view has been created, and after that
     * the latest fragment to build its view.
     */
    static SettingsFragment instance;
    @BindView(R.id.rvHomeSettting)
    RecyclerView rvHomeSettting;
    @BindView(R.id.etSettingSearch)
    EditText etSettingSearch;
    RequestQueue requestQueue;
    SessionManager session;
    SweetAlertDialog progressDialog;
    /**
     * allDays holds every record from the last fetch; filteredDays is the subset matching the
     * search text and is the list given to the adapter, so list positions refer to it.
     */
    List<DayRecord> allDays, filteredDays;

    public static SettingsFragment getInstance() {
        return instance;
    }


    public void initViews() {
        instance = this;

        progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3D9CDB"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);

        session = new SessionManager(getContext());
        requestQueue = Volley.newRequestQueue(getContext());
        allDays = new ArrayList<>();
        filteredDays = new ArrayList<>();

        // The adapter receives filteredDays itself, so clearing or refilling that list changes
        // what it shows once it is notified.
        pageAdapter = new SettingPageAdapter(filteredDays, getContext(), new SettingPageAdapter.SettingItemClickListener() {
            @Override
            public void onItemClick(DayRecord dayRecord, int pos) {

            }

        });

        etSettingSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the search box reruns the filter over allDays with the whole
                // current text.
                filterDays(s.toString());
            }
        });



        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvHomeSettting.setLayoutManager(layoutManager);


        rvHomeSettting.setItemAnimator(new DefaultItemAnimator());

        // The divider follows the layout manager's orientation, vertical by default, so one line
        // is drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvHomeSettting.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.setting_divider_color));
        rvHomeSettting.addItemDecoration(dividerItemDecoration);
        rvHomeSettting.setAdapter(pageAdapter);


        // Must run last, because fetchDays clears the lists, notifies the adapter and later reads
        // the search box, all of which are set up above.
        fetchDays();
    }


    /**
     * Clears both lists and refreshes the adapter before the request, so old rows disappear while
     * loading; on success the lists are rebuilt from the response's data array.
     */
    public void fetchDays() {
        progressDialog.show();
        allDays.clear();
        filteredDays.clear();
        pageAdapter.notifyDataSetChanged();

        String url = "http://backend.example/app/ms2/api/daylist.php?user_id=" + session.getUserId();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    progressDialog.dismiss();
                }
                Log.d("HomeFragment", "" + response);
                try {
                    // A missing data array, or a missing field other than time in any record,
                    // throws JSONException and ends the loop; records parsed before that point
                    // stay in the lists.
                    JSONObject jObj = new JSONObject(response);
                    JSONArray jsonArray = jObj.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DayRecord dayRecord = new DayRecord();
                        JSONObject object = jsonArray.getJSONObject(i);
                        dayRecord.setId(object.getString("id"));
                        dayRecord.setUserId(object.getString("user_id"));
                        dayRecord.setDayName(object.getString("day_name"));
                        dayRecord.setDayId(object.getString("day_id"));
                        dayRecord.setPic(object.getString("pic"));
                        // optString yields an empty string when time is absent, so this is the
                        // only field a record may omit.
                        dayRecord.setTime(object.optString("time"));
                        dayRecord.setWeight(object.getString("weight"));
                        dayRecord.setImage(object.getString("image"));
                        dayRecord.setProductionLimit(object.getString("production_limit"));
                        dayRecord.setRunnerWeight(object.getString("runner_weight"));

                        allDays.add(dayRecord);
                        filteredDays.add(dayRecord);
                    }

                    // Re-applies the current search text, so a reload keeps the user's filter
                    // instead of showing every record.
                    filterDays(etSettingSearch.getText().toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("LoginActivity", "response:" + error.getMessage());
                error.printStackTrace();
                // On a network or server error nothing is parsed, so the lists stay empty after
                // the clear above.
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
            }
        });
        // The tag lets cancelAll(this) in onDestroyView drop this request.
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come first because initViews uses the bound RecyclerView and EditText.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reload the list after returning from the update screen
        if (requestCode == 105) {
            // Only the request code is checked, so the list reloads whatever result the update
            // screen returns.
            filteredDays.clear();
            allDays.clear();
            fetchDays();
        }
    }

    /**
     * Case-insensitive substring match on day id or day name. An empty query keeps every record,
     * because any string contains "". For example, "mon" keeps a record named "Monday".
     */
    void filterDays(String query) {
        filteredDays.clear();
        for (DayRecord dayRecord : allDays) {
            if (dayRecord.getDayId().toLowerCase().contains(query.toLowerCase()) || dayRecord.getDayName().toLowerCase().contains(query.toLowerCase()))
                filteredDays.add(dayRecord);
        }

        pageAdapter.setItems(filteredDays);
    }

    /**
     * pos is a position in filteredDays, not allDays. The chosen record goes out as the
     * model_class extra, and request code 105 ties the result back to onActivityResult.
     */
    public void openUpdate(int pos) {
        Intent intent = new Intent(getContext(), UpdatePartActivity.class);
        intent.putExtra("model_class", filteredDays.get(pos));
        startActivityForResult(intent, 105);
    }

    /**
     * Asks for confirmation and calls deleteDay with the same position only when Yes is pressed.
     */
    public void confirmDelete(final int position) {

        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this day!")
                .setConfirmText("Yes,delete it!")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();

                        deleteDay(position);
                    }
                })

                .show();

    }

    public void deleteDay(final int position) {
        progressDialog.show();
        // The day id is read from filteredDays when the request is built, so the position must
        // still match that list at that moment.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://backend.example/app/ms2/api/delete_dai.php?user_id=" + session.getUserId() + "&day_id=" + filteredDays.get(position).getDayId(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response body is only logged; any successful reply triggers a full reload.
                Log.d("SettingsFragment", response);
                progressDialog.dismiss();
                fetchDays();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("SettingFragment", "response:" + error.getMessage());
                error.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
            }
        });
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the fragment is destroyed would leak its window, so it is
        // closed here.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // no answer reaches the fragment once its view is gone, and the queue's threads end
        requestQueue.cancelAll(this);
        // initViews builds a new queue each time the view is created, so stopping this one does
        // not affect a later view.
        requestQueue.stop();
    }
}
