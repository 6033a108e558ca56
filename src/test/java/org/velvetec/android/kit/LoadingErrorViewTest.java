/*
 * Builds a LoadingErrorView directly in a themed context, drives it through updateContent,
 * showDefaultError and its cancel listener, then checks which child views are visible and what
 * they show. Each test gets a new view, so no state carries over between tests.
 */
package org.velvetec.android.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.button.MaterialButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.velvetec.android.R;
import org.velvetec.android.ui.views.LoadingErrorView;

/** The loading / error / content states of the shared loading view that most screens show first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingErrorViewTest {

    private LoadingErrorView view;

    @Before
    public void setUp() {
        // AppTheme is wrapped around the application context, so the view's styled children can be
        // inflated without an activity.
        view = new LoadingErrorView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    /**
     * Generic lookup; callers fix T with an explicit type argument, and a wrong type fails only
     * where the result is used.
     */
    private <T extends View> T child(int id) {
        return view.findViewById(id);
    }

    @Test
    public void loadingShowsTheProgressAndTitleOnly() {
        // The title resource is shown in cardSubtitle, and cardTitle stays hidden because no
        // subtitle is given. With the last argument false, the action button is hidden.
        view.updateContent(null, R.string.loading_title, null, null, false);

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, this.<ProgressBar>child(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, this.<ImageView>child(R.id.cardIcon).getVisibility());
        assertEquals(View.GONE, this.<MaterialButton>child(R.id.cardActionButton).getVisibility());
        TextView title = child(R.id.cardSubtitle);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Loading…", title.getText().toString());
        // no subtitle given: its view is hidden
        assertEquals(View.GONE, this.<TextView>child(R.id.cardTitle).getVisibility());
    }

    @Test
    public void errorReplacesTheProgressByTheImageAndMessage() {
        // "step 1" is passed in, but after showDefaultError cardTitle is hidden and cardSubtitle
        // holds the network error text.
        view.updateContent(null, R.string.loading_title, "step 1", null, true);
        view.showDefaultError();

        assertEquals(View.GONE, this.<ProgressBar>child(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, this.<ImageView>child(R.id.cardIcon).getVisibility());
        assertEquals(View.GONE, this.<MaterialButton>child(R.id.cardActionButton).getVisibility());
        assertEquals(View.GONE, this.<TextView>child(R.id.cardTitle).getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.loading_error_network),
                this.<TextView>child(R.id.cardSubtitle).getText().toString());
    }

    @Test
    public void theCancelButtonReportsToItsListener() {
        LoadingErrorView[] reported = new LoadingErrorView[1];
        // The listener is a Kotlin function type, so the Java lambda returns Unit.INSTANCE, and
        // the array captures the view passed to it.
        view.setOnCancelButtonClickListener(v -> {
            reported[0] = v;
            return kotlin.Unit.INSTANCE;
        });
        // A text title with resource id 0 and the last argument true; the action button is visible
        // here, while the loading test passed false and found it GONE.
        view.updateContent("Downloading", 0, null, null, true);

        MaterialButton cancel = child(R.id.cardActionButton);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertSame(view, reported[0]);
    }
}
