package org.velvetec.android.misc;

// PENDING: SettingsFragment.kt and ExportDataFragment.java are still excluded from the build
// (see the misc helper's report). Move this file to src/test/java once both compile.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.misc.SettingsFragment;

import app.export.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    @Test
    public void settingsScreenHoldsItsPreferences() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment fragment = new SettingsFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        for (String key : new String[] {"search_lang", "screen_preference_units",
                "preferences_altitude_bar_calibration", "cache_directories", "clear_cache",
                "preferences_advanced_data_export_hikes"}) {
            assertNotNull(key, fragment.findPreference(key));
        }
    }

    @Test
    public void cacheZoomLevelTitleShowsTheStoredLevel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment fragment = new SettingsFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        Preference zoom = fragment.findPreference("cache_zoom_level");
        int level = AppPreferences.getCacheZoomLevel(activity);
        assertEquals(activity.getString(org.velvetec.android.R.string.pref_cache_zoom_level_label, level),
                String.valueOf(zoom.getTitle()));
    }
}
