/*
 * Lists the storage locations the cache can live in and moves the cache to the one the user taps.
 * onCreateView inflates the binding and starts in the loading state. onViewCreated asks
 * StorageHelper for locations, and handleDirectoriesState switches the views by resource status. A
 * tap arrives through CacheDirectoryAdapter's listener. It is refused when the target has under
 * 100 MiB free; otherwise the screen shows loading and calls changeCachePath, whose updates go to
 * handleMoveState. Every step reads the shared binding field, so onCreateView must have run before
 * any of them.
 */
package org.velvetec.android.ui.cache;

import app.extensions.ViewKt;
import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.FastAdapter;

import app.fastitem.FastItemAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.Resource;

import app.databinding.RecyclerScreenBinding;
import app.databinding.TripCardBinding;


import java.util.List;

import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.ui.views.LoadingErrorView;

import app.chart.StorageHelper;

public final class CacheDirectoriesFragment extends CacheBaseFragment implements CacheDirectoryAdapter.CacheDirectoryClickListener {
    /**
     * Set in onCreateView. Every read checks it for null and throws an uninitialized-property
     * exception if it is not yet set.
     */
    private RecyclerScreenBinding binding;
    /**
     * The item adapter is built with this fragment as the click listener, so taps come back to
     * onCacheDirectoryClick; setItems fills it from the directory results.
     */
    private final FastItemAdapter<CacheDirectory, TripCardBinding> adapter = new FastItemAdapter<>(new CacheDirectoryAdapter(this));

    /**
     * Receives progress from changeCachePath. LOADING hides the info text and the list and shows
     * the loading view; ERROR shows the move-error message. Any other status leaves the screen
     * with navigateUp. It returns Unit so it can serve as a Kotlin function callback.
     */
    private static final Unit handleMoveState(CacheDirectoriesFragment fragment, Resource it) {
        Intrinsics.checkNotNullParameter(it, "it");
        switch (it.getStatus()) {
            case LOADING -> {
                RecyclerScreenBinding infoBinding = fragment.binding;
                RecyclerScreenBinding binding = null;
                if (infoBinding == null) {
                    // throwUninitializedPropertyAccessException always throws, so the null
                    // assignment after it never runs; the same pattern repeats below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    infoBinding = null;
                }
                TextView infoTextView = infoBinding.emptyText;
                Intrinsics.checkNotNullExpressionValue(infoTextView, "infoTextView");
                ViewKt.makeGone(infoTextView, 0, 1, null);
                RecyclerScreenBinding listBinding = fragment.binding;
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    listBinding = null;
                }
                RecyclerView cacheDirectoriesRecyclerView = listBinding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(cacheDirectoriesRecyclerView, "cacheDirectoriesRecyclerView");
                ViewKt.makeGone(cacheDirectoriesRecyclerView, 0, 1, null);
                RecyclerScreenBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    binding = binding2;
                }
                // The mask 31 sets bits for all five arguments before it, so each one takes its
                // default inside LoadingErrorView and the plain loading state appears.
                LoadingErrorView.updateContent$default(binding.loadingView, null, 0, null, null, false, 31, null);
            }
            case ERROR -> {
                RecyclerScreenBinding infoBinding = fragment.binding;
                RecyclerScreenBinding binding3 = null;
                if (infoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    infoBinding = null;
                }
                TextView infoTextView2 = infoBinding.emptyText;
                Intrinsics.checkNotNullExpressionValue(infoTextView2, "infoTextView");
                ViewKt.makeGone(infoTextView2, 0, 1, null);
                RecyclerScreenBinding listBinding = fragment.binding;
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    listBinding = null;
                }
                RecyclerView cacheDirectoriesRecyclerView2 = listBinding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(cacheDirectoriesRecyclerView2, "cacheDirectoriesRecyclerView");
                ViewKt.makeGone(cacheDirectoriesRecyclerView2, 0, 1, null);
                RecyclerScreenBinding binding4 = fragment.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    binding3 = binding4;
                }
                // Mask 5 is binary 101, so the first and third arguments use their defaults and
                // only the second, the move-error string, is applied.
                LoadingErrorView.showErrorState$default(binding3.loadingView, null, R.string.cache_directory_move_error, 0, 5, null);
            }
            // Taken for every status besides LOADING and ERROR, so the screen closes once the move
            // ends in any other state.
            default -> androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }

    /**
     * Receives the storage-location results. LOADING shows the loading view and hides the text and
     * the list, and ERROR shows the generic error. Any other status treats the data as the list of
     * CacheDirectory items.
     */
    private static final Unit handleDirectoriesState(CacheDirectoriesFragment fragment, Resource it) {
        Intrinsics.checkNotNullParameter(it, "it");
        switch (it.getStatus()) {
            case LOADING -> {
                RecyclerScreenBinding loadingBinding = fragment.binding;
                if (loadingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    loadingBinding = null;
                }
                LoadingErrorView.updateContent$default(loadingBinding.loadingView, null, 0, null, null, false, 31, null);
                RecyclerScreenBinding infoBinding = fragment.binding;
                if (infoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    infoBinding = null;
                }
                TextView infoTextView = infoBinding.emptyText;
                Intrinsics.checkNotNullExpressionValue(infoTextView, "infoTextView");
                ViewKt.makeGone(infoTextView, 0, 1, null);
                RecyclerScreenBinding listBinding = fragment.binding;
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    listBinding = null;
                }
                RecyclerView cacheDirectoriesRecyclerView = listBinding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(cacheDirectoriesRecyclerView, "cacheDirectoriesRecyclerView");
                ViewKt.makeGone(cacheDirectoriesRecyclerView, 0, 1, null);
            }
            case ERROR -> {
                RecyclerScreenBinding infoBinding = fragment.binding;
                RecyclerScreenBinding binding2 = null;
                if (infoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    infoBinding = null;
                }
                TextView infoTextView2 = infoBinding.emptyText;
                Intrinsics.checkNotNullExpressionValue(infoTextView2, "infoTextView");
                ViewKt.makeGone(infoTextView2, 0, 1, null);
                RecyclerScreenBinding listBinding = fragment.binding;
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    listBinding = null;
                }
                RecyclerView cacheDirectoriesRecyclerView2 = listBinding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(cacheDirectoriesRecyclerView2, "cacheDirectoriesRecyclerView");
                ViewKt.makeGone(cacheDirectoriesRecyclerView2, 0, 1, null);
                RecyclerScreenBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    binding2 = binding3;
                }
                // Mask 7 is binary 111, so all three arguments default and the view shows its
                // generic error.
                LoadingErrorView.showErrorState$default(binding2.loadingView, null, 0, 0, 7, null);
            }
            default -> {
                List items = (List) it.getData();
                // With fewer than two locations there is nothing to switch to: a result of one
                // directory shows a toast and returns to the previous screen.
                if (items.size() < 2) {
                    Toast.makeText(fragment.requireContext(), R.string.cache_directory_single, Toast.LENGTH_SHORT).show();
                    androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigateUp();
                } else {
                    RecyclerScreenBinding infoBinding = fragment.binding;
                    if (infoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        infoBinding = null;
                    }
                    TextView infoTextView3 = infoBinding.emptyText;
                    Intrinsics.checkNotNullExpressionValue(infoTextView3, "infoTextView");
                    // Reverses the loading layout, showing the text and the list and hiding the
                    // loading view, before the items are handed to the adapter.
                    ViewKt.makeVisible(infoTextView3, 0, 1, null);
                    RecyclerScreenBinding listBinding = fragment.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        listBinding = null;
                    }
                    RecyclerView cacheDirectoriesRecyclerView3 = listBinding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(cacheDirectoriesRecyclerView3, "cacheDirectoriesRecyclerView");
                    ViewKt.makeVisible(cacheDirectoriesRecyclerView3, 0, 1, null);
                    RecyclerScreenBinding loadingBinding = fragment.binding;
                    if (loadingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        loadingBinding = null;
                    }
                    LoadingErrorView loadingErrorView = loadingBinding.loadingView;
                    Intrinsics.checkNotNullExpressionValue(loadingErrorView, "loadingErrorView");
                    ViewKt.makeGone(loadingErrorView, 0, 1, null);
                    fragment.adapter.setItems((List<CacheDirectory>) it.getData());
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        StorageHelper.Companion storageHelper = StorageHelper.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The callback may fire more than once, for example loading and then a result, and each
        // call goes through handleDirectoriesState.
        storageHelper.loadStorageLocations(context, resource -> handleDirectoriesState(this, resource));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent; the field is assigned at once because each following step
        // reads it back from the field.
        RecyclerScreenBinding inflate = RecyclerScreenBinding.inflate(inflater);
        binding = inflate;
        RecyclerScreenBinding listBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        TextView infoTextView = inflate.emptyText;
        Intrinsics.checkNotNullExpressionValue(infoTextView, "infoTextView");
        ViewKt.makeGone(infoTextView, 0, 1, null);
        RecyclerScreenBinding recyclerBinding = binding;
        if (recyclerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recyclerBinding = null;
        }
        RecyclerView cacheDirectoriesRecyclerView = recyclerBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(cacheDirectoriesRecyclerView, "cacheDirectoriesRecyclerView");
        ViewKt.makeGone(cacheDirectoriesRecyclerView, 0, 1, null);
        RecyclerScreenBinding loadingBinding = binding;
        if (loadingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            loadingBinding = null;
        }
        // The screen starts in the loading state until the first result arrives, since the text
        // and list were just hidden.
        LoadingErrorView.updateContent$default(loadingBinding.loadingView, null, 0, null, null, false, 31, null);
        RecyclerScreenBinding listSetupBinding = binding;
        if (listSetupBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            listBinding = listSetupBinding;
        }
        RecyclerView recyclerView = listBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // FastAdapter.with wraps the item adapter so the RecyclerView can show its items, laid out
        // as a linear list.
        recyclerView.setAdapter(FastAdapter.Companion.with(this.adapter));
        RecyclerScreenBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        ConstraintLayout root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onCacheDirectoryClick(CacheDirectory cacheDirectory) {
        Intrinsics.checkNotNullParameter(cacheDirectory, "cacheDirectory");
        // 104857600 bytes is 100 × 1024 × 1024, or 100 MiB. A target with less free space is
        // refused with a toast, and nothing changes on screen.
        if (cacheDirectory.getDirectory().getFreeSpace() < 104857600) {
            Toast.makeText(requireContext(), R.string.cache_directory_no_space, Toast.LENGTH_SHORT).show();
            return;
        }
        RecyclerScreenBinding infoBinding = this.binding;
        RecyclerScreenBinding binding = null;
        if (infoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            infoBinding = null;
        }
        TextView infoTextView = infoBinding.emptyText;
        Intrinsics.checkNotNullExpressionValue(infoTextView, "infoTextView");
        ViewKt.makeGone(infoTextView, 0, 1, null);
        RecyclerScreenBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        }
        RecyclerView cacheDirectoriesRecyclerView = listBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(cacheDirectoriesRecyclerView, "cacheDirectoriesRecyclerView");
        ViewKt.makeGone(cacheDirectoriesRecyclerView, 0, 1, null);
        RecyclerScreenBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding2;
        }
        // Switches to the loading state before the move starts, so the list cannot be tapped again
        // while it runs.
        LoadingErrorView.updateContent$default(binding.loadingView, null, 0, null, null, false, 31, null);
        StorageHelper.Companion storageHelper = StorageHelper.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The move's progress and outcome come back through handleMoveState, which either shows an
        // error or leaves the screen.
        storageHelper.changeCachePath(context, cacheDirectory, resource -> handleMoveState(this, resource));
    }
}
