/*
 * Shows each report Category as an inflated icon-and-label row and passes row taps to an optional
 * listener. Glide loads the category icon, with the same drawable used as placeholder and error
 * fallback. The listener field is read when a row is tapped, not when it is bound, so
 * setClickListener also changes the behaviour of rows already on screen. Item ids are hashed from
 * the category name. unbindItem removes the tap handler so that a recycled row cannot report a
 * category it no longer shows.
 */
package org.velvetec.android.ui.report.create.category;

import app.databinding.LinearIconTextBinding;
import app.export.IdHelper;
import app.di.components.GlideApp;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.fastitem.FastItemAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.report.Category;

public class CreateReportCategoryAdapter extends FastItemAdapter.ItemBinding<Category, LinearIconTextBinding> {

	/**
	 * May be null; taps on a row are then ignored, not rejected.
	 */
	private OnCategoryClickListener clickListener;

	public CreateReportCategoryAdapter(OnCategoryClickListener onCategoryClickListener) {
		this.clickListener = onCategoryClickListener;
	}

	// Default-argument constructor: bit 0 of the mask leaves the listener null.
	public CreateReportCategoryAdapter(OnCategoryClickListener onCategoryClickListener, int mask, DefaultConstructorMarker $constructor_marker) {
		this((mask & 1) != 0 ? null : onCategoryClickListener);
	}

	@Override
	public LinearIconTextBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		LinearIconTextBinding inflated = LinearIconTextBinding.inflate(inflater, parent, false);
		Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
		return inflated;
	}

	@Override
	public Long getItemId(Category item) {
		Intrinsics.checkNotNullParameter(item, "item");
		// The id depends only on the name, so two categories with equal names get equal ids, and
		// renaming a category changes its id.
		return IdHelper.IdGenerator.hashString(item.getName());
	}

	@Override
	public void bindItem(Context context, LinearIconTextBinding binding, Category item, List<?> list) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(item, "item");
		Intrinsics.checkNotNullParameter(list, "payloads");
		// The lambda captures the bound item but reads the listener field on each tap, which is
		// why a listener set after binding still receives clicks.
		binding.getRoot().setOnClickListener(view -> {
			OnCategoryClickListener onCategoryClickListener = clickListener;
			if (onCategoryClickListener != null) {
				onCategoryClickListener.onCategoryClick(item);
			}
		});
		// A null or failing icon source shows the same placeholder drawable, so the icon slot is
		// never left empty by a failed load.
		GlideApp.with(context)
			.load(item.getIcon())
			.placeholder(R.drawable.ic_category_0)
			.error(R.drawable.ic_category_0)
			.into(binding.icon);
		binding.label.setText(item.getName());
	}

	@Override
	public void unbindItem(Context context, LinearIconTextBinding binding, Category item) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(item, "item");
		// Without this, a recycled row waiting for its next bind would still hold a handler for
		// its old category.
		binding.getRoot().setOnClickListener(null);
	}

	public final OnCategoryClickListener getClickListener() {
		return clickListener;
	}

	public final void setClickListener(OnCategoryClickListener onCategoryClickListener) {
		clickListener = onCategoryClickListener;
	}

	public interface OnCategoryClickListener {
		void onCategoryClick(Category category);
	}
}
