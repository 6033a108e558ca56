/*
 * Drives MainActivity under Robolectric from its drawer into the settings screens and checks their
 * preferences, summaries, dialogs and the hike export. Each test starts through start(), which
 * binds the app's services and idles the main looper. Helpers then navigate by clicking menu items
 * and preferences, get the current fragment from the NavHostFragment, and idle again after each
 * step so the posted navigation and dialog work runs. The export tests seed hikes in the Room
 * database and register FolderProvider over a temporary folder. They answer the system folder
 * picker with its tree URI and poll the folder for the GPX files written.
 */
package org.velvetec.android.misc;

import static org.velvetec.android.testsupport.Background.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.export.AppPreferences;
import app.export.UserSession;

import com.google.android.material.navigation.NavigationView;

import fr.obderia.nxcore.helper.ColorHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.velvetec.android.R;
import org.velvetec.android.data.AppDatabase;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.services.location.BarometerAltitudeManager;
import org.velvetec.android.testsupport.BoundServices;
import org.velvetec.android.testsupport.Views;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.misc.ExportDataFragment;
import org.velvetec.android.ui.misc.SettingsFragment;

/**
 * The settings screen, opened from the drawer of the main screen: its preferences, a changed
 * coordinates unit shown on the screen, and the export of all hikes as GPX files into a folder the
 * user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so exported
     * files never carry over from one test to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, unlike apply(), so the flag is already stored before any
        // activity of the test is built and reads its preferences.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onboarding_passed", true).commit();
        // Room refuses database work on the main thread, so the tables are cleared through
        // inBackground. Emptying them keeps hikes left by another test out of the export's
        // two-file count.
        inBackground(() -> {
            AppDatabase.getInstance(app).clearAllTables();
            return null;
        });
    }

    /** The main screen as the launcher starts it, with the services its screens bind to. */
    private MainActivity start() {
        // The services are registered for binding before the activity is built, so the bind calls
        // its screens make during setup can find them.
        BoundServices.bind(app);
        // setup() takes the activity through create, start, post-create, resume and visible. The
        // idle that follows runs whatever those steps posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Robolectric's paused looper runs posted messages only when asked. This runs everything
        // already due, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NavController nav(Activity activity) {
        return Navigation.findNavController(activity, R.id.fragmentContainer);
    }

    private static Fragment shown(MainActivity activity) {
        // The primary navigation fragment of the host's child manager is the destination on
        // screen. That is how the tests reach the SettingsFragment, ExportDataFragment and help
        // fragment instances.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The folder the user can pick, served by the test's documents provider. */
    private File pickableFolder() throws IOException {
        // The export is expected to create exactly one subfolder in this directory to hold its
        // files.
        File root = folder.newFolder("picked");
        // FolderProvider reads root statically, so it must be set before the provider answers any
        // call. Each test that picks a folder sets it anew.
        FolderProvider.root = root;
        ProviderInfo info = new ProviderInfo();
        info.authority = FolderProvider.AUTHORITY;
        // Creating the provider with this authority registers it with Robolectric's content
        // resolver, so document URIs built on AUTHORITY reach it.
        Robolectric.buildContentProvider(FolderProvider.class).create(info);
        return root;
    }

    private static SettingsFragment openSettings(MainActivity activity) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        // performIdentifierAction returns true only when the item was handled, so a drawer without
        // the settings entry fails here and not at a later cast.
        assertTrue(menu.performIdentifierAction(R.id.nav_settings, 0));
        idle();
        // The destination id is checked before the shown fragment is cast, so a wrong screen fails
        // with a clear assertion rather than a ClassCastException.
        assertEquals(R.id.preference_account_fragment, nav(activity).getCurrentDestination().getId());
        return (SettingsFragment) shown(activity);
    }

    /** Opens a sub-screen of the settings, as a tap on it does. */
    private static SettingsFragment openScreen(MainActivity activity, SettingsFragment settings, String key) {
        // The click goes through the preference's own handling, which asks the fragment to open
        // the nested screen. The idle lets that navigation finish before the new fragment is read.
        settings.findPreference(key).performClick();
        idle();
        SettingsFragment screen = (SettingsFragment) shown(activity);
        // The nested screen is shown when the new fragment's root key equals the tapped key. For
        // example, tapping screen_preference_altitude yields a screen keyed
        // screen_preference_altitude.
        assertEquals(key, screen.getPreferenceScreen().getKey());
        return screen;
    }

    @Test
    public void settingsScreenHoldsItsPreferences() {
        SettingsFragment settings = openSettings(start());

        for (String key : new String[] {"search_lang", "screen_preference_units", "default_geo_unit",
                "preferences_altitude_bar_calibration", "cache_directories", "clear_cache",
                "preferences_advanced_data_export_hikes"}) {
            // The key is passed as the assertion message, so a failure names the missing
            // preference.
            assertNotNull(key, settings.findPreference(key));
        }
    }

    @Test
    public void cacheZoomLevelTitleShowsTheStoredLevel() {
        MainActivity activity = start();
        SettingsFragment cache = openScreen(activity, openSettings(activity), "screen_preference_cache");

        Preference zoom = cache.findPreference("cache_zoom_level");
        // The expected title is built from the same string resource with the level actually
        // stored, so the test holds whatever that level is.
        int level = AppPreferences.getCacheZoomLevel(activity);
        assertEquals(activity.getString(R.string.pref_cache_zoom_level_label, level), String.valueOf(zoom.getTitle()));
    }

    @Test
    public void changedCoordinatesUnitShowsOnTheCalibrationSummary() {
        // Calibration data with a position is stored before launch, so the calibration summary has
        // coordinates to format. With the default format, latitude 45.9312 must appear in decimal
        // degrees.
        AppPreferences.setBarometerCalibrationData(app, new BarometerAltitudeManager.CalibrationData(90_000L, 1200, 1210, 45.9312, 6.8694));
        MainActivity activity = start();
        SettingsFragment settings = openSettings(activity);
        String degrees = String.valueOf(openScreen(activity, settings, "screen_preference_altitude")
                .findPreference("preferences_altitude_bar_calibration").getSummary());
        assertTrue(degrees, degrees.contains("45.9"));
        // Going back lands on the top settings screen, which holds the coordinates format list.
        nav(activity).popBackStack();
        idle();

        // the user picks UTM in the coordinates format list
        ListPreference unit = ((SettingsFragment) shown(activity)).findPreference("default_geo_unit");
        // A ListPreference stores a choice only when its change listener accepts it. The test
        // therefore calls the listener first, as a pick in the list dialog does, and sets the
        // value only on acceptance.
        if (unit.callChangeListener("1")) {
            unit.setValue("1");
        }
        assertEquals("UTM", String.valueOf(unit.getSummary()));

        String utm = String.valueOf(openScreen(activity, (SettingsFragment) shown(activity), "screen_preference_altitude")
                .findPreference("preferences_altitude_bar_calibration").getSummary());
        // In UTM the same position is written by zone. Longitude 6.8694 gives zone floor((6.8694 +
        // 180) / 6) + 1 = 31 + 1 = 32, and the decimal latitude no longer shows.
        assertFalse(utm, utm.contains("45.9"));
        assertTrue(utm, utm.contains("zone 32"));
    }

    @Test
    public void lineStyleSlidersSayWhichLineTheySet() {
        MainActivity activity = start();
        SettingsFragment style = openScreen(activity, openSettings(activity), "screen_preference_style");
        RecyclerView list = style.getListView();
        List<List<String>> rows = new ArrayList<>();
        for (String key : new String[] {"track_line_width", "hike_line_width"}) {
            // Each slider's adapter position is looked up by its key, not assumed.
            // findViewHolderForAdapterPosition returns a holder only for a row that is currently
            // bound.
            int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
            rows.add(Views.texts(list.findViewHolderForAdapterPosition(position).itemView));
        }
        // Each row's texts are collected in view order. If both sliders showed the same title and
        // summary, the two lists would be equal and the test would fail.
        assertNotEquals(rows.get(0), rows.get(1));
    }

    /** The line colour's pressed and text shades: a larger coefficient gives a lighter colour, 0 the colour itself. */
    @Test
    public void lighterShadeGrowsWithItsCoefficient() {
        int grey = Color.rgb(102, 102, 102);
        // Coefficient 0 must return the input colour unchanged, here grey 102, 102, 102.
        assertEquals(grey, ColorHelper.lighter(grey, 0f));
        // The 0.8 shade must come out brighter than the 0.2 shade, so a larger coefficient
        // lightens more, at least between these two values.
        assertTrue(ColorHelper.getBrightness(ColorHelper.lighter(grey, 0.8f)) > ColorHelper.getBrightness(ColorHelper.lighter(grey, 0.2f)));
    }

    /** At 360 dp each title of the altitude page shows whole, the minimum distance with its figure. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void altitudeTitlesShowWhole() {
        // Native graphics mode measures text with real fonts, so the ellipsis counts below reflect
        // how the titles really fit at 360 dp wide.
        MainActivity activity = start();
        RecyclerView list = openScreen(activity, openSettings(activity), "screen_preference_altitude").getListView();
        // Only the rows laid out as list children are checked, which are the ones placed on the
        // 640 dp high screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.title);
            for (int line = 0; line < title.getLayout().getLineCount(); line++) {
                // A non-zero ellipsis count on any line means the title was cut off. The title
                // itself is the message, naming it on failure.
                assertEquals(title.getText().toString(), 0, title.getLayout().getEllipsisCount(line));
            }
        }
    }

    /** What the altitude correction dialog lets a user type is a number the app can read back. */
    @Test
    public void altitudeCorrectionTakesOnlyANumber() {
        MainActivity activity = start();
        SettingsFragment altitude = openScreen(activity, openSettings(activity), "screen_preference_altitude");
        altitude.findPreference("altitude_fix").performClick();
        idle();
        // PreferenceFragmentCompat shows an EditTextPreference's dialog as a DialogFragment under
        // this tag, in the parent fragment manager.
        Dialog dialog = ((DialogFragment) altitude.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).requireDialog();
        EditText edit = dialog.findViewById(android.R.id.edit);
        // The field is cleared, then typed into one character at a time with append, so any input
        // filter or text watcher sees each keystroke as typing would produce it.
        edit.setText("");
        for (char c : "-12a".toCharArray()) {
            edit.append(String.valueOf(c));
        }
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button saves the text. Reading back exactly -12.0 means the letter did not
        // reach the stored value, whether it was refused while typing or dropped later.
        assertEquals(-12.0, AppPreferences.getAltitudeFix(app), 0.0);
    }

    @Test
    public void signedInUnitsDialogNamesItsButton() {
        User user = new User();
        // A default User is saved as the logged-in user before launch, so the units entry behaves
        // as it does for a signed-in user.
        AppPreferences.saveLoggedInUser(app, user);
        MainActivity activity = start();
        openSettings(activity).findPreference("screen_preference_units").performClick();
        idle();
        // getLatestDialog returns the dialog shown most recently. This one is a platform
        // AlertDialog, not the AppCompat one the preference dialogs use.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The user is cleared before the assertion, so a failure does not leave a signed-in
        // session in UserSession for later tests in the same process.
        UserSession.INSTANCE.clearUser();
        assertTrue(message, message.contains(dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()));
    }

    @Test
    public void minimumDistanceInFeetIsLabelledInFeet() {
        User user = new User();
        // Distance is in kilometres but elevation in feet. The minimum distance title is expected
        // to follow the elevation unit, so it must contain " ft".
        user.unitDistance = "km";
        user.unitElevation = "ft";
        AppPreferences.saveLoggedInUser(app, user);
        MainActivity activity = start();
        String title = String.valueOf(openScreen(activity, openSettings(activity), "screen_preference_altitude")
                .findPreference("min_update_distance").getTitle());
        UserSession.INSTANCE.clearUser();
        assertTrue(title, title.contains(" ft"));
    }

    @Test
    public void helpAndSettingsShowOneVersion() {
        MainActivity activity = start();
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        assertTrue(menu.performIdentifierAction(R.id.nav_help, 0));
        idle();
        Preference version = ((PreferenceFragmentCompat) shown(activity)).findPreference("version");
        // Clicking the version preference shows a toast. The expected text is the summary, then
        // the toast text after " (", ended by a comma: summary S and toast T give "S (T,". That
        // text must appear inside the versions title of the advanced screen.
        version.performClick();
        String help = version.getSummary() + " (" + ShadowToast.getTextOfLatestToast() + ",";
        String advanced = String.valueOf(openScreen(activity, openSettings(activity), "screen_preference_advanced")
                .findPreference("preference_advanced_versions").getTitle());
        assertTrue(help + " in " + advanced, advanced.contains(help));
    }

    @Test
    public void exportWritesOneGpxFilePerRecordedHike() throws Exception {
        File root = pickableFolder();
        AppDatabase db = AppDatabase.getInstance(app);
        // Two hikes with a single point each, so exactly two GPX files are expected.
        for (String title : new String[] {"Morning walk", "Ridge loop"}) {
            Hike hike = new Hike();
            hike.setTitle(title);
            hike.setTrackStatus(3);
            // a recorded point: the recorder keeps its time in seconds (tmstp)
            HikePoint point = new HikePoint(45.9606, 6.8857);
            // The timestamp is given in seconds. The <time> asserted below is that many seconds
            // after the epoch in UTC, so an export reading it as milliseconds would fail.
            point.setTmstp(1797400001);
            hike.setPoints(new ArrayList<>(List.of(point)));
            // Each insert runs through inBackground because Room rejects writes on the main
            // thread.
            inBackground(() -> db.getHikeDao().insertHikeOrReplace(hike));
        }

        MainActivity activity = start();
        openSettings(activity).findPreference("preferences_advanced_data_export_hikes").performClick();
        idle();
        // The export entry opens a dialog destination, not a nested settings screen.
        assertEquals(R.id.dialog_data_export, nav(activity).getCurrentDestination().getId());
        ExportDataFragment export = (ExportDataFragment) shown(activity);
        export.requireView().findViewById(R.id.action_button).performClick();

        // the system folder picker answers with the folder the user chose
        ShadowActivity screen = shadowOf(activity);
        // getNextStartedActivityForResult consumes the recorded start, so it is read once and its
        // intent is reused when the result is delivered.
        Intent picker = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The result carries a tree URI for document id "root", which FolderProvider maps to the
        // picked folder.
        screen.receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, "root")));

        File[] written = null;
        // Polls up to 200 times, 50 ms apart, about 10 s in all. Each round idles the main looper
        // so the steps the export posts there can run. It stops once exactly one subfolder holds
        // two .gpx files and the export dialog has closed.
        for (int i = 0; i < 200; i++) {
            idle();
            File[] dirs = root.listFiles(File::isDirectory);
            // Any other number of subfolders leaves written null, so polling goes on and, if that
            // persists, ends in the assertNotNull failure.
            written = dirs != null && dirs.length == 1 ? dirs[0].listFiles((dir, name) -> name.endsWith(".gpx")) : null;
            if (written != null && written.length == 2 && nav(activity).getCurrentDestination().getId() != R.id.dialog_data_export) {
                break;
            }
            Thread.sleep(50);
        }
        assertNotNull(written);
        assertEquals(2, written.length);
        List<String> contents = new ArrayList<>();
        for (File file : written) {
            contents.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        String all = String.join("\n", contents);
        assertTrue(all, all.contains("<gpx"));
        assertTrue(all, all.contains("Morning walk") && all.contains("Ridge loop"));
        assertTrue(all, all.contains("<time>2026-12-16T05:46:41Z</time>"));
        // done, the screen closes itself
        assertEquals(R.id.preference_account_fragment, nav(activity).getCurrentDestination().getId());
    }

    /** Left while its export still runs, the export screen is gone: the export's end leaves the app where the user went. */
    @Test
    public void exportLeftWhileRunningEndsWhereTheUserWent() throws Exception {
        File root = pickableFolder();
        Hike hike = new Hike();
        hike.setTitle("Morning walk");
        hike.setTrackStatus(3);
        // The point has no timestamp, because this test checks only where navigation ends.
        hike.setPoints(new ArrayList<>(List.of(new HikePoint(45.9606, 6.8857))));
        inBackground(() -> AppDatabase.getInstance(app).getHikeDao().insertHikeOrReplace(hike));
        MainActivity activity = start();
        openSettings(activity).findPreference("preferences_advanced_data_export_hikes").performClick();
        idle();
        ((ExportDataFragment) shown(activity)).requireView().findViewById(R.id.action_button).performClick();
        ShadowActivity screen = shadowOf(activity);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, "root")));

        // the file is written and the export's end waits for the main thread; the user has gone back
        for (int i = 0; i < 200 && root.listFiles((dir, name) -> new File(dir, name).list().length > 0).length == 0; i++) {
            Thread.sleep(50);
        }
        // The extra half second lets the export's worker reach its wait on the main thread before
        // the user leaves.
        Thread.sleep(500);
        nav(activity).popBackStack();
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).getChildFragmentManager().executePendingTransactions();
        idle();
        // The end of the export must not navigate away from where the user went, so the settings
        // screen is still the current destination.
        assertEquals(R.id.preference_account_fragment, nav(activity).getCurrentDestination().getId());
    }

    /**
     * The folder the user picks in the system's picker: a documents provider over a local
     * directory, answering the documents calls the app makes (document ids are paths under it,
     * "root" being the folder itself).
     */
    public static final class FolderProvider extends ContentProvider {
        /**
         * Both pickableFolder's registration and the tree URIs the tests build use this authority,
         * and they must match for the resolver to route calls here.
         */
        static final String AUTHORITY = "org.velvetec.android.test.documents";
        /**
         * Static so that the provider instance Robolectric creates and the test share one folder.
         * pickableFolder sets it before any call.
         */
        static File root;

        private static File file(String documentId) {
            // "root" is the folder itself, and "root/<rest>" is rest resolved under root. For
            // example, "root/export/a.gpx" becomes <root>/export/a.gpx.
            return documentId.equals("root") ? root : new File(root, documentId.substring("root/".length()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File file = file(DocumentsContract.getDocumentId(uri));
            boolean dir = file.isDirectory();
            // Only columns in the requested projection keep a value, because MatrixCursor's row
            // builder ignores names it does not hold.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A missing file gives an empty cursor rather than an exception.
            if (file.exists()) {
                cursor.newRow()
                        .add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.getDocumentId(uri))
                        .add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, file.getName())
                        .add(DocumentsContract.Document.COLUMN_MIME_TYPE, dir ? DocumentsContract.Document.MIME_TYPE_DIR : "application/gpx+xml")
                        .add(DocumentsContract.Document.COLUMN_FLAGS, dir ? DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE
                                : DocumentsContract.Document.FLAG_SUPPORTS_WRITE | DocumentsContract.Document.FLAG_SUPPORTS_DELETE);
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // DocumentsContract.createDocument reaches the provider as this call method. Every
            // other method gets null.
            if (!"android:createDocument".equals(method)) {
                return null;
            }
            Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
            // The new id is the parent's id, a slash and the display name. For example, parent
            // "root" and name "x.gpx" give "root/x.gpx".
            String documentId = DocumentsContract.getDocumentId(parent) + "/" + extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            File file = file(documentId);
            try {
                boolean made = DocumentsContract.Document.MIME_TYPE_DIR.equals(extras.getString(DocumentsContract.Document.COLUMN_MIME_TYPE))
                        ? file.mkdir() : file.createNewFile();
                Bundle out = new Bundle();
                // A null URI in the result means nothing was created, so createDocument on the
                // caller's side returns null.
                out.putParcelable(DocumentsContract.EXTRA_URI, made ? DocumentsContract.buildDocumentUriUsingTree(parent, documentId) : null);
                return out;
            } catch (IOException e) {
                // createNewFile's IOException is rethrown unchecked, because call cannot declare
                // it.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The mode string, such as "w" or "rw", is turned into ParcelFileDescriptor flags.
            // Opening a missing file for reading throws FileNotFoundException.
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            // getType, insert, delete and update are required by ContentProvider. Here they do
            // nothing and return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
