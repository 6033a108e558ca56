/*
 * Reuses the hike details screen for a recording, showing the hike linked to the record held by
 * the parent fragment's RecordViewModel instead of loading one itself.
 */
package org.velvetec.android.ui.record;

import androidx.lifecycle.ViewModelProvider;

import org.velvetec.android.ui.hike.details.HikeDetailsFragment;

public class RecordDetailsFragment extends HikeDetailsFragment {

    @Override
    public void setUpObservers() {
        RecordViewModel recordViewModel = new ViewModelProvider(getParentFragment(), viewModelFactory).get(RecordViewModel.class);

        // Handle linked hike changes
        recordViewModel.getLinkedHike().observe(getViewLifecycleOwner(), this::updateUI);
    }
}
