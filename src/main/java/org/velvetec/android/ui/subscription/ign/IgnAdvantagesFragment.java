/*
 * Screen that plays an animated GIF and offers a button that opens the subscriptions tabs. Dagger
 * injection runs in onAttach, the layout is inflated into a binding in onCreateView, and
 * onViewCreated starts the GIF and wires the button. Navigation goes through UIHelper, which is
 * given both the destination and the action that reaches it.
 */
package org.velvetec.android.ui.subscription.ign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

import app.di.components.GlideApp;
import org.velvetec.android.R;
import org.velvetec.android.databinding.FragmentIgnAdvantagesBinding;
import org.velvetec.android.ui.helpers.UIHelper;

/**
  Show a list of the advantages owned by an IGN subcriber. The button leads to the subscriptions screen.
 **/
public class IgnAdvantagesFragment extends Fragment {

    /**
     * Set in onCreateView and read in onViewCreated; null until the view exists.
     */
    private FragmentIgnAdvantagesBinding binding = null;
    public IgnAdvantagesFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection happens before super.onAttach, as dagger-android requires for support
        // fragments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment machinery attaches the returned root.
        binding = FragmentIgnAdvantagesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The GIF load is tied to the fragment, so it stops when the screen goes.
        GlideApp.with(this)
                .load(R.raw.ign_anim_gif)
                .into(binding.animationImageView);
        binding.toShopButton.setOnClickListener(v -> {
            // Passes the subscriptions tabs destination id together with the action id from this
            // screen.
            UIHelper.navigateToDestination(this, R.id.subscriptionsTabsFragment,
                    R.id.action_ignAdvantagesFragment_to_subscriptionsTabsFragment);
        });
    }
}
