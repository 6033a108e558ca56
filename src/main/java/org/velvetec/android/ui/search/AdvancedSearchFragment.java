/*
 * Runs a search screen where the user either types a text query or opens a QR code scanner.
 * Tapping the search button hides the keyboard and checks connectivity, then checks that the text
 * is non-empty. It then puts the query and the saved search language into a map, hands the map to
 * an activity-scoped shared view model and navigates to the results screen. Dagger injects the
 * factory in onAttach and analytics is obtained in onCreate. The view binding exists only between
 * onCreateView and onDestroyView, where it is dropped.
 */
package org.velvetec.android.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.velvetec.android.R;
import org.velvetec.android.databinding.FragmentSearchAdvancedBinding;
import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.ui.activities.SharedViewModel;
import org.velvetec.android.ui.helpers.UIHelper;
import org.velvetec.android.utils.ConnectivityUtils;
import org.velvetec.android.utils.SharedPrefsHelper;

public class AdvancedSearchFragment extends Fragment {

    /**
     * injecting view model factory
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Non-null only while the view exists, from onCreateView until onDestroyView sets it back to
     * null.
     */
    private FragmentSearchAdvancedBinding binding;
    private TextInputEditText editText_text;

    private SharedViewModel sharedViewModel;

    protected FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so the @Inject field is already set when any later
        // lifecycle callback reads it.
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
        binding = FragmentSearchAdvancedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* ~~~~~~~~~~~~~~~~~~~~~ *
         *         UI setup      *
         * ~~~~~~~~~~~~~~~~~~~~~ */
        /*
         * View References
         */
        binding.cardViewQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToQRCodeScanner();
            }
        });
        // The card and its inner layout both open the scanner, so a tap anywhere on either area
        // reacts the same way.
        binding.layoutQrCode.setOnClickListener(v -> navigateToQRCodeScanner());

        editText_text = binding.searchFragmentTextViewText;

        editText_text.setOnClickListener(v -> {
            // Send to firebase Analytics
            firebaseAnalytics.logEvent("Search_IDTitleTap", new Bundle());
        });
        binding.searchFragmentBtnSearch.setOnClickListener(v -> search());

        // Scoped to the hosting activity, so other fragments of that activity get this same
        // instance; this is how the query set in search reaches the results screen.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    }

    /*============QR code scanner===========*/
    public void navigateToQRCodeScanner() {
        editText_text.clearFocus();
        // Send to firebase Analytics
        firebaseAnalytics.logEvent("Search_QRCodeScan", new Bundle());

        UIHelper.navigateFromDestination(this, R.id.searchTabsFragment,
                R.id.action_searchTabsFragment_to_qrCodeScannerFragment, null);
    }

    /**
     * Stops at the first failed check. Offline shows check_internet and returns, and empty text
     * shows fill_id and returns. Nothing is stored, logged or navigated until both checks pass.
     */
    public void search() {

        // Hide soft keyboard
        UIHelper.hideKeyboard(requireView());
        editText_text.clearFocus();

        // check connectivity
        if (!ConnectivityUtils.isOnline(requireContext())) {
            Toast.makeText(getContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
            return;
        }


        // The text is not trimmed, so a query made only of spaces is not empty and passes the
        // check below.
        String query = editText_text.getText().toString();
        if (query.isEmpty()) {
            Toast.makeText(getContext(), R.string.fill_id, Toast.LENGTH_SHORT).show();
            return;
        }

        // Holds the raw text under "text" and the stored search language under "allLang". The map
        // goes to the shared view model and the sub path preference is set to "ID" before the
        // results action is navigated, so the results screen finds both already in place.
        Map<String, Object> searchQuery = new HashMap<>();

        // text
        searchQuery.put("text", query);

        // add lang
        searchQuery.put("allLang", SharedPrefsHelper.getSearchLang(getContext()));

        //---- Send search query via sharedViewModel ----
        sharedViewModel.setSearchQuery(searchQuery);

        // set or reset subpath depending on search
        SharedPrefsHelper.setSubPath(getContext().getApplicationContext(), "ID");

        // Send to firebase Analytics
        firebaseAnalytics.logEvent("Search_Button", new Bundle());
        // Send search query
        UIHelper.navigateFromDestination(this, R.id.searchTabsFragment,
                R.id.action_searchTabsFragment_to_searchResultsFragment, null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy, which is gone at this point, while the fragment object
        // itself may live on.
        binding = null;
    }
}
