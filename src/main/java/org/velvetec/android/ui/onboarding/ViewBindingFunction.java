/*
 * Function object that binds an existing view to TabbedPagerBinding; its single BINDER instance is
 * given to the view-binding delegate in OnBoardingTabsFragment.
 */
package org.velvetec.android.ui.onboarding;

import android.view.View;

import app.databinding.TabbedPagerBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ViewBindingFunction extends Lambda<TabbedPagerBinding> implements Function1<View, TabbedPagerBinding> {
    public static final ViewBindingFunction BINDER = new ViewBindingFunction();

    @Override
    public final TabbedPagerBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return TabbedPagerBinding.bind(view);
    }

    ViewBindingFunction() {
        // Arity 1, matching the single View parameter of Function1.
        super(1);
    }
}
