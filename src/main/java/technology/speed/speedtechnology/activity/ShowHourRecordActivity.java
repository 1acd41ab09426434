/*
 * Shows a table of hourly production records for the circuit and day held in
 * HomePageDetailActivity.homeModel, which must be set before this screen loads. loadRecords resets
 * the table and sends one GET with the user, circuit, day and start date; on a success reply it
 * fills records and calls showRecords. Pulling to refresh repeats the whole cycle. showRecords
 * turns each record into a row, inserts a date header whenever the start date changes from the
 * previous row, labels each row with its hour range and writes hour, production and quantity
 * totals to the footer. lastDate carries the header state between rows and is reset by each load.
 */
package technology.speed.speedtechnology.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.model.HourRecord;
import technology.speed.speedtechnology.helper.SessionManager;

public class ShowHourRecordActivity extends AppCompatActivity {

    @BindView(R.id.llTableRowContainer)
    LinearLayout llTableRowContainer;


    @BindView(R.id.tvHomeDetailTableTitleSrNoLabel)
    TextView tvHomeDetailTableTitleSrNoLabel;

    @BindView(R.id.tvHomeDetailTableTitleHoursLabel)
    TextView tvHomeDetailTableTitleHoursLabel;

    @BindView(R.id.tvHomeDetailTableTitleProductionQtyLabel)
    TextView tvHomeDetailTableTitleProductionQtyLabel;

    @BindView(R.id.tvHomeDetailTableTitleQtyLabel)
    TextView tvHomeDetailTableTitleQtyLabel;

    @BindView(R.id.tvHomeDetailTableTotalLabel)
    TextView tvHomeDetailTableTotalLabel;

    @BindView(R.id.tvHomeDetailTableTotalHour)
    TextView tvHomeDetailTableTotalHour;

    @BindView(R.id.tvHomeDetailTableTotalProduction)
    TextView tvHomeDetailTableTotalProduction;

    @BindView(R.id.tvHomeDetailTableTotalQty)
    TextView tvHomeDetailTableTotalQty;
    @BindView(R.id.swipeRefreshlayoutHomePage)
    SwipeRefreshLayout swipeRefreshlayoutHomePage;



     SessionManager session;
     RequestQueue requestQueue;
     SweetAlertDialog progressDialog;
     List<HourRecord> records;
    /**
     * Date.toString() of the last header written; empty means no header yet, so the next row gets
     * one.
     */
    String lastDate = "";

    @OnClick(R.id.ivForgotBack)
    public void onBackButtonClicked(View view){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_hour_record);
        aa.a(getApplication(), "YOUR_APP_KEY");
        ButterKnife.bind(this);
        // setupViews uses the bound views, so it must run after ButterKnife.bind.
        setupViews();
    }

    private void setupViews() {
        // The list is created once and only cleared on reload, so the response callback always
        // appends to this same instance.
        records = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        session = new SessionManager(this);
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3697DC"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);

        swipeRefreshlayoutHomePage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords();
            }
        });
        // The header and footer cells get the italic asset font here; row cells get the same font
        // in showRecords.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Amble-Italic.ttf");
        tvHomeDetailTableTitleSrNoLabel.setTypeface(typeface);
        tvHomeDetailTableTitleHoursLabel.setTypeface(typeface);
        tvHomeDetailTableTitleProductionQtyLabel.setTypeface(typeface);
        tvHomeDetailTableTitleQtyLabel.setTypeface(typeface);
        tvHomeDetailTableTotalLabel.setTypeface(typeface);
        tvHomeDetailTableTotalHour.setTypeface(typeface);
        tvHomeDetailTableTotalProduction.setTypeface(typeface);
        tvHomeDetailTableTotalQty.setTypeface(typeface);

        // The first load runs immediately, and later loads come from the refresh gesture.
        loadRecords();
    }

    private void loadRecords() {

        // Clearing lastDate, the rows and the list before each request gives the first row of the
        // new result a date header and keeps rows from an earlier load from being shown again.
        lastDate="";
        llTableRowContainer.removeAllViews();
        records.clear();
        // The spinner is stopped in both callbacks, including after a JSON error.
        swipeRefreshlayoutHomePage.setRefreshing(true);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-mm-dd");
        Date startDate = null;
        try {
            // The start date is parsed here and re-formatted with the same pattern for the URL; a
            // ParseException is only logged, leaving startDate null.
            startDate = simpleDateFormat.parse(HomePageDetailActivity.homeModel.getStartDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Circuit id and start_time go through Uri.encode, which escapes the space and colons of
        // the appended midnight time; user and day ids are appended as they are.
        String url = "http://api-host.example/app/ms2/api/second.php?user_id=" + session.getUserId() + "&circuit_id=" + Uri.encode(HomePageDetailActivity.homeModel.getCircuitId()) + "&day_id=" + HomePageDetailActivity.homeModel.getDayId() + "&start_time=" + Uri.encode(simpleDateFormat.format(startDate) + " 00:00:00");
        Log.d("TableFragment", url);


        StringRequest stringRequest =
                new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("TableFragment", "" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // success is read as a string and compared to "1"; any other value
                            // shows the server's message in a snackbar and leaves the table empty.
                            String status = jsonObject.getString("success");

                            if (status.equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                Log.d("TableFragment", "side of array:" + jsonArray.length());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Every key is read with getString, which throws JSONException
                                    // when a key is missing; the catch then skips the remaining
                                    // elements and showRecords, while records already parsed stay
                                    // in the list unshown.
                                    JSONObject object = jsonArray.getJSONObject(i);

                                    HourRecord hourRecord = new HourRecord();
                                    hourRecord.setId(object.getString("id"));
                                    hourRecord.setDayId(object.getString("day_id"));
                                    hourRecord.setStartTime(object.getString("start_time"));
                                    hourRecord.setEndTime(object.getString("end_time"));
                                    hourRecord.setTotalPic(object.getString("total_pic"));
                                    Log.d("TableFragment", "Total jason" + object.getString("total_pic"));
                                    hourRecord.setCount(object.getString("count"));
                                    hourRecord.setStatus(object.getString("status"));
                                    hourRecord.setUserId(object.getString("user_id"));
                                    hourRecord.setDayName(object.getString("day_name"));
                                    hourRecord.setPic(object.getString("pic"));
                                    hourRecord.setTime(object.getString("time"));
                                    hourRecord.setWeight(object.getString("weight"));
                                    hourRecord.setImage(object.getString("image"));
                                    hourRecord.setProductionLimit(object.getString("production_limit"));
                                    hourRecord.setRunnerWeight(object.getString("runner_weight"));

                                    records.add(hourRecord);


                                }

                                // Rows are drawn once, after the whole array is parsed, in the
                                // order the server returned them.
                                showRecords();

                                Log.d("HomeFragment", records.toString());

                            } else {
                                Snackbar.make(llTableRowContainer, "" + jsonObject.getString("message"), Snackbar.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Placed after the try block so the spinner stops for success, error
                        // status and JSON failures alike.
                        swipeRefreshlayoutHomePage.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("LoginActivity", "response:" + error.getMessage());
                        error.printStackTrace();
                        swipeRefreshlayoutHomePage.setRefreshing(false);
                        Snackbar.make(llTableRowContainer, "Please Check Internet Connection", Snackbar.LENGTH_LONG).show();
                    }
                });
        requestQueue.add(stringRequest);
    }


    /**
     * Appends one inflated row per record, in list order, to llTableRowContainer, preceded by a
     * date header when needed. For the hours total, a running hour counts as 1 and a finished one
     * adds its whole hours, truncated. Production and quantity are summed as int and long, and all
     * three totals are written after the loop, so with no records they show 0.
     */
    public void showRecords() {
        int count = 0;
        long totalQty = 0;
        int totalProduction = 0;
        int totalHour = 0;
        for (HourRecord record : records) {
            LayoutInflater inflater = (LayoutInflater) getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
            View tableRow = inflater.inflate(R.layout.table_row_inflater, null);
            TextView tvSrNo = tableRow.findViewById(R.id.tvSrNo);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Amble-Italic.ttf");
            tvSrNo.setTypeface(typeface);
            TextView tvHour = tableRow.findViewById(R.id.tvHour);
            tvHour.setTypeface(typeface);
            TextView tvProduction = tableRow.findViewById(R.id.tvProduction);
            tvProduction.setTypeface(typeface);
            TextView tvQty = tableRow.findViewById(R.id.tvQty);
            tvQty.setTypeface(typeface);

            // The date-only formatter parses just the leading date of a start time and ignores the
            // time part, because SimpleDateFormat.parse stops once its pattern is matched.
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat simpleDateFormatStartingDate = new SimpleDateFormat("yyyy-MM-dd");

            // a zero end time means the hour is still running
            if (record.getEndTime().equals("0000-00-00 00:00:00")) {

                try {

                    // Formatting and reparsing the current time drops milliseconds, so elapsed
                    // time is measured at whole-second precision against the record's start.
                    Date currentTime = dateTimeFormat.parse(dateTimeFormat.format(new Date()));
                    Date startTime = dateTimeFormat.parse(record.getStartTime());
                    Date  startingtimeDate = simpleDateFormatStartingDate.parse(record.getStartTime());

                    // A header is added for the first row or when this row's start date differs
                    // from the last header, so records must arrive grouped by date: days A, A, B
                    // give headers before rows 1 and 3, but A, B, A gives three headers.
                    if(lastDate.equals("")) {
                        View tableRowDateInflater = inflater.inflate(R.layout.table_date_inflater, null);
                        ((TextView)tableRowDateInflater.findViewById(R.id.tvStarttingDate)).setText(simpleDateFormatStartingDate.format(startingtimeDate));
                        llTableRowContainer.addView(tableRowDateInflater);
                        lastDate = startingtimeDate.toString();
                    }else{
                        if(!startingtimeDate.toString().equals(lastDate)){
                            View tableRowDateInflater = inflater.inflate(R.layout.table_date_inflater, null);
                            ((TextView)tableRowDateInflater.findViewById(R.id.tvStarttingDate)).setText(simpleDateFormatStartingDate.format(startingtimeDate));
                            llTableRowContainer.addView(tableRowDateInflater);
                            lastDate = startingtimeDate.toString();
                        }
                    }

                    long diff = currentTime.getTime() - startTime.getTime();
                    if (diff / (60 * 60 * 1000) == 0) {
                        tvHour.setText("0:" + (diff / (60 * 1000)));
                    } else {
                        tvHour.setText((diff / (60 * 60 * 1000)) + "");
                    }

                    // A still-running hour counts as one hour in the total, however long it has
                    // run.
                    totalHour = totalHour + 1;

                    // getHours reads the hour in the device's default time zone; a start at 14:05
                    // gives "14-15", and 23 wraps to "23-0" rather than "23-24".
                    if (dateTimeFormat.parse(record.getStartTime()).getHours() == 23) {
                        tvHour.setText(dateTimeFormat.parse(record.getStartTime()).getHours() + "-" + 0);
                    } else {
                        tvHour.setText((dateTimeFormat.parse(record.getStartTime()).getHours() + "-" + (dateTimeFormat.parse(record.getStartTime()).getHours() + 1)));
                    }


                } catch (ParseException e) {
                    // On a parse failure the row is still added below with its number, production
                    // and quantity, but with no header or hour label.
                    e.printStackTrace();
                }

            } else {
                try {

                    // A finished record needs both ends to parse with the full date-time pattern,
                    // otherwise the catch skips the header, hour label and hour total for this
                    // row.
                    Date endTime = dateTimeFormat.parse(record.getEndTime());
                    Date startTime = dateTimeFormat.parse(record.getStartTime());
                    long diff = endTime.getTime() - startTime.getTime();
                    Log.d("Time Deferent", "time" + (endTime.getTime() - startTime.getTime()));
                    Date  startingtimeDate = simpleDateFormatStartingDate.parse(record.getStartTime());

                    if(lastDate.equals("")) {
                        View tableRowDateInflater = inflater.inflate(R.layout.table_date_inflater, null);
                        ((TextView)tableRowDateInflater.findViewById(R.id.tvStarttingDate)).setText(simpleDateFormatStartingDate.format(startingtimeDate));
                        llTableRowContainer.addView(tableRowDateInflater);
                        lastDate = startingtimeDate.toString();
                    }else{
                        if(!startingtimeDate.toString().equals(lastDate)){
                            View tableRowDateInflater = inflater.inflate(R.layout.table_date_inflater, null);
                            ((TextView)tableRowDateInflater.findViewById(R.id.tvStarttingDate)).setText(simpleDateFormatStartingDate.format(startingtimeDate));
                            llTableRowContainer.addView(tableRowDateInflater);
                            lastDate = startingtimeDate.toString();
                        }
                    }

                    // Integer division truncates: 90 minutes (5,400,000 ms) adds 1 hour, and 59
                    // minutes adds 0.
                    totalHour = (int) (totalHour + (diff / (60 * 60 * 1000)));

                    if (dateTimeFormat.parse(record.getStartTime()).getHours() == 23) {
                        tvHour.setText(dateTimeFormat.parse(record.getStartTime()).getHours() + "-" + 0);
                    } else {
                        tvHour.setText((dateTimeFormat.parse(record.getStartTime()).getHours() + "-" + (dateTimeFormat.parse(record.getStartTime()).getHours() + 1)));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            // Serial numbers count data rows only; date headers do not advance them.
            count++;
            tvSrNo.setText(count + "");


            tvProduction.setText(record.getProduction());
            // Production must be an integer string and quantity a long string, since parseInt and
            // parseLong throw NumberFormatException otherwise.
            int production = Integer.parseInt(record.getProduction());
            totalProduction = production + totalProduction;

            tvQty.setText(record.getQty());

            long tempQty = Long.parseLong(record.getQty());
            totalQty = tempQty + totalQty;
            Log.d("TableFragment", "Total Pic : " + record.getQty() + " " + totalQty);
            //add row into table
            llTableRowContainer.addView(tableRow);
        }

        // The totals are written only here, so after a failed or non-success load the footer keeps
        // the values from the last successful one.
        tvHomeDetailTableTotalHour.setText(totalHour + "");
        tvHomeDetailTableTotalProduction.setText(totalProduction + "");
        tvHomeDetailTableTotalQty.setText(totalQty + "");
    }
}
