/*
 * Lets the user pick one of four map location render modes from four rows, then reports the
 * choice. onCreate inflates the rows, gives each an icon, colour and texts, and makes this dialog
 * their click listener. onClick maps the clicked row to a RenderMode, stores it, tells the
 * LocationModeListener and dismisses. setSelectedMode stores the mode and updateSelection mirrors
 * it onto the rows, which only takes effect once onCreate has set binding. On devices without a
 * compass the fourth row is dimmed, and tapping it shows a message instead of selecting.
 */
package org.velvetec.android.components.dialogs;

import app.databinding.PositionMapBinding;
import app.export.AppPreferences;
import app.map.LocationModule.RenderMode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import org.velvetec.android.R;

/**
 * The dialog is the one click handler for all four rows, so onClick has to tell the rows apart by
 * identity.
 */
public final class LocationModeDialog extends BaseDialog<LocationModeDialog.LocationModeListener> implements View.OnClickListener {

    /**
     * Null until onCreate inflates the layout; every read below checks it and throws
     * UninitializedPropertyAccessException naming binding if it is still null.
     */
    private PositionMapBinding binding;
    /**
     * May be null, in which case no row is marked chosen.
     */
    private RenderMode selectedMode;

    public LocationModeDialog(Context context, RenderMode selectedMode, LocationModeListener listener) {
        super(context, listener);
        // This runs before onCreate, so binding is still null and updateSelection returns without
        // touching any view; the mode is kept and applied by the updateSelection call at the end
        // of onCreate.
        setSelectedMode(selectedMode);
    }

    /**
     * Clears the chosen state on all four rows, then marks at most one: FIXED is lineOne, GPS
     * lineTwo, GPS_TRACK_NORTH lineThree and GPS_TRACK_COMPASS lineFour, so afterwards exactly one
     * row, or none, looks chosen.
     */
    private final void updateSelection() {
        // Nothing to show before the layout is inflated
        if (this.binding != null) {
            PositionMapBinding locationModeBinding = this.binding;
            if (locationModeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                locationModeBinding = null;
            }
            locationModeBinding.lineOne.setChosen(false);
            PositionMapBinding locationModeBinding2 = this.binding;
            if (locationModeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                locationModeBinding2 = null;
            }
            locationModeBinding2.lineTwo.setChosen(false);
            PositionMapBinding locationModeBinding3 = this.binding;
            if (locationModeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                locationModeBinding3 = null;
            }
            locationModeBinding3.lineThree.setChosen(false);
            PositionMapBinding locationModeBinding4 = this.binding;
            if (locationModeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                locationModeBinding4 = null;
            }
            locationModeBinding4.lineFour.setChosen(false);
            // A null mode stops the method right after the clearing, leaving every row unchosen.
            if (this.selectedMode != null) {
                RenderMode mode = this.selectedMode;
                if (mode != null) {
                    // Every RenderMode constant needs its own case. Any constant not listed
                    // reaches default and throws NoWhenBranchMatchedException.
                    switch (mode) {
                        case FIXED:
                            PositionMapBinding currentBinding = this.binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                currentBinding = null;
                            }
                            currentBinding.lineOne.setChosen(true);
                            return;
                        case GPS:
                            PositionMapBinding binding2 = this.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                binding = binding2;
                            }
                            binding.lineTwo.setChosen(true);
                            return;
                        case GPS_TRACK_NORTH:
                            PositionMapBinding binding3 = this.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                binding = binding3;
                            }
                            binding.lineThree.setChosen(true);
                            return;
                        case GPS_TRACK_COMPASS:
                            PositionMapBinding binding4 = this.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                binding = binding4;
                            }
                            binding.lineFour.setChosen(true);
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }
    }

    /**
     * The only place selectedMode changes, so the row highlight stays in step with the field
     * whenever the layout exists.
     */
    private final void setSelectedMode(RenderMode mode) {
        this.selectedMode = mode;
        updateSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and set below as the dialog's whole content view.
        PositionMapBinding inflate = PositionMapBinding.inflate(LayoutInflater.from(getContext()));
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // Read once per onCreate; the three GPS rows share this preference colour, while the fixed
        // row uses the tile primary text colour.
        int color = AppPreferences.getTrackLineColor(getContext());
        PositionMapBinding locationModeBinding = this.binding;
        if (locationModeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            locationModeBinding = null;
        }
        // The rows are bound in the order one, three, four, two; each bind is independent, so the
        // order has no effect.
        locationModeBinding.lineOne.bind(R.drawable.ic_location_mode_fixed,
                                        ContextCompat.getColor(getContext(), R.color.tile_primary_text),
                                        R.string.location_mode_fixed_title,
                                        R.string.location_mode_fixed_description);

        PositionMapBinding locationModeBinding2 = this.binding;
        if (locationModeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            locationModeBinding2 = null;
        }
        locationModeBinding2.lineThree.bind(R.drawable.ic_location_mode_north,
                color,
                                        R.string.location_mode_north_title,
                                        R.string.location_mode_north_description);

        PositionMapBinding locationModeBinding3 = this.binding;
        if (locationModeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            locationModeBinding3 = null;
        }
        locationModeBinding3.lineFour.bind(R.drawable.ic_location_mode_compass,
                color,
                                        R.string.location_mode_compass_title,
                                        R.string.location_mode_compass_description);

        PositionMapBinding locationModeBinding4 = this.binding;
        if (locationModeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            locationModeBinding4 = null;
        }
        locationModeBinding4.lineTwo.bind(R.drawable.ic_location_mode_gps,
                color,
                                        R.string.location_mode_gps_title,
                                        R.string.location_mode_gps_description);

        // The same check runs again in onClick; here it only dims the compass row to half opacity,
        // and the row stays clickable.
        if (!getContext().getPackageManager().hasSystemFeature("android.hardware.sensor.compass")) {
            PositionMapBinding locationModeBinding5 = this.binding;
            if (locationModeBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                locationModeBinding5 = null;
            }
            locationModeBinding5.lineFour.setAlpha(0.5f);
        }


        PositionMapBinding locationModeBinding6 = this.binding;
        if (locationModeBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            locationModeBinding6 = null;
        }
        // All four rows share this listener, which is why onClick compares v against each row.
        locationModeBinding6.lineOne.setOnClickListener(this);

        PositionMapBinding locationModeBinding7 = this.binding;
        if (locationModeBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            locationModeBinding7 = null;
        }

        locationModeBinding7.lineTwo.setOnClickListener(this);

        PositionMapBinding locationModeBinding8 = this.binding;
        if (locationModeBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            locationModeBinding8 = null;
        }

        locationModeBinding8.lineThree.setOnClickListener(this);

        PositionMapBinding compassBinding = this.binding;
        if (compassBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            compassBinding = null;
        }
        compassBinding.lineFour.setOnClickListener(this);

        // Applies the mode stored by the constructor, now that binding exists.
        updateSelection();
    }

    @Override
    public void onClick(View v) {
        RenderMode locationMode;
        PositionMapBinding fixedBinding = this.binding;
        if (fixedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fixedBinding = null;
        }
        // Rows are compared in order from one to four; a view that matches none of them falls back
        // to FIXED.
        if (Intrinsics.areEqual(v, fixedBinding.lineOne)) {
            locationMode = RenderMode.FIXED;
        } else {
            PositionMapBinding locationModeBinding = this.binding;
            if (locationModeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                locationModeBinding = null;
            }
            if (Intrinsics.areEqual(v, locationModeBinding.lineTwo)) {
                locationMode = RenderMode.GPS;
            } else {
                PositionMapBinding locationModeBinding2 = this.binding;
                if (locationModeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    locationModeBinding2 = null;
                }
                if (Intrinsics.areEqual(v, locationModeBinding2.lineThree)) {
                    locationMode = RenderMode.GPS_TRACK_NORTH;
                } else {
                    PositionMapBinding locationModeBinding3 = this.binding;
                    if (locationModeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        locationModeBinding3 = null;
                    }
                    if (Intrinsics.areEqual(v, locationModeBinding3.lineFour)) {
                        // Without a compass the tap shows a message with an OK button and returns
                        // before the selection, the listener call and the dismiss below, so the
                        // dialog stays open with the old mode.
                        if (!getContext().getPackageManager().hasSystemFeature("android.hardware.sensor.compass")) {
                            // No compass on this device: show a message instead
                            MessageDialog.Factory.showDialog(getContext(), null, null, null, null,
                                                             null, R.string.location_mode_compass_missing, R.string.dialog_ok,
                                                             null, null, null);
                            return;
                        }
                        locationMode = RenderMode.GPS_TRACK_COMPASS;
                    } else {
                        locationMode = RenderMode.FIXED;
                    }
                }
            }
        }

        // The mode is stored and the rows updated before the listener runs, so the listener
        // receives the value that is now selected.
        setSelectedMode(locationMode);
        // When there is no listener, the choice is still stored and the dialog is still dismissed.
        LocationModeListener listener = getTypedListener();
        if (listener != null) {
            listener.onModeSelected(this.selectedMode);
        }
        // Every branch that gets here closes the dialog after a single tap.
        dismiss();
    }


    public static final LocationModeDialogFactory Factory = new LocationModeDialogFactory();
    public static final class LocationModeDialogFactory {
        private LocationModeDialogFactory() {}
        /**
         * Builds the dialog without showing it; currentLocationMode becomes the highlighted row
         * once onCreate runs.
         */
        public LocationModeDialog create(Context context, RenderMode currentLocationMode, LocationModeListener listener) {
            return new LocationModeDialog(context, currentLocationMode, listener);
        }
        /**
         * Shows the dialog at once and gives the caller no reference to it.
         */
        public void show(Context context, RenderMode currentLocationMode, LocationModeListener listener) {
            create(context, currentLocationMode, listener).show();
        }
    }

    /**
     * Extends DismissListener so one object can also take the base dialog's dismiss events;
     * onModeSelected is called at most once per tap, before the dismiss.
     */
    public interface LocationModeListener extends BaseDialog.DismissListener {
        void onModeSelected(RenderMode mode);
    }
}
