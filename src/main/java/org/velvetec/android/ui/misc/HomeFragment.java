/*
 * Shows the home screen. onCreateView inflates the view binding, onViewCreated writes the version
 * text from DeviceUtils.getVersionName, and onDestroyView releases the binding.
 */
package org.velvetec.android.ui.misc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import org.velvetec.android.databinding.FragmentHomeBinding;
import org.velvetec.android.utils.DeviceUtils;

public class HomeFragment extends Fragment {
    private FragmentHomeBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Set version
        binding.textViewVersion.setText(String.format(Locale.getDefault(), "version : %s", DeviceUtils.getVersionName(getContext())));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the old view tree go, because the fragment can outlive its
        // view; binding is only usable between onCreateView and onDestroyView.
        binding = null;
    }

}
