/*
 * Binds the fragment_register layout, which consists of two included sub-layouts, each exposed
 * through its own nested binding rather than as a plain view. bind finds each include by ID and
 * immediately wraps it with that sub-layout's bind method, first layout_ids and then
 * layout_register. The root is kept as an uncast View.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.velvetec.android.R;

public final class FragmentRegisterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Views inside the ids sub-layout are reached through this binding's own fields.
     */
    @NonNull
    public final LayoutIdsBinding layoutIds;

    @NonNull
    public final LayoutRegisterBinding layoutRegister;

    private FragmentRegisterBinding(@NonNull View rootView, @NonNull LayoutIdsBinding layoutIds,
            @NonNull LayoutRegisterBinding layoutRegister) {
        this.rootView = rootView;
        this.layoutIds = layoutIds;
        this.layoutRegister = layoutRegister;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, so bind receives the register layout's
        // root and not the parent.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_ids;
            View layoutIds = rootView.findViewById(id);
            if (layoutIds == null) {
                break missingId;
            }
            // Wrapped before layout_register is looked up, so this nested bind runs even if the
            // second include then turns out to be missing.
            LayoutIdsBinding layoutIdsBinding = LayoutIdsBinding.bind(layoutIds);
            id = R.id.layout_register;
            View layoutRegister = rootView.findViewById(id);
            if (layoutRegister == null) {
                break missingId;
            }
            LayoutRegisterBinding layoutRegisterBinding = LayoutRegisterBinding.bind(layoutRegister);
            return new FragmentRegisterBinding(rootView, layoutIdsBinding, layoutRegisterBinding);
        }
        // id names whichever include was not found, layout_ids or layout_register.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
