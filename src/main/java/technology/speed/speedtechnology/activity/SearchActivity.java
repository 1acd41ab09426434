/*
 * Searches the user's production records by the text in the search box and an optional date range,
 * and lists the results. The results list is shared with SearchAdapter: searchRecords clears it,
 * fills it from the response and calls notifyDataSetChanged to redraw. A search starts from the
 * keyboard's search action or right after an end date is chosen; picking a start date only fills
 * its field. initViews must run after binding, because it attaches listeners to the bound fields
 * and builds the queue, dialog and adapter the search uses.
 */
package technology.speed.speedtechnology.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.helper.SessionManager;
import technology.speed.speedtechnology.adapter.SearchAdapter;
import technology.speed.speedtechnology.model.ProductionRecord;

public class SearchActivity extends AppCompatActivity {

    @BindView(R.id.rvSearchRecyclerview)
    RecyclerView rvSearchRecyclerview;
    @BindView(R.id.etSeachBox)
    EditText etSeachBox;
    @BindView(R.id.etSearchStartDate)
    EditText etSearchStartDate;
    @BindView(R.id.etSearchEndDate)
    EditText etSearchEndDate;

    SearchAdapter adapter;
    /**
     * Created once in initViews, handed to the adapter there, and then only cleared and refilled
     * by searchRecords.
     */
    List<ProductionRecord> results;

    RequestQueue requestQueue;
    SweetAlertDialog progressDialog;

    SessionManager session;

    private void initViews() {
        etSearchStartDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showStartDatePicker();
                }
            }
        });
        etSearchEndDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    showEndDatePicker();
                }
            }
        });
        results = new ArrayList<>();
        session = new SessionManager(this);
        requestQueue = Volley.newRequestQueue(this);
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3D9CDB"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);

        // Taps on a result row are accepted but do nothing.
        adapter = new SearchAdapter(results, this, new SearchAdapter.SearchItemClickListener() {
            @Override
            public void onItemClick(ProductionRecord productionRecord, int position) {

            }
        });
        etSeachBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returns true only for the search action, so other editor actions keep their
                // default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchRecords();
                    handled = true;
                }
                return handled;
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvSearchRecyclerview.setLayoutManager(mLayoutManager);
        rvSearchRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // Dividers follow the layout manager's orientation and are drawn with the divider_color
        // drawable.
        DividerItemDecoration decoration = new DividerItemDecoration(rvSearchRecyclerview.getContext(), mLayoutManager.getOrientation());
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_color));
        rvSearchRecyclerview.addItemDecoration(decoration);
        rvSearchRecyclerview.setAdapter(adapter);
    }

    public void showStartDatePicker() {
        // The dialog opens on the current day.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
                        // month is zero-based, so month+1 is shown, and indexes below 9 give a
                        // one-digit month that needs a leading zero. Index 8 becomes -09, index 9
                        // becomes -10, and day 5 becomes -05, giving year-MM-DD.
                        if (month < 9) {
                            etSearchStartDate.setText(year + "-0" + (month + 1) + (dayOfMonth < 10 ? "-0" : "-") + dayOfMonth);
                        } else {
                            etSearchStartDate.setText(year + "-" + (month + 1) + (dayOfMonth < 10 ? "-0" : "-") + dayOfMonth);
                        }
                    }
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    public void showEndDatePicker() {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
                        if (month < 9) {
                            etSearchEndDate.setText(year + "-0" + (month + 1) + (dayOfMonth < 10 ? "-0" : "-") + dayOfMonth);
                        } else {
                            etSearchEndDate.setText(year + "-" + (month + 1) + (dayOfMonth < 10 ? "-0" : "-") + dayOfMonth);
                        }
                        // Choosing the end date runs the search at once with whatever the start
                        // field holds.
                        searchRecords();
                    }
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    public void searchRecords() {
        // Clearing before the request empties the list on screen while waiting, so rows from the
        // previous search do not mix with new ones.
        results.clear();
        adapter.notifyDataSetChanged();
        progressDialog.show();
        String url;
        // With both dates empty, only the user and the search text are sent. If either date is
        // set, both date parameters are added, and an unset one goes as an empty value. The dates
        // are not encoded; the pickers write only digits and hyphens.
        if (etSearchStartDate.getText().toString().isEmpty() && etSearchEndDate.getText().toString().isEmpty()) {
            url = "http://backend.example/app/ms2/api/search.php" +
                    "?user_id=" + session.getUserId() +
                    "&day_id=" + Uri.encode(etSeachBox.getText().toString());
        } else {
            url = "http://backend.example/app/ms2/api/search.php" +
                    "?user_id=" + session.getUserId() +
                    "&day_id=" + Uri.encode(etSeachBox.getText().toString()) +
                    "&start_date=" + etSearchStartDate.getText().toString() +
                    "&end_date=" + etSearchEndDate.getText().toString();
        }
        Log.d("SearchActivity", url);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("HomeFragment", "" + response);
                        try {
                            // Dismissed before parsing, so the dialog closes even when the body
                            // fails to parse.
                            progressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing data array, or a record lacking any of the keys read
                            // below, throws JSONException and shows the no-data toast. Records
                            // parsed before that point stay in the list.
                            JSONArray array = jsonObject.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                ProductionRecord record = new ProductionRecord();
                                JSONObject object = array.getJSONObject(i);
                                record.setId(object.getString("id"));
                                record.setCircuitId(object.getString("circuit_id"));
                                record.setDayId(object.getString("day_id"));
                                record.setStartTime(object.getString("start_time"));
                                record.setEndTime(object.getString("end_time"));
                                record.setTotalPic(object.getString("total_pic"));
                                record.setCount(object.getString("count"));
                                record.setStatus(object.getString("status"));
                                record.setUserId(object.getString("user_id"));
                                record.setTotalWeight(object.getString("total_weight"));
                                record.setDayName(object.getString("day_name"));
                                results.add(record);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(SearchActivity.this, "No data found!", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("LoginActivity", "response:" + error.getMessage());
                        error.printStackTrace();
                        progressDialog.dismiss();
                        Toast.makeText(SearchActivity.this, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                    }
                }
        );
        requestQueue.add(request);
    }

    @OnClick(R.id.ivForgotBack)
    public void onBackButtonClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout, then binding, then initViews, because initViews dereferences the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        aa.a(getApplication(), "YOUR_APP_ID");
        ButterKnife.bind(this);
        initViews();
    }
}
