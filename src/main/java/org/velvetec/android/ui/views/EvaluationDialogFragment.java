package org.velvetec.android.ui.views;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.export.IntentHelper;
import app.export.AppPreferences;

import app.databinding.ButtonPanelBinding;

import com.google.android.gms.tasks.Task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Later, Rate and Review record the evaluated flag; Close, Help and Contact do not.
 */
public class EvaluationDialogFragment extends DialogFragment {


    private ButtonPanelBinding binding;

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Shows the second row in place of the first without calling I3.
     */
    private void onLaterClicked(View view) {
        binding.firstRow.setVisibility(View.GONE);
        binding.secondRow.setVisibility(View.VISIBLE);
        AppPreferences.setEvaluated(getContext(), true);
    }

    private void onRateClicked(View view) {
        AppPreferences.setEvaluated(getContext(), true);
        dismiss();
    }

    private void onReviewFlowFinished(Task task) {
        dismiss();
    }

    /**
     * The review flow starts only when task.isSuccessful() is true and getActivity() is non-null. Otherwise I3 runs at
     * once.
     */
    private void onReviewInfoReceived(ReviewManager manager, Task task) {
        if (task.isSuccessful() && getActivity() != null) {
            // We can get the review info object
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task flow = manager.launchReviewFlow(requireActivity(), reviewInfo);

            // Whatever the result of the flow, the dialog is closed once it has finished.
            flow.addOnCompleteListener(flowTask -> this.onReviewFlowFinished(flowTask));

        } else {
            // The request failed or the fragment is detached: close the dialog.
            dismiss();
        }
    }

    private void onReviewClicked(View view) {
        // The flag is stored before the request, so it stays set even if the request fails.
        AppPreferences.setEvaluated(getContext(), true);
        ReviewManager manager = ReviewManagerFactory.create(requireActivity());
        Task request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> this.onReviewInfoReceived(manager, task));
    }

    private void onHelpClicked(View view) {
        IntentHelper.helpers.openUrl(requireContext(), "https://company.example/article-mode-d-emploi-de-l-application.html");
        dismiss();
    }

    private void onContactClicked(View view) {
        IntentHelper.helpers.openUrl(requireContext(), "https://www.company.example/contacter.html");
        dismiss();
    }

    public static EvaluationDialogFragment newInstance() {
        return new EvaluationDialogFragment();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.logo.setOnClickListener(v -> this.onCloseClicked(v));
        binding.fifthButton.setOnClickListener(v -> this.onLaterClicked(v));
        binding.secondButton.setOnClickListener(v -> this.onRateClicked(v));
        binding.thirdButton.setOnClickListener(v -> this.onReviewClicked(v));
        binding.fourthButton.setOnClickListener(v -> this.onHelpClicked(v));
        binding.firstButton.setOnClickListener(v -> this.onContactClicked(v));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is non-null only from here until onDestroyView sets it to null. Click handlers that touch
        // binding must not run outside that span.
        binding = ButtonPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * This override always ends by calling I3.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }
}
