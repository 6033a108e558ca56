/*
 * Drives a criteria search form with a location field that has autocompletion, a duration range, a
 * locomotion choice, a back-to-start choice, a difficulty range and a toggle for extra criteria.
 * Location typing is debounced with a Timer and passed to an autocompletion view model, whose
 * results refill the dropdown adapter. A second view model holds the show-criteria flag that
 * drives displayForm. search reads every widget into a query map; when the location field is empty
 * or holds the default text, it uses the device's last known location through the permissions
 * dispatcher. It then passes the map to the activity-scoped shared view model and navigates to the
 * results tabs.
 */
package org.velvetec.android.ui.search;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Place;
import org.velvetec.android.databinding.FragmentSearchCriteriaBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import app.resource.Resource;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.HikeHelper;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.ui.places.AutoCompletePlaceAdapter;
import org.velvetec.android.ui.places.AutoCompletePlaceViewModel;
import org.velvetec.android.utils.AppUtils;
import org.velvetec.android.utils.ConnectivityUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

import permissions.dispatcher.PermissionRequest;

public class CriteriaSearchFragment extends Fragment {

    /**
     * injecting view model factory
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentSearchCriteriaBinding binding;
    /**
     * Kept so that repeated searches without a location do not build a new dialog while one is
     * still showing.
     */
    private Dialog gpsDialog;
    private Dialog locationDialog;

    /*============Views===========*/
    // Navigation
    private LinearLayoutCompat layoutMore;
    private TextView textView_criteria;
    // Location
    private AutoCompleteTextView textView_location;
    // Duration
    private RangeSeekBar rangeSeekBar_duration;
    // Locomotion
    private TextInputEditText editText_locomotions;
    /**
     * Filled from resources near the end of onViewCreated. It is read only when the matching field
     * is clicked, which can happen only after that method returns.
     */
    private String[] locomotionArray;
    // Back to start
    private TextInputEditText editText_backToStart;
    private String[] backToStartArray;
    // Difficulty
    private RangeSeekBar rangeSeekBar_difficulty;


    private SharedViewModel sharedViewModel;
    private SearchViewModel searchViewModel;

    protected FirebaseAnalytics firebaseAnalytics;


    @Override
    public void onAttach(@NonNull Context context) {
        // Injection must happen before super.onAttach, because onViewCreated builds both fragment
        // view models from this factory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchCriteriaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* ~~~~~~~~~~~~~~~~~~~~~ *
         *         UI setup      *
         * ~~~~~~~~~~~~~~~~~~~~~ */
        /*============Views===========*/

        //---------- Navigation / more criteria ----------//

        layoutMore = binding.layoutMore;

        textView_criteria = binding.textViewCriteria;
        textView_criteria.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView_criteria.setOnClickListener(v -> {
            // Passes whether the extra criteria are visible right now, so each tap flips them.
            // Visible gives true, and displayForm hides the block for true; hidden gives false,
            // which shows it.
            searchViewModel.setShowCriteria(layoutMore.getVisibility() == View.VISIBLE);
        });

        //---------- Location ----------//

        textView_location = binding.searchFragmentTextViewLocation;

        // set dropdown items
        placeAdapter = new AutoCompletePlaceAdapter(requireContext(), new ArrayList<>());
        // The adapter starts empty; handlePlacesUpdate fills it when lookups succeed.
        textView_location.setAdapter(placeAdapter);
        textView_location.getDropDownAnchor();

        // set clear icon action
        binding.textInputLayout.setEndIconOnClickListener(v -> {
            // Resets the field to the default "my position" text, which search treats as a request
            // to use the device location.
            textView_location.setText(R.string.my_position);
            textView_location.clearFocus();
        });

        // focus listener
        textView_location.setOnFocusChangeListener((v, hasFocus) -> {
            // The default text acts as a placeholder. It is cleared when the field gains focus so
            // the user starts typing fresh, and restored when focus leaves a blank field (blank
            // after trimming), so an unfocused field is never empty.
            if (hasFocus && textView_location.getText().toString().equals(getResources().getString(R.string.my_position))) {// empty if having focus & default value
                textView_location.setText("");
            } else if (!hasFocus && textView_location.getText().toString().trim().isEmpty()) { // set default value if no focus & empty
                textView_location.setText(R.string.my_position);
            }
        });

        // set event listener onClick in dropdown items
        textView_location.setOnItemClickListener((parent, view1, position, id) -> {
            // Only the chosen place's title is written into the field; search later reads just
            // this text, not the Place object.
            textView_location.setText(placeAdapter.getItem(position).getTitle());
            UIHelper.hideKeyboard(requireView());
            textView_location.clearFocus();
        });

        // set event listener onTextChange
        textView_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit cancels the lookup still pending, so a quick burst of typing leads to
                // a single lookup for the final text.
                if (timer != null) timer.cancel();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                //avoid triggering event when text is too short
                timer = new Timer();
                // Runs after 1000 ms on the Timer's own thread. A lookup is made only if the
                // trimmed text is longer than two characters, the fragment still has a context and
                // the text is not the default: "Lyo" triggers one, "Ly" does not.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        final String pattern = s.toString().trim();
                        if (pattern.length() > 2 && getContext() != null
                                && !pattern.equals(getResources().getString(R.string.my_position))) {
                            placeViewModel.setPattern(pattern);
                        }
                    }
                }, 1000);
            }
        });


        //---------- Duration ----------//

        rangeSeekBar_duration = binding.rangeSeekBarDuration;
        // Indicator labels show no decimals plus an "h" suffix, so a thumb at 5 reads "5h".
        rangeSeekBar_duration.setIndicatorTextDecimalFormat("0");
        rangeSeekBar_duration.setIndicatorTextStringFormat("%sh");

        rangeSeekBar_duration.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Dragging a slider takes focus from the location field, which runs its focus
                // listener and restores the default text if the field was left blank.
                textView_location.clearFocus();
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        // Called after the listener is attached, setting the full 0 to 12 hour range.
        initDuration();


        //---------- Locomotion ----------//

        editText_locomotions = binding.searchFragmentTextViewLocomotion;
        editText_locomotions.setOnClickListener(v -> {
            // Locomotion has its own dialog method because picking an item also sets an icon on
            // the field.
            displayLocomotionAlert(getString(R.string.activity), locomotionArray, editText_locomotions);
        });
        editText_locomotions.setOnLongClickListener(v -> {
            return false;
        });


        //---------- Back to start ----------//

        editText_backToStart = binding.searchFragmentTextViewBackToStart;
        editText_backToStart.setOnClickListener(v -> {
            displayCriteriaAlert(getString(R.string.back_to_start), backToStartArray, editText_backToStart);
        });
        editText_backToStart.setOnLongClickListener(v -> {
            return false;
        });


        //---------- Difficulty ----------//

        TextView difficulty_minor = binding.difficultyRangeMinor;
        TextView difficulty_major = binding.difficultyRangeMajor;

        rangeSeekBar_difficulty = binding.rangeSeekBarDifficulty;
        rangeSeekBar_difficulty.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float left, float right, boolean isFromUser) {
                // round the progress to the nearest difficulty level
                int minorDifficulty = (int) Math.round(left * 100.0 / 100.0);
                difficulty_minor.setText(HikeHelper.getDifficultyLabel(getContext(), minorDifficulty));
                view.getLeftSeekBar().setThumbDrawableId(HikeHelper.getDifficultySmallIcon(minorDifficulty));

                int majorDifficulty = (int) Math.round(right * 100.0 / 100.0);
                difficulty_major.setText(HikeHelper.getDifficultyLabel(getContext(), majorDifficulty));
                view.getRightSeekBar().setThumbDrawableId(HikeHelper.getDifficultySmallIcon(majorDifficulty));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                textView_location.clearFocus();
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        // The listener is attached first, then the default 1 to 5 range and its thumb icons are
        // applied.
        initDifficulty();

        //---------- Search ----------//
        binding.searchFragmentBtnSearch.setOnClickListener(v -> search());

        // Set arrays from resources
        locomotionArray = getResources().getStringArray(R.array.locomotion_default);
        // Assigned after the click listeners that use these arrays; those listeners run only on
        // later clicks.
        backToStartArray = getResources().getStringArray(R.array.back_to_start);

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        // Both view models are scoped to this fragment and built by the injected factory, so they
        // are not shared with the activity, unlike sharedViewModel.
        searchViewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class);

        // Observers are bound to the view lifecycle, so they stop delivering once onDestroyView
        // runs and the binding is null.
        searchViewModel.getShowCriteria().observe(getViewLifecycleOwner(), this::displayForm);

        placeViewModel = new ViewModelProvider(this, viewModelFactory).get(AutoCompletePlaceViewModel.class);

        placeViewModel.getPlaces().observe(getViewLifecycleOwner(), this::handlePlacesUpdate);

    }

    /*============Duration===========*/
    public void initDuration() {
        // 0 to 12 hours is the full range; search maps it to 0 and 43260 seconds.
        rangeSeekBar_duration.setProgress(0, 12);
    }

    /*============Difficulty===========*/
    public void initDifficulty() {
        // 1 and 5 are exactly the bounds that search treats as "no difficulty filter". The thumb
        // icons are set here directly as well as by the range listener.
        rangeSeekBar_difficulty.setProgress(1, 5);
        rangeSeekBar_difficulty.getLeftSeekBar().setThumbDrawableId(HikeHelper.getDifficultySmallIcon(1));
        rangeSeekBar_difficulty.getRightSeekBar().setThumbDrawableId(HikeHelper.getDifficultySmallIcon(5));
    }


    /**
     * Returns early when offline, or when a device location is needed but none is known. Otherwise
     * it stores the query and navigates to the results tabs.
     */
    public void search() {

        // Hide soft keyboard
        UIHelper.hideKeyboard(requireView());
        textView_location.clearFocus();

        // check connectivity
        if (!ConnectivityUtils.isOnline(requireContext())) {
            Toast.makeText(getContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
            return;
        }

        // Every value is stored as a string except the locomotion list. Durations are sent in
        // seconds: a range of 2 to 8 h gives minDuration "7200" and maxDuration "28800". With the
        // right thumb at 12, the max becomes 12*3600+60 = "43260".
        Map<String, Object> searchQuery = new HashMap<>();

        // activity
        String activity = editText_locomotions.getText().toString();
        // A type of 0 from the helper adds no locomotion filter; any other type is sent as a
        // one-element list.
        int locomotionType = HikeHelper.getLocomotionType(getContext(), activity);
        if (locomotionType != 0) {
            List<Integer> locomotionTypeList = new ArrayList<>();
            locomotionTypeList.add(locomotionType);
            searchQuery.put("locomotionType", locomotionTypeList);
        }

        // min duration
        int minDurationHours = (int) rangeSeekBar_duration.getLeftSeekBar().getProgress();
        // set duration in sec
        searchQuery.put("minDuration", Integer.toString(minDurationHours*3600));
        // max duration
        int maxDurationHours = (int) rangeSeekBar_duration.getRightSeekBar().getProgress();
        // set max duration in seconds, adds 60 seconds when the max value (12h) is selected
        searchQuery.put("maxDuration", Integer.toString(maxDurationHours==12? maxDurationHours*3600+60 : maxDurationHours*3600));

        // difficulty
        int minDiff = (int) rangeSeekBar_difficulty.getLeftSeekBar().getProgress();
        // Bounds left at their defaults of 1 and 5 are omitted, so only a narrowed side is sent: a
        // range of 2 to 5 adds just minDifficulty "2".
        if (minDiff != 1) {
            searchQuery.put("minDifficulty", Integer.toString(minDiff));
        }
        int maxDiff = (int) rangeSeekBar_difficulty.getRightSeekBar().getProgress();
        if (maxDiff != 5) {
            searchQuery.put("maxDifficulty", Integer.toString(maxDiff));
        }

        // back to start
        String backToStart = editText_backToStart.getText().toString();
        // A null id from the helper leaves returnToStart out of the query.
        Integer backToStartId = HikeHelper.getBackToStartId(getContext(), backToStart);
        // if null, don't set returnToStart
        if(backToStartId != null) {
            searchQuery.put("returnToStart", Integer.toString(backToStartId));
        }

        // Trimmed before the check, so text of only spaces counts as empty and leads to the device
        // location path.
        String location = textView_location.getText().toString().trim();
        // ---------- Geolocation ----------
        if (location.equals(getString(R.string.my_position)) || location.isEmpty()) {
            // GPS location search if requested
            CriteriaSearchFragmentPermissionsDispatcher.getLocationWithPermissionCheck(this);
            // The permission check calls getLocation right away only if permission is already
            // granted. If a rationale or system request is needed, the answer comes later, so the
            // field can still be null here and this search ends in the else branch. A value found
            // on an earlier call is reused.
            if(bestLastKnownLocation != null) {
                searchQuery.put("lat", Double.toString(bestLastKnownLocation.getLatitude()));
                searchQuery.put("lng", Double.toString(bestLastKnownLocation.getLongitude()));
            } else {
                // dialog for activating gps
                if(gpsDialog == null || !gpsDialog.isShowing()) {
                    // Construct dialog
                    gpsDialog = AppUtils.getGpsAlertDialog(getContext(), R.string.location_unavailable);
                }
                // Returning here means no query is set and no navigation happens.
                return;
            }
        } else {
            // field search text if specified
            searchQuery.put("location", location);
        }

        // add lang
        searchQuery.put("allLang", SharedPrefsHelper.getSearchLang(getContext()));

        //---- Send search query via sharedViewModel ----
        sharedViewModel.setSearchQuery(searchQuery);
        // Send to firebase Analytics
        firebaseAnalytics.logEvent("Search_Button", new Bundle());
        // Send search query
        UIHelper.navigateFromDestination(this, R.id.searchTabsFragment,
                R.id.action_searchTabsFragment_to_searchResultsTabsFragment, null);
    }

    //////////////////////////////// Utils ////////////////////////////////


    public void displayLocomotionAlert(String title, String[] itemList, TextInputEditText et) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(title).setItems(itemList, (dialog, which) -> {
            et.setText(itemList[which]);
            // The icon is looked up from the selected index minus one rather than from the text,
            // so it depends on the order of items in the passed array.
            et.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), HikeHelper.getLocomotionSmallIcon(HikeHelper.getLocomotionType(which - 1))), null, null, null);
        });
        builder.show();
        // Clearing the location focus also runs its focus listener, restoring the default text if
        // the field is blank.
        textView_location.clearFocus();
    }

    public void displayCriteriaAlert(String title, String[] itemList, TextInputEditText et) {
        // Only the chosen label is written into the field; search turns it back into an id through
        // HikeHelper.getBackToStartId.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title).setItems(itemList, (dialog, which) -> {
            et.setText(itemList[which]);
        });
        builder.show();
        textView_location.clearFocus();
    }

    //region AutoCompletion support
    private AutoCompletePlaceAdapter placeAdapter;
    /**
     * The pending debounce timer. It is replaced in every afterTextChanged call and cancelled on
     * the next text change and in onDestroyView.
     */
    private Timer timer;
    public AutoCompletePlaceViewModel placeViewModel;

    private void handlePlacesUpdate(Resource<List<Place>> res) {
        // A null resource is ignored, leaving the dropdown as it was.
        if (res == null) return;
        switch (res.status) {
            case SUCCESS:
                placeAdapter.clear();
                // The "my position" entry is always put first, so the user can pick the device
                // location again from the dropdown.
                placeAdapter.add(new Place(getString(R.string.my_position)));
                if (res.data != null) {
                    for (Place p : res.data) {
                        placeAdapter.add(p);
                    }
                    // Refiltering against the current text makes the dropdown show the new items
                    // without the user typing again.
                    placeAdapter.getFilter().filter(textView_location.getText(), textView_location);
                }
                break;
            case ERROR:
                Toast.makeText(getContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
                break;
            // Any other status leaves the adapter unchanged.
            default:
                // do nothing
        }
    }
    //endregion

    //==============More filters===============//
    public void displayForm(Boolean showCriteria) {
        // A null flag counts as false, which shows the extra criteria block with the less_criteria
        // label.
        if (showCriteria == null) showCriteria = false;

        binding.imageViewCriteria.setVisibility(showCriteria ? View.VISIBLE : View.GONE);
        textView_criteria.setText(showCriteria ? R.string.more_criteria : R.string.less_criteria);
        // true hides the block, shows the image and the more_criteria label, and logs the
        // analytics event; false does the opposite and logs nothing.
        layoutMore.setVisibility(showCriteria ? View.GONE : View.VISIBLE);
        if (showCriteria) {
            // Send to firebase Analytics
            firebaseAnalytics.logEvent("Search_Morefilters", new Bundle());
        }

        textView_location.clearFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a pending lookup from running after the view is gone.
        if (timer != null)
            timer.cancel();
        binding = null;
    }

    /* ~~~~~~~~~~~~~~~~~~~~~ *
     *    Get Location       *
     * ~~~~~~~~~~~~~~~~~~~~~ */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which then calls getLocation or one of the denial
        // handlers.
        CriteriaSearchFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Goes through the enabled providers, skips any without a last fix and keeps the fix with the
     * smallest accuracy radius. The field is never cleared, so earlier results compete too: a 10 m
     * fix from a previous search beats a new 30 m fix.
     */
    public void getLocation() {
        // get the last known location from all providers and store the most accurate one
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getProviders(true)) {
            // We must suppress warnings as permissions are already checked via
            // CriteriaSearchFragmentPermissionsDispatcher.getLocationWithPermissionCheck(this);
            @SuppressWarnings("MissingPermission") Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLastKnownLocation == null ||
                    l.getAccuracy() < bestLastKnownLocation.getAccuracy()) {
                bestLastKnownLocation = l;
            }
        }
    }

    /**
     * The dialog is built only if none is showing. The request passed in lets the dialog either
     * continue to the system prompt or cancel.
     */
    void showRationaleForLocation(PermissionRequest request) {
        if(locationDialog == null || !locationDialog.isShowing()) {
            // Construct dialog
            locationDialog = AppUtils.getLocationDialog(requireContext(), request);
        }
    }

    /**
     * Called both when the user refuses the system prompt and when the rationale dialog is
     * cancelled.
     */
    void onLocationDenied() {
        Toast.makeText(getContext(), R.string.permission_not_granted, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called when refusal comes with no rationale to show any more, so asking again would not
     * bring up the prompt.
     */
    void onLocationNeverAskAgain() {
        Toast.makeText(getContext(), R.string.permission_never_ask_again, Toast.LENGTH_SHORT).show();
    }


    //////////// GEOLOCATION /////////////
    private Location bestLastKnownLocation;

}
