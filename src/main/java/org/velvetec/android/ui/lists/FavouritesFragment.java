/*
 * Lists the user's favourite hikes in the RecyclerView inherited from TrackListFragment, fed by
 * FavouritesViewModel's LiveData. Tapping a row preloads the hike by server id, stores its local
 * id in the activity-scoped SharedViewModel and opens the hike tabs. Tapping the favourite marker
 * removes the favourite. The sync menu action syncs when the user is logged in and otherwise opens
 * the login tabs, logging an analytics event in both cases.
 */
package org.velvetec.android.ui.lists;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.SmallHike;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.OnHikeClickListener;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.ui.views.TrackListFragment;
import org.velvetec.android.utils.SharedPrefsHelper;

public class FavouritesFragment extends TrackListFragment {
    private FavouritesViewModel model;
    @Inject
    public ViewModelFactory viewModelFactory;
    private SharedViewModel sharedViewModel;
    private SmallHikeListAdapter hikeListAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.options_view, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Makes the sync item visible whatever its state in the inflated menu.
        menu.findItem(R.id.action_sync).setVisible(true);

        UIHelper.changeMenuItemColor(menu, R.id.action_sync, -1, 250);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_sync) {
            // Login state is read from shared preferences on every tap, so the branch follows the
            // current stored state.
            if (SharedPrefsHelper.getLoggedInStatus(getContext())) {
                model.syncFavourites();

                mFirebaseAnalytics.logEvent("Favs_Sync", new Bundle());
            } else {
                mFirebaseAnalytics.logEvent("PopupSignup_Favs", new Bundle());

                NavController navController = NavHostFragment.findNavController(this);
                navController.navigate(R.id.action_favouritesFragment_to_logTabsFragment);
            }

            // Returning true marks the sync item as handled, so it is not passed on further.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // textView_no_results and recyclerView come from TrackListFragment, which sets up the view
        // in super.onViewCreated.
        textView_no_results.setText(R.string.no_favorite);

        // Init list adapter
        hikeListAdapter = new SmallHikeListAdapter(
                getContext(), new OnHikeClickListener<SmallHike>() {
            @Override
            public void onItemClick(SmallHike hike) {
                // The preload uses the server id, while SharedViewModel receives the local id.
                model.preloadHike(hike.getServerId());
                sharedViewModel.setHikeId(hike.getId());
                UIHelper.navigateToDestination(
                        FavouritesFragment.this,
                        R.id.hikeTabsFragment,
                        R.id.action_favouritesFragment_to_hikeTabsFragment
                );
            }

            @Override
            public void onFavouriteClick(SmallHike hike) {
                // Only the favourite state is changed here. The list is refreshed through the
                // favourites LiveData, not by editing the adapter.
                model.deleteFavourite(hike.getId());
            }
        }
        );

        recyclerView.setAdapter(hikeListAdapter);

        // Get favourites live data
        FavouritesFragment owner = this;
        // The adapter callbacks read model and sharedViewModel only when clicked, and by then both
        // have been assigned.
        model = new ViewModelProvider(this, viewModelFactory).get(FavouritesViewModel.class);
        model.getFavourites().observe(getViewLifecycleOwner(), favourites -> {
            // update UI
            owner.displayFavourites(favourites);
        });

        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // Resets shared screen state: no fullscreen hike and no popup label.
        sharedViewModel.setHikeFullscreen(false);
        sharedViewModel.setIgnPopupLabel(null);
    }

    private void displayFavourites(List<SmallHike> favourites) {
        // Null and empty lists both clear the adapter and show the empty message.
        if (favourites != null && !favourites.isEmpty()) {
            textView_no_results.setVisibility(View.GONE);
            hikeListAdapter.setData(favourites);
        } else {
            hikeListAdapter.clearAdapter();
            textView_no_results.setVisibility(View.VISIBLE);
        }
    }

}
