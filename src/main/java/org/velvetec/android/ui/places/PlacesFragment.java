/*
 * Drives a search-as-you-type screen for places. Typing three or more characters schedules a
 * delayed search on the view model. The view model's places LiveData feeds the list adapter only
 * while a query is still present, and clearing the field empties the list and shows the default
 * hint. Tapping a row sends the place's title, coordinates and zoom back as a fragment result,
 * then pops this screen off the navigation stack. The binding is set in onCreateView and must
 * exist before any observer, listener or posted task touches it.
 */
package org.velvetec.android.ui.places;

import adapters.BindingAdapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConstraintItemBinding;
import app.databinding.SearchBinding;

import app.extensions.ViewKt;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Place;

import recycler.AdapterFactories;

import util.KeyboardUtils;

public final class PlacesFragment extends PlacesFragmentBase implements PlaceItemDelegate.OnPlaceClickListener {
    public static final Companion Companion = new Companion();
    private SearchBinding binding;
    private PlacesViewModel viewModel;
    private TimerTask searchTask;
    private Timer searchTimer;
    /**
     * Created once per fragment and reused across view recreations; the row delegate reports taps
     * back to this fragment.
     */
    private final BindingAdapter<Place, ConstraintItemBinding> adapter = new BindingAdapter<>(new PlaceItemDelegate(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment rather than its view, so results survive view recreation.
        viewModel = new ViewModelProvider(this).get(PlacesViewModel.class);
    }

    private Unit onPlacesChanged(List<Place> list) {
        // An empty result clears the rows and shows the no-results hint, whatever the field holds.
        if (list.isEmpty()) {
            adapter.clear();
            binding.titleText.setText(R.string.typehint_search_no_results);
            ViewKt.show$default(binding.titleText, 0, 1, null);
        } else {
            CharSequence text = binding.searchInput.getText();
            // Results are only shown while a query is typed.
            if (text.length() > 0) {
                adapter.setItems(list);
                ViewKt.hide(binding.titleText, 0, 1, null);
            }
        }
        return Unit.INSTANCE;
    }

    // Hides the keyboard on a released search key or on enter.
    private static boolean onSearchKey(View view, int keyCode, KeyEvent keyEvent) {
        // Enter is consumed on both key-down and key-up; the search key is consumed only on
        // key-up.
        if ((keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_SEARCH) || keyCode == KeyEvent.KEYCODE_ENTER) {
            KeyboardUtils.hideKeyboard(view);
            return true;
        }
        return false;
    }

    private static void focusSearchInput(PlacesFragment placesFragment) {
        placesFragment.binding.searchInput.requestFocus();
        KeyboardUtils.showKeyboard(placesFragment.binding.searchInput);
    }

    // Runs the search after a 500 ms delay; a newer query cancels the pending one.
    private void performSearch(String query) {
        TimerTask timerTask = this.searchTask;
        if (timerTask != null) {
            timerTask.cancel();
        }
        // The search call runs on this timer's thread, not on the main thread. All searches share
        // it.
        if (this.searchTimer == null) {
            // Created lazily on the first search; false makes it a non-daemon thread.
            this.searchTimer = new Timer("SearchDelay", false);
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                viewModel.search(query);
            }
        };
        // Example: typing "abc" and then "abcd" within 500 ms cancels the "abc" task, so only
        // "abcd" reaches the view model.
        this.searchTimer.schedule(task, 500L);
        this.searchTask = task;
    }

    @Override
    public void onDestroy() {
        Timer timer = this.searchTimer;
        if (timer != null) {
            // Stops the shared timer so no scheduled search fires after the fragment is destroyed.
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = SearchBinding.inflate(inflater, viewGroup, false);
        RecyclerView recyclerView = this.binding.list;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The same adapter instance is wrapped for each new RecyclerView.
        recyclerView.setAdapter(AdapterFactories.Companion.create(adapter));
        ConstraintLayout root = this.binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Function1<List<Place>, Unit> onPlaces = list -> onPlacesChanged(list);
        // Observing with the view lifecycle stops updates once the view and its binding are gone.
        viewModel.getPlaces().observe(getViewLifecycleOwner(), new ListObserver(onPlaces));
        this.binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Clearing the field resets the list and hint without searching; one or two
                // characters do nothing.
                if (s.length() == 0) {
                    adapter.clear();
                    binding.titleText.setText(R.string.typehint_search_default);
                    ViewKt.show$default(binding.titleText, 0, 1, null);
                } else if (s.length() >= 3) {
                    performSearch(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        this.binding.searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                return PlacesFragment.onSearchKey(v, keyCode, keyEvent);
            }
        });
        // Posted to the field's message queue, so focusing runs after onViewCreated returns.
        this.binding.searchInput.post(new Runnable() {
            @Override
            public void run() {
                PlacesFragment.focusSearchInput(PlacesFragment.this);
            }
        });
    }

    @Override
    public void onPlaceSelected(Place place) {
        // Keyboard hiding is posted to run after this tap's handling finishes.
        this.binding.searchInput.post(new Runnable() {
            @Override
            public void run() {
                PlacesFragment.hideKeyboardAfterSelection(PlacesFragment.this);
            }
        });
        Bundle bundle = new Bundle();
        // These key names and values form the contract with whatever listens for
        // PlacesFragmentResult.
        bundle.putInt("result", -1);
        bundle.putString("title", place.getTitle());
        bundle.putDouble("latitude", place.getLatitude());
        bundle.putDouble("longitude", place.getLongitude());
        bundle.putInt("zoomMap", place.getZoomMap());
        FragmentKt.setFragmentResult(this, "PlacesFragmentResult", bundle);
        // The result is set before the back navigation, which runs on the root view 100 ms later.
        this.binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                PlacesFragment.navigateBack(PlacesFragment.this);
            }
        }, 100L);
    }

    private static void hideKeyboardAfterSelection(PlacesFragment placesFragment) {
        placesFragment.binding.searchInput.requestFocus();
        KeyboardUtils.hideKeyboard(placesFragment.binding.searchInput);
    }

    private static void navigateBack(PlacesFragment placesFragment) {
        NavHostFragment.Companion.findNavController(placesFragment).popBackStack();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
