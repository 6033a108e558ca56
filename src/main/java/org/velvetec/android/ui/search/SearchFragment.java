/*
 * Search filter form where the user types a place, picks locomotion and return-to-start options
 * from dialogs, and sets duration and difficulty ranges on two sliders. Typing feeds a debounced
 * query into SearchViewModel, and its results refill the place suggestions. performSearch turns
 * the form into a parameter map, stores it in the activity-scoped MainViewModel and navigates on.
 * When no place is typed, the search goes through the location permission, a GPS check and a
 * single location fix, which adds coordinates before navigating. View fields are valid only
 * between onCreateView and onDestroyView.
 */
package org.velvetec.android.ui.search;

import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import app.databinding.FilterFormBinding;

import app.chart.DateFormatter;
import app.chart.HikeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

import app.resource.Resource;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.ActionDialog;
import org.velvetec.android.components.dialogs.ConfirmationDialog;
import org.velvetec.android.components.dialogs.SimpleDialog;
import org.velvetec.android.data.entities.Place;
import org.velvetec.android.services.location.LocationClientManager;
import org.velvetec.android.ui.activities.MainViewModel;
import org.velvetec.android.ui.map.PermissionsRequester;
import org.velvetec.android.ui.places.PlaceAdapter;
import org.velvetec.android.ui.places.SearchViewModel;

import app.export.AnalyticsHelper;
import app.export.AppPreferences;
import app.export.AppUtils;
import app.export.NetworkUtils;

public class SearchFragment extends HiltFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. Listeners and observers read it only while
     * the view exists.
     */
    private FilterFormBinding binding;
    /**
     * Activity-scoped, so the parameters set here stay visible to the screen navigated to next.
     */
    private MainViewModel searchViewModel;
    /**
     * The pending debounce timer. It is replaced on every text edit and cancelled on the next edit
     * or when the view is destroyed.
     */
    private Timer searchTimer;
    /**
     * The last place picked from the suggestions. performSearch uses its geocoder details only
     * while the input still shows its title.
     */
    private Place selectedPlace;
    private PlaceAdapter placesAdapter;
    /**
     * Alias of binding.suggestionInput, the place field. It is distinct from binding.searchInput,
     * which holds the return-to-start choice.
     */
    private AutoCompleteTextView searchInput;
    public SearchViewModel placesViewModel;
    /**
     * Its loading flag decides whether the extra filters are shown.
     */
    private LoadingViewModel filtersViewModel;
    /**
     * Tracked so a second no-location dialog is not stacked while one is still showing.
     */
    private Dialog locationDialog;
    private Dialog pendingDialog;
    /**
     * Loaded in onViewCreated from string arrays; the choice dialogs index into them by the picked
     * position.
     */
    private String[] locomotionOptions;
    private String[] returnToStartOptions;
    /**
     * Requests fine location with the search parameters as the tag. A grant leads to searchNearby
     * with that tag, and a denial leads to onLocationPermissionDenied.
     */
    private final PermissionsRequester<Map<String, Object>> locationPermission = new PermissionsRequester<>(this,
            new String[]{"android.permission.ACCESS_FINE_LOCATION"},
            (permissions, tag) -> onLocationPermissionGranted(permissions, tag),
            (requester, permissions, setting) -> onLocationPermissionDenied(requester, permissions, setting));

    /**
     * Called on each SearchViewModel result; a null resource is ignored.
     */
    private void onPlacesLoaded(Resource<List<Place>> results) {
        if (results != null) {
            switch (results.status) {
                case SUCCESS:
                    // On success the list is rebuilt from scratch with the current-location entry
                    // first, so two results give three rows.
                    this.placesAdapter.clear();
                    this.placesAdapter.add(new Place(getString(R.string.CurrentLocationText)));
                    if (results.data != null) {
                        for (Place item : results.data) {
                            this.placesAdapter.add(item);
                        }
                        // Refilters against the current input text so the dropdown shows the new
                        // rows. When the data is null this is skipped, and only the
                        // current-location row remains.
                        this.placesAdapter.getFilter().filter(this.searchInput.getText(), this.searchInput);
                    }
                    break;
                case ERROR:
                    // An error shows a short toast and leaves the suggestions as they were.
                    Toast.makeText(this.getContext(), R.string.failedText, 0).show();
                    break;
                // Any other status leaves the suggestions untouched.
                default:
                    break;
            }
        }
    }

    private static void onChoiceSelected(TextInputEditText view, String[] options, DialogInterface dialog, int item) {
        view.setText(options[item]);
    }

    private void onLocomotionSelected(TextInputEditText view, String[] options, DialogInterface dialog, int item) {
        view.setText(options[item]);
        // The picked index is shifted down by one before it is mapped to a locomotion code; for
        // example, item 2 looks up toLocomotionCode(1). The field then shows that code's marker
        // icon at its start.
        view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), HikeHelper.getLocomotionMarkerIcon(HikeHelper.toLocomotionCode(item - 1).intValue())), null, null, null);
    }

    private static void onSettingsDialogResult(PermissionsRequester permission, ConfirmationDialog dialog, int which) {
        // Only a which of -1 re-requests the permission. It reuses the stored parameter tag and
        // passes true, where requestLocationSearch passes false.
        if (which == -1) {
            permission.request((Map) permission.getTag(), true);
        }
    }

    /**
     * Returns null to satisfy the Kotlin Unit callback, and does nothing once the fragment has no
     * context.
     */
    private Unit onLocationPermissionDenied(PermissionsRequester permissions, List permissionList, Boolean setting) {
        if (getContext() == null) {
            return null;
        }
        // When setting is true, a dialog is shown whose result may re-request the permission
        // through onSettingsDialogResult. Otherwise an action dialog with no listener is shown.
        if (setting) {
            SimpleDialog.FACTORY.showFirst(requireContext(), (dialog, which) -> onSettingsDialogResult(permissions, dialog, which));
        } else {
            ActionDialog.FACTORY.showWithListener(requireContext(), null);
        }
        return null;
    }

    private Unit onLocationPermissionGranted(List permissions, Map tag) {
        // The permission tag is the parameter map built by performSearch.
        searchNearby(tag);
        return null;
    }

    private void onMoreFiltersClick(View v) {
        AnalyticsHelper.instance.logEvent("Search_Morefilters");
        // A visible container sets loading to true, which onLoadingChanged turns into hiding it,
        // so each click toggles the extra filters.
        this.filtersViewModel.setLoading(this.binding.container.getVisibility() == View.VISIBLE);
    }

    private void onClearClick(View v) {
        // Clearing resets the field to the current-location text, which performSearch treats as a
        // search around the device.
        this.searchInput.setText(R.string.CurrentLocationText);
        this.searchInput.clearFocus();
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        // Removes the placeholder when the field gains focus, and restores it when focus is lost
        // with blank text.
        if (hasFocus && this.searchInput.getText().toString().equals(getResources().getString(R.string.CurrentLocationText))) {
            this.searchInput.setText("");
        } else if (!hasFocus && this.searchInput.getText().toString().trim().isEmpty()) {
            this.searchInput.setText(R.string.CurrentLocationText);
        }
    }

    private void onPlaceSelected(AdapterView parent, View view, int position, long rowId) {
        // Remembered so performSearch can attach this place's geocoder details.
        this.selectedPlace = this.placesAdapter.getItem(position);
        this.searchInput.setText(this.selectedPlace.getTitle());
        DateFormatter.hideKeyboard(requireView());
        this.searchInput.clearFocus();
    }

    private void onLocomotionClick(View view) {
        // The locomotion field is binding.notesInput, and its dialog also sets a marker icon.
        showChoiceDialogInFragment(getString(R.string.search_locomotion_title), this.locomotionOptions, this.binding.notesInput);
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    private static boolean onLocomotionLongClick(View v) {
        return false;
    }

    private void onReturnToStartClick(View view) {
        // The return-to-start choice lives in binding.searchInput and gets plain text only.
        showChoiceDialog(getString(R.string.search_return_title), this.returnToStartOptions, this.binding.searchInput);
    }

    private static boolean onReturnToStartLongClick(View v) {
        return false;
    }

    private void onSearchClick(View view) {
        performSearch();
    }

    /**
     * Runs when the single location fix arrives; nothing happens if the fragment has lost its
     * context in the meantime.
     */
    private Unit onLocationReceived(Map params, Location location) {
        if (getContext() == null) {
            return null;
        }
        if (location != null) {
            // Coordinates are added as strings, like the other string-valued parameters.
            params.put("lat", Double.toString(location.getLatitude()));
            params.put("lng", Double.toString(location.getLongitude()));
            params.put("allLang", AppPreferences.getSearchLang(requireContext()));
            // Parameters reach the next screen through the shared MainViewModel before navigating.
            this.searchViewModel.setExtras(params);
            DateFormatter.navigate(this, R.id.fragmentMap, null);
        } else if (this.locationDialog == null || !this.locationDialog.isShowing()) {
            this.locationDialog = AppUtils.buildDialog(requireContext(), R.string.NoLocationMessage);
        }
        return null;
    }

    void requestLocationSearch(Map<String, Object> params) {
        // Entry point for current-location searches; the parameter map travels along as the
        // permission tag.
        this.locationPermission.request(params, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.footerText.setPaintFlags(8);
        this.binding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The footer text toggles the extra filter section.
                SearchFragment.this.onMoreFiltersClick(view);
            }
        });
        // searchInput must be assigned before the listeners below, which all go through it.
        this.searchInput = this.binding.suggestionInput;
        // Starts empty; onPlacesLoaded fills it.
        this.placesAdapter = new PlaceAdapter(requireContext(), new ArrayList<>());
        this.searchInput.setAdapter(this.placesAdapter);
        this.searchInput.getDropDownAnchor();
        this.binding.notesLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SearchFragment.this.onClearClick(view);
            }
        });
        this.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public final void onFocusChange(View view, boolean hasFocus) {
                SearchFragment.this.onSearchFocusChanged(view, hasFocus);
            }
        });
        this.searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
                SearchFragment.this.onPlaceSelected(adapterView, view, i, j);
            }
        });
        // Each keystroke cancels the pending timer in onTextChanged and schedules a new one in
        // afterTextChanged, so a query runs only once 1000 ms pass without further typing.
        this.searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (SearchFragment.this.searchTimer != null) {
                    SearchFragment.this.searchTimer.cancel();
                }
            }

            public void afterTextChanged(final Editable s) {
                // Debounce place lookups while the user is typing.
                SearchFragment.this.searchTimer = new Timer();
                SearchFragment.this.searchTimer.schedule(new TimerTask() {
                    // Runs on the Timer's own thread, not the main thread.
                    public void run() {
                        String newText = s.toString().trim();
                        // A query needs more than two trimmed characters, so "Bo" is ignored while
                        // "Bon" is sent. The placeholder text and a fragment without context also
                        // skip the query.
                        if (newText.length() > 2 && SearchFragment.this.getContext() != null && !newText.equals(SearchFragment.this.getResources().getString(R.string.CurrentLocationText))) {
                            SearchFragment.this.placesViewModel.setQuery(newText);
                        }
                    }
                }, 1000L);
            }
        });
        this.binding.notesInput.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SearchFragment.this.onLocomotionClick(view);
            }
        });
        this.binding.notesInput.setOnLongClickListener(new View.OnLongClickListener() {
            @Override // android.view.View.OnLongClickListener
            public final boolean onLongClick(View view) {
                return SearchFragment.onLocomotionLongClick(view);
            }
        });
        this.binding.searchInput.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SearchFragment.this.onReturnToStartClick(view);
            }
        });
        this.binding.searchInput.setOnLongClickListener(new View.OnLongClickListener() {
            @Override // android.view.View.OnLongClickListener
            public final boolean onLongClick(View view) {
                return SearchFragment.onReturnToStartLongClick(view);
            }
        });
        // The duration bar's thumb values index maxDurationStringList, so its range must stay
        // within that array. Each thumb shows the matching label; for example, a left value of 2.0
        // shows element 2.
        this.binding.maxSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                String[] durations = SearchFragment.this.getContext().getResources().getStringArray(R.array.maxDurationStringList);
                String min = durations[(int) leftValue];
                String max = durations[(int) rightValue];
                SearchFragment.this.binding.maxSeekBar.getLeftSeekBar().setIndicatorText(min);
                SearchFragment.this.binding.maxSeekBar.getRightSeekBar().setIndicatorText(max);
            }

            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Dragging a slider drops focus from the place field.
                SearchFragment.this.searchInput.clearFocus();
            }

            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        // Puts both duration thumbs at the bar's minimum and maximum.
        resetDurationSlider();
        final TextView rangeText = this.binding.rangeValue;
        final TextView maxText = this.binding.maxLabel;
        this.binding.minSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Rounds each thumb to the nearest whole difficulty, e.g. 2.6 becomes 3, then
                // shows that value's text and marker icon.
                int minValue = (int) Math.round(leftValue * 100.0 / 100.0);
                rangeText.setText(HikeHelper.getDifficultyText(SearchFragment.this.getContext(), minValue));
                view.getLeftSeekBar().setThumbDrawableId(HikeHelper.getMarkerIcon(minValue));
                int maxValue = (int) Math.round(rightValue * 100.0 / 100.0);
                maxText.setText(HikeHelper.getDifficultyText(SearchFragment.this.getContext(), maxValue));
                view.getRightSeekBar().setThumbDrawableId(HikeHelper.getMarkerIcon(maxValue));
            }

            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SearchFragment.this.searchInput.clearFocus();
            }

            @Override // com.jaygoo.widget.OnRangeChangedListener
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        // Starts the difficulty range at 1 to 5, the two values that performSearch leaves out of
        // the parameters.
        resetDifficultySlider();
        this.binding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SearchFragment.this.onSearchClick(view);
            }
        });
        // The option arrays are read after the click listeners are set, which works because the
        // listeners only read them when clicked.
        this.locomotionOptions = getResources().getStringArray(R.array.locomotionOptions);
        this.returnToStartOptions = getResources().getStringArray(R.array.returnToStartOptions);
        // MainViewModel comes from the activity so the next screen sees the same instance; the
        // other two view models are scoped to this fragment.
        this.searchViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        this.filtersViewModel = new ViewModelProvider(this).get(LoadingViewModel.class);
        // Both observers follow the view lifecycle, so they stop before onDestroyView drops binding and
        // searchInput.
        this.filtersViewModel.getLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        this.placesViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // Results refill the suggestion list through onPlacesLoaded.
        this.placesViewModel.getResults().observe(getViewLifecycleOwner(), results -> onPlacesLoaded(results));
    }

    public void showChoiceDialog(String title, final String[] options, final TextInputEditText view) {
        // Picking an item writes the option text into the given field.
        new AlertDialog.Builder(getActivity()).setTitle(title).setItems(options, (dialog, item) -> onChoiceSelected(view, options, dialog, item)).show();
        this.searchInput.clearFocus();
    }

    public void onLoadingChanged(Boolean loading) {
        // A null value is treated as false.
        if (loading == null) {
            loading = Boolean.FALSE;
        }
        // The container is visible only while loading is false.
        this.binding.icon.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
        // The footer label offers the opposite of the current state.
        this.binding.footerText.setText(loading.booleanValue() ? R.string.fewerFiltersText : R.string.moreFiltersText);
        this.binding.container.setVisibility(!loading.booleanValue() ? View.VISIBLE : View.GONE);
        this.searchInput.clearFocus();
    }

    public void showChoiceDialogInFragment(String title, final String[] options, final TextInputEditText view) {
        // Unlike showChoiceDialog, the pick here also sets the locomotion marker icon through
        // onLocomotionSelected.
        new AlertDialog.Builder(requireActivity()).setTitle(title).setItems(options, (dialog, item) -> onLocomotionSelected(view, options, dialog, item)).show();
        this.searchInput.clearFocus();
    }

    public void resetDifficultySlider() {
        // The thumb icons are set directly, to the same icons the range listener uses for 1 and 5.
        this.binding.minSeekBar.setProgress(1.0f, 5.0f);
        this.binding.minSeekBar.getLeftSeekBar().setThumbDrawableId(HikeHelper.getMarkerIcon(1));
        this.binding.minSeekBar.getRightSeekBar().setThumbDrawableId(HikeHelper.getMarkerIcon(5));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached to the container here; the returned root is added by the
        // fragment manager.
        this.binding = FilterFormBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    public void resetDurationSlider() {
        RangeSeekBar rangeSeekBar = this.binding.maxSeekBar;
        rangeSeekBar.setProgress(rangeSeekBar.getMinProgress(), this.binding.maxSeekBar.getMaxProgress());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a queued query from firing after the view is gone.
        if (this.searchTimer != null) {
            this.searchTimer.cancel();
        }
        // Dropping the view references lets the destroyed view hierarchy be freed while the
        // fragment instance lives on.
        this.binding = null;
        this.searchInput = null;
        this.locationDialog = null;
        this.pendingDialog = null;
        this.placesAdapter = null;
    }

    public void performSearch() {
        // Hides the keyboard and drops focus before reading the form.
        DateFormatter.hideKeyboard(requireView());
        this.searchInput.clearFocus();
        AnalyticsHelper.instance.logEvent("Search_Button");
        // Without a network the search stops with a short failure toast and no navigation.
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            Toast.makeText(this.getContext(), R.string.failedText, 0).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Index 0 of the locomotion options means no filter, so the key is left out. Any other
        // index is sent as a one-element list.
        Integer locomotionType = HikeHelper.findLocomotionIndex(getContext(), this.binding.notesInput.getText().toString());
        if (locomotionType.intValue() != 0) {
            List<Integer> locomotions = new ArrayList<>();
            locomotions.add(locomotionType);
            params.put("locomotionType", locomotions);
        }
        // Each thumb's progress is truncated to an index into maxDurations, and the step value is
        // multiplied by 3600; for example, a step of 3 sends "10800".
        int[] durations = getContext().getResources().getIntArray(R.array.maxDurations);
        params.put("minDuration", Integer.toString(durations[(int) this.binding.maxSeekBar.getLeftSeekBar().getProgress()] * 60 * 60));
        int maxDuration = durations[(int) this.binding.maxSeekBar.getRightSeekBar().getProgress()];
        // The last duration step stands for no upper limit.
        if (maxDuration == durations[durations.length - 1]) {
            // Sends a fixed value instead of converting the step.
            params.put("maxDuration", Integer.toString(2592060));
        } else {
            // For example, a step of 8 sends "28800".
            params.put("maxDuration", Integer.toString(maxDuration * 60 * 60));
        }
        // The defaults 1 and 5 are left out, so an untouched difficulty range adds no filter. A
        // range of 2 to 5 sends only minDifficulty "2".
        int minDifficulty = (int) this.binding.minSeekBar.getLeftSeekBar().getProgress();
        if (minDifficulty != 1) {
            params.put("minDifficulty", Integer.toString(minDifficulty));
        }
        int maxDifficulty = (int) this.binding.minSeekBar.getRightSeekBar().getProgress();
        if (maxDifficulty != 5) {
            params.put("maxDifficulty", Integer.toString(maxDifficulty));
        }
        // A null lookup result leaves out the return-to-start filter.
        Integer returnToStartType = HikeHelper.toPublicationStatus(getContext(), this.binding.searchInput.getText().toString());
        if (returnToStartType != null) {
            params.put("returnToStart", Integer.toString(returnToStartType.intValue()));
        }
        String location = this.searchInput.getText().toString().trim();
        // Placeholder or empty text means a search around the current location. The permission
        // flow takes over, and navigation happens later in onLocationReceived.
        if (location.equals(getString(R.string.CurrentLocationText)) || location.isEmpty()) {
            requestLocationSearch(params);
            return;
        }
        params.put("location", location);
        params.put("allLang", AppPreferences.getSearchLang(getContext()));
        Place place = this.selectedPlace;
        // Geocoder details are added only if the typed text still equals the picked place's title;
        // editing the text after a pick drops them.
        if (place != null && place.getTitle().equals(location)) {
            params.put("geocoderDetails", this.selectedPlace.getGeocoderDetails());
        }
        // Parameters are stored before navigating so the destination can read them.
        this.searchViewModel.setExtras(params);
        DateFormatter.navigateFrom(this, R.id.fragmentPlaceMap, R.id.fragmentMap, null);
    }

    void searchNearby(final Map<String, Object> params) {
        // The permission callback may arrive after the fragment has lost its context, and then
        // nothing happens.
        if (getContext() == null) {
            return;
        }
        LocationClientManager locationManager = LocationClientManager.INSTANCE;
        // With GPS off no location is requested, and the no-location dialog is shown unless one is
        // already showing.
        if (!locationManager.isGpsEnabled(requireContext())) {
            if (this.locationDialog == null || !this.locationDialog.isShowing()) {
                this.locationDialog = AppUtils.buildDialog(requireContext(), R.string.NoLocationMessage);
            }
            return;
        }
        // The single fix is passed to onLocationReceived together with the same parameter map.
        locationManager.requestSingleLocation(requireContext(), location -> onLocationReceived(params, location));
    }
}
