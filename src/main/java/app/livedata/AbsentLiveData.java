package app.livedata;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null and never changes: the source of a switchMap while there is nothing
 * to look up.
 */
public final class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        super(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}
