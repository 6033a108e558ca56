/*
 * Callback that receives a WorkSpec together with its new constraints state.
 */
package app.work.constraints;

import androidx.annotation.NonNull;
import androidx.work.impl.model.WorkSpec;

public interface ConstraintsListener {
  void onConstraintsStateChanged(
      @NonNull WorkSpec workSpec,
      @NonNull ConstraintsState state
  );
}
