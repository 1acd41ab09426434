/*
 * Detail screen for one machine run. onCreate binds the tab strip and the pager, then setupTabs
 * reads the HomeModel passed under "homeModel" and fills the pager with a table page at position 0
 * and a chart page at position 1. The back icon, wired by the binding class, closes the screen.
 */
package technology.speed.speedtechnology.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.e.a.aa;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.adapter.TitledFragmentAdapter;
import technology.speed.speedtechnology.fragment.ChartFragment;
import technology.speed.speedtechnology.fragment.TableFragment;
import technology.speed.speedtechnology.model.HomeModel;

public class HomePageDetailActivity extends AppCompatActivity {

    /**
     * Static, so it holds the last run opened here for as long as the process lives, and each
     * setupTabs call replaces it; it is null when the intent carries no such extra.
     */
    public static HomeModel homeModel;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private void setupTabs() {
        homeModel = (HomeModel) getIntent().getSerializableExtra("homeModel");

        tabs.setupWithViewPager(viewpager);
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new TableFragment(), "Table");
        adapter.addFragment(new ChartFragment(), "Chart");
        viewpager.setAdapter(adapter);
    }

    @OnClick(R.id.ivForgotBack)
    public void onBackButtonClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_detail);
        aa.a(getApplication(), "YOUR_APP_KEY");
        ButterKnife.bind(this);
        // Runs after bind because it uses tabs and viewpager, which stay null until then.
        setupTabs();
    }
}
