/*
 * Title row for the report screens. It shows a label from the view's XML attribute and a close
 * image that sends a CLOSE action to one listener. The label is read once, at construction, and
 * taps made while no listener is set are ignored.
 */
package org.velvetec.android.ui.report.create;

import app.databinding.BarrierRowBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.components.StyleableAttrIds;

import kotlin.jvm.internal.Intrinsics;

public final class TitleReportView extends ConstraintLayout {
    private final BarrierRowBinding binding;
    private OnClickEventListener clickEventListener;

    public interface OnClickEventListener {
        enum Action {
            CLOSE
        }

        void onAction(Action action);
    }

    public final OnClickEventListener getClickEventListener() {
        return this.clickEventListener;
    }

    public final void setClickEventListener(OnClickEventListener listener) {
        this.clickEventListener = listener;
    }

    public TitleReportView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        BarrierRowBinding inflate = BarrierRowBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrIds.titleReportViewAttrs);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        // The first entry of the styleable array supplies the label; when the attribute is
        // missing, the label is empty.
        String string = obtainStyledAttributes.getString(0);
        this.binding.label.setText(string == null ? "" : string);
        // Recycled once the label is read, because a TypedArray must not be used after recycle.
        obtainStyledAttributes.recycle();
        this.binding.image.setOnClickListener(view -> onCloseClicked(TitleReportView.this, view));
    }

    /**
     * Writes the same field as setClickEventListener but rejects null, so only
     * setClickEventListener can clear the listener.
     */
    public final void setOnClickEventListener(OnClickEventListener onClickEventListener) {
        Intrinsics.checkNotNullParameter(onClickEventListener, "onClickEventListener");
        this.clickEventListener = onClickEventListener;
    }

    private static final void onCloseClicked(TitleReportView titleView, View view) {
        Intrinsics.checkNotNullParameter(titleView, "this$0");
        // Read at tap time, so the latest listener receives the action.
        OnClickEventListener onClickEventListener = titleView.clickEventListener;
        if (onClickEventListener != null) {
            onClickEventListener.onAction(OnClickEventListener.Action.CLOSE);
        }
    }
}
