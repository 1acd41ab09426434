/*
 * Shows the signed-in user's list of entries from the server and opens a detail screen for the
 * tapped one. onCreateView binds the views and calls setupViews, which creates the queue, session,
 * pull-to-refresh listener, list, adapter and recycler layout, then loads the data once.
 * fetchHomeData empties homeItems, starts the refresh spinner and sends a GET with the session
 * user id. The response rebuilds homeItems from the "data" array, and every pull repeats this.
 * onDestroyView cancels requests tagged with this fragment and stops the queue.
 */
package technology.speed.speedtechnology.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import technology.speed.speedtechnology.activity.HomePageDetailActivity;
import technology.speed.speedtechnology.adapter.HomePageAdapter;
import technology.speed.speedtechnology.model.HomeModel;
import technology.speed.speedtechnology.helper.SessionManager;

public class HomeFragment extends Fragment {

    @BindView(R.id.rvHomeRecyclerview)
    RecyclerView recyclerView;

    RequestQueue requestQueue;
    HomePageAdapter homeAdapter;
    /**
     * This is the list the adapter was built with; fetchHomeData empties and refills it, then
     * calls notifyDataSetChanged.
     */
    List<HomeModel> homeItems;
    SessionManager userSession;

    @BindView(R.id.swipeRefreshlayoutHomePage)
    SwipeRefreshLayout swipeRefreshlayoutHomePage;

    @BindView(R.id.llLoaderLayout)
    LinearLayout llLoaderLayout;

    @BindView(R.id.llNoInternetConnection)
    LinearLayout llNoInternetConnectionLayout;

    /**
     * Order matters: the queue and session must exist before fetchHomeData, and homeItems and
     * homeAdapter must exist before it clears and notifies them, so the fetch stays last.
     */
    private void setupViews() {

        requestQueue = Volley.newRequestQueue(getActivity());
        userSession = new SessionManager(getActivity());

        // Each pull reloads the full list. The spinner it shows is the same one fetchHomeData sets
        // and both response listeners clear.
        swipeRefreshlayoutHomePage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchHomeData();
            }
        });

        homeItems = new ArrayList<>();
        homeAdapter = new HomePageAdapter(homeItems, getContext(), new HomePageAdapter.ItemClickListener() {
            @Override
            public void onItemClick(HomeModel selectedHomeItem, int position) {
                Intent intent = new Intent(getActivity(), HomePageDetailActivity.class);
                // The tapped HomeModel travels in the Intent under the key "homeModel".
                intent.putExtra("homeModel", selectedHomeItem);
                startActivity(intent);

            }
        });
        //Linear recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider follows the layout manager's orientation, vertical by default, and is drawn
        // with the divider_color drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_color));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(homeAdapter);

        fetchHomeData();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    public void fetchHomeData() {
        // Clearing before the request means the answer rebuilds the list from nothing instead of
        // appending to it, and a failed request leaves it empty.
        homeItems.clear();
        swipeRefreshlayoutHomePage.setRefreshing(true);
        String url = "http://backend.example/app/ms2/api/firstpage.php?user_id=" + userSession.getUserId();
        Log.d("HomeFragment", url);

        // Notifying now, not only after parsing, reports the clear before the answer arrives,
        // which may take a while or not succeed at all.
        homeAdapter.notifyDataSetChanged();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The spinner is stopped first, before any parsing that might throw.
                        swipeRefreshlayoutHomePage.setRefreshing(false);


                        Log.d("HomeFragment", response + "");
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // Unlike the chart request, no "success" flag is checked here. A body
                            // without "data" throws JSONException, and the list stays empty.
                            JSONArray data = jsonObject.getJSONArray("data");

                            // Every field is read with getString, which throws on a missing key.
                            // That ends the loop and skips the notify below, leaving any rows
                            // already added in homeItems.
                            for (int i = 0; i < data.length(); i++) {

                                HomeModel homeModel = new HomeModel();
                                JSONObject jsonHome = data.getJSONObject(i);
                                homeModel.setId(jsonHome.getString("id"));
                                homeModel.setCircuitId(jsonHome.getString("circuit_id"));
                                homeModel.setDayId(jsonHome.getString("day_id"));
                                homeModel.setStartingTime(jsonHome.getString("starting_time"));
                                homeModel.setEndingTime(jsonHome.getString("ending_time"));
                                homeModel.setCheangTime(jsonHome.getString("cheang_time"));
                                homeModel.setTotalTime(jsonHome.getString("total_time"));
                                homeModel.setTotalPic(jsonHome.getString("total_pic"));
                                homeModel.setLostTime(jsonHome.getString("lost_time"));
                                homeModel.setOkTime(jsonHome.getString("ok_time"));
                                homeModel.setLossPic(jsonHome.getString("loss_pic"));
                                homeModel.setStatus(jsonHome.getString("status"));
                                homeModel.setPicCount(jsonHome.getString("pic_count"));
                                homeModel.setLossPicCount(jsonHome.getString("losspic_count"));
                                homeModel.setTtTime(jsonHome.getString("tt_time"));
                                homeModel.setCheangTime2(jsonHome.getString("cheang_time2"));
                                homeModel.setLostTime2(jsonHome.getString("lost_time2"));
                                homeModel.setUserId(jsonHome.getString("user_id"));
                                homeModel.setTotalWeight(jsonHome.getString("total_weight"));
                                homeModel.setDayName(jsonHome.getString("day_name"));
                                homeModel.setPic(jsonHome.getString("pic"));
                                homeModel.setTime(jsonHome.getString("time"));
                                homeModel.setWeight(jsonHome.getString("weight"));
                                homeModel.setImage(jsonHome.getString("image"));
                                homeModel.setProductionLimit(jsonHome.getString("production_limit"));
                                homeModel.setRunnerWeight(jsonHome.getString("runner_weight"));
                                homeItems.add(homeModel);

                            }
                            // A single notify after the whole array is parsed, so the list redraws
                            // once per response.
                            homeAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("LoginActivity", "response:" + error.getMessage());
                error.printStackTrace();
                swipeRefreshlayoutHomePage.setRefreshing(false);


                // The failure is shown as a Toast, using the fragment's activity as context.
                Toast.makeText(getActivity(), "Please Check Internet Connection", Toast.LENGTH_LONG).show();
            }
        });
        // The tag lets onDestroyView cancel just this fragment's pending requests.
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
