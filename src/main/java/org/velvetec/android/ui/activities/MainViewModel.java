/*
 * Holds main-screen state as LiveData fields, plus two plain fields, extras and selectedItem. Most
 * setters compare the new value with the current one using Objects.equals and call setValue only
 * when it differs, so observers are not told about repeats. setFollowedHikeId,
 * setRecordingRequested and setCenterOnTrack always call setValue. setValue must run on the main
 * thread. Several getters return the MutableLiveData itself, so callers can set values directly
 * and skip the equality check.
 */
package org.velvetec.android.ui.activities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.SearchResultsResponse;

import java.util.Map;
import java.util.Objects;

public class MainViewModel extends ViewModel
{
    private final MutableLiveData< String > searchQuery = new MutableLiveData<>();

    private final MutableLiveData< String > filter = new MutableLiveData<>();

    private final MutableLiveData< Boolean > hasResults = new MutableLiveData<>();
    private final MutableLiveData< Boolean > enabled = new MutableLiveData<>();
    private final MutableLiveData< String > title = new MutableLiveData<>();
    private final MutableLiveData< String > subtitle = new MutableLiveData<>();
    private final MutableLiveData< Boolean > isLoading = new MutableLiveData<>();
    private final MutableLiveData< Boolean > isRefreshing = new MutableLiveData<>();
    private final MutableLiveData< Boolean > hasError = new MutableLiveData<>();
    private final MutableLiveData< Boolean > showEmpty = new MutableLiveData<>();
    private final MutableLiveData< Integer > selectedIndex = new MutableLiveData<>();
    private final MutableLiveData< Integer > pendingIndex = new MutableLiveData<>();
    private final MutableLiveData< Integer > maxIndex = new MutableLiveData<>();
    /**
     * Starts with no value, so its observers receive nothing until setFollowedHikeId is first
     * called.
     */
    private final MutableLiveData< Integer > followedHikeId = new MutableLiveData<>();
    private final MutableLiveData< Boolean > recordingRequested = new MutableLiveData<>();
    private final MutableLiveData< Boolean > centerOnTrack = new MutableLiveData<>();
    /**
     * Plain field rather than LiveData, so changes reach no observers; it starts null.
     */
    private Map< String , Object > extras = null;
    private SearchResultsResponse selectedItem = null;

    public void setSearchQuery ( String searchQuery )
    {
        // Objects.equals treats null as equal to null, so setting null while the value is still
        // unset emits nothing.
        if (!Objects.equals( searchQuery , this.searchQuery.getValue() ))
        {
            this.searchQuery.setValue( searchQuery );
        }
    }

    public MutableLiveData< Boolean > getIsLoading ( )
    {
        return isLoading;
    }

    public MutableLiveData< Boolean > getHasError ( )
    {
        return hasError;
    }

    public LiveData< Integer > getSelectedIndex ( )
    {
        return selectedIndex;
    }

    public LiveData< Integer > getMaxIndex ( )
    {
        return maxIndex;
    }

    public Map< String , Object > getExtras ( )
    {
        return extras;
    }

    public SearchResultsResponse getSelectedItem ( )
    {
        return selectedItem;
    }

    public MutableLiveData< String > getSearchQuery ( )
    {
        return searchQuery;
    }

    public MutableLiveData< Boolean > getHasResults ( )
    {
        return hasResults;
    }

    public void setIsLoading ( Boolean showLoader )
    {
        // Example: calling setIsLoading(true) twice notifies observers once, because the second
        // call finds true already stored.
        if (!Objects.equals( showLoader , this.isLoading.getValue() ))
        {
            this.isLoading.setValue( showLoader );
        }
    }

    public void setHasError ( Boolean showLoader )
    {
        if (!Objects.equals( showLoader , this.hasError.getValue() ))
        {
            hasError.setValue( showLoader );
        }
    }

    public void setRefreshing ( Boolean isRefreshing )
    {
        if (!Objects.equals( isRefreshing , this.isRefreshing.getValue() ))
        {
            this.isRefreshing.setValue( isRefreshing );
        }
    }

    public void setSelectedIndex ( Integer selectedIndex )
    {
        if (!Objects.equals( selectedIndex , this.selectedIndex.getValue() ))
        {
            this.selectedIndex.setValue( selectedIndex );
        }
    }

    public void setMaxIndex ( Integer selectedIndex )
    {
        // The argument is written to maxIndex, despite the parameter name.
        if (!Objects.equals( selectedIndex , this.maxIndex.getValue() ))
        {
            this.maxIndex.setValue( selectedIndex );
        }
    }

    public void setFilter ( String searchQuery )
    {
        if (!Objects.equals( searchQuery , this.filter.getValue() ))
        {
            this.filter.setValue( searchQuery );
        }
    }

    public void setShowEmpty ( Boolean hasResults )
    {
        // The argument is written to showEmpty.
        if (!Objects.equals( hasResults , this.showEmpty.getValue() ))
        {
            this.showEmpty.setValue( hasResults );
        }
    }

    public void setEnabled ( Boolean hasResults )
    {
        if (!Objects.equals( hasResults , this.enabled.getValue() ))
        {
            this.enabled.setValue( hasResults );
        }
    }

    public void setExtras ( Map< String , Object > extras )
    {
        this.extras = extras;
    }

    public void setSelectedItem ( SearchResultsResponse selectedItem )
    {
        this.selectedItem = selectedItem;
    }

    /** The hike that a recording started from the details screen follows. */
    public void setFollowedHikeId ( int hikeId )
    {
        // Unlike the guarded setters, this emits even when the id is unchanged; the int is boxed
        // to Integer.
        this.followedHikeId.setValue( hikeId );
    }

    public LiveData< Integer > getFollowedHikeId ( )
    {
        return followedHikeId;
    }

    public void setRecordingRequested ( boolean requested )
    {
        // Emits on every call, so observers see true again even when true is already stored.
        this.recordingRequested.setValue( requested );
    }

    public LiveData< Boolean > getRecordingRequested ( )
    {
        return recordingRequested;
    }

    public void setCenterOnTrack ( boolean center )
    {
        this.centerOnTrack.setValue( center );
    }

    public LiveData< Boolean > getCenterOnTrack ( )
    {
        return centerOnTrack;
    }
}
