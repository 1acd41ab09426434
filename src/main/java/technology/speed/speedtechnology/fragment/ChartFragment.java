/*
 * Loads per-period totals for the item chosen on the detail screen and draws them as a bar chart
 * with two bars per period. onCreateView binds the chart and calls setupViews, which builds the
 * loading dialog, session, request queue and an empty chartItems, then calls fetchChartData.
 * fetchChartData sends a GET built from the session user and the static
 * HomePageDetailActivity.homeModel. A successful answer fills chartItems, and drawChart turns them
 * into labels and two data sets by list position. onDestroyView cancels requests tagged with this
 * fragment and stops the queue.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.activity.HomePageDetailActivity;
import technology.speed.speedtechnology.model.ChartEntry;
import technology.speed.speedtechnology.helper.SessionManager;

public class ChartFragment extends Fragment {


    @BindView(R.id.barChart)
    BarChart barChart;
    /**
     * Filled only by fetchChartData's response handler and read by both builders; list index i
     * becomes x position i on the chart.
     */
    List<ChartEntry> chartItems;
    RequestQueue requestQueue;
    SweetAlertDialog progressDialog;

    SessionManager userSession;


    /**
     * Order matters: the dialog, session and queue must exist before fetchChartData uses them, and
     * chartItems must exist before its response arrives.
     */
    private void setupViews() {
        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#3697DC"));
        progressDialog.setTitleText("Loading...");
        progressDialog.setCancelable(false);

        userSession = new SessionManager(getActivity());
        requestQueue = Volley.newRequestQueue(getActivity());
        chartItems = new ArrayList<>();
        fetchChartData();

    }

    /**
     * Walks chartItems once and gives each entry two bars at the same x index: its total pic in
     * the green set and its total weight in the blue set. For three entries the x indexes are 0, 1
     * and 2 in both sets. Both strings go through Float.parseFloat, so "12.5" works. A non-number
     * throws NumberFormatException up through drawChart to the response handler, which catches it
     * before setData runs, so no data is set on the chart.
     */
    private ArrayList<BarDataSet> buildDataSets() {
        ArrayList<BarEntry> totalPicValues = new ArrayList<>();
        ArrayList<BarEntry> totalWeightValues = new ArrayList<>();

        int counter = 0;

        for (ChartEntry chartEntry : chartItems) {
            totalPicValues.add(new BarEntry(Float.parseFloat(chartEntry.getTotalPic()), counter));
            Log.d("ChartFragment", "Firstvalue=" + chartEntry.getTotalPic() + "counter=" + counter);
            totalWeightValues.add(new BarEntry(Float.parseFloat(chartEntry.getTotalWeight()), counter));
            Log.d("ChartFragment", "Second=" + chartEntry.getTotalWeight() + "counter=" + counter);
            counter += 1;
        }
        Log.d("ChartFragment", "final counter=" + counter);

        BarDataSet totalPicSet = new BarDataSet(totalPicValues, "Total Pic");

        totalPicSet.setColor(Color.rgb(0,155,0));


        BarDataSet totalWeightSet = new BarDataSet(totalWeightValues, "Total Weight");

        totalWeightSet.setColor(Color.BLUE);


        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(totalPicSet);
        dataSets.add(totalWeightSet);

        return dataSets;
    }

    private ArrayList<String> buildLabels() {

        ArrayList<String> labels = new ArrayList<>();

        int counter = 0;

        // One label per entry in chartItems order, so label i names the bars at x index i. A start
        // time with no space is kept whole, and "shift 08:30" becomes "08:30".
        for (ChartEntry chartEntry : chartItems) {
            // keep only the part after the last space
            labels.add(chartEntry.getStartTime().replaceAll(".* ", ""));
            counter += 1;
        }

        Log.d("ChartFragment", "last counter=" + counter);


        return labels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        ButterKnife.bind(this, view);

        setupViews();
        return view;
    }

    /**
     * Must run after chartItems is filled; both builders read the same list, so labels and bars
     * come out with the same count.
     */
    public void drawChart() {

        BarData data = new BarData(buildLabels(), buildDataSets());

        // Extra padding around the chart, given as left, top, right, bottom in MPAndroidChart's
        // order.
        barChart.setExtraOffsets(15f, 1f, 15f, 15f);


        barChart.setData(data);

        // Both axes animate over 2000 ms, and invalidate then forces a redraw with the new data.
        barChart.animateXY(2000, 2000);
        barChart.invalidate();

    }

    /**
     * Precondition: HomePageDetailActivity.homeModel must be set, since its circuit id, day id and
     * both dates are read here.
     */
    public void fetchChartData() {
        progressDialog.show();


        // The circuit id and both dates pass through Uri.encode, so spaces or symbols stay inside
        // their query value. The user id and day id are appended as they are.
        String url = "http://backend.example/app/ms2/api/chart.php?user_id=" + userSession.getUserId() + "&circuit_id=" +
                Uri.encode(HomePageDetailActivity.homeModel.getCircuitId()) + "&day_id=" + HomePageDetailActivity.homeModel.getDayId()
                + "&start_date=" + Uri.encode(HomePageDetailActivity.homeModel.getStartDate())
                + "&end_date=" + Uri.encode(HomePageDetailActivity.homeModel.getEndDate());

        Log.d("TableFragment", url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is dismissed first, before any parsing that might throw, so
                        // it goes away whatever the body holds.
                        progressDialog.dismiss();
                        Log.d("ChartFragment", response + "");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String success = jsonObject.getString("success");
                            // The server flags success with the string "1". Any other value shows
                            // its "message" instead, and a missing "message" lands in the catch.
                            if (success.equals("1")) {

                                JSONArray data = jsonObject.getJSONArray("data");

                                Log.d("TableFragment", "side of array:" + data.length());

                                // Rows are appended to chartItems, which is emptied nowhere, so a
                                // repeat call adds to the rows from earlier calls. An empty array
                                // still reaches drawChart, which then draws a chart with no bars.
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject jsonChart = data.getJSONObject(i);
                                    ChartEntry chartEntry = new ChartEntry();
                                    chartEntry.setStartTime(jsonChart.getString("start_time"));
                                    chartEntry.setTotalPic(jsonChart.getString("total_pic"));
                                    chartEntry.setTotalWeight(jsonChart.getString("total_weight"));

                                    chartItems.add(chartEntry);
                                }

                                drawChart();

                            } else {
                                Snackbar.make(barChart, "" + jsonObject.getString("message"), Snackbar.LENGTH_LONG).show();
                            }

                        } catch (JSONException | NumberFormatException e) {
                            // A malformed body, a missing key or a non-numeric total ends here
                            // with only a stack trace; the dialog was already dismissed.
                            e.printStackTrace();

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("LoginActivity", "response:" + error.getMessage());
                error.printStackTrace();
                progressDialog.dismiss();

                Snackbar.make(barChart, "Please Check Internet Connection", Snackbar.LENGTH_LONG).show();
            }
        });
        // The tag lets onDestroyView cancel only this fragment's requests.
        stringRequest.setTag(this);
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // no answer reaches the fragment once its view is gone, and the queue's threads end
        requestQueue.cancelAll(this);
        requestQueue.stop();
    }
}
