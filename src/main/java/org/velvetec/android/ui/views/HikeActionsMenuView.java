/*
 * Floating action menu for one hike, with an overlay view that fades in while the menu is open and
 * fades out when it closes. initViews inflates the layout, keeps the buttons, sends all their
 * clicks to onClick and registers for the menu's expand and collapse events, which drive the
 * overlay fades. setHike stores the hike and recomputes which buttons show from its track status,
 * linked id, URLs, server id and favorite flag. onClick collapses the menu and forwards the tapped
 * view id to one HikeActionsMenuListener callback. The overlay's visibility is saved with the
 * view's instance state and restored from it.
 */
package org.velvetec.android.ui.views;

import app.databinding.FabMenuBinding;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;

/**
 * Buttons reflect a hike only after setHike is called, and taps do nothing until a listener is
 * set.
 */
public class HikeActionsMenuView extends FrameLayout implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener, View.OnClickListener {

    /**
     * Overlay whose visibility follows the menu; its visibility is the value onSaveInstanceState
     * stores.
     */
    private View contentView;
    private FloatingActionsMenu menu;

    private FloatingActionButton weatherButton;
    private FloatingActionButton plannerButton;
    private FloatingActionButton unusedButton;
    private FloatingActionButton shareButton;
    private FloatingActionButton gpxButton;
    private FloatingActionButton disabledButton;
    private FloatingActionButton addFavoriteButton;
    private FloatingActionButton removeFavoriteButton;
    private FloatingActionButton startButton;
    private FloatingActionButton reservedButton;
    private FloatingActionButton linkedResumeButton;
    private FloatingActionButton linkedPauseButton;
    private FloatingActionButton linkedWaypointButton;
    private FloatingActionButton hikeMissingButton;
    private FloatingActionButton unlinkedResumeButton;
    private FloatingActionButton unlinkedPauseButton;
    private FloatingActionButton unlinkedWaypointButton;
    private FloatingActionButton stopButton;
    private FloatingActionButton syncButton;

    /**
     * Built once in initViews and reused; each start calls reset first so a finished run can play
     * again.
     */
    private AlphaAnimation showAnimation;
    private AlphaAnimation hideAnimation;

    /**
     * Null until setHikeDetailsActionsMenuListener is called; while null, clicks are dropped
     * entirely.
     */
    private HikeActionsMenuListener listener;
    /**
     * Null means no hike, and updateButtonVisibility then shows only hikeMissingButton.
     */
    private Hike hike;

    public HikeActionsMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    private void initViews(Context context) {

        // Inflating with this as parent attaches the layout's views directly under this
        // FrameLayout.
        FabMenuBinding binding = FabMenuBinding.inflate(LayoutInflater.from(context), this);

        contentView = binding.overlay;
        menu = binding.fabMenu;

        weatherButton = binding.fabOption19;
        plannerButton = binding.fabOption14;
        unusedButton = binding.fabOption13;
        shareButton = binding.fabOption10;
        gpxButton = binding.fabOption6;
        disabledButton = binding.fabOption12;
        addFavoriteButton = binding.fabOption18;
        removeFavoriteButton = binding.fabOption2;
        startButton = binding.fabOption4;
        reservedButton = binding.fabOption15;
        linkedResumeButton = binding.fabOption7;
        linkedPauseButton = binding.fabOption9;
        linkedWaypointButton = binding.fabOption16;
        hikeMissingButton = binding.fabOption5;
        unlinkedResumeButton = binding.fabOption8;
        unlinkedPauseButton = binding.fabOption11;
        unlinkedWaypointButton = binding.fabOption17;
        stopButton = binding.fabOption1;
        syncButton = binding.fabOption3;

        // Every button shares this view as its click listener, so onClick tells them apart only by
        // view id.
        weatherButton.setOnClickListener(this);
        plannerButton.setOnClickListener(this);
        unusedButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        gpxButton.setOnClickListener(this);
        disabledButton.setOnClickListener(this);
        addFavoriteButton.setOnClickListener(this);
        removeFavoriteButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        reservedButton.setOnClickListener(this);
        linkedResumeButton.setOnClickListener(this);
        hikeMissingButton.setOnClickListener(this);
        unlinkedResumeButton.setOnClickListener(this);
        unlinkedPauseButton.setOnClickListener(this);
        unlinkedWaypointButton.setOnClickListener(this);
        linkedPauseButton.setOnClickListener(this);
        linkedWaypointButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        syncButton.setOnClickListener(this);

        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(300);

        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(300);
        // The overlay stays VISIBLE during the fade-out and is set GONE only when the animation
        // ends, so it fades before it disappears and stops covering content afterward.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // From here on, menu expand and collapse call onMenuExpanded and onMenuCollapsed.
        menu.setOnFloatingActionsMenuUpdateListener(this);
    }

    // Menu collapsed: fade the overlay out.
    @Override
    public void onMenuCollapsed() {
        // reset lets the same animation object run again after an earlier run has finished.
        hideAnimation.reset();
        contentView.startAnimation(hideAnimation);
    }

    // Menu expanded: fade the overlay in.
    @Override
    public void onMenuExpanded() {
        showAnimation.reset();
        contentView.startAnimation(showAnimation);
        // Needed because the hide animation leaves the overlay GONE; without it the fade-in would
        // play on a view that is not shown.
        contentView.setVisibility(VISIBLE);
    }

    /**
     * Used by onClick so each handled tap closes the menu.
     */
    public void collapseMenu() {
        menu.collapse();
    }

    /**
     * Hides the overlay at once, with no animation and no change to the menu's expanded state.
     */
    public void hideContent() {
        contentView.setVisibility(GONE);
    }

    /**
     * Every flag is false when hike is null, so a null hike hides every button except
     * hikeMissingButton. A linked id of 0 or below makes both hasLinkedTrack and hasNoLinkedTrack
     * false, so neither the linked nor the unlinked resume, pause and waypoint buttons appear.
     */
    public void updateButtonVisibility() {
        // Track status 1 sets isRecordingTrack and 2 sets isPaused; any other value leaves both
        // false.
        boolean isRecordingTrack = hike != null && hike.getTrackStatus() == 1;
        boolean isPaused = hike != null && hike.getTrackStatus() == 2;
        boolean hasLinkedTrack = hike != null && hike.getLinkedHikeId() != null && hike.getLinkedHikeId() > 0;
        boolean hasNoLinkedTrack = hike != null && hike.getLinkedHikeId() == null;
        boolean notRecordedAndNotDeleted = hike != null && hike.getTrackStatus() == 3 && !hike.isDeleted();
        boolean isParentTrack = hike != null && hike.getSteps() != null && hike.getSteps().isParent();


        plannerButton.setVisibility(notRecordedAndNotDeleted ? View.VISIBLE : View.GONE);
        unusedButton.setVisibility(View.GONE);
        // Share and GPX each need a non-empty URL and are hidden while the status is 1.
        shareButton.setVisibility(hike != null && !isRecordingTrack && !TextUtils.isEmpty(hike.getUrl()) ? View.VISIBLE : View.GONE);
        gpxButton.setVisibility(hike != null && !isRecordingTrack && !TextUtils.isEmpty(hike.getGpxUrl()) ? View.VISIBLE : View.GONE);
        disabledButton.setVisibility(View.GONE);
        // Exactly one of the two favorite buttons shows, chosen by isFavorite, and only when the
        // status is neither 1 nor 2.
        addFavoriteButton.setVisibility(hike != null && !isRecordingTrack && !isPaused && !hike.isFavorite() ? View.VISIBLE : View.GONE);
        removeFavoriteButton.setVisibility(hike != null && !isRecordingTrack && !isPaused && hike.isFavorite() ? View.VISIBLE : View.GONE);
        startButton.setVisibility(hike != null && !isRecordingTrack && !isPaused ? View.VISIBLE : View.GONE);
        // Example: linked id 5 with status 2 shows linkedResume and linkedWaypoint. With status 1 it
        // shows linkedPause, linkedWaypoint and stop.
        linkedResumeButton.setVisibility(hasLinkedTrack && isPaused ? View.VISIBLE : View.GONE);
        linkedPauseButton.setVisibility(hasLinkedTrack && isRecordingTrack ? View.VISIBLE : View.GONE);
        linkedWaypointButton.setVisibility(hasLinkedTrack && (isRecordingTrack || isPaused)  ? View.VISIBLE : View.GONE);
        reservedButton.setVisibility(View.GONE);
        hikeMissingButton.setVisibility(hike == null ? View.VISIBLE : View.GONE);
        unlinkedResumeButton.setVisibility(hasNoLinkedTrack && isPaused  ? View.VISIBLE : View.GONE);
        unlinkedPauseButton.setVisibility(hasNoLinkedTrack && isRecordingTrack ? View.VISIBLE : View.GONE);
        unlinkedWaypointButton.setVisibility(hasNoLinkedTrack && (isRecordingTrack || isPaused) ? View.VISIBLE : View.GONE);
        // Stop shows only for status 1, not while paused.
        stopButton.setVisibility(isRecordingTrack ? View.VISIBLE : View.GONE);
        // Sync also needs the hike not to be a parent; a null steps object counts as not a parent.
        syncButton.setVisibility(notRecordedAndNotDeleted && !isParentTrack ? View.VISIBLE : View.GONE);
        // Weather needs a positive server id; null or 0 hides it.
        weatherButton.setVisibility(hike !=null && hike.getServerId() != null && hike.getServerId() > 0 ? View.VISIBLE: View.GONE);
        // The menu itself is made visible on every call, even with a null hike.
        menu.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap is ignored and the menu stays open.
        if (listener != null) {
            collapseMenu();

            int id = v.getId();
            // Several ids share one callback. An
            // unmatched id only collapses the menu.
            if (id == R.id.fab_edit_hike) {
                listener.onShowWeather();
            } else if (id == R.id.fab_download_gpx) {
                listener.onStartNewRecording();
            } else if (id == R.id.fab_open_website) {
                listener.onOpenWebsite();
            } else if (id == R.id.fab_add_favorite) {
                listener.onOpenPlanner();
            } else if (id == R.id.fab_remove_favorite) {
                listener.onStartRecording();
            } else if (id == R.id.fab_start_recording) {
                listener.onExportGpx();
            } else if (id == R.id.fab_stop_recording) {
                listener.onStopRecording();
            } else if (id == R.id.fab_show_on_map) {
                listener.onShareHike();
            } else if (id == R.id.fab_linked_hike || id == R.id.fab_linked_hike_2 || id == R.id.fab_linked_hike_4 || id == R.id.fab_linked_hike_3) {
                listener.onPauseRecording();
            } else if (id == R.id.fab_share_hike) {
                listener.onAddToFavorites();
            } else if (id == R.id.fab_follow_hike || id == R.id.fab_follow_hike_2) {
                listener.onResumeRecording();
            } else if (id == R.id.fab_delete_track || id == R.id.fab_delete_track_2) {
                listener.onAddWaypoint();
            } else if (id == R.id.fab_send_track) {
                listener.onRemoveFromFavorites();
            } else if (id == R.id.fab_show_steps) {
                listener.onSyncHike();
            }
        }
    }

    /**
     * Stores the hike and refreshes the buttons at once; passing null shows the missing-hike
     * state.
     */
    public void setHike(Hike hike) {
        this.hike = hike;
        updateButtonVisibility();
    }

    public void setHikeDetailsActionsMenuListener(HikeActionsMenuListener listener) {
        this.listener = listener;
    }


    /**
     * Carries the overlay's visibility constant alongside the FrameLayout's own saved state.
     */
    protected static class ActionsMenuSavedState extends BaseSavedState {

        public int visibility;

        public ActionsMenuSavedState(final Parcelable superState, int visibility) {
            super(superState);
            this.visibility = visibility;
        }

        /**
         * Reads fields in the same order writeToParcel writes them: parent state first, then
         * visibility.
         */
        private ActionsMenuSavedState(Parcel source) {
            super(source);
            visibility = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(visibility);
        }

        /**
         * Parcelable requires this creator so the system can rebuild the state from a parcel.
         */
        public static final Parcelable.Creator<ActionsMenuSavedState> CREATOR = new Parcelable.Creator<ActionsMenuSavedState>() {
            @Override
            public ActionsMenuSavedState createFromParcel(Parcel source) {
                return new ActionsMenuSavedState(source);
            }

            @Override
            public ActionsMenuSavedState[] newArray(int size) {
                return new ActionsMenuSavedState[size];
            }
        };
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The saved state is wrapped in a Bundle under a fixed key, and onRestoreInstanceState
        // must read the same key.
        final Bundle out = new Bundle();
        out.putParcelable("HikeDetailsActionsMenuView.STATE",
                new ActionsMenuSavedState(super.onSaveInstanceState(), contentView.getVisibility()));
        return out;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle in = (Bundle) state;
            final Parcelable superState = in.getParcelable("HikeDetailsActionsMenuView.STATE");

            // Restores the overlay's visibility, then hands the inner parent state back to
            // FrameLayout.
            if (superState instanceof ActionsMenuSavedState) {
                ActionsMenuSavedState savedState = (ActionsMenuSavedState) superState;
                contentView.setVisibility(savedState.visibility);
                super.onRestoreInstanceState(savedState.getSuperState());
                return;
            }
        }
        // Any other state, such as a non-Bundle or a Bundle without that entry, falls back to an
        // empty parent state and leaves the overlay as it is.
        super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
    }


    /**
     * Callbacks fired from onClick. Several buttons share onPauseRecording, onResumeRecording and
     * onAddWaypoint.
     */
    public interface HikeActionsMenuListener {
        void onShowWeather();
        void onStartNewRecording();
        void onOpenWebsite();
        void onOpenPlanner();
        void onStartRecording();
        void onExportGpx();
        void onStopRecording();
        void onShareHike();
        void onPauseRecording();
        void onAddToFavorites();
        void onResumeRecording();
        void onAddWaypoint();
        void onRemoveFromFavorites();
        void onSyncHike();
    }

}
