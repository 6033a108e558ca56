/*
 * Hosts the search results tabs and links the TabLayout and ViewPager to each other. It creates
 * the results view model scoped to itself and starts the search with the activity view model's
 * extras and selected item. It logs an analytics event when a text search returns exactly one
 * hike. hideTabs and showTabs act on the tab bar and return null when the view or tab bar is
 * missing.
 */
package org.velvetec.android.ui.search.results;

import app.resource.Resource;
import app.export.AnalyticsHelper;
import app.extensions.ViewKt;
import app.network.SearchResultsResponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.ui.activities.MainViewModel;

/**
 * Hosts the list and map tabs. It owns the results view model (q) that both tabs read through
 * requireParentFragment.
 */
public final class SearchResultsTabsFragment extends SearchResultsBaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout_fragment_tabs, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TabLayout tabLayout = view.findViewById(R.id.layout_tabs_tablayout);
        String[] strArr = {getString(R.string.hikeSearchTabList), getString(R.string.hikeSearchTabMap)};
        // The adapter's page count is the number of tabs declared in the layout, while titles come
        // from strArr, so the layout needs at most two tabs.
        SearchResultsPagerAdapter adapter = new SearchResultsPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), strArr);
        View findViewById = view.findViewById(R.id.layout_tabs_viewpager);
        ViewPager viewPager = (ViewPager) findViewById;
        // Page swipes move the tab indicator, and tab taps turn the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.setAdapter(adapter);
        // Created with this fragment as owner; both child tabs obtain the same instance through
        // requireParentFragment.
        SearchResultsTabsViewModel searchViewModel = new ViewModelProvider(this).get(SearchResultsTabsViewModel.class);
        MainViewModel activityViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        searchViewModel.getSearchResults().observe(getViewLifecycleOwner(), resource -> onSearchResult(activityViewModel, resource));
        // Runs each time the view is created, after the observer is registered, so its result
        // reaches onSearchResult.
        searchViewModel.performSearch(activityViewModel.getExtras(), activityViewModel.getSelectedItem());
    }

    /**
     * Returns Unit.INSTANCE when the tab bar was found and passed to the animation, and null
     * otherwise, for Kotlin callers.
     */
    public final Unit hideTabs() {
        TabLayout tabLayout;
        Unit unit = null;
        View view = getView();
        if (view != null && (tabLayout = view.findViewById(R.id.layout_tabs_tablayout)) != null) {
            ViewKt.setVisibilityAnimated(tabLayout, false, 0, 2, null);
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    public final Unit showTabs() {
        TabLayout tabLayout;
        Unit unit = null;
        View view = getView();
        if (view != null && (tabLayout = view.findViewById(R.id.layout_tabs_tablayout)) != null) {
            ViewKt.applyVisibility(tabLayout, false, 0, 3, null);
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    /**
     * Logs only for a non-null response whose list holds exactly one hike and whose extras contain
     * a text key. A text search returning one hike logs Search_IDTitleSucces, while two hikes or a
     * missing text key log nothing; each qualifying emission logs again.
     */
    private void onSearchResult(MainViewModel activityViewModel, Resource<SearchResultsResponse> resource) {
        SearchResultsResponse searchResultsResponse = resource.getData();
        if (searchResultsResponse != null) {
            List<Hike> hikes = searchResultsResponse.getHikes();
            if (hikes != null) {
                if (hikes.size() == 1) {
                    Map<String, Object> extras = activityViewModel.getExtras();
                    if (extras != null) {
                        if (extras.containsKey("text")) {
                            AnalyticsHelper.instance.logEvent("Search_IDTitleSucces");
                        }
                    }
                }
            }
        }
    }
}
