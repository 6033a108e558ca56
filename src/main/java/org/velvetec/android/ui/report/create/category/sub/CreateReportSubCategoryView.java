/*
 * A frame view that shows the subcategories of the report's chosen category as a vertical list,
 * with a header bound from the report. A tap on the header goes to the inherited previous-click
 * listener, and a tap on a row goes to the sub-adapter's listener. setReport rebinds the header
 * and replaces the list contents. The view keeps no report state of its own, so setReport has to
 * be called again whenever the report changes.
 */
package org.velvetec.android.ui.report.create.category.sub;

import com.mikepenz.fastadapter.FastAdapter;
import app.databinding.LineButtonBinding;
import app.databinding.ReportCategoryListBinding;
import kotlin.jvm.internal.Intrinsics;
import app.fastitem.FastItemAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.data.entities.report.Category;
import org.velvetec.android.data.entities.report.Report;
import org.velvetec.android.ui.report.create.PreviousClickableFrameView;

public final class CreateReportSubCategoryView extends PreviousClickableFrameView {

	private final ReportCategoryListBinding binding;

	private final CreateReportSubCategoryAdapter subCategoryItemAdapter = new CreateReportSubCategoryAdapter(null, 1, null);
	private final FastItemAdapter<Category.SubCategory, LineButtonBinding> listAdapter = new FastItemAdapter<>(subCategoryItemAdapter);

	public CreateReportSubCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ReportCategoryListBinding inflated = ReportCategoryListBinding.inflate(LayoutInflater.from(context), this, true);
		Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
		binding = inflated;

		// Any click event from the header is treated as a back step; the action value is not
		// inspected.
		binding.dateInfo.setOnClickEventListener(action -> {
			PreviousClickListener previousClickListener = getPreviousClickListener();
			if (previousClickListener != null) {
				previousClickListener.onPreviousClick();
			}
		});
		binding.list.setLayoutManager(new LinearLayoutManager(context));
		binding.list.setAdapter(FastAdapter.Companion.with(CollectionsKt.listOf(listAdapter)));
		// Disables the RecyclerView's item animations, so replacing the list in setReport swaps
		// the rows at once, with no animation.
		binding.list.setItemAnimator(null);
	}

	public final void setReport(Report report) {
		Intrinsics.checkNotNullParameter(report, "report");
		Category category = report.getCategory();
		binding.dateInfo.bindReport(report);
		FastItemAdapter<Category.SubCategory, LineButtonBinding> fastItemAdapter = listAdapter;
		List subCategories;
		// A report with no category, or a category with a null subcategory list, falls through to
		// an empty list, which clears rows left over from an earlier report.
		if (category == null || (subCategories = category.getSubCategories()) == null) {
			subCategories = CollectionsKt.emptyList();
		}
		fastItemAdapter.setItems(subCategories);
	}

	public final CreateReportSubCategoryAdapter.OnSubCategoryClickListener getListener() {
		return subCategoryItemAdapter.getClickListener();
	}

	public final void setListener(CreateReportSubCategoryAdapter.OnSubCategoryClickListener onSubCategoryClickListener) {
		subCategoryItemAdapter.setClickListener(onSubCategoryClickListener);
	}
}
