/*
 * Base fragment that keeps a view binding only between onViewCreated and onDestroyView, and sets
 * the activity title from the current navigation destination on each resume. Subclasses build the
 * binding in createBinding; getBinding throws outside that window.
 */
package org.velvetec.android.components.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import java.util.Objects;

import org.velvetec.android.ui.activities.MainActivity;

public abstract class ViewBindingFragment<T extends androidx.viewbinding.ViewBinding> extends Fragment {

    private T binding;
    private boolean shouldSetTitle = true;
    private boolean retainBinding = true;

    public ViewBindingFragment() {
        super();
    }

    public ViewBindingFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Called with no arguments after the view exists, so implementations can reach it through
     * getView() or requireView().
     */
    public abstract T createBinding();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = createBinding();
    }

    public final T getBinding() {
        return Objects.requireNonNull(this.binding);
    }

    public final MainActivity getMainActivityOrNull() {
        FragmentActivity activity = getActivity();
        return activity instanceof MainActivity ? (MainActivity) activity : null;
    }

    public final MainActivity requireMainActivity() {
        MainActivity mainActivity = getMainActivityOrNull();
        return Objects.requireNonNull(mainActivity);
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Cleared before super so the binding does not hold on to the destroyed view; getBinding
        // then throws a NullPointerException until the next onViewCreated.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs a navigation host and a MainActivity host, or the lookups throw; a destination
        // without a label leaves the title as it was.
        if (shouldSetTitle) {
            if (FragmentKt.findNavController(this).getCurrentDestination() != null &&
                    FragmentKt.findNavController(this).getCurrentDestination().getLabel() != null) {
                requireMainActivity().updateTitle(String.valueOf(Objects.requireNonNull(FragmentKt.findNavController(this).getCurrentDestination()).getLabel()), null);
            }
        }
    }
}
