/*
 * ViewModel holding a private Boolean LiveData flag that starts with no value.
 */
package app.export;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FlagViewModel extends ViewModel {

    private final MutableLiveData<Boolean> liveFlag = new MutableLiveData<>();

	public FlagViewModel() {
	}

}
