/*
 * Holds the shared show-grid flag as LiveData for the fragments observing it.
 */
package org.velvetec.android.utils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class DataViewModel extends ViewModel {
    final private MutableLiveData<Boolean> showGrid = new MutableLiveData<>();

    @Inject
    public DataViewModel() {
    }

    public MutableLiveData<Boolean> getShowGrid() {
        return showGrid;
    }

    /**
     * An equal value is ignored so observers are not notified again. The initial value is null, so
     * the first non-null call always posts.
     */
    public void setShowGrid(Boolean showGrid) {
        if (Objects.equals(showGrid, this.showGrid.getValue())) {
            return;
        }
        this.showGrid.setValue(showGrid);
    }
}
