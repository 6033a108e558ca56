/*
 * Supplies the view binding delegate in ClubPromotionFragment with a function turning the
 * fragment's root view into FragmentClubPromotionBinding through bind. It holds no state, so the
 * single INSTANCE serves every fragment.
 */
package org.velvetec.android.ui.club;

import android.view.View;

import org.velvetec.android.databinding.FragmentClubPromotionBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ViewBindingFunction extends Lambda<FragmentClubPromotionBinding> implements Function1<View, FragmentClubPromotionBinding> {
    public static final ViewBindingFunction INSTANCE = new ViewBindingFunction();

    @Override
    public final FragmentClubPromotionBinding invoke(View view) {
        return FragmentClubPromotionBinding.bind(view);
    }

    ViewBindingFunction() {
        // Arity 1, as the bind method it stands for.
        super(1);
    }
}
