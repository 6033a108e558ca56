/*
 * Shows the subcategories of a report category as line-button rows, each with the subcategory name
 * and a right-arrow end icon, and sends row taps to an optional listener. It follows the same
 * pattern as the category adapter. The listener is read at tap time, ids are hashed from the name,
 * and unbind removes the tap handler so recycled rows stay silent.
 */
package org.velvetec.android.ui.report.create.category.sub;

import app.databinding.LineButtonBinding;
import app.export.IdHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.fastitem.FastItemAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.report.Category;
import org.velvetec.android.ui.views.LineButtonView;

public class CreateReportSubCategoryAdapter extends FastItemAdapter.ItemBinding<Category.SubCategory, LineButtonBinding> {

	/**
	 * Null means taps do nothing; CreateReportSubCategoryView creates this adapter with a null
	 * listener and sets the real one later.
	 */
	private OnSubCategoryClickListener clickListener;

	public CreateReportSubCategoryAdapter(OnSubCategoryClickListener onSubCategoryClickListener) {
		this.clickListener = onSubCategoryClickListener;
	}

	// Default-argument constructor: bit 0 of the mask leaves the listener null.
	public CreateReportSubCategoryAdapter(OnSubCategoryClickListener onSubCategoryClickListener, int mask, DefaultConstructorMarker $constructor_marker) {
		this((mask & 1) != 0 ? null : onSubCategoryClickListener);
	}

	@Override
	public LineButtonBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		LineButtonBinding inflated = LineButtonBinding.inflate(inflater, parent, false);
		Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
		return inflated;
	}

	@Override
	public Long getItemId(Category.SubCategory item) {
		Intrinsics.checkNotNullParameter(item, "item");
		// Subcategories with equal names get equal ids, even under different parent categories.
		return IdHelper.IdGenerator.hashString(item.getName());
	}

	@Override
	public void bindItem(Context context, LineButtonBinding binding, Category.SubCategory item, List<?> list) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(item, "item");
		Intrinsics.checkNotNullParameter(list, "payloads");
		binding.getRoot().setOnClickListener(view -> {
			OnSubCategoryClickListener onSubCategoryClickListener = clickListener;
			if (onSubCategoryClickListener != null) {
				onSubCategoryClickListener.onSubCategoryClick(item);
			}
		});
		// This is Kotlin's default-argument helper, and the mask 30 (binary 11110) marks the four
		// parameters after the text as defaulted. The null, null, 0 and false passed here are
		// ignored, and only the name is supplied.
		LineButtonView.setPrimaryText$default(binding.button, item.getName(), null,
			null, 0, false, 30, null);
		// The end icon is the same arrow on every row, so binding sets it again each time instead
		// of relying on state left in a recycled view.
		binding.button.setEndIcon(R.drawable.ic_arrow_right_24dp, null, R.color.line_button_secondary, null, true);
	}

	@Override
	public void unbindItem(Context context, LineButtonBinding binding, Category.SubCategory item) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(item, "item");
		// Clears the handler that bindItem set, so a detached row cannot fire for its old item.
		binding.getRoot().setOnClickListener(null);
	}

	public final OnSubCategoryClickListener getClickListener() {
		return clickListener;
	}

	public final void setClickListener(OnSubCategoryClickListener onSubCategoryClickListener) {
		clickListener = onSubCategoryClickListener;
	}

	public interface OnSubCategoryClickListener {
		void onSubCategoryClick(Category.SubCategory subCategory);
	}
}
