/*
 * Checks under Robolectric that the hike actions menu view shows the favourite button that fits
 * the hike's favourite flag, and that each visible button calls the listener method it stands for.
 * A recording listener collects one label per callback. A helper builds the themed view with that
 * listener and a hike. The test reaches the buttons through the generated fab menu binding, clicks
 * them in turn and compares the recorded labels with the expected sequence.
 */
package org.velvetec.android.details;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;

import app.databinding.FabMenuBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.ui.views.HikeActionsMenuView;

/**
 * Hike details. The screen itself (tabs, favourite, edit, delete, GPX, gallery) waits in
 * src/test/pending/org/velvetec/android/details until its chain is in the build; here, the actions
 * menu that the screen's jobs start from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailsTest {

    /** Remembers the callbacks the menu calls, in order. */
    private static final class Calls implements HikeActionsMenuView.HikeActionsMenuListener {
        /**
         * A list rather than a set, so both the order of the callbacks and any repeated call count
         * in the final comparison.
         */
        final List<String> names = new ArrayList<>();

        @Override public void onShowWeather() { names.add("weather"); }
        /**
         * Both this callback and onOpenWebsite record "none", so a click that reached either of
         * them would show up as an unexpected "none" in the compared list.
         */
        @Override public void onStartNewRecording() { names.add("none"); }
        @Override public void onOpenWebsite() { names.add("none"); }
        @Override public void onOpenPlanner() { names.add("planner"); }
        @Override public void onStartRecording() { names.add("start"); }
        @Override public void onExportGpx() { names.add("gpx"); }
        @Override public void onStopRecording() { names.add("stop"); }
        @Override public void onShareHike() { names.add("share"); }
        @Override public void onPauseRecording() { names.add("pause"); }
        @Override public void onAddToFavorites() { names.add("favourite on"); }
        @Override public void onResumeRecording() { names.add("resume"); }
        @Override public void onAddWaypoint() { names.add("waypoint"); }
        @Override public void onRemoveFromFavorites() { names.add("favourite off"); }
        @Override public void onSyncHike() { names.add("upload"); }
    }

    /**
     * The view is created through a theme wrapper with the app style, so its layout is inflated
     * with the app's theme attributes. The listener is set before the hike is given to the view.
     */
    private static HikeActionsMenuView menuFor(Hike hike, Calls calls) {
        Application app = RuntimeEnvironment.getApplication();
        HikeActionsMenuView view = new HikeActionsMenuView(new ContextThemeWrapper(app, R.style.AppTheme), null);
        view.setHikeDetailsActionsMenuListener(calls);
        view.setHike(hike);
        return view;
    }

    /**
     * Differs between the two menus only in the favourite flag. It has a server id, a page address
     * and a GPX address, and track status 0, where the edit tests use 3 for recorded hikes.
     */
    private static Hike serverHike(boolean favourite) {
        Hike hike = new Hike();
        hike.setTitle("Lac Blanc");
        hike.setServerId(101);
        hike.setUrl("https://www.hikes.example/randonnee-101.html");
        hike.setGpxUrl("https://www.hikes.example/randonnee-101.gpx");
        hike.setTrackStatus(0);
        hike.setIsFavorite(favourite);
        return hike;
    }

    /** Each visible button of a server hike leads to the action it shows, and only the fitting favourite button shows. */
    @Test
    public void actionsMenuShowsTheFittingFavouriteButtonAndEachButtonLeadsToItsAction() {
        Calls calls = new Calls();
        HikeActionsMenuView view = menuFor(serverHike(false), calls);
        // Binding the generated class to the view gives typed access to the menu's buttons by
        // their ids.
        FabMenuBinding buttons = FabMenuBinding.bind(view);

        // For a hike that is not a favourite, fabOption18, whose click records "favourite on", is
        // shown and fabOption2 is gone.
        assertEquals(View.VISIBLE, buttons.fabOption18.getVisibility());
        assertEquals(View.GONE, buttons.fabOption2.getVisibility());
        List<String> expected = new ArrayList<>();
        // Parallel arrays: button i must be visible, and a click on it must add actions[i]. For
        // example, the third button, fabOption6, must add "gpx".
        View[] visible = {buttons.fabOption19, buttons.fabOption10, buttons.fabOption6, buttons.fabOption18, buttons.fabOption4};
        String[] actions = {"weather", "share", "gpx", "favourite on", "start"};
        for (int i = 0; i < visible.length; i++) {
            // The action's label is the assertion message, so a failure names the button that was
            // hidden.
            assertEquals(actions[i], View.VISIBLE, visible[i].getVisibility());
            visible[i].performClick();
            expected.add(actions[i]);
        }
        // A single comparison at the end catches a missing callback, a wrong order or an extra
        // "none".
        assertEquals(expected, calls.names);

        // A fresh listener and a fresh view, so the labels from the first menu don't mix with
        // these.
        Calls favouriteCalls = new Calls();
        FabMenuBinding favouriteButtons = FabMenuBinding.bind(menuFor(serverHike(true), favouriteCalls));
        // For a favourite hike the pair swaps: fabOption18 is gone and fabOption2 is shown, and a
        // click on fabOption2 records only "favourite off".
        assertEquals(View.GONE, favouriteButtons.fabOption18.getVisibility());
        assertEquals(View.VISIBLE, favouriteButtons.fabOption2.getVisibility());
        favouriteButtons.fabOption2.performClick();
        assertEquals(List.of("favourite off"), favouriteCalls.names);
    }
}
