/*
 * Exercises the part list on the settings screen against reloaded backend data with the first user
 * logged in. It covers listing and filtering, adding a part with an image, editing a part and
 * replacing its image, deleting after a confirm dialog, and refusing incomplete forms. Results are
 * checked both on screen and by reading the backend directly: part fetches daylist.php, and served
 * fetches the stored image bytes. MediaStoreStandIn answers image lookups for the edit and form
 * tests once it is registered under an authority.
 */
package technology.speed.speedtechnology.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static technology.speed.speedtechnology.TestSupport.click;
import static technology.speed.speedtechnology.TestSupport.idleUntil;
import static technology.speed.speedtechnology.TestSupport.idleUntilToast;
import static technology.speed.speedtechnology.TestSupport.next;
import static technology.speed.speedtechnology.TestSupport.text;
import static technology.speed.speedtechnology.TestSupport.type;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import technology.speed.speedtechnology.R;
import technology.speed.speedtechnology.TestSupport;
import technology.speed.speedtechnology.activity.MainActivity;
import technology.speed.speedtechnology.activity.PartAddActivity;
import technology.speed.speedtechnology.activity.SettingActivity;
import technology.speed.speedtechnology.activity.UpdatePartActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // room for every row of the list
public class PartsTest {
    SettingActivity settings;
    RecyclerView list;

    /** The device's media store, as far as UpdatePartActivity asks it: one picked image. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * picked is the file path returned for a match; it is static because Robolectric creates
         * the provider instance itself, and the tests set it before registering.
         */
        static String picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A row is returned when no selection arguments are given or the first one is 42, the
            // id in both image URIs the edit test picks; other lookups get an empty cursor with
            // the requested columns.
            if (args == null || "42".equals(args[0])) {
                cursor.addRow(new Object[]{picked});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining methods do nothing: they give a null type, insert nothing, and report
            // zero rows deleted or updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void openSettings() throws Exception {
        TestSupport.backend();
        TestSupport.logInFirstUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer's profile item opens SettingActivity, whose list starts with the three parts
        // of the reloaded data.
        click(main, R.id.llDrawerProfile);
        settings = next(main, SettingActivity.class);
        list = settings.findViewById(R.id.rvHomeSettting);
        waitForList(3);
    }

    private void waitForList(int rows) throws InterruptedException {
        idleUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        // idleUntil gives up silently after its timeout, so this assert is what turns a list that
        // never arrived into a failure.
        assertEquals(rows, list.getChildCount());
    }

    private String partNames() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each name is followed by a semicolon, giving a string such as Bottle Cap;Tumbler
            // Lid; that keeps the on-screen order.
            names.append(text(list.getChildAt(i), R.id.tvSettingPartName)).append(';');
        }
        return names.toString();
    }

    private static byte[] served(String path) throws Exception {
        // The path comes from a part's image field and is appended to the media host's base.
        try (InputStream in = new URL("http://media.example/app/ms2" + path).openStream()) {
            return in.readAllBytes();
        }
    }

    private static JSONObject part(String id) throws Exception {
        // Reads the first user's parts straight from the backend and returns the one whose day_id
        // matches, or null when none does, as after a delete.
        JSONArray parts = new JSONObject(TestSupport.get("http://backend.example/app/ms2/api/daylist.php?user_id=1")).getJSONArray("data");
        for (int i = 0; i < parts.length(); i++) {
            if (parts.getJSONObject(i).getString("day_id").equals(id)) {
                return parts.getJSONObject(i);
            }
        }
        return null;
    }

    private static void returnTo(Activity caller, Intent started) {
        // The list reloads on return whatever the result code, so a cancelled result is enough
        // here.
        shadowOf(caller).receiveResult(started, Activity.RESULT_CANCELED, null);
    }

    /** The image chooser answers with the given image. */
    private static void pick(Activity picker, Uri image) {
        // Takes the chooser the activity started for a result and answers it with RESULT_OK and
        // the image as the intent data.
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void partsAreListedAndFilteredByIdOrName() throws Exception {
        assertEquals("Bottle Cap;Tumbler Lid;Hanger Hook;", partNames());
        assertEquals("d2", text(list.getChildAt(1), R.id.tvSettingPartId));
        assertEquals("300", text(list.getChildAt(1), R.id.tvSettingProduction));

        // Filtering ignores case and also matches part ids: HOOK finds Hanger Hook, and d2 finds
        // Tumbler Lid.
        type(settings, R.id.etSettingSearch, "HOOK");
        waitForList(1);
        assertEquals("Hanger Hook;", partNames());
        // a reload, as after an edit, keeps to the typed text
        SettingsFragment.getInstance().fetchDays();
        idleUntil(() -> !SettingsFragment.getInstance().progressDialog.isShowing());
        waitForList(1);
        assertEquals("Hanger Hook;", partNames());
        type(settings, R.id.etSettingSearch, "d2");
        waitForList(1);
        assertEquals("Tumbler Lid;", partNames());
        type(settings, R.id.etSettingSearch, "");
        waitForList(3);
    }

    @Test
    public void addedPartIsSavedWithItsImageAndListed() throws Exception {
        click(settings, R.id.ivPlus);
        // The start intent is kept before next consumes it, so returnTo can answer it later.
        Intent addIntent = shadowOf(settings).peekNextStartedActivityForResult().intent;
        PartAddActivity add = next(settings, PartAddActivity.class);
        type(add, R.id.etPartAddPartName, "Bucket Lid");
        type(add, R.id.etPartAddPic, "2");
        type(add, R.id.etPartAddWeight, "30");
        type(add, R.id.etPartAddRunnerWeight, "5");
        type(add, R.id.etPartAddProductionLimit, "400");
        type(add, R.id.etPartAddTime, "0:40:0");

        click(add, R.id.btnChooseImage);
        assertEquals(105, shadowOf(add).getLastRequestedPermission().requestCode);
        // The chooser opens only after the permission request made with code 105 is answered; both
        // permissions are granted here, 0 being PERMISSION_GRANTED.
        add.onRequestPermissionsResult(105, shadowOf(add).getLastRequestedPermission().requestedPermissions, new int[]{0, 0});
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("picked", ".png");
        // A copy of a known image goes in a temporary file, so its bytes can later be compared
        // with what the backend serves.
        Files.copy(Path.of("stubs/backend/images/d4.png"), image.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        click(add, R.id.btnSave);
        idleUntil(add::isFinishing);
        returnTo(settings, addIntent);
        waitForList(4);

        assertEquals("Bottle Cap;Tumbler Lid;Hanger Hook;Bucket Lid;", partNames());
        // The new part is looked up as d5 in the backend's own list.
        JSONObject added = part("d5");
        assertEquals("30", added.getString("weight"));
        assertEquals("0:40:0", added.getString("time"));
        // Byte equality with the picked file shows the image was uploaded unchanged.
        assertArrayEquals(Files.readAllBytes(image.toPath()), served(added.getString("image")));
    }

    @Test
    public void editedPartAndItsNewImageAreSaved() throws Exception {
        click(list.getChildAt(1).findViewById(R.id.ivButtonEdit));
        Intent editIntent = shadowOf(settings).peekNextStartedActivityForResult().intent;
        UpdatePartActivity edit = next(settings, UpdatePartActivity.class);
        assertEquals("Tumbler Lid", text(edit, R.id.etPartUpdatePartName));
        assertEquals("12", text(edit, R.id.etPartUpdateWeight));

        MediaStoreStandIn.picked = File.createTempFile("picked", ".png").getPath();
        Files.copy(Path.of("stubs/backend/images/d3.png"), Path.of(MediaStoreStandIn.picked), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Registering under MediaStore.AUTHORITY makes the document URI's media id resolve through
        // MediaStoreStandIn's query.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        click(edit, R.id.btnChooseImage);
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/image%3A42")));
        // Picking an image on the edit screen uploads it at once, before Save, and the success
        // toast marks the answer.
        idleUntilToast("Successfully Added...");
        assertArrayEquals(Files.readAllBytes(Path.of(MediaStoreStandIn.picked)), served(part("d2").getString("image")));
        // a plain media URI, not a document one, is found in the media store too
        ShadowToast.reset();
        click(edit, R.id.btnChooseImage);
        pick(edit, Uri.parse("content://media/external/images/media/42"));
        idleUntilToast("Successfully Added...");

        type(edit, R.id.etPartUpdatePartName, "Tumbler Lid XL");
        type(edit, R.id.etPartUpdateProductionLimit, "350");
        type(edit, R.id.etPartUpdateTime, "0:50:0");
        click(edit, R.id.btnSave);
        idleUntil(edit::isFinishing);
        returnTo(settings, editIntent);
        // The list reload after the edit is asynchronous, so the names are polled until the new
        // name shows.
        idleUntil(() -> partNames().equals("Bottle Cap;Tumbler Lid XL;Hanger Hook;"));
        assertEquals("Bottle Cap;Tumbler Lid XL;Hanger Hook;", partNames());
        assertEquals("350", part("d2").getString("production_limit"));
        assertEquals("0:50:0", part("d2").getString("time"));
    }

    @Test
    public void deletedPartGoesAfterConfirming() throws Exception {
        click(list.getChildAt(0).findViewById(R.id.ivButtonDelete));
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The dialog's confirm button sends the delete; the first tap only opens the dialog.
        click(confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        waitForList(2);

        assertEquals("Tumbler Lid;Hanger Hook;", partNames());
        // part returns null, so the backend no longer lists d1 for this user.
        assertEquals(null, part("d1"));
    }

    @Test
    public void partFormsRefuseMissingFields() throws Exception {
        // PartAddActivity is built directly, not started from the settings list, since only its
        // checks are tested.
        PartAddActivity add = Robolectric.buildActivity(PartAddActivity.class).setup().get();
        click(add, R.id.btnSave);
        assertEquals("Please Enter Part Name", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etPartAddPartName, "Bucket Lid");
        type(add, R.id.etPartAddPic, "2");
        type(add, R.id.etPartAddWeight, "30");
        type(add, R.id.etPartAddRunnerWeight, "5");
        type(add, R.id.etPartAddProductionLimit, "400");
        click(add, R.id.btnSave);
        // With the text fields above filled but no image chosen, the image check is what refuses
        // the save.
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        // an image with no readable file behind it is refused too, before anything is sent
        add.openImageChooser();
        pick(add, Uri.fromFile(new File("/nonexistent/picked.png")));
        // Each reset clears the previous toast, so this save must raise the same message again.
        ShadowToast.reset();
        click(add, R.id.btnSave);
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        // A null path makes this content URI resolve to no file, which the save also refuses.
        MediaStoreStandIn.picked = null;
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "cloud.gallery");
        add.openImageChooser();
        pick(add, Uri.parse("content://cloud.gallery/images/7"));
        ShadowToast.reset();
        click(add, R.id.btnSave);
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());

        // The settings list from setup is still there, so its third row's edit button opens the
        // edit form.
        click(list.getChildAt(2).findViewById(R.id.ivButtonEdit));
        UpdatePartActivity edit = next(settings, UpdatePartActivity.class);
        type(edit, R.id.etPartUpdateWeight, "");
        click(edit, R.id.btnSave);
        // Clearing one field of the prefilled edit form is enough to get that field's own message.
        assertEquals("Please Enter Weight", ShadowToast.getTextOfLatestToast());
    }
}
