/*
 * Lists the tracks stored on the device and lets the user sync, import a GPX file, start a new
 * track, open a track, toggle favourites and delete by swiping left. After injection in onAttach,
 * onViewCreated builds the SmallHikeListAdapter, attaches the swipe helper, creates
 * TracksViewModel and observes its track list, whose updates reach displayTracks. GPX import takes
 * three steps. The menu action goes through TracksFragmentPermissionsDispatcher, which calls
 * performFileSearch once reading is allowed. onActivityResult then decodes and inserts the picked
 * file. The next list update opens the first listed hike. The activity-scoped SharedViewModel
 * carries the chosen hike id to the hike screen.
 */
package org.velvetec.android.ui.lists;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.SmallHike;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.GPXHelper;
import org.velvetec.android.ui.helpers.HikeListItemTouchHelper;
import org.velvetec.android.ui.helpers.HikeViewHolder;
import org.velvetec.android.ui.helpers.OnHikeClickListener;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.ui.views.TrackListFragment;
import org.velvetec.android.utils.SharedPrefsHelper;

import permissions.dispatcher.PermissionRequest;

public class TracksFragment extends TrackListFragment implements HikeListItemTouchHelper.HikeListItemTouchHelperListener {

	/**
	 * Assigned by TracksFragment_MembersInjector during onAttach; it must be set before
	 * onViewCreated creates the view model with it.
	 */
	@Inject
	public ViewModelFactory viewModelFactory;
	private TracksViewModel model;
	private FirebaseAnalytics firebaseAnalytics;
	private NavController navController;
	/**
	 * Set once a decoded GPX hike has been inserted. It is cleared by the next non-empty list
	 * update in displayTracks, which then opens the first hike. An empty update leaves it set.
	 */
	private boolean gpxImport = false;
	private SmallHikeListAdapter hikeListAdapter;
	private SharedViewModel sharedViewModel;

	/**
	 * onActivityResult handles only results that carry this request code, so other activity
	 * results do not reach the GPX decoding.
	 */
	public static final int FILE_PICKER_REQUEST_CODE = 6113;

	@Override
	public void onAttach(@NonNull Context context) {
		// Injection runs before super.onAttach, so viewModelFactory is already set when later
		// lifecycle steps need it.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
		// The controller is looked up once and reused by the menu actions and by displayTracks.
		navController = NavHostFragment.findNavController(this);
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.options_view, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// All three actions are made visible each time the menu is prepared, whatever state the
		// options_view items were inflated with.
		menu.findItem(R.id.action_sync).setVisible(true);
		menu.findItem(R.id.action_gpx_import).setVisible(true);
		menu.findItem(R.id.action_new_track).setVisible(true);
		UIHelper.changeMenuItemColor(menu, R.id.action_sync, Color.WHITE, 250);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();

		if (itemId == R.id.action_sync) {
			// Sync runs only for a logged-in user; anyone else is sent to the login tabs screen
			// instead. Each branch logs its own analytics event.
			if (SharedPrefsHelper.getLoggedInStatus(getContext())) {
				model.syncTracks();
				firebaseAnalytics.logEvent("Myhikes_Sync", new Bundle());
			} else {
				firebaseAnalytics.logEvent("PopupSignup_Myhikes", new Bundle());
				navController.navigate(R.id.action_tracksFragment_to_logTabsFragment);
			}
			return true;
		} else if (itemId == R.id.action_gpx_import) {
			// This goes through the dispatcher rather than calling performFileSearch directly, so
			// the picker opens only after the storage permission has been granted.
			TracksFragmentPermissionsDispatcher.performFileSearchWithPermissionCheck(this);
			firebaseAnalytics.logEvent("Myhikes_Gpx", new Bundle());
			return true;
		} else if (itemId == R.id.action_new_track) {
			firebaseAnalytics.logEvent("Myhikes_New", new Bundle());
			navController.navigate(R.id.action_tracksFragment_to_recordTabsFragment);
			return true;
		} else return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		textView_no_results.setText(R.string.no_trace);

		hikeListAdapter = new SmallHikeListAdapter(getContext(), new OnHikeClickListener<SmallHike>() {
			@Override
			public void onItemClick(SmallHike hike) {
				// The model gets the server id for preloading, while the shared view model gets
				// the local id, which the hike tabs screen reads after navigation.
				model.preloadHike(hike.getServerId());
				sharedViewModel.setHikeId(hike.getId());
				UIHelper.navigateToDestination(TracksFragment.this, R.id.hikeTabsFragment, R.id.action_tracksFragment_to_hikeTabsFragment);
			}

			@Override
			public void onFavouriteClick(SmallHike hike) {
				model.setFavouriteState(hike);
			}
		});
		recyclerView.setAdapter(hikeListAdapter);
		// Zero drag directions and only LEFT swipes; the swipe reaches onSwiped in this fragment.
		HikeListItemTouchHelper itemTouchHelperCallback = new HikeListItemTouchHelper(0, ItemTouchHelper.LEFT, TracksFragment.this);
		new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);

		model = new ViewModelProvider(this, viewModelFactory).get(TracksViewModel.class);
		// Observing with the view lifecycle owner removes the observer when the view is destroyed,
		// so a recreated view does not get duplicate callbacks.
		model.getTracks().observe(getViewLifecycleOwner(), this::displayTracks);

		// The shared model is scoped to the activity, so the hike id set in this fragment is seen
		// by the hike tabs screen. Fullscreen and the popup label are reset each time this list
		// view is created.
		sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
		sharedViewModel.setHikeFullscreen(false);
		sharedViewModel.setIgnPopupLabel(null);
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
		if (viewHolder instanceof HikeViewHolder) {
			// The row is removed at once, before the user confirms. Cancel, and also back or
			// touching outside, fire the cancel listener, which scrolls to the saved position and
			// puts the hike back there. Only OK deletes it through the model, and dismiss does not
			// fire the cancel listener, so the row stays removed.
			SmallHike hike = hikeListAdapter.getItemAt(position);
			int adapterPosition = viewHolder.getAdapterPosition();
			hikeListAdapter.removeItem(position);

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext())
					.setTitle(R.string.track_deletion)
					.setMessage(SharedPrefsHelper.getLoggedInStatus(getContext()) ? R.string.track_deletion_info_logged : R.string.track_deletion_info)
					.setOnCancelListener(dialog -> {
						recyclerView.scrollToPosition(adapterPosition);
						hikeListAdapter.restoreItem(hike, adapterPosition);
					})
					.setPositiveButton(R.string.ok, (dialog, which) -> {
						model.delete(hike.getId());
						dialog.dismiss();
					})
					.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
			alertDialogBuilder.show();
		}
	}

	/**
	 * Update list visibility, notify adapter and perform navigation to imported hike (when applicable).
	 * @param hikes List of hikes from local database
	 */
	private void displayTracks(List<SmallHike> hikes) {
		// A null or empty list clears the adapter and shows the no-results text instead of keeping
		// stale rows.
		if (hikes == null || hikes.isEmpty()) {
			hikeListAdapter.clearAdapter();
			textView_no_results.setVisibility(View.VISIBLE);
		} else {
			textView_no_results.setVisibility(View.GONE);
			hikeListAdapter.setData(hikes);

			// After an import, the hike at index 0 is opened. For example, inserting a file sets
			// gpxImport, and the next update with three tracks navigates to the first of them.
			// This expects the new hike to come first in the order the model delivers.
			if (gpxImport) {
				gpxImport = false;
				if (hikeListAdapter.getItemCount() > 0) {
					sharedViewModel.setHikeId(hikeListAdapter.getItemAt(0).getId());
					navController.navigate(R.id.action_tracksFragment_to_hikeTabsFragment);
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		super.onActivityResult(requestCode, resultCode, resultData);
		// A cancelled picker and results for other request codes are ignored.
		if (requestCode == FILE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			Uri uri = resultData.getData();
			Hike hike = GPXHelper.decodeGPX(requireContext(), uri);
			List<HikePoint> points = hike.getPoints();
			// Imports with no points are rejected, and so are imports with more than 10000 points:
			// 10000 points are accepted, but 10001 show the points error.
			if (points == null || points.isEmpty()) {
				Toast.makeText(getContext(), R.string.error_gpx, Toast.LENGTH_SHORT).show();
			} else if (points.size() > 10000) {
				Toast.makeText(getContext(), R.string.error_gpx_points, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getContext(), R.string.loading_gpx, Toast.LENGTH_SHORT).show();
				model.insert(hike);
				// The flag is set only on the accepted path, so only a successful insert leads
				// displayTracks to navigate.
				gpxImport = true;
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding the result lets the dispatcher run the file search on a grant, or show the
		// matching message on a denial.
		TracksFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	void performFileSearch() {
		// OPEN_DOCUMENT with the OPENABLE category and any MIME type lets the user pick any
		// openable file. The decoded result is validated later in onActivityResult.
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		startActivityForResult(intent, FILE_PICKER_REQUEST_CODE);
	}

	/**
	 * The dispatcher calls this when a rationale is due. OK continues to the system permission
	 * prompt, while Cancel reaches onReadExternalStorageDenied through the request object.
	 */
	void showRationaleForReadExternalStorage(final PermissionRequest request) {
		new AlertDialog.Builder(requireContext())
				.setMessage(R.string.permission_storage_rationale)
				.setPositiveButton(R.string.ok, (dialog, button) -> request.proceed())
				.setNegativeButton(R.string.cancel, (dialog, button) -> request.cancel())
				.show();
	}

	/**
	 * The dispatcher calls this for a plain denial, both from the results method and from a
	 * cancelled rationale.
	 */
	void onReadExternalStorageDenied() {
		Toast.makeText(getContext(), R.string.permission_not_granted, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The dispatcher calls this when a denial comes back without a rationale, which it treats as
	 * never ask again.
	 */
	void onReadExternalStorageNeverAskAgain() {
		Toast.makeText(getContext(), R.string.permission_never_ask_again, Toast.LENGTH_SHORT).show();
	}
}
