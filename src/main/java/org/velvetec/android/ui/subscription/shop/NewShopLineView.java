/*
 * Builds a ConstraintLayout row from the BarrierInfoBinding layout, inflated directly into this
 * view, and fills it from its XML attributes: the attribute at index 1 becomes the title text and
 * the one at index 0 an optional icon resource. Vertical padding of 4 dp is applied after
 * inflation.
 */
package org.velvetec.android.ui.subscription.shop;

import app.databinding.BarrierInfoBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.components.StyleableAttrIds;

import app.util.DimensionUtils;

public final class NewShopLineView extends ConstraintLayout {
    private final BarrierInfoBinding binding;

    public NewShopLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        BarrierInfoBinding barrierInfoBinding = BarrierInfoBinding.inflate(LayoutInflater.from(context), this);
        this.binding = barrierInfoBinding;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrIds.attrIdGroup149);

        String texte = typedArray.getString(1);
        // The -1 default together with the positive check leaves the layout's own icon in place
        // when the attribute is missing.
        int icon = typedArray.getResourceId(0, -1);
        if (icon > 0)
            barrierInfoBinding.firstIcon.setImageResource(icon);
        barrierInfoBinding.titleText.setText(texte);
        typedArray.recycle();

        int dp4px = DimensionUtils.dpToPixels(context, 4);
        setPadding(0, dp4px, 0, dp4px);
    }
}
