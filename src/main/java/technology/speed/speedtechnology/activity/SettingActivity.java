/*
 * Hosts two tabs, a settings fragment and a profile fragment, in a ViewPager and shows the add
 * icon only while the first tab is selected. The add icon opens PartAddActivity with request code
 * 1, and when that activity returns, onActivityResult asks SettingsFragment to reload its days.
 * setupTabs also publishes this activity in the static instance field so other code can reach it.
 */
package technology.speed.speedtechnology.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.e.a.aa;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.adapter.TitledFragmentAdapter;
import technology.speed.speedtechnology.fragment.ProfileFragment;
import technology.speed.speedtechnology.fragment.SettingsFragment;

public class SettingActivity extends AppCompatActivity {

    /**
     * Assigned on each creation in setupTabs; nothing in this class resets it.
     */
    public static SettingActivity instance;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ivPlus)
    public ImageView ivPlus;

    private void setupTabs() {

        instance = this;
        tabs.setupWithViewPager(viewpager);
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager());

        // Tab positions follow insertion order, so settings is position 0, which the selection
        // listener below relies on.
        adapter.addFragment(new SettingsFragment(), "Setttings");
        adapter.addFragment(new ProfileFragment(), "Profile");

        viewpager.setAdapter(adapter);
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Log.d("Setting", "" + position);
                // the add button only applies to the settings tab
                if (position == 0) {
                    ivPlus.setVisibility(View.VISIBLE);
                } else {
                    ivPlus.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used by onPlusButtonClicked; resultCode is not checked, so any
        // return from PartAddActivity triggers the reload.
        if (requestCode == 1) {

            SettingsFragment.getInstance().fetchDays();
        }
    }

    @OnClick(R.id.ivForgotBack)
    public void onBackButtonClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        aa.a(getApplication(), "YOUR_APP_KEY");
        // bind must follow setContentView so the bound views exist before setupTabs uses them.
        ButterKnife.bind(this);
        setupTabs();

    }

    @OnClick(R.id.ivPlus)
    public void onPlusButtonClicked(View view) {

        startActivityForResult(new Intent(SettingActivity.this, PartAddActivity.class),1);
    }
}
