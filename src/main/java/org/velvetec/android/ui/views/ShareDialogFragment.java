/*
 * Dialog with a dismiss icon and a share button; the share button calls HikeHelper.share and then
 * closes the dialog.
 */
package org.velvetec.android.ui.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import org.velvetec.android.databinding.FragmentDialogShareBinding;
import org.velvetec.android.ui.helpers.HikeHelper;

public class ShareDialogFragment extends DialogFragment {

    public static ShareDialogFragment newInstance() {
        return new ShareDialogFragment();
    }

    private FragmentDialogShareBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is held only from here until onDestroyView, where it is cleared so the
        // dialog holds no destroyed views.
        binding = FragmentDialogShareBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.imageViewShareDialogDismiss.setOnClickListener(v -> dismiss());
        binding.buttonShare.setOnClickListener(v -> {
            HikeHelper.share(getContext(), "");
            dismiss();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses whenever the fragment pauses, so the dialog does not survive going to the
        // background or a configuration change.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
