package app.export;

import androidx.lifecycle.H_2;
import androidx.lifecycle.Y_2;

/**
 * View model holding a single Boolean flag, created along with the model.
 */
public class FlagViewModel extends Y_2 {

    private final H_2<Boolean> liveFlag = new H_2<>();

	public FlagViewModel() {
	}

}
