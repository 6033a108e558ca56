package org.velvetec.android.ui.search;

import androidx.lifecycle.ViewModel;

import java.util.Objects;

/**
 * View model holding a loading flag.
 */
public class LoadingViewModel extends ViewModel {
    private final androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Getter for loading live data.
     *
     * @return loading
     */
    public androidx.lifecycle.MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Loading state setter.
     *
     * @param value value
     */
    public void setLoading(final Boolean value) {
        // Skips setValue when the value equals getValue(). Objects.equals treats two nulls as equal, so
        // repeating a value causes no update.
        if (Objects.equals(value, loading.getValue())) {
            return; // value unchanged
        }
        loading.setValue(value);
    }
}
