/*
 * Shows a dialog with a dismiss icon and a register button. The register button navigates with the
 * action id given to the constructor and then closes the dialog. The view binding exists only
 * between onCreateView and onDestroyView, and the dialog closes itself whenever it is paused.
 */
package org.velvetec.android.ui.lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.velvetec.android.databinding.FragmentDialogInfoSyncBinding;

public class SyncInfoDialogFragment extends DialogFragment {

    private FragmentDialogInfoSyncBinding binding;

    private int registerActionId;

    /**
     * The action id is kept only in this field, so only this instance knows where the register
     * button leads.
     */
    public SyncInfoDialogFragment(int registerActionId) {
        this.registerActionId = registerActionId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDialogInfoSyncBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.imageViewSyncInfoDialogDismiss.setOnClickListener(view1 -> this.dismiss());
        binding.buttonSyncInfoDialogRegister.setOnClickListener(view1 -> {
            // The controller is found from this fragment, so registerActionId must be an action
            // that is valid from the current destination.
            NavController navController = NavHostFragment.findNavController(this);
            navController.navigate(registerActionId);
            this.dismiss();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means leaving the screen closes the dialog instead of keeping it for
        // the user's return.
        this.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; binding must not be read
        // after this point.
        binding = null;
    }
}
