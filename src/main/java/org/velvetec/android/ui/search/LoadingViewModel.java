package org.velvetec.android.ui.search;

import androidx.lifecycle.ViewModel;

import java.util.Objects;

/**
 * View model holding a loading flag.
 */
public class LoadingViewModel extends ViewModel {
    private final androidx.lifecycle.H_2<Boolean> loading = new androidx.lifecycle.H_2<>();

    /**
     * Getter for loading live data.
     *
     * @return loading
     */
    public androidx.lifecycle.H_2<Boolean> getLoading() {
        return loading;
    }

    /**
     * Loading state setter.
     *
     * @param value value
     */
    public void setLoading(final Boolean value) {
        // Skips q when the value equals f(). Objects.equals treats two nulls as equal, so
        // repeating a value causes no update.
        if (Objects.equals(value, loading.f())) {
            return; // value unchanged
        }
        loading.q(value);
    }
}
