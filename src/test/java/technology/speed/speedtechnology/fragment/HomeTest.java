/*
 * Checks the home list of machines and the screens behind it, with reloaded backend data and the
 * first user logged in. It covers row texts and tints, pull-to-refresh after another client lowers
 * a limit, the machine's detail table with its scrap figures, the shared PDF report, the hourly
 * table with its totals, the chart data and the drawer's section switching. openFirstMachine taps
 * the first row and waits until ChartFragment has finished loading, so later checks read the
 * detail views without waiting again.
 */
package technology.speed.speedtechnology.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static technology.speed.speedtechnology.TestSupport.click;
import static technology.speed.speedtechnology.TestSupport.idleUntil;
import static technology.speed.speedtechnology.TestSupport.idleUntilStarted;
import static technology.speed.speedtechnology.TestSupport.next;
import static technology.speed.speedtechnology.TestSupport.text;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.TestSupport;
import technology.speed.speedtechnology.activity.HomePageDetailActivity;
import technology.speed.speedtechnology.activity.MainActivity;
import technology.speed.speedtechnology.activity.ShowHourRecordActivity;
import technology.speed.speedtechnology.adapter.HomePageAdapter;
import technology.speed.speedtechnology.model.HomeModel;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    MainActivity main;
    RecyclerView list;

    @Before
    public void openHome() throws Exception {
        TestSupport.backend();
        TestSupport.logInFirstUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.rvHomeRecyclerview);
        // Waiting for both the adapter count and the laid-out children makes getChildAt(0) and
        // getChildAt(1) return rows in every test.
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
    }

    private <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type and fails the test when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private HomePageDetailActivity openFirstMachine() throws Exception {
        click(list.getChildAt(0));
        HomePageDetailActivity detail = next(main, HomePageDetailActivity.class);
        // The detail screen counts as loaded once a ChartFragment exists and its progress dialog
        // is hidden; the table views are read after this point too.
        idleUntil(() -> detail.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ChartFragment && !((ChartFragment) f).progressDialog.isShowing()));
        return detail;
    }

    @Test
    public void homeListsEachMachineAndTintsThoseOverTheLimit() throws Exception {
        View first = list.getChildAt(0);
        assertEquals("m1", text(first, R.id.tvHomeAdapterMachineName));
        assertEquals("Bottle Cap", text(first, R.id.tvHomeAdapterPartName));
        assertEquals("1676", text(first, R.id.tvHomeAdapterTotalProduction));
        assertEquals("Running", text(first, R.id.tvHomeAdapterStatus));
        // The first row carries the tinted background and the second plain white, the over-limit
        // split the test name refers to.
        assertEquals(0xFFACDEFF, ((ColorDrawable) first.findViewById(R.id.llRowContainer).getBackground()).getColor());
        View second = list.getChildAt(1);
        assertEquals("760", text(second, R.id.tvHomeAdapterTotalProduction));
        assertEquals(0xFFFFFFFF, ((ColorDrawable) second.findViewById(R.id.llRowContainer).getBackground()).getColor());
        // a machine id without an "m" is shown whole
        HomeModel press = new HomeModel();
        press.setCircuitId("P4");
        press.setTotalPic("10");
        press.setProductionLimit("20");
        // main serves as the context, and a null third argument is enough to bind a row built with
        // the list as parent.
        HomePageAdapter adapter = new HomePageAdapter(Collections.singletonList(press), main, null);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("P4", text(row.itemView, R.id.tvHomeAdapterMachineName));

        // pull to refresh fetches the list again: a lower limit now tints the second machine
        TestSupport.get("http://backend.example/app/ms2/api/update_dai.php?user_id=1&day_id=d3&name=Hanger+Hook"
                + "&pic=8&weight=3.2&runner_weight=10&production_limit=700");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshlayoutHomePage);
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener is
        // read by reflection and called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The listener switches the spinner on itself, and the wait below then needs it off again
        // with both rows rebuilt.
        assertTrue(swipe.isRefreshing());
        idleUntil(() -> !swipe.isRefreshing() && list.getChildCount() == 2);
        assertEquals(0xFFACDEFF, ((ColorDrawable) list.getChildAt(1).findViewById(R.id.llRowContainer).getBackground()).getColor());
    }

    @Test
    public void tableShowsThePartAndComputedScrap() throws Exception {
        HomePageDetailActivity detail = openFirstMachine();

        // The date is shown day first.
        assertEquals("15-12-2026", text(detail, R.id.tvHomePageDetailDate));
        assertEquals("m1", text(detail, R.id.tvHomeDetailMachineName));
        assertEquals("Bottle Cap", text(detail, R.id.tvHomeDetailPartName));
        assertEquals("4", text(detail, R.id.tvHomeDetailPartCavity));
        assertEquals("2.5", text(detail, R.id.tvHomeDetailPartWeight));
        assertEquals("6", text(detail, R.id.tvHomeDetailRunnerWeight));
        assertEquals("36:00:00", text(detail, R.id.tvHomeDetailMouldChangeTime));
        // The expected figures hang together: 24 lost pieces at 2.5 each give 60, shown as 0.06
        // kg, and 1676 good pieces give 4190, shown as 4.19 kg, so weights are divided by 1000.
        assertEquals("24", text(detail, R.id.tvHomeDetailLoassPartyQty));
        assertEquals("0.06 kg", text(detail, R.id.tvHomeDetailLoassWeight));
        assertEquals("1676", text(detail, R.id.tvHomeDetailFinalPartQty));
        assertEquals("4.19 kg", text(detail, R.id.tvHomeDetailFinalPartWeight));
        // Runner scrap counts 1676 plus 24, or 1700 pieces, each carrying 6 over 4 cavities, which
        // is 1.5, so 2550 shows as 2.55 kg; the total 0.06 + 4.19 + 2.55 shows as 6.8 kg, with the
        // trailing zero dropped.
        assertEquals("1700", text(detail, R.id.tvHomeDetailRunnerScrapQty));
        assertEquals("2.55 kg", text(detail, R.id.tvHomeDetailRunnerScrapWeighTotalWeight));
        assertEquals("6.8 kg", text(detail, R.id.tvHomeDetailTotalWeight));
    }

    @Test
    public void shareDownloadsThePdfReportAndOffersIt() throws Exception {
        HomePageDetailActivity detail = openFirstMachine();

        click(detail, R.id.ivHomePageDetailShare);
        idleUntilStarted(detail);

        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        File pdf = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // ISO-8859-1 maps each byte to one character, so the binary PDF can be searched as text.
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content, content.startsWith("%PDF-1.4"));
        // The totals line fits 238 shots times the 4 cavities, which is 952 pieces, at 2.5 each,
        // which is 2380, shown as 2.38 kg.
        assertTrue(content, content.contains("(Total    238 shots    952 pieces    2.38 kg)"));
    }

    @Test
    public void hourlyRecordListsEachHourUnderItsDateWithTotals() throws Exception {
        HomePageDetailActivity detail = openFirstMachine();
        click(detail, R.id.btnViewHourlyRecord);
        ShowHourRecordActivity hours = next(detail, ShowHourRecordActivity.class);
        LinearLayout rows = hours.findViewById(R.id.llTableRowContainer);
        // Six children are expected: two date headers and four hour rows, with the headers at
        // positions 0 and 3.
        idleUntil(() -> rows.getChildCount() == 6);

        // The 23-0 hour ends past midnight and the next hour starts under a new date header; each
        // quantity is production times 4 cavities, so 120 gives 480.
        String[] expected = {"2026-12-15", "1 22-23 120 480", "2 23-0 118 472", "2026-12-16", "3 0-1 121 484", "4 1-2 60 240"};
        for (int i = 0; i < expected.length; i++) {
            View row = rows.getChildAt(i);
            String shown = i == 0 || i == 3 ? text(row, R.id.tvStarttingDate)
                    : text(row, R.id.tvSrNo) + " " + text(row, R.id.tvHour) + " " + text(row, R.id.tvProduction) + " " + text(row, R.id.tvQty);
            assertEquals(expected[i], shown);
        }
        assertEquals("4", text(hours, R.id.tvHomeDetailTableTotalHour));
        // Totals sum the rows: 120 + 118 + 121 + 60 = 419 shots and 480 + 472 + 484 + 240 = 1676
        // pieces, matching the home row.
        assertEquals("419", text(hours, R.id.tvHomeDetailTableTotalProduction));
        assertEquals("1676", text(hours, R.id.tvHomeDetailTableTotalQty));
    }

    @Test
    public void chartTabHasBarsOfPiecesAndWeightPerHour() throws Exception {
        HomePageDetailActivity detail = openFirstMachine();
        TabLayout tabs = detail.findViewById(R.id.tabs);
        assertEquals("Table", tabs.getTabAt(0).getText().toString());
        assertEquals("Chart", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();

        ChartFragment chart = fragment(detail, ChartFragment.class);
        // chartItems holds one entry per hour, four here; the first, 480 pieces at 2.5 each,
        // weighs 1200, shown as 1.2.
        assertEquals(4, chart.chartItems.size());
        assertEquals("2026-12-15 22:00:00", chart.chartItems.get(0).getStartTime());
        assertEquals("480", chart.chartItems.get(0).getTotalPic());
        assertEquals("1.2", chart.chartItems.get(0).getTotalWeight());
        assertEquals("240", chart.chartItems.get(3).getTotalPic());
    }

    @Test
    public void drawerSwitchesSectionsAndHides() throws Exception {
        main.showFragment(2);
        // Idling commits the fragment transaction, so findFragmentById sees SettingsFragment.
        shadowOf(getMainLooper()).idle();
        assertEquals("Setting", main.getSupportActionBar().getTitle());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof SettingsFragment);

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opening without animation lets the drawer item be clicked straight away.
        drawer.openDrawer(GravityCompat.START, false);
        click(main, R.id.llDrawerHome);
        assertEquals("Home", main.getSupportActionBar().getTitle());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof HomeFragment);

        drawer.openDrawer(GravityCompat.START, false);
        // Here the open is animated, so looper time passes before isDrawerOpen is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(main, R.id.ivHideDrawerIcon);
        // At most 100 frames of 16 ms run, so a drawer that never closes ends in a failed assert
        // rather than a hang.
        for (int frame = 0; frame < 100 && drawer.isDrawerVisible(GravityCompat.START); frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll(); // the frames that slide the drawer out
        }
        shadowOf(getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
