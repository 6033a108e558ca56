/*
 * Binds a floating actions menu layout of sixteen FloatingActionButtons, one FloatingActionsMenu
 * and a plain View mask, all inflated straight into a container the caller provides. inflate needs
 * that container, adds the layout into it and binds from it, so the container becomes the root and
 * every lookup searches the whole container. bind resolves the eighteen views one by one in field
 * declaration order. It returns a holder only when all are present; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.Objects;

import org.velvetec.android.R;

public final class MenuActionsFloatingBinding implements ViewBinding {
    /**
     * The container given to inflate, or whatever view bind received; typed as View because it is
     * not a node from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FloatingActionButton fabAddFavorite;

    @NonNull
    public final FloatingActionButton fabAddPOI;

    @NonNull
    public final FloatingActionButton fabDownloadGPX;

    @NonNull
    public final FloatingActionButton fabManageCache;

    @NonNull
    public final FloatingActionButton fabPauseHike;

    @NonNull
    public final FloatingActionButton fabPauseTrace;

    @NonNull
    public final FloatingActionButton fabPlayHike;

    @NonNull
    public final FloatingActionButton fabRemoveFavorite;

    @NonNull
    public final FloatingActionButton fabResumeHike;

    @NonNull
    public final FloatingActionButton fabResumeTrace;

    @NonNull
    public final FloatingActionButton fabRoute;

    @NonNull
    public final FloatingActionButton fabShare;

    @NonNull
    public final FloatingActionButton fabStartTrace;

    @NonNull
    public final FloatingActionButton fabStopHike;

    @NonNull
    public final FloatingActionButton fabStopTrace;

    @NonNull
    public final FloatingActionButton fabTrackingPosition;

    /**
     * The menu is a separate view from the sixteen buttons, and the holder keeps direct references
     * to both rather than reaching the buttons through the menu.
     */
    @NonNull
    public final FloatingActionsMenu floatingActionsMenu;

    /**
     * Looked up as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View hikeDetailsActionsMenuViewMask;

    /**
     * Eighteen positional parameters, sixteen of the same type: any swap among the buttons
     * compiles but wires fields to the wrong views, so the call in bind must keep this exact
     * order.
     */
    private MenuActionsFloatingBinding(@NonNull View rootView,
            @NonNull FloatingActionButton fabAddFavorite,
            @NonNull FloatingActionButton fabAddPOI, @NonNull FloatingActionButton fabDownloadGPX,
            @NonNull FloatingActionButton fabManageCache,
            @NonNull FloatingActionButton fabPauseHike,
            @NonNull FloatingActionButton fabPauseTrace, @NonNull FloatingActionButton fabPlayHike,
            @NonNull FloatingActionButton fabRemoveFavorite,
            @NonNull FloatingActionButton fabResumeHike,
            @NonNull FloatingActionButton fabResumeTrace, @NonNull FloatingActionButton fabRoute,
            @NonNull FloatingActionButton fabShare, @NonNull FloatingActionButton fabStartTrace,
            @NonNull FloatingActionButton fabStopHike,
            @NonNull FloatingActionButton fabStopTrace,
            @NonNull FloatingActionButton fabTrackingPosition,
            @NonNull FloatingActionsMenu floatingActionsMenu,
            @NonNull View hikeDetailsActionsMenuViewMask) {
        this.rootView = rootView;
        this.fabAddFavorite = fabAddFavorite;
        this.fabAddPOI = fabAddPOI;
        this.fabDownloadGPX = fabDownloadGPX;
        this.fabManageCache = fabManageCache;
        this.fabPauseHike = fabPauseHike;
        this.fabPauseTrace = fabPauseTrace;
        this.fabPlayHike = fabPlayHike;
        this.fabRemoveFavorite = fabRemoveFavorite;
        this.fabResumeHike = fabResumeHike;
        this.fabResumeTrace = fabResumeTrace;
        this.fabRoute = fabRoute;
        this.fabShare = fabShare;
        this.fabStartTrace = fabStartTrace;
        this.fabStopHike = fabStopHike;
        this.fabStopTrace = fabStopTrace;
        this.fabTrackingPosition = fabTrackingPosition;
        this.floatingActionsMenu = floatingActionsMenu;
        this.hikeDetailsActionsMenuViewMask = hikeDetailsActionsMenuViewMask;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuActionsFloatingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws a NullPointerException with the message parent before inflating, since the layout
        // is attached into this container and bound from it.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches immediately because parent is non-null; its returned
        // view is unused since binding starts from parent.
        inflater.inflate(R.layout.menu_actions_floating, parent);
        // Binding from parent means a container that already holds views with these ids, for
        // example from an earlier inflate, yields references to whichever copy findViewById
        // reaches first.
        return bind(parent);
    }

    @NonNull
    public static MenuActionsFloatingBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id still set to it, so the exception names that view;
        // every one of the eighteen searches starts again from rootView.
        int id;
        missingId: {
            id = R.id.fab_addFavorite;
            FloatingActionButton fabAddFavorite = rootView.findViewById(id);
            if (fabAddFavorite == null) {
                break missingId;
            }

            id = R.id.fab_addPOI;
            FloatingActionButton fabAddPOI = rootView.findViewById(id);
            if (fabAddPOI == null) {
                break missingId;
            }

            id = R.id.fab_downloadGPX;
            FloatingActionButton fabDownloadGPX = rootView.findViewById(id);
            if (fabDownloadGPX == null) {
                break missingId;
            }

            id = R.id.fab_manageCache;
            FloatingActionButton fabManageCache = rootView.findViewById(id);
            if (fabManageCache == null) {
                break missingId;
            }

            id = R.id.fab_pauseHike;
            FloatingActionButton fabPauseHike = rootView.findViewById(id);
            if (fabPauseHike == null) {
                break missingId;
            }

            id = R.id.fab_pauseTrace;
            FloatingActionButton fabPauseTrace = rootView.findViewById(id);
            if (fabPauseTrace == null) {
                break missingId;
            }

            id = R.id.fab_playHike;
            FloatingActionButton fabPlayHike = rootView.findViewById(id);
            if (fabPlayHike == null) {
                break missingId;
            }

            id = R.id.fab_removeFavorite;
            FloatingActionButton fabRemoveFavorite = rootView.findViewById(id);
            if (fabRemoveFavorite == null) {
                break missingId;
            }

            id = R.id.fab_resumeHike;
            FloatingActionButton fabResumeHike = rootView.findViewById(id);
            if (fabResumeHike == null) {
                break missingId;
            }

            id = R.id.fab_resumeTrace;
            FloatingActionButton fabResumeTrace = rootView.findViewById(id);
            if (fabResumeTrace == null) {
                break missingId;
            }

            id = R.id.fab_route;
            FloatingActionButton fabRoute = rootView.findViewById(id);
            if (fabRoute == null) {
                break missingId;
            }

            id = R.id.fab_share;
            FloatingActionButton fabShare = rootView.findViewById(id);
            if (fabShare == null) {
                break missingId;
            }

            id = R.id.fab_startTrace;
            FloatingActionButton fabStartTrace = rootView.findViewById(id);
            if (fabStartTrace == null) {
                break missingId;
            }

            id = R.id.fab_stopHike;
            FloatingActionButton fabStopHike = rootView.findViewById(id);
            if (fabStopHike == null) {
                break missingId;
            }

            id = R.id.fab_stopTrace;
            FloatingActionButton fabStopTrace = rootView.findViewById(id);
            if (fabStopTrace == null) {
                break missingId;
            }

            id = R.id.fab_trackingPosition;
            FloatingActionButton fabTrackingPosition = rootView.findViewById(id);
            if (fabTrackingPosition == null) {
                break missingId;
            }

            // The menu is looked up only after all sixteen buttons, so a missing button is
            // reported before a missing menu.
            id = R.id.floatingActionsMenu;
            FloatingActionsMenu floatingActionsMenu = rootView.findViewById(id);
            if (floatingActionsMenu == null) {
                break missingId;
            }

            // Any view type satisfies this lookup; only the id must be present somewhere under
            // rootView.
            id = R.id.hikeDetailsActionsMenuViewMask;
            View hikeDetailsActionsMenuViewMask = rootView.findViewById(id);
            if (hikeDetailsActionsMenuViewMask == null) {
                break missingId;
            }

            // Arguments are passed in the constructor's parameter order, which is also the lookup
            // order above.
            return new MenuActionsFloatingBinding(rootView, fabAddFavorite, fabAddPOI,
                    fabDownloadGPX, fabManageCache, fabPauseHike, fabPauseTrace, fabPlayHike,
                    fabRemoveFavorite, fabResumeHike, fabResumeTrace, fabRoute, fabShare,
                    fabStartTrace, fabStopHike, fabStopTrace, fabTrackingPosition,
                    floatingActionsMenu, hikeDetailsActionsMenuViewMask);
        }
        // Example: if every button is found but floatingActionsMenu is absent, id holds
        // R.id.floatingActionsMenu and the message ends with its package:id/floatingActionsMenu
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
