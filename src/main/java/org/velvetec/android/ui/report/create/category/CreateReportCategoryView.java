/*
 * A frame view that lists the top-level report categories in a three-column grid. It owns a single
 * CreateReportCategoryAdapter, which is wrapped in a FastItemAdapter and then in a FastAdapter on
 * the RecyclerView. Callers fill the grid with setCategories, and they set taps with setListener,
 * which writes straight into the item adapter's listener. Either call may happen in any order
 * after construction.
 */
package org.velvetec.android.ui.report.create.category;

import com.mikepenz.fastadapter.FastAdapter;
import app.databinding.LinearIconTextBinding;
import app.databinding.ViewCreateReportCategoryBinding;
import kotlin.jvm.internal.Intrinsics;
import app.fastitem.FastItemAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.data.entities.report.Category;
import org.velvetec.android.ui.report.create.PreviousClickableFrameView;

public final class CreateReportCategoryView extends PreviousClickableFrameView {

	private final ViewCreateReportCategoryBinding binding;

	/**
	 * A mask of 1 selects the default for the first argument, so the adapter starts with no
	 * listener until setListener is called.
	 */
	private final CreateReportCategoryAdapter categoryItemAdapter = new CreateReportCategoryAdapter(null, 1, null);
	private final FastItemAdapter<Category, LinearIconTextBinding> listAdapter = new FastItemAdapter<>(categoryItemAdapter);

	public CreateReportCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewCreateReportCategoryBinding inflated = ViewCreateReportCategoryBinding.inflate(LayoutInflater.from(context), this, true);
		Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
		binding = inflated;

		// The span count is 3, so categories fill rows left to right, three to a row; seven
		// categories take three rows, and the last row has one cell.
		binding.list.setLayoutManager(new GridLayoutManager(context, 3));
		binding.list.setAdapter(FastAdapter.Companion.with(CollectionsKt.listOf(listAdapter)));
	}

	public final void setCategories(List<Category> parentCategories) {
		Intrinsics.checkNotNullParameter(parentCategories, "parentCategories");
		// Replaces the shown list as a whole; an empty list clears the grid.
		listAdapter.setItems(parentCategories);
	}

	public final CreateReportCategoryAdapter.OnCategoryClickListener getListener() {
		// Delegates to the item adapter so the view keeps no listener copy that could drift out of
		// sync with it.
		return categoryItemAdapter.getClickListener();
	}

	public final void setListener(CreateReportCategoryAdapter.OnCategoryClickListener onCategoryClickListener) {
		categoryItemAdapter.setClickListener(onCategoryClickListener);
	}
}
