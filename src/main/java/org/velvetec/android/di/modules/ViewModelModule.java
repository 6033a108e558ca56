/*
 * Collects the listed ViewModel classes into one map keyed by class and binds a single
 * ViewModelProvider.Factory over it. Each @Binds @IntoMap method adds one entry whose key comes
 * from @ViewModelKey and whose value is the view model built through its own binding. Adding a
 * view model means adding one such method here, with a key that matches the parameter type.
 */
package org.velvetec.android.di.modules;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import org.velvetec.android.di.factories.ViewModelFactory;
import org.velvetec.android.di.keys.ViewModelKey;
import org.velvetec.android.ui.activities.AppLinksViewModel;
import org.velvetec.android.ui.activities.HeaderViewModel;
import org.velvetec.android.ui.ads.ClubViewModel;
import org.velvetec.android.ui.ads.IgnViewModel;
import org.velvetec.android.ui.auth.AuthenticationViewModel;
import org.velvetec.android.ui.auth.account.AccountViewModel;
import org.velvetec.android.ui.hike.HikeViewModel;
import org.velvetec.android.ui.hike.edit.HikeEditViewModel;
import org.velvetec.android.ui.lists.FavouritesViewModel;
import org.velvetec.android.ui.lists.TracksViewModel;
import org.velvetec.android.ui.map.BaseMapViewModel;
import org.velvetec.android.ui.places.AutoCompletePlaceViewModel;
import org.velvetec.android.ui.position.PositionViewModel;
import org.velvetec.android.ui.record.RecordViewModel;
import org.velvetec.android.ui.search.SearchViewModel;
import org.velvetec.android.ui.search.qr.QRCodeScannerViewModel;
import org.velvetec.android.ui.search.results.SearchResultsViewModel;
import org.velvetec.android.ui.subscription.orders.OrdersViewModel;
import org.velvetec.android.ui.subscription.shop.ShopViewModel;
import org.velvetec.android.utils.DataViewModel;

@Module
public abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(HikeEditViewModel.class)
    abstract ViewModel bindHikeEditViewModel(HikeEditViewModel viewModel);

    /**
     * Map keys must be unique; binding a second method to the DataViewModel key would make Dagger
     * reject the graph at build time rather than overwrite the entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DataViewModel.class)
    abstract ViewModel bindDataViewModel(DataViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TracksViewModel.class)
    abstract ViewModel bindTracksViewModel(TracksViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(FavouritesViewModel.class)
    abstract ViewModel bindFavouritesViewModel(FavouritesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AuthenticationViewModel.class)
    abstract ViewModel bindAuthenticationViewModel(AuthenticationViewModel viewModel);

    /**
     * Without this method the map has no RecordViewModel entry, so the shared factory has nothing
     * to return for that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RecordViewModel.class)
    abstract ViewModel bindRecordViewModel(RecordViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AccountViewModel.class)
    abstract ViewModel bindAccountViewModel(AccountViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ShopViewModel.class)
    abstract ViewModel bindShopViewModel(ShopViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HikeViewModel.class)
    abstract ViewModel bindHikeViewModel(HikeViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ClubViewModel.class)
    abstract ViewModel bindClubViewModel(ClubViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(IgnViewModel.class)
    abstract ViewModel bindIgnViewModel(IgnViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(OrdersViewModel.class)
    abstract ViewModel bindOrdersViewModel(OrdersViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel.class)
    abstract ViewModel bindSearchViewModel(SearchViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SearchResultsViewModel.class)
    abstract ViewModel bindSearchResultsViewModel(SearchResultsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(QRCodeScannerViewModel.class)
    abstract ViewModel bindQRCodeScannerViewModel(QRCodeScannerViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PositionViewModel.class)
    abstract ViewModel bindPositionViewModel(PositionViewModel viewModel);

    /**
     * BaseMapViewModel is bound under its own class; a subclass requested by its own class would
     * need a separate entry, since map lookup is by exact key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BaseMapViewModel.class)
    abstract ViewModel bindBaseMapViewModel(BaseMapViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AutoCompletePlaceViewModel.class)
    abstract ViewModel bindAutoCompletePlaceViewModel(AutoCompletePlaceViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AppLinksViewModel.class)
    abstract ViewModel bindAppLinksViewModel(AppLinksViewModel viewModel);

    /**
     * Being last in the source has no effect; entries are keyed by class, so the order of these
     * methods does not change which view model a request gets.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HeaderViewModel.class)
    abstract ViewModel bindHeaderViewModel(HeaderViewModel viewModel);

    /**
     * Factory will make sure the correct `ViewModel` is injected into
     * the `Map` depending on the `ViewModel` requested.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

}
