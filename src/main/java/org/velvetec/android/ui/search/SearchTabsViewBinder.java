/*
 * Function object wrapping FragmentTabsSearchBinding.bind, shared as the singleton INSTANCE that
 * SearchTabsFragment passes to its view binding delegate.
 */
package org.velvetec.android.ui.search;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.FragmentTabsSearchBinding;

@SuppressWarnings("rawtypes")
final class SearchTabsViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final SearchTabsViewBinder INSTANCE;

    @Override
    public final FragmentTabsSearchBinding invoke(@NonNull final Object view) {
        // The argument is cast to View, so any non-View value throws ClassCastException here.
        return FragmentTabsSearchBinding.bind((View) view);
    }

    static {
        INSTANCE = new SearchTabsViewBinder();
    }

    SearchTabsViewBinder() {
        super(1, FragmentTabsSearchBinding.class, "bind", "bind(Landroid/view/View;)Lorg/velvetec/android/databinding/FragmentTabsSearchBinding;", 0);
    }
}
