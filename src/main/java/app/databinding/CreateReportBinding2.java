/*
 * Binds the create_report_view layout, whose LinearLayout root holds a drag handle, a
 * loading/error view and the category, sub-category, save and title views. inflate inflates the
 * layout and passes the root to bind. bind resolves each child by id in turn, then either hands
 * them to the private constructor or throws a NullPointerException naming the first id it could
 * not find. The fields are final and public, so callers read the views directly after binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.ui.report.create.TitleReportView;
import org.velvetec.android.ui.report.create.category.CreateReportCategoryView;
import org.velvetec.android.ui.report.create.category.sub.CreateReportSubCategoryView;
import org.velvetec.android.ui.report.create.save.CreateReportSaveView;
import org.velvetec.android.ui.views.DragHandleView;
import org.velvetec.android.ui.views.LoadingErrorView;
import org.velvetec.android.R;

public final class CreateReportBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CreateReportCategoryView category;

  @NonNull
  public final DragHandleView dragHandle;

  @NonNull
  public final LoadingErrorView loadingError;

  @NonNull
  public final CreateReportSaveView save;

  @NonNull
  public final CreateReportSubCategoryView subCategory;

  @NonNull
  public final TitleReportView title;

  /**
   * Parameters arrive in the lookup order from bind, and the constructor stores each one in the
   * field of the same name.
   */
  private CreateReportBinding2(@NonNull LinearLayout rootView, @NonNull DragHandleView dragHandle,
      @NonNull LoadingErrorView loadingError, @NonNull CreateReportCategoryView category,
      @NonNull CreateReportSaveView save, @NonNull CreateReportSubCategoryView subCategory,
      @NonNull TitleReportView title) {
    this.rootView = rootView;
    this.category = category;
    this.dragHandle = dragHandle;
    this.loadingError = loadingError;
    this.save = save;
    this.subCategory = subCategory;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateReportBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params generated by parent
    // while leaving it detached.
    View root = inflater.inflate(org.velvetec.android.R.layout.create_report_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller may also pass a view already inflated from the matching
   * layout. Its root must be a LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static CreateReportBinding2 bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup's result is assigned to a typed local. A view found under an id but of another
    // class therefore fails with ClassCastException at that assignment, instead of falling through
    // to the missing-view error.
    missingId: {
      id = R.id.dragHandle;
      DragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.loading_error;
      LoadingErrorView loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }

      id = R.id.category;
      CreateReportCategoryView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.save;
      CreateReportSaveView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sub_category;
      CreateReportSubCategoryView subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.title_report_view;
      TitleReportView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CreateReportBinding2((LinearLayout) rootView, dragHandle, loadingError, category,
          save, subCategory, title);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, an
    // absent title view is reported with a name ending in id/title_report_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
