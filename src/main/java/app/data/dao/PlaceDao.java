package app.data.dao;

import androidx.lifecycle.LiveData;
import java.util.List;
import org.velvetec.android.data.entities.Place;

/**
 * Places the user searched or saved.
 */
public interface PlaceDao extends BaseDao<Place> {

    /**
     * Removes the results of the last place search (isSearch = 1); saved places stay.
     */
    void deleteSearchPlaces();

    Place findPlaceByTitle(String title);

    LiveData<List<Place>> observeAllPlaces();

    LiveData<List<Place>> observeSearchPlaces();
}
