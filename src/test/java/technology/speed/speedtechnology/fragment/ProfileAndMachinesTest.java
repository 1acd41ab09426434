package technology.speed.speedtechnology.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static technology.speed.speedtechnology.TestSupport.click;
import static technology.speed.speedtechnology.TestSupport.idleUntil;
import static technology.speed.speedtechnology.TestSupport.next;
import static technology.speed.speedtechnology.TestSupport.text;
import static technology.speed.speedtechnology.TestSupport.type;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.TestSupport;
import technology.speed.speedtechnology.activity.AboutUsActivity;
import technology.speed.speedtechnology.activity.MachineWeightActivity;
import technology.speed.speedtechnology.activity.MachineWeightDetailActivity;
import technology.speed.speedtechnology.activity.MainActivity;
import technology.speed.speedtechnology.activity.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndMachinesTest {
    MainActivity main;

    @Before
    public void openMain() throws Exception {
        TestSupport.backend();
        TestSupport.logInFirstUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String snackbar(View anyView) {
        TextView text = anyView.getRootView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void profileIsFilledFromTheSessionAndItsSaveShowsTheAnswer() throws Exception {
        click(main, R.id.llDrawerProfile);
        SettingActivity settings = next(main, SettingActivity.class);
        TabLayout tabs = settings.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        idleUntil(() -> settings.ivPlus.getVisibility() == View.GONE);

        assertEquals("Ravi Patel", text(settings, R.id.etProfileUserName));
        assertEquals("9876543210", text(settings, R.id.etProfileMobile));
        assertEquals("ravi@plant.example", text(settings, R.id.etProfileEmail));
        assertEquals("Rajkot", text(settings, R.id.etProfileCity));

        EditText email = settings.findViewById(R.id.etProfileEmail);
        email.setText("");
        click(settings, R.id.btnSaveNow);
        assertEquals("Please Enter Email", email.getError().toString());
        assertNull(snackbar(email));

        type(settings, R.id.etProfileEmail, "ravi.patel@plant.example");
        click(settings, R.id.btnSaveNow);
        // the save goes to login.php, which refuses it: that is shown, not a success
        idleUntil(() -> snackbar(email) != null);
        assertEquals("Invalid mobile number or password", snackbar(email));
    }

    @Test
    public void machineWeightsPerMachineThenPerMonth() throws Exception {
        click(main, R.id.llDrawerMachine);
        MachineWeightActivity machines = next(main, MachineWeightActivity.class);
        LinearLayout rows = machines.findViewById(R.id.llContainer);
        idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("m1", text(rows.getChildAt(0), R.id.tvMachineWeightPartId));
        assertEquals("4190", text(rows.getChildAt(0), R.id.tvMachineWeightWeight));
        assertEquals("2432", text(rows.getChildAt(1), R.id.tvMachineWeightWeight));

        click(rows.getChildAt(0));
        MachineWeightDetailActivity detail = next(machines, MachineWeightDetailActivity.class);
        LinearLayout months = detail.findViewById(R.id.llContainer);
        idleUntil(() -> months.getChildCount() == 3);
        String[] expected = {"m1 11 - 12 1200", "m1 12 - 1 3480", "m1 12 - 1 1047.5"};
        for (int i = 0; i < expected.length; i++) {
            View month = months.getChildAt(i);
            assertEquals(expected[i], text(month, R.id.tvMachineWeightPartId) + " " + text(month, R.id.tvMachineWeightMonth)
                    + " " + text(month, R.id.tvMachineWeightWeight));
        }
    }

    @Test
    public void aboutShowsTheAppsName() throws Exception {
        click(main, R.id.llDrawerAbout);
        AboutUsActivity about = next(main, AboutUsActivity.class);
        ArrayList<View> shown = new ArrayList<>();
        about.getWindow().getDecorView().findViewsWithText(shown, "Speed Technology", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        click(about, R.id.ivForgotBack);
        assertTrue(about.isFinishing());
    }
}
