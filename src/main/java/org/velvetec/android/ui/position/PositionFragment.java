/*
 * Shows the user's position screen. It holds a child PositionMapFragment, a PositionGrid refreshed
 * from PositionViewModel's location, and a place search box whose typing is debounced by a Timer
 * before it reaches AutoCompletePlaceViewModel. Results come back through getPlaces into
 * handlePlacesUpdate and the adapter, and picking a place hands its id to PositionViewModel. The
 * activity-scoped SharedViewModel drives fullscreen map mode and the navigations to the ign dialog
 * and the shop.
 */
package org.velvetec.android.ui.position;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.core.utils.UiUtils;
import org.velvetec.android.data.entities.Place;
import org.velvetec.android.databinding.FragmentPositionBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import app.resource.Resource;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.ui.map.PositionMapFragment;
import org.velvetec.android.ui.places.AutoCompletePlaceAdapter;
import org.velvetec.android.ui.places.AutoCompletePlaceViewModel;
import org.velvetec.android.utils.ConnectivityUtils;
import org.velvetec.android.utils.DataFragment;
import org.velvetec.android.utils.SharedPrefsHelper;

public class PositionFragment extends DataFragment {
    private FragmentPositionBinding binding;
    private AutoCompletePlaceAdapter placeAdapter;

    /**
     * Stays true until the ign popup has been triggered once; it is saved in onSaveInstanceState
     * and restored in onCreate, so a recreated fragment does not show the popup again.
     */
    protected boolean showIgnPopup = true;
    private FirebaseAnalytics firebaseAnalytics;

    private AutoCompleteTextView textView_location;
    /**
     * Debounce timer for the search box: each text change cancels the pending timer, and
     * afterTextChanged schedules a new one.
     */
    private Timer timer;

    @Inject
    public ViewModelFactory viewModelFactory;

    private AutoCompletePlaceViewModel placeViewModel;
    private PositionViewModel model;
    private NavController navController;

    public PositionGrid positionGrid;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so viewModelFactory is already set when
        // onViewCreated builds the view models.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restore value of members from saved state
            showIgnPopup = savedInstanceState.getBoolean("showIgnPopup");
        }
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        this.navController = NavHostFragment.findNavController(this);


    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("showIgnPopup", showIgnPopup);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentPositionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The first child fragment is taken as the map, so the layout must host
        // PositionMapFragment as its first child; any other type there throws ClassCastException.
        mapFragment = (PositionMapFragment) getChildFragmentManager().getFragments().get(0);
        if (getResources().getBoolean(R.bool.isTablet)) {
            binding.positionFragmentFabPlace.setVisibility(View.VISIBLE);
        }
        // fullscreenMapButton
        this.changeMapModeButton = binding.imageButtonPositionZoomOutMap;
        // Set interactions
        changeMapModeButton.setOnClickListener(button -> {
            // This only asks SharedViewModel to flip the mode; the actual switch happens in
            // changeMapMode when the fullscreen observer fires.
            sharedViewModel.setPositionFullscreen(!fullscreen);
        });

        this.dataView = binding.positionData;
        //noinspection ConstantConditions
        this.positionGrid = new PositionGrid(getContext());
        this.dataView.addView(positionGrid);
        binding.positionFragmentFabPlace.setOnClickListener(b -> {
            textView_location.setVisibility(textView_location.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });


        textView_location = binding.positionFragmentTextViewLocation;
        placeAdapter = new AutoCompletePlaceAdapter(requireContext(), new ArrayList<>());
        textView_location.setAdapter(placeAdapter);
        textView_location.getDropDownAnchor();
        textView_location.setOnItemClickListener((AdapterView<?> parent, View v, int position, long id) -> {
            Place place = placeAdapter.getItem(position);
            if (place != null) {
                // setText fires the TextWatcher, so the chosen title is itself scheduled as a
                // search pattern one second later if it is longer than two characters.
                model.setPlaceId(place.getId());
                textView_location.setText(place.getTitle());
            }
            UIHelper.hideKeyboard(requireView());
            firebaseAnalytics.logEvent("Map_Search", new Bundle());
        });


        // Handle autocomplete search
        textView_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancelling on every change means only an edit followed by a one-second pause
                // leads to a search.
                if (timer != null)
                    timer.cancel();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Search only once typing has paused
                timer = new Timer();
                // Example: typing "par" and pausing runs the task one second later, and its
                // trimmed length of 3 sets the pattern; "pa", with length 2, is ignored.
                final long delay = 1000;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The task runs on the Timer's background thread, and setPattern posts its
                        // value with postValue, which may be called off the main thread.
                        String query = s.toString().trim();
                        if (query.length() > 2) {
                            placeViewModel.setPattern(query);
                        }
                    }
                }, delay);
            }
        });


        // Both view models are scoped to this fragment and built with the injected
        // viewModelFactory, which must already be set at this point.
        this.placeViewModel = new ViewModelProvider(this, viewModelFactory).get(AutoCompletePlaceViewModel.class);
        placeViewModel.getPlaces().observe(getViewLifecycleOwner(), rsrc -> {
            handlePlacesUpdate(rsrc);
        });

        // Set user position
        this.model = new ViewModelProvider(this, viewModelFactory).get(PositionViewModel.class);
        model.getPosition().observe(getViewLifecycleOwner(), location -> {
            updateUI(location);
        });


        // Observe fullscreen
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        sharedViewModel.getPositionFullscreen().observe(getViewLifecycleOwner(), this::changeMapMode);

        // Observe ign popup
        sharedViewModel.getIgnPopupLabel().observe(getViewLifecycleOwner(), label -> {
            if (label == null) return;
            if (!SharedPrefsHelper.getShowAds(getContext())) return;
            if (!showIgnPopup) return; // Not disturb user
            showIgnPopup = false; // Next time => deactivate popup
            // showIgnPopup is already false here, so if another destination is on top the popup is
            // skipped, and it is not offered again.
            if (navController.getCurrentDestination().getId() == R.id.positionFragment) {
                Bundle bundle = new Bundle();
                bundle.putString("label", label);
                bundle.putString("path", "Map_Popup");
                navController.navigate(R.id.action_positionFragment_to_ignDialogFragment, bundle);
            }
        });

        // Observe shop
        sharedViewModel.getShopLabel().observe(getViewLifecycleOwner(), label -> {
            if (label == null) return; // reset
            if (label.isEmpty()) return;
            // Setting the label back to null consumes it; the observer's next call sees null and
            // returns, and a later identical label still counts as new.
            sharedViewModel.setShopLabel(null);
            if (navController.getCurrentDestination().getId() == R.id.positionFragment) {

                Context ctx = getContext().getApplicationContext();
                // Example: a stored sub path "Map" is logged as "Map" and navigated as "Map_"; an
                // empty one becomes "Map_Map" and is left unchanged, since it already contains an
                // underscore.
                String path = SharedPrefsHelper.getSubPath(ctx);
                if (path.isEmpty()) {
                    path = "Map_Map";
                }
                this.firebaseAnalytics.logEvent(path, new Bundle());
                // The offline check comes after the analytics event, so the event is logged even
                // when navigation is then refused with a toast.
                if (!ConnectivityUtils.isOnline(requireContext())) {
                    Toast.makeText(getContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("label", label);
                if (!path.contains("_")) {
                    path += "_";
                }
                bundle.putString("path", path);
                navController.navigate(R.id.action_positionFragment_to_shopFragment, bundle);
            }
        });
    }


    private void updateUI(Location location) {
        if (positionGrid != null) {
            positionGrid.refresh(getContext(), location);
        }
    }

    private void handlePlacesUpdate(Resource<List<Place>> rsrc) {
        if (rsrc == null) return;
        switch (rsrc.status) {
            case SUCCESS:
                // A success with null data leaves the list empty; only non-null data re-runs the
                // filter and hides the keyboard.
                placeAdapter.clear();
                if (rsrc.data != null) {
                    for (Place item : rsrc.data) {
                        placeAdapter.add(item);
                    }
                    // Passing the text view as the listener lets it show its drop-down from the
                    // count NoFilter reports, which is always the full list.
                    placeAdapter.getFilter().filter(textView_location.getText(), textView_location);
                    UiUtils.hideKeyboard(requireView());
                }
                break;
            case ERROR:
                Toast.makeText(getContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
                break;
            // Any other status leaves the current list untouched.
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a pending search task from firing after the view is gone.
        if (timer != null)
            timer.cancel();

        binding = null;
    }


}
