/*
 * Registers fragments for member injection through dagger-android. For each abstract method marked
 * ContributesAndroidInjector, Dagger creates a companion module shaped like
 * FragmentBuildersModule_ContributeAccountFragment: a subcomponent whose injector factory is bound
 * into a map keyed by the fragment class. When a fragment asks to be injected, its injector is
 * looked up by the fragment's runtime class. Each concrete fragment therefore needs its own method
 * here, and a fragment left out throws when its injection is requested.
 */
package org.velvetec.android.di.modules;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.velvetec.android.ui.ads.ClubDialogFragment;
import org.velvetec.android.ui.ads.IgnDialogFragment;
import org.velvetec.android.ui.auth.AuthenticationTabsFragment;
import org.velvetec.android.ui.auth.LoginFragment;
import org.velvetec.android.ui.auth.RegisterFragment;
import org.velvetec.android.ui.auth.account.AccountFragment;
import org.velvetec.android.ui.hike.HikeReviewsFragment;
import org.velvetec.android.ui.hike.HikeTabsFragment;
import org.velvetec.android.ui.hike.data.HikeDataFragment;
import org.velvetec.android.ui.hike.details.HikeDetailsFragment;
import org.velvetec.android.ui.hike.edit.HikeEditFragment;
import org.velvetec.android.ui.lists.FavouritesFragment;
import org.velvetec.android.ui.lists.TracksFragment;
import org.velvetec.android.ui.map.BaseMapFragment;
import org.velvetec.android.ui.map.HikeMapFragment;
import org.velvetec.android.ui.map.MapFragment;
import org.velvetec.android.ui.map.PositionMapFragment;
import org.velvetec.android.ui.map.RecordMapFragment;
import org.velvetec.android.ui.position.PositionFragment;
import org.velvetec.android.ui.record.RecordDataFragment;
import org.velvetec.android.ui.record.RecordDetailsFragment;
import org.velvetec.android.ui.record.RecordReviewsFragment;
import org.velvetec.android.ui.record.RecordTabsFragment;
import org.velvetec.android.ui.search.AdvancedSearchFragment;
import org.velvetec.android.ui.search.CriteriaSearchFragment;
import org.velvetec.android.ui.search.SearchTabsFragment;
import org.velvetec.android.ui.search.qr.QRCodeScannerFragment;
import org.velvetec.android.ui.search.results.SearchResultsFragment;
import org.velvetec.android.ui.search.results.SearchResultsMapFragment;
import org.velvetec.android.ui.search.results.SearchResultsTabsFragment;
import org.velvetec.android.ui.subscription.SubscriptionsTabsFragment;
import org.velvetec.android.ui.subscription.club.ClubFragment;
import org.velvetec.android.ui.subscription.orders.OrdersFragment;
import org.velvetec.android.ui.subscription.shop.ShopFragment;
import org.velvetec.android.ui.tracking.TrackingDialogFragment;
import org.velvetec.android.utils.DataFragment;

@Module
public abstract class FragmentBuildersModule {

    /**
     * These methods are never called. Only the return type matters, because it picks the class the
     * subcomponent injects.
     */
    @ContributesAndroidInjector
    abstract DataFragment contributeDataFragment();

    /**
     * ADS
     */
    @ContributesAndroidInjector()
    abstract ClubDialogFragment contributeClubDialogFragment();

    /**
     * The empty parentheses change nothing. With no modules listed, the subcomponent sees only
     * bindings from its enclosing components.
     */
    @ContributesAndroidInjector()
    abstract IgnDialogFragment contributeIgnDialogFragment();

    /**
     * AUTH
     */
    @ContributesAndroidInjector()
    abstract AccountFragment contributeAccountFragment();

    @ContributesAndroidInjector()
    abstract LoginFragment contributeLoginFragment();

    @ContributesAndroidInjector()
    abstract RegisterFragment contributeRegisterFragment();

    /**
     * Injecting a host fragment does not reach the fragments it shows, so tab hosts and their
     * pages each need an entry.
     */
    @ContributesAndroidInjector()
    abstract AuthenticationTabsFragment contributeAuthenticationTabsFragment();

    /**
     * HIKE
     */
    @ContributesAndroidInjector()
    abstract HikeTabsFragment contributeHikeTabsFragment();

    @ContributesAndroidInjector
    abstract HikeDetailsFragment contributeHikeDetailsFragment();

    @ContributesAndroidInjector
    abstract HikeDataFragment contributeHikeDataFragment();

    @ContributesAndroidInjector
    abstract HikeEditFragment contributeHikeEditFragment();

    @ContributesAndroidInjector
    abstract HikeMapFragment contributeHikeMapFragment();

    @ContributesAndroidInjector
    abstract HikeReviewsFragment contributeHikeReviewsFragment();

    /**
     * LISTS
     */
    @ContributesAndroidInjector()
    abstract TracksFragment contributeTracksFragment();

    @ContributesAndroidInjector()
    abstract FavouritesFragment contributeFavouritesFragment();

    /**
     * MAP
     */
    @ContributesAndroidInjector()
    abstract MapFragment contributeMapFragment();

    /**
     * Lookup is by exact class, so registering BaseMapFragment does not cover the other map
     * fragments listed beside it, even if they extend it.
     */
    @ContributesAndroidInjector
    abstract BaseMapFragment contributeBaseMapFragment();

    @ContributesAndroidInjector
    abstract PositionMapFragment contributePositionMapFragment();

    @ContributesAndroidInjector
    abstract RecordMapFragment contributeRecordMapFragment();

    /**
     * POSITION
     */
    @ContributesAndroidInjector()
    abstract PositionFragment contributePositionFragment();

    /**
     * RECORD
     */
    @ContributesAndroidInjector
    abstract RecordTabsFragment contributeRecordTabsFragment();

    /**
     * Record screens have entries separate from the similar hike screens, because each class is
     * its own map key.
     */
    @ContributesAndroidInjector
    abstract RecordDataFragment contributeRecordDataFragment();

    @ContributesAndroidInjector
    abstract RecordReviewsFragment contributeRecordReviewsFragment();

    @ContributesAndroidInjector
    abstract RecordDetailsFragment contributeRecordDetailsFragment();

    /**
     * SEARCH
     */
    @ContributesAndroidInjector()
    abstract AdvancedSearchFragment contributeAdvancedSearchFragment();

    @ContributesAndroidInjector()
    abstract CriteriaSearchFragment contributeCriteriaSearchFragment();

    /**
     * Each method adds one map entry. Two methods returning the same fragment class would make a
     * duplicate map key, which Dagger rejects at compile time.
     */
    @ContributesAndroidInjector()
    abstract QRCodeScannerFragment contributeQRCodeScannerFragment();

    @ContributesAndroidInjector
    abstract SearchTabsFragment contributeSearchTabsFragment();

    /**
     * SEARCH RESULTS
     */
    @ContributesAndroidInjector()
    abstract SearchResultsTabsFragment contributeSearchResultsTabsFragment();

    /**
     * The method name appears in the companion module's class name, as in
     * FragmentBuildersModule_ContributeAccountFragment, so renaming a method renames that module.
     */
    @ContributesAndroidInjector()
    abstract SearchResultsFragment contributeSearchResultsFragment();

    @ContributesAndroidInjector()
    abstract SearchResultsMapFragment contributeSearchResultsMapFragment();

    /**
     * TRACKING
     */
    @ContributesAndroidInjector
    abstract TrackingDialogFragment contributeTrackingDialogFragment();

    /**
     * SUBSCRIPTION
     */
    @ContributesAndroidInjector
    abstract SubscriptionsTabsFragment contributeSubscriptionsTabsFragment();

    /**
     * Subcomponents declared here become children of whichever component installs this module, so
     * their injections draw on that component's bindings.
     */
    @ContributesAndroidInjector
    abstract ClubFragment contributeClubFragment();

    @ContributesAndroidInjector
    abstract ShopFragment contributeShopFragment();

    @ContributesAndroidInjector
    abstract OrdersFragment contributeOrdersFragment();
}
