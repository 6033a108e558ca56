package org.velvetec.android.ui.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.folders.HikeRepository2;
import app.viewmodel.BaseViewModel;

/**
 * Search view model.
 */
@SuppressWarnings({"PMD.ExcessiveImports", "PMD.DataClass"})
public final class SearchViewModel extends BaseViewModel {
    @NonNull
    private final HikeRepository2 hikeRepository;

    /**
     * Constructor with injected dependencies.
     *
     * @param application     application context
     * @param hikeRepository2 injected hike repository
     */
    public SearchViewModel(final Application application,
                           @NonNull final HikeRepository2 hikeRepository2) {
        super(application);
        // The application goes to BaseViewModel. The repository must be non-null, as its
        // annotation requires.
        hikeRepository = hikeRepository2;
    }

    /** True hides the extra criteria of the criteria search form. */
    private final MutableLiveData<Boolean> showCriteria = new MutableLiveData<>();

    public LiveData<Boolean> getShowCriteria() {
        return showCriteria;
    }

    public void setShowCriteria(boolean hide) {
        showCriteria.setValue(hide);
    }
}
