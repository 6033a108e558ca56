/*
 * Shows a report's category icon, category name and creation date in one row. Taps on the edit
 * button reach a single listener as an EDIT action. bindReport refills the views on each call; the
 * listener can be set or replaced at any time, and taps are ignored while it is null.
 */
package org.velvetec.android.ui.report.create;

import app.databinding.CreateReportCategoryDateInfoBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.chart.DateFormatter;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.report.Category;
import org.velvetec.android.data.entities.report.Report;

import app.di.components.GlideApp;

public final class CreateReportCategoryDateInfoView extends ConstraintLayout {
    private final CreateReportCategoryDateInfoBinding binding;
    private OnClickEventListener clickEventListener;

    public interface OnClickEventListener {
        enum Action {
            EDIT
        }

        void onAction(Action action);
    }

    public CreateReportCategoryDateInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The two-argument inflate adds the row's views to this layout itself instead of nesting
        // another root.
        CreateReportCategoryDateInfoBinding inflate = CreateReportCategoryDateInfoBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        inflate.editButton.setOnClickListener(view -> onEditClicked(CreateReportCategoryDateInfoView.this, view));
    }

    private static final void onEditClicked(CreateReportCategoryDateInfoView infoView, View view) {
        Intrinsics.checkNotNullParameter(infoView, "this$0");
        // Read at tap time, so a listener set after construction still receives the action.
        OnClickEventListener onClickEventListener = infoView.clickEventListener;
        if (onClickEventListener != null) {
            onClickEventListener.onAction(OnClickEventListener.Action.EDIT);
        }
    }

    public final void setOnClickEventListener(OnClickEventListener listener) {
        this.clickEventListener = listener;
    }

    public final void bindReport(Report report) {
        String name;
        Intrinsics.checkNotNullParameter(report, "report");
        Category category = report.getCategory();
        // Without a category no image load starts, so the icon view keeps whatever it showed
        // before.
        if (category != null) {
            // Glide shows the small placeholder while the icon loads and also when the load fails.
            GlideApp.with(getContext()).load(category.getIcon()).placeholder(R.drawable.ic_place_holder_small).error(R.drawable.ic_place_holder_small).into(this.binding.iconImage);
        }
        TextView textView = this.binding.nameText;
        // A missing category and a category with a null name both show an empty name.
        if (category == null || (name = category.getName()) == null) {
            name = "";
        }
        textView.setText(name);
        // The stored creation value is passed as is; DateFormatter decides its text.
        this.binding.dateText.setText(DateFormatter.format(getContext(), report.getCreationDateTime()));
    }
}
