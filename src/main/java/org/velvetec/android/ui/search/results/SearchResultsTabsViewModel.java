/*
 * A single static check that always returns true.
 */
package org.velvetec.android.ui.search.results;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.velvetec.android.data.entities.Hike;

import app.folders.HikeRepository2;
import app.resource.Resource;
import app.network.SearchResultsResponse;

// Holds the search results and the hike opened from them:
//   - searchResult: the search payload
//   - hikeResult:   the hike the user just opened
public final class SearchResultsTabsViewModel extends ViewModel {
    private final HikeRepository2 hikeRepository;

    private MutableLiveData<Resource<SearchResultsResponse>> searchResult;
    private final MutableLiveData<Resource<Hike>> hikeResult;

    public SearchResultsTabsViewModel(HikeRepository2 hikeRepository) {
        super();
        this.hikeRepository = hikeRepository;
        this.hikeResult = new MutableLiveData<>();
        this.searchResult = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<Hike>> getHikeResult() {
        return this.hikeResult;
    }

    /**
     * Returns null while there is no value yet or the value carries no data. That includes the
     * loading(null) state set by performSearch, so until a search result arrives this returns null
     * and openHike does nothing.
     */
    public final List<Hike> getHikes() {
        SearchResultsResponse searchResultsResponse;
        Resource<SearchResultsResponse> value = this.searchResult.getValue();
        if (value == null || (searchResultsResponse = value.getData()) == null) {
            return null;
        }
        return searchResultsResponse.getHikes();
    }

    public final MutableLiveData<Resource<SearchResultsResponse>> getSearchResults() {
        return this.searchResult;
    }

    /**
     * Positions outside the current list are ignored. With 3 hikes, position 3 or -1 returns
     * without a fetch. The fetched hike lands in hikeResult through onHikeResult.
     */
    public final void openHike(int position) {
        List<Hike> hikes = getHikes();
        if (hikes == null || position < 0) {
            return;
        }
        if (position >= getHikes().size()) {
            return;
        }
        Number serverId = getHikes().get(position).getServerId();
        this.hikeRepository.fetchHike(serverId.intValue(), true, false, resource -> onHikeResult(this, resource));
    }

    /**
     * parameters take priority: entities are used only when parameters is null, and if both are
     * null the result becomes an empty resource instead of staying in loading.
     */
    public final void performSearch(Map<String, ? extends Object> parameters, SearchResultsResponse entities) {
        Resource.ResourceFactory resourceFactory = Resource.factory;
        // Both are set to loading here, before any branch runs: a new search also drops the hike
        // opened from the old results, so the map frames the new ones.
        this.hikeResult.setValue(resourceFactory.loading(null));
        this.searchResult.setValue(resourceFactory.loading(null));
        if (parameters != null) {
            this.hikeRepository.searchHikes(parameters, resource -> onSearchResult(this, resource));
        } else if (entities != null) {
            this.searchResult.setValue(resourceFactory.success(entities));
        } else {
            this.searchResult.setValue(resourceFactory.empty());
        }
    }

    /**
     * Always passes null entities, so a null searchParams ends in an empty result rather than a
     * repository call.
     */
    public final void search(Map<String, ? extends Object> searchParams) {
        performSearch(searchParams, null);
    }

    /**
     * The change is shown before the repository answers: the hike is mutated in place and the
     * listener is called twice, first with a loading resource and then with the repository's
     * result.
     */
    public final void toggleFavorite(final Hike hike, final Function2<? super Resource<Hike>, ? super Hike, Unit> listener) {
        final boolean isFavorite = !hike.isFavorite();
        hike.setIsFavorite(isFavorite);
        Resource.ResourceFactory factory = Resource.factory;
        Resource<Hike> loading = factory.loading();
        listener.invoke(loading, hike);
        this.hikeRepository.setFavorite(hike, isFavorite, result -> updateFavorite(hike, isFavorite, listener, result));
    }

    /**
     * Returns Unit.INSTANCE as the value of the callback passed to the repository.
     */
    private static Unit onSearchResult(SearchResultsTabsViewModel viewModel, Resource<SearchResultsResponse> resource) {
        viewModel.searchResult.setValue(resource);
        return Unit.INSTANCE;
    }

    private static Unit onHikeResult(SearchResultsTabsViewModel viewModel, Resource<Hike> resource) {
        viewModel.hikeResult.setValue(resource);
        return Unit.INSTANCE;
    }

    /**
     * Example: the flag was false and toggleFavorite set it to true. On an error result it goes
     * back to false.
     */
    private static Unit updateFavorite(Hike hike, boolean isFavorite, Function2<? super Resource<Hike>, ? super Hike, Unit> listener, Resource<Hike> hikeResult) {
        // A failed change puts the flag back.
        if (hikeResult.isError()) {
            hike.setIsFavorite(!isFavorite);
        }
        // The listener gets every result, errors included, with the flag already restored on
        // error.
        listener.invoke(hikeResult, hike);
        return Unit.INSTANCE;
    }
}
