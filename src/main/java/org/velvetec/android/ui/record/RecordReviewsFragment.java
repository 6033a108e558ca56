/*
 * Shows reviews of the hike linked to the current recording by observing the RecordViewModel
 * scoped to the parent fragment, rather than loading a hike itself.
 */
package org.velvetec.android.ui.record;

import androidx.lifecycle.ViewModelProvider;

import org.velvetec.android.ui.hike.HikeReviewsFragment;

public class RecordReviewsFragment extends HikeReviewsFragment {

    @Override
    public void setUpObservers() {
        RecordViewModel recordViewModel = new ViewModelProvider(getParentFragment(), viewModelFactory).get(RecordViewModel.class);

        recordViewModel.getLinkedHike().observe(getViewLifecycleOwner(), this::updateUI);
    }
}
