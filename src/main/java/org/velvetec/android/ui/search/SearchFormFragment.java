/*
 * Builds the search form view from ScrollFormBinding, wires its click targets to QR scanning or
 * search, and drops the binding when the view is destroyed. search() checks connectivity first.
 * Input that parses as an Int is treated as a hike server id and opens hike details. Other
 * trimmed, non-empty text is stored with the search language in the activity-scoped MainViewModel
 * before the results screen opens. Both navigations go through the parent fragment.
 */
package org.velvetec.android.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.chart.DateFormatter;
import app.databinding.ScrollFormBinding;
import app.export.AnalyticsHelper;
import app.export.AppPreferences;
import app.export.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.MessageDialog;
import org.velvetec.android.ui.activities.MainViewModel;
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs;

/**
 * The Fragment used by the search screen to search hikes by ID or title, or scan a QR code.
 */
public final class SearchFormFragment extends SearchFragmentBase {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists,
     * which is why most uses below check it first.
     */
    @Nullable
    private ScrollFormBinding binding;

    private SearchViewModel viewModel;

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = ScrollFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference once the view is gone keeps the fragment from holding on to the
        // destroyed view hierarchy.
        binding = null;
    }


    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The card and the linearLayoutCompat area both start QR scanning; only submitButton runs
        // search().
        if (binding != null && binding.card != null) {
            binding.card.setOnClickListener(clickedView -> onScanButtonClick(this, clickedView));
        }
        if (binding != null && binding.linearLayoutCompat != null) {
            binding.linearLayoutCompat.setOnClickListener(clickedView -> onScanFieldClick(this, clickedView));
        }

        if (binding != null && binding.submitButton != null) {
            binding.submitButton.setOnClickListener(clickedView -> onSearchButtonClick(this, clickedView));
        }

        // Scoped to this fragment, so each SearchFormFragment gets its own SearchViewModel, unlike
        // the activity-scoped MainViewModel used in search().
        final ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(SearchViewModel.class);
    }

    private static void onScanButtonClick(@NonNull final SearchFormFragment searchFormFragment, final View view) {
        searchFormFragment.scanQrCode();
    }

    private static void onScanFieldClick(@NonNull final SearchFormFragment searchFormFragment, final View view) {
        searchFormFragment.scanQrCode();
    }

    private static void onSearchButtonClick(@NonNull final SearchFormFragment searchFormFragment, final View view) {
        searchFormFragment.search();
    }

    /**
     * Logs the scan event and clears input focus before leaving for the camera destination,
     * passing the listener id and no arguments.
     */
    private void scanQrCode() {
        AnalyticsHelper.instance.logEvent("Search_QRCodeScan");
        if (binding != null && binding.inputText != null) {
            binding.inputText.clearFocus();
        }
        DateFormatter.navigateToDestination(this, R.id.fullscreenCameraActivity, R.id.scanQrCodeListener, null);
    }

    @SuppressWarnings("PMD.CyclomaticComplexity")
    public final void search() {
        // Hides the keyboard and drops focus before any dialog or navigation, whatever the
        // outcome.
        DateFormatter.hideKeyboard(requireView());
        if (binding != null && binding.inputText != null) {
            binding.inputText.clearFocus();
        }
        // When offline, only the error dialog is shown and the input text is left as it is.
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            showErrorDialog(R.string.search_offline);
        } else {
            // toIntOrNull does not trim, so "42" gives 42 and opens hike 42. " 42" gives null and
            // falls through to the title search with the trimmed text "42".
            final Integer id = kotlin.text.StringsKt.toIntOrNull(
                String.valueOf(binding.inputText.getText()));
            // A number opens that hike; other text is searched in the titles on the results screen.
            if (id != null) {
                AnalyticsHelper.instance.logEvent("Search_IDTitleTap");
                // Null when the parent fragment is not a SearchTabsFragment, in which case hiding the error is
                // skipped.
                final SearchTabsFragment searchTabsFragment = getSearchTabsFragment();
                if (searchTabsFragment != null) {
                    searchTabsFragment.hideLoadingError();
                }

                final Bundle bundle =
                        new HikeDetailsTabsFragmentArgs
                                .HikeDetailsTabsFragmentArgsBuilder().setHikeServerId(id)
                                .build()
                                .toBundle();

                // Navigates from the parent fragment rather than from this fragment, with the id packed as
                // hikeServerId.
                DateFormatter.navigate(
                        getParentFragment(), R.id.hikeDetailsTabsFragment, bundle);
            } else if (binding.inputText.getText().toString().trim().length() > 0) {
                // Input "  lake  " stores text "lake" with the search language under allLang.
                // Input of only spaces trims to empty, and nothing happens.
                final Map<String, Object> params = new HashMap<>();
                params.put("text", binding.inputText.getText().toString().trim());
                params.put("allLang", AppPreferences.getSearchLang(requireContext()));
                // MainViewModel comes from the activity's store, so other fragments under the same
                // activity get this same instance and its extras.
                new ViewModelProvider(requireActivity()).get(MainViewModel.class).setExtras(params);
                DateFormatter.navigate(getParentFragment(), R.id.searchResultsFragment, null);
            }
        }
    }

    /**
     * Returns null when there is no parent fragment or the parent is of another type.
     */
    private SearchTabsFragment getSearchTabsFragment() {
        final Fragment fragment = getParentFragment();

        SearchTabsFragment tabsFragment = null;
        if (fragment instanceof SearchTabsFragment) {
            tabsFragment = (SearchTabsFragment) fragment;
        }

        return tabsFragment;
    }

    @SuppressWarnings("SameParameterValue")
    private Unit showErrorDialog(final Integer errorMsg) {
        return MessageDialog.Factory.showDialog(
                requireContext(), null, null, null, null,
                Integer.valueOf(R.string.search_error_title), errorMsg,
                Integer.valueOf(R.string.continue_label), null, null, null);
    }
}
