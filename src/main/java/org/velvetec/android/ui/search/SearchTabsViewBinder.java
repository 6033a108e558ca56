package org.velvetec.android.ui.search;

import B6.l_2;

import C6.k_2;

import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.FragmentTabsSearchBinding;

/**
 * Single shared instance that maps a View to its FragmentTabsSearchBinding through bind.
 */
final class SearchTabsViewBinder extends k_2 implements l_2<View, FragmentTabsSearchBinding> {
    public static final SearchTabsViewBinder INSTANCE;

    @Override
    public final FragmentTabsSearchBinding k(@NonNull final View view) {
        return FragmentTabsSearchBinding.bind(view);
    }

    static {
        INSTANCE = new SearchTabsViewBinder();
    }

    SearchTabsViewBinder() {
        // Arity 1, plus the owner, name and signature of FragmentTabsSearchBinding.bind.
        super(1, FragmentTabsSearchBinding.class, "bind", "bind(Landroid/view/View;)Lorg/velvetec/android/databinding/FragmentTabsSearchBinding;", 0);
    }
}
