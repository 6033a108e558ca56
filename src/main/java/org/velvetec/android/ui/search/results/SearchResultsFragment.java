/*
 * Shows search results as a list inside a TrackListFragment. onAttach injects the
 * ViewModelFactory. onViewCreated wires a SearchHikeListAdapter, gets a SearchResultsViewModel
 * scoped to the parent fragment and an activity-scoped SharedViewModel, and forwards each search
 * query from the shared model into the results model. Result resources come back through
 * handleSearchResults and displayResults, which toggle the progress bar, the no-results text and
 * the adapter data. A row tap loads full hike details before navigating to the hike screen, and a
 * star tap toggles the favourite state.
 */
package org.velvetec.android.ui.search.results;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.di.factories.ViewModelFactory;
import app.resource.Resource;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.OnHikeClickListener;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.ui.views.TrackListFragment;
import org.velvetec.android.utils.ConnectivityUtils;
import org.velvetec.android.utils.DeviceUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

public class SearchResultsFragment extends TrackListFragment {

    public ProgressBar progressBar;
    @Inject
    public ViewModelFactory viewModelFactory;

    private SearchResultsViewModel model;
    private SharedViewModel sharedViewModel;

    private SearchHikeListAdapter searchHikeListAdapter;
    protected FirebaseAnalytics firebaseAnalytics;


    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so viewModelFactory is already set when
        // onViewCreated reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textView_no_results.setText(R.string.no_result);
        progressBar = binding.indeterminateBarTracklist;

        // The listener reads model and sharedViewModel, which are only assigned further down this
        // method. This works because the callbacks run on user taps, after onViewCreated has
        // returned.
        searchHikeListAdapter = new SearchHikeListAdapter(getContext(), new OnHikeClickListener<Hike>() {
            @Override
            public void onItemClick(Hike hike) {
                // An offline tap shows a toast and stops before the hike id is stored or any
                // details are requested.
                if (!ConnectivityUtils.isOnline(requireContext())) {
                    Toast.makeText(getContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
                    return;
                }
                sharedViewModel.setHikeId(hike.getId());

                // The ads counter only advances once the current timestamp passes the first-start
                // timestamp plus 604800. For example, with a first start of 1000 it increments
                // only from a timestamp of 605801 onward.
                long firstAppStart = SharedPrefsHelper.getFirstStartTimestamp(getContext().getApplicationContext());
                if (DeviceUtils.getTimestamp()
                        > (firstAppStart + 604800)) {
                    SharedPrefsHelper.incrementSearchAdsCount(getContext());
                }

                // Navigation waits for this LiveData to emit true. A false value or a null current
                // destination leaves the user on this screen. The observer is tied to the view
                // lifecycle, so it is removed when the view is destroyed.
                LiveData<Boolean> isHikeFullyLoadedLiveData = model.getWalkDetails(hike.getServerId(), null);

                isHikeFullyLoadedLiveData.observe(getViewLifecycleOwner(), b -> {
                    NavController navController = NavHostFragment.findNavController(SearchResultsFragment.this);
                    if (!b || navController.getCurrentDestination() == null)
                        return;

                    // The same fragment is reached either inside the results tabs or as its own
                    // destination, so the navigation action is picked from the current destination
                    // id. Any other destination, for instance the hike screen after a repeated
                    // emission, navigates nowhere.
                    if (navController.getCurrentDestination().getId() == R.id.searchResultsTabsFragment) {
                        UIHelper.navigateToDestination(SearchResultsFragment.this, R.id.hikeTabsFragment, R.id.action_searchResultsTabsFragment_to_hikeTabsFragment);
                    } else if (navController.getCurrentDestination().getId() == R.id.searchResultsFragment) {
                        UIHelper.navigateToDestination(SearchResultsFragment.this, R.id.hikeTabsFragment, R.id.action_searchResultsFragment_to_hikeTabsFragment);
                    }
                });
            }

            @Override
            public void onFavouriteClick(Hike hike) {
                // A favourite hike is toggled off at once. A non-favourite is only toggled after
                // its details load and the LiveData emits true. setFavouriteState flips whatever
                // isFavorite currently holds.
                if (hike.isFavorite())
                    model.setFavouriteState(hike);
                else {
                    LiveData<Boolean> isHikeFullyLoadedLiveData = model.getWalkDetails(hike.getServerId(), null);

                    isHikeFullyLoadedLiveData.observe(getViewLifecycleOwner(), b -> {
                        if (b)
                            model.setFavouriteState(hike);
                    });
                }
            }
        });
        recyclerView.setAdapter(searchHikeListAdapter);

        // The model is scoped to the parent fragment, so every child that asks the same parent
        // gets the same instance and sees one result set.
        model = new ViewModelProvider(requireParentFragment(), viewModelFactory).get(SearchResultsViewModel.class);
        model.getResults().observe(getViewLifecycleOwner(), (Resource<List<Hike>> res) -> handleSearchResults(res));

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // Each query map from the shared model goes to setQuery, which ignores a map equal to the
        // current one.
        sharedViewModel.getSearchQuery().observe(getViewLifecycleOwner(), (Observer<Map<String, Object>>) stringObjectMap -> model.setQuery(stringObjectMap));

        // Showing the results view resets the fullscreen flag and clears the popup label held in
        // the shared model.
        sharedViewModel.setHikeFullscreen(false);
        sharedViewModel.setIgnPopupLabel(null);
    }

    /**
     * Maps the resource status onto the views. LOADING hides the no-results text and shows the
     * progress bar. SUCCESS hides the bar and hands the data to displayResults. ERROR hides the
     * bar and shows a toast. A null resource is ignored.
     */
    private void handleSearchResults(Resource<List<Hike>> r) {

        if (r == null)
            return;

        switch (r.status) {
            case LOADING:
                textView_no_results.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                progressBar.setVisibility(View.GONE);
                displayResults(r.data);
                break;
            case ERROR:
                progressBar.setVisibility(View.GONE);
                // On error, earlier results stay on screen; the no-results text appears only when
                // the adapter holds nothing.
                if (searchHikeListAdapter.getData().isEmpty()) {
                    textView_no_results.setVisibility(View.VISIBLE);
                }
                Toast.makeText(getContext(), R.string.error_sync, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    private void displayResults(List<Hike> hikes) {

        // A null list and an empty list are handled alike: the adapter is cleared and the
        // no-results text is shown.
        if (hikes == null || hikes.isEmpty()) {
            searchHikeListAdapter.clearAdapter();
            textView_no_results.setVisibility(View.VISIBLE);
        }
        else{
            textView_no_results.setVisibility(View.GONE);
            searchHikeListAdapter.setData(hikes);


            // The analytics event fires only for a non-empty result when the stored sub-path
            // equals "ID".
            if(SharedPrefsHelper.getSubPath(getContext().getApplicationContext()).equals("ID")){

                firebaseAnalytics.logEvent("Search_IDSuccess",new Bundle());
            }
        }


        // The sub-path is reset after every display, empty or not, so one stored "ID" value logs
        // the event at most once.
        SharedPrefsHelper.setSubPath(getContext().getApplicationContext(), "");
    }
}
