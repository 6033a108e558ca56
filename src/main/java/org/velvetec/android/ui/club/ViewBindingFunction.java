package org.velvetec.android.ui.club;

import android.view.View;

import org.velvetec.android.databinding.FragmentClubPromotionBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to FragmentClubPromotionBinding.bind, given to the binding delegate. It is
 * stateless, so one shared instance serves all fragments.
 */
final class ViewBindingFunction extends FunctionReferenceImpl implements Function1<View, FragmentClubPromotionBinding> {
    public static final ViewBindingFunction INSTANCE = new ViewBindingFunction();

    @Override
    public final FragmentClubPromotionBinding invoke(View view) {
        return FragmentClubPromotionBinding.bind(view);
    }

    ViewBindingFunction() {
        // Arity 1, owner class, name and JVM signature describe the referenced bind method.
        super(1, FragmentClubPromotionBinding.class, "bind",
                "bind(Landroid/view/View;)Lorg/velvetec/android/databinding/FragmentClubPromotionBinding;", 0);
    }
}
