/*
 * Merges Hilt's fragment component interfaces with the injector, entry point and callback
 * interfaces of the app's fragments, dialogs and pages into one abstract type. One implementation
 * must provide every member those interfaces declare, and an object of this type can be cast to
 * any of them, the same way BaseInjectActivity casts its component to ApplicationInjector. Members
 * become reachable through such a cast only when their interface is in this implements list.
 */
package app.di.components;

import app.offline.map.OfflineMapFragmentComponent;
import app.record.TrackingRequestParams;
import app.settings.SettingsScreenInjector;
import app.subscription.dialog.SubscriptionDialogInjector;
import app.subscription.page.SubscriptionPageInjector;

import org.velvetec.android.components.fragments.FragmentInjector;
import org.velvetec.android.ui.auth.login.SignUpFragmentEntryPoint;
import org.velvetec.android.ui.auth.login.SignInFragmentEntryPoint;
import org.velvetec.android.ui.details.HikeDetailsTabsInjector;
import org.velvetec.android.ui.details.HikeMapFragmentInjector;
import org.velvetec.android.ui.details.HikeReviewsInjector;
import org.velvetec.android.ui.hike.edit2.WysiwygFragmentListener;
import org.velvetec.android.ui.map.RecordMapCallback;
import org.velvetec.android.ui.map.BaseMapFragment2Callback;
import org.velvetec.android.ui.map.BaseMapFragmentCallback;
import org.velvetec.android.ui.map.HikeMapFragmentComponent;
import org.velvetec.android.ui.map.MapFragmentComponent;
import org.velvetec.android.ui.map.MapFragmentCallback;
import org.velvetec.android.ui.misc.SettingsFragmentInjector;
import org.velvetec.android.ui.offline.download.DownloadMapStep2EntryPoint;
import org.velvetec.android.ui.record3.tabs.MapFragmentInjector;
import org.velvetec.android.ui.record3.tabs.TabsFragmentInjector;
import org.velvetec.android.ui.search.SearchFragmentInjector;
import org.velvetec.android.ui.search.SearchTabsInjector;
import org.velvetec.android.ui.search.results.MapFragmentInjector1;
import org.velvetec.android.ui.search.results.TabsFragmentInjector1;
import org.velvetec.android.ui.tracking.FragmentInjector3;

import org.velvetec.android.ui.applinks.AppLinksFragmentInjector;
import org.velvetec.android.ui.auth.account.AccountFragmentInjector;
import org.velvetec.android.ui.cache.CacheDirectoriesInjector;
import org.velvetec.android.ui.details.DescriptionAttachListener;
import org.velvetec.android.ui.details.gallery.GalleryFragmentInjector;
import org.velvetec.android.ui.folders.FoldersFragmentInjector;
import org.velvetec.android.ui.folders.picker.AddHikeToFolderEntryPoint;
import org.velvetec.android.ui.folders.picker.RemoveHikeFromFolderEntryPoint;
import org.velvetec.android.ui.hike.edit2.HikeEdit2FragmentListener;
import org.velvetec.android.ui.misc.ExportDataFragmentInjector;
import org.velvetec.android.ui.misc.HelpFragmentInjector;
import org.velvetec.android.ui.offline.download.DownloadMapStep1FragmentInjector;
import org.velvetec.android.ui.offline.list.tabs.OfflineMapsTabsFragmentInjector;
import org.velvetec.android.ui.onboarding.OnBoardingFragmentInjector;
import org.velvetec.android.ui.onboarding.OnBoardingTabsFragmentInjector;
import org.velvetec.android.ui.places.PlacesFragmentComponent;
import org.velvetec.android.ui.report.create.CreateReportDialogInjector;
import org.velvetec.android.ui.report.details.DetailsReportDialogFragmentInjector;
import org.velvetec.android.ui.search.SearchFormInjector;
import org.velvetec.android.ui.search.qr.QRCodeScannerFragmentInjector;
import org.velvetec.android.ui.subscription.SubscriptionsTabsFragmentComponent;
import org.velvetec.android.ui.weather.WeatherPageCallback;
import org.velvetec.android.ui.weather.WeatherFragmentInjector;

/**
 * Two interfaces share the simple name FragmentInjector, so the one from app.offlinemaps is
 * written fully qualified. MapFragmentInjector1 and TabsFragmentInjector1 come from the search
 * results package and are separate types from MapFragmentInjector and TabsFragmentInjector in the
 * record3 tabs package. An abstract method inherited from several of these interfaces with the
 * same signature needs only one implementation. If two of them declare the same signature with
 * incompatible return types, this class does not compile, so a new interface added here must avoid
 * such clashes.
 */
public abstract class ScreenBase implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent,
        FragmentInjector, AppLinksFragmentInjector, AccountFragmentInjector, SignInFragmentEntryPoint, SignUpFragmentEntryPoint,
        CacheDirectoriesInjector, DescriptionAttachListener, HikeDetailsTabsInjector, HikeMapFragmentInjector, HikeReviewsInjector, GalleryFragmentInjector, FoldersFragmentInjector,
        AddHikeToFolderEntryPoint, RemoveHikeFromFolderEntryPoint, HikeEdit2FragmentListener, WysiwygFragmentListener,
        BaseMapFragment2Callback, BaseMapFragmentCallback, HikeMapFragmentComponent, MapFragmentComponent, MapFragmentCallback, RecordMapCallback, ExportDataFragmentInjector,
        HelpFragmentInjector, SettingsFragmentInjector, DownloadMapStep1FragmentInjector, DownloadMapStep2EntryPoint, app.offlinemaps.FragmentInjector, OfflineMapFragmentComponent,
        OfflineMapsTabsFragmentInjector, OnBoardingFragmentInjector, OnBoardingTabsFragmentInjector, PlacesFragmentComponent, TrackingRequestParams,
        MapFragmentInjector, TabsFragmentInjector, CreateReportDialogInjector, DetailsReportDialogFragmentInjector, SearchFormInjector, SearchFragmentInjector, SearchTabsInjector,
        QRCodeScannerFragmentInjector, MapFragmentInjector1, TabsFragmentInjector1, SettingsScreenInjector, SubscriptionsTabsFragmentComponent, SubscriptionPageInjector, SubscriptionDialogInjector,
        FragmentInjector3, WeatherPageCallback, WeatherFragmentInjector {
}
