/*
 * Runs the main screen: a toolbar, a navigation drawer filled with DrawerMenuFragment, and a
 * content area that showFragment swaps. onCreate binds the views, then setupDrawer installs the
 * toolbar and the drawer toggle, then initViews publishes the instance, loads Home and fills the
 * drawer. The static getInstance hands out the running activity, so code outside it can call
 * showFragment, closeDrawer, logout and the open...Activity methods.
 */
package technology.speed.speedtechnology.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.e.a.aa;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.fragment.DrawerMenuFragment;
import technology.speed.speedtechnology.fragment.HomeFragment;
import technology.speed.speedtechnology.fragment.MachineWeightFragment;
import technology.speed.speedtechnology.fragment.ProfileFragment;
import technology.speed.speedtechnology.fragment.SettingsFragment;
import technology.speed.speedtechnology.helper.SessionManager;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in initViews to the most recently created MainActivity. It stays null until that runs.
     */
    public static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.content_main)
    RelativeLayout content_main;
    @BindView(R.id.llInflateDrawer)
    LinearLayout llInflateDrawer;
    Fragment currentFragment;

    SessionManager session;

    /**
     * showFragment calls getSupportActionBar, so this has to run after setupDrawer has set the
     * toolbar as the action bar. onCreate keeps that order.
     */
    private void initViews() {
        instance = this;
        session = new SessionManager(MainActivity.this);
        showFragment(0);

        // The same field is reused for the drawer fragment. After initViews, currentFragment
        // refers to the drawer fragment, not Home.
        currentFragment = new DrawerMenuFragment();

        if (currentFragment != null) {
            FragmentTransaction drawerTransaction = getSupportFragmentManager().beginTransaction();
            drawerTransaction.replace(R.id.llInflateDrawer, currentFragment, "drawer");
            drawerTransaction.commit();
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Navigation drawer takes the full screen width.
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        int width = metrics.widthPixels;
        params.width = width;
        navigationView.setLayoutParams(params);

    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any menu item only closes the drawer. The chosen item is not acted on here.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Position 0 is Home, 1 is Profile, 2 is Setting and 3 is the machine weight list. Position 3
     * keeps the current title and uses an empty tag. Any other position leaves currentFragment
     * unchanged and commits that same fragment into content_main.
     */
    public void showFragment(int position) {
        String tag = "";
        switch (position) {
            case 0:
                getSupportActionBar().setTitle("Home");
                currentFragment = new HomeFragment();
                tag = "home";
                break;

            case 1:
                getSupportActionBar().setTitle("Profile");
                currentFragment = new ProfileFragment();
                tag = "profile";
                break;

            case 2:
                getSupportActionBar().setTitle("Setting");
                currentFragment = new SettingsFragment();
                tag = "setting";
                break;
            case 3:
                currentFragment = new MachineWeightFragment();
                break;
        }
        if (currentFragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment is in content_main. The commit runs
            // asynchronously, not right away.
            fragmentTransaction.replace(R.id.content_main, currentFragment, tag);
            fragmentTransaction.commit();
        }
    }

    public void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    public void openSearchOtpActivity() {
        Intent intent = new Intent(MainActivity.this, SearchOtpActivity.class);
        startActivity(intent);
    }

    public void openMachineWeightActivity() {
        Intent intent = new Intent(MainActivity.this, MachineWeightActivity.class);
        startActivity(intent);
    }


    public void setupDrawer() {
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // The toggle listens to the drawer so the toolbar icon follows it as it opens and closes.
        // syncState then sets the icon for the current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * The activity finishes after opening LoginActivity, so Back from the login screen does not
     * come back here.
     */
    public void logout() {
        session.logoutUser();
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes Back first. Only when it is closed does Back leave the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        aa.a(this.getApplication(), "YOUR_API_KEY");
        ButterKnife.bind(this);
        setupDrawer();
        initViews();
    }

    public void openAboutUsActivity() {
        Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
        startActivity(intent);
    }
}
