/*
 * Holds the favourites list LiveData, loaded once from HikeRepository when the ViewModel is built.
 * Sync, preload and un-favourite actions are forwarded to the repositories.
 */
package org.velvetec.android.ui.lists;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import org.velvetec.android.data.entities.SmallHike;
import org.velvetec.android.repositories.HikeRepository;
import org.velvetec.android.repositories.MapLayerRepository;

public class FavouritesViewModel extends ViewModel {
    private final LiveData<List<SmallHike>> favourites;

    private HikeRepository hikeRepository;
    private MapLayerRepository mapLayerRepository;

    @Inject
    public FavouritesViewModel(HikeRepository hikeRepository, MapLayerRepository mapLayerRepository) {
        this.hikeRepository = hikeRepository;
        this.mapLayerRepository = mapLayerRepository;

        // Loaded in the constructor, so a fragment recreated against the same ViewModel reuses
        // this LiveData instead of querying again.
        this.favourites = hikeRepository.loadFavourites();
    }

    public LiveData<List<SmallHike>> getFavourites() {
        return favourites;
    }

    public void syncFavourites() {
        // Map layers are synced before walks, and syncWalks is called with true.
        mapLayerRepository.syncMapLayers();
        hikeRepository.syncWalks(true);
    }

    public void preloadHike(Integer serverId) {
        // Null and -1 server ids are skipped. The null check has to come first, because the -1
        // comparison unboxes serverId.
        if (serverId != null && serverId != -1)
            hikeRepository.getWalkDetails(serverId, null);
    }

    public void deleteFavourite(int id) {
        // Uses the local id, not the server id, and sets the favourite state to false.
        hikeRepository.setFavouriteState(id, false);
    }
}
