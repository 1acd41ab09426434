/*
 * Side-drawer menu whose rows each forward a tap to the running MainActivity, reached through its
 * static getInstance(), and then close the drawer. Home shows fragment 0, and detail, machine and
 * about open screens through the activity. Profile starts SettingActivity from here, and logout
 * closes the drawer first and only then logs out.
 */
package technology.speed.speedtechnology.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.activity.MainActivity;
import technology.speed.speedtechnology.activity.SettingActivity;

public class DrawerMenuFragment extends Fragment {


    private void setupViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_drawer_menu, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @OnClick(R.id.ivHideDrawerIcon)
    public void onHideDrawerButtonClicked(View view) {
        // getInstance() must return a live activity whenever a row is tapped; every handler here
        // relies on it.
        MainActivity.getInstance().closeDrawer();
    }

    @OnClick(R.id.llDrawerHome)
    public void onHomeButtonClicked(View view) {
        MainActivity.getInstance().showFragment(0);
        MainActivity.getInstance().closeDrawer();

    }

    @OnClick(R.id.llDrawerDetail)
    public void onDetailButtonClicked(View view) {
        MainActivity.getInstance().openSearchOtpActivity();
        MainActivity.getInstance().closeDrawer();
    }

    @OnClick(R.id.llDrawerProfile)
    public void onProfileButtonClicked(View view) {
        // Unlike the other rows, this one starts its screen itself, with an Intent built from the
        // fragment's activity.
        startActivity(new Intent(getActivity(), SettingActivity.class));
        MainActivity.getInstance().closeDrawer();
    }
    @OnClick(R.id.llDrawerMachine)
    public void onMachineButtonClicked(View view) {
        MainActivity.getInstance().openMachineWeightActivity();
        MainActivity.getInstance().closeDrawer();

    }
    @OnClick(R.id.llDrawerAbout)
    public void onAboutButtonClicked(View view) {
        MainActivity.getInstance().openAboutUsActivity();
        MainActivity.getInstance().closeDrawer();

    }

    @OnClick(R.id.llDrawerLogout)
    public void onDrawerLogoutButtonClicked(View view) {
        // This is the reverse of the other handlers: the drawer is closed before the action runs.
        MainActivity.getInstance().closeDrawer();
        MainActivity.getInstance().logout();
    }


}
