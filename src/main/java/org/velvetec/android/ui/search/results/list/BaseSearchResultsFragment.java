package org.velvetec.android.ui.search.results.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.CoordinatorListBinding;

import org.velvetec.android.ui.views.LoadingErrorView;

/**
 * Base of the results list: a header, a list and a loading/empty card (coordinator_list). The
 * subclass fills the list and switches between the list, the loading state and the empty state.
 */
public abstract class BaseSearchResultsFragment extends SearchResultsListBaseFragment {

    /**
     * Set between onCreateView and onDestroyView; the subclass clears it.
     */
    @Nullable
    private CoordinatorListBinding binding;

    @Nullable
    public final CoordinatorListBinding getBinding() {
        return binding;
    }

    public final void setBinding(@Nullable CoordinatorListBinding binding) {
        this.binding = binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = CoordinatorListBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The card shows only once there is something to say: loading, or no result.
        binding.loadingErrorView.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /**
     * Shows the progress card with the given message over the list.
     */
    public final void showLoading(@StringRes int message) {
        if (binding == null) {
            return;
        }
        LoadingErrorView.updateContent$default(binding.loadingErrorView, null, message, null, null,
                false, 29, null);
    }

    /**
     * Hides the progress or empty card and shows the list.
     */
    public final void hideLoading() {
        if (binding == null) {
            return;
        }
        binding.loadingErrorView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the "no results" card in place of the list.
     */
    public final void showEmptyView() {
        if (binding == null) {
            return;
        }
        binding.recyclerView.setVisibility(View.GONE);
        LoadingErrorView.showEmptyState$default(binding.loadingErrorView, null, 0, 0, 7, null);
    }
}
