/*
 * Drives the production search behind its OTP gate. The drawer's detail item opens
 * SearchOtpActivity, and typing back the code it requested opens SearchActivity. Searches by part
 * id and an optional date range then fill a list whose row texts are checked, and an empty result
 * clears it. Each test starts from reloaded backend data with the first user logged in.
 */
package technology.speed.speedtechnology.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static technology.speed.speedtechnology.TestSupport.click;
import static technology.speed.speedtechnology.TestSupport.idleUntil;
import static technology.speed.speedtechnology.TestSupport.idleUntilToast;
import static technology.speed.speedtechnology.TestSupport.next;
import static technology.speed.speedtechnology.TestSupport.text;
import static technology.speed.speedtechnology.TestSupport.type;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.TestSupport;
import technology.speed.speedtechnology.adapter.SearchAdapter;
import technology.speed.speedtechnology.helper.SessionManager;
import technology.speed.speedtechnology.model.ProductionRecord;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    SearchOtpActivity searchOtp;

    @Before
    public void openSearchOtp() throws Exception {
        TestSupport.backend();
        TestSupport.logInFirstUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.llDrawerDetail);
        searchOtp = next(main, SearchOtpActivity.class);
        // otpCode is filled only once the code request has been answered, so passOtp has a real
        // code to type.
        idleUntil(() -> searchOtp.otpCode != null);
    }

    private SearchActivity passOtp() {
        type(searchOtp, R.id.etOTPCode, searchOtp.otpCode);
        click(searchOtp, R.id.btnOTPVerification);
        // next is called without any wait, so the code must be checked and SearchActivity started
        // within the click itself.
        return next(searchOtp, SearchActivity.class);
    }

    private RecyclerView search(SearchActivity search, String partId, String from, String to) throws Exception {
        type(search, R.id.etSearchStartDate, from);
        type(search, R.id.etSearchEndDate, to);
        EditText box = search.findViewById(R.id.etSeachBox);
        box.setText(partId);
        // The search runs from the keyboard's search action on the box, not from a button, with
        // the dates typed beforehand.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rvSearchRecyclerview);
        // The adapter count changes before rows are laid out, so the wait also needs child views
        // unless the result is empty; otherwise getChildAt could return null.
        idleUntil(() -> !search.progressDialog.isShowing() && (list.getAdapter().getItemCount() == 0 || list.getChildCount() > 0));
        return list;
    }

    @Test
    public void otpOpensSearchThatListsThePartsHours() throws Exception {
        SearchActivity search = passOtp();
        // Empty start and end dates leave the search unbounded by date, giving the two records of
        // part d3.
        RecyclerView list = search(search, "d3", "", "");

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("m2", text(list.getChildAt(0), R.id.tvHomeAdapterMachineName));
        assertEquals("Hanger Hook", text(list.getChildAt(0), R.id.tvHomeAdapterPartName));
        assertEquals("400", text(list.getChildAt(0), R.id.tvHomeAdapterTotalProduction));
        assertEquals("2026-12-15 08:00:00", text(list.getChildAt(0), R.id.tvHomeAdapterStartDate));
        assertEquals("1.28", text(list.getChildAt(0), R.id.tvHomeAdapterTotalWeight));
        // a total that is not a whole number is still shown
        ProductionRecord odd = new ProductionRecord();
        odd.setTotalPic("12.5");
        // The list as parent and a null third argument are enough to build and bind a row
        // off-screen.
        SearchAdapter adapter = new SearchAdapter(Collections.singletonList(odd), search, null);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("12.5", text(row.itemView, R.id.tvHomeAdapterTotalProduction));
    }

    @Test
    public void wrongOtpIsRefusedAndDatesNarrowTheSearch() throws Exception {
        type(searchOtp, R.id.etOTPCode, "x" + searchOtp.otpCode);
        click(searchOtp, R.id.btnOTPVerification);
        assertEquals("Otp not match", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(searchOtp).getNextStartedActivity());
        // an answer with no code, here for a user the server doesn't know, shows its message
        new SessionManager(searchOtp).createLoginSession("9", "Gone", "9000000000", "gone@plant.example", "Rajkot");
        click(searchOtp, R.id.tvDontReceiveOTP);
        idleUntilToast("Unknown user");
        // The first user is restored before passOtp, whose code came from the setup request.
        TestSupport.logInFirstUser();

        SearchActivity search = passOtp();
        // A one-letter, uppercase part id still matches, here six records across the two days, the
        // earliest first.
        RecyclerView list = search(search, "D", "2026-12-14", "2026-12-15");
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("2026-12-14 08:00:00", text(list.getChildAt(0), R.id.tvHomeAdapterStartDate));

        search(search, "d9", "", "");
        idleUntilToast("No data found!");
        // After an empty answer both the adapter and the laid-out rows are emptied, so no rows
        // from the previous search remain.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }
}
