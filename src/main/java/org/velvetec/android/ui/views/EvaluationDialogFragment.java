package org.velvetec.android.ui.views;

import F3.b_2;
import F3.c_2;
import F3.d_2;

import app.export.IntentHelper;
import app.export.AppPreferences;

import app.databinding.ButtonPanelBinding;

import a3.l_2;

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
        I3();
    }

    /**
     * Shows the second row in place of the first without calling I3.
     */
    private void onLaterClicked(View view) {
        binding.firstRow.setVisibility(View.GONE);
        binding.secondRow.setVisibility(View.VISIBLE);
        AppPreferences.setEvaluated(Y0(), true);
    }

    private void onRateClicked(View view) {
        AppPreferences.setEvaluated(Y0(), true);
        I3();
    }

    private void onReviewFlowFinished(l_2 task) {
        I3();
    }

    /**
     * The review flow starts only when task.p() is true and S0() is non-null. Otherwise I3 runs at
     * once.
     */
    private void onReviewInfoReceived(c_2 manager, l_2 task) {
        if (task.p() && S0() != null) {
            // We can get the review info object
            b_2 reviewInfo = (b_2) task.l();
            l_2 flow = manager.a(g3(), reviewInfo);

            // Whatever the result of the flow, the dialog is closed once it has finished.
            flow.b(flowTask -> this.onReviewFlowFinished(flowTask));

        } else {
            // The request failed or the fragment is detached: close the dialog.
            I3();
        }
    }

    private void onReviewClicked(View view) {
        // The flag is stored before the request, so it stays set even if the request fails.
        AppPreferences.setEvaluated(Y0(), true);
        c_2 manager = d_2.a(g3());
        l_2 request = manager.b();
        request.b(task -> this.onReviewInfoReceived(manager, task));
    }

    private void onHelpClicked(View view) {
        IntentHelper.helpers.openUrl(i3(), "https://company.example/article-mode-d-emploi-de-l-application.html");
        I3();
    }

    private void onContactClicked(View view) {
        IntentHelper.helpers.openUrl(i3(), "https://www.company.example/contacter.html");
        I3();
    }

    public static EvaluationDialogFragment newInstance() {
        return new EvaluationDialogFragment();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.logo.setOnClickListener(view1 -> this.onCloseClicked(view1));
        binding.fifthButton.setOnClickListener(view12 -> this.onLaterClicked(view12));
        binding.secondButton.setOnClickListener(view13 -> this.onRateClicked(view13));
        binding.thirdButton.setOnClickListener(view14 -> this.onReviewClicked(view14));
        binding.fourthButton.setOnClickListener(view15 -> this.onHelpClicked(view15));
        binding.firstButton.setOnClickListener(view16 -> this.onContactClicked(view16));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is non-null only from here until l2 sets it to null. Click handlers that touch
        // binding must not run outside that span.
        binding = ButtonPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void l2() {
        super.l2();
        binding = null;
    }

    /**
     * This override always ends by calling I3.
     */
    @Override
    public void u2() {
        super.u2();
        I3();
    }
}
