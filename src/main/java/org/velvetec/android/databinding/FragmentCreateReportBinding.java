/*
 * Wraps an inflated fragment_create_report layout. inflate builds the view tree, and bind looks up
 * five required children by id. Only when all five are found does bind store them, with the
 * LinearLayout root, in final fields, so callers read those fields and getRoot instead of
 * searching the tree again. A missing child stops bind at the first failed lookup, which throws a
 * NullPointerException naming that id's resource.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;
import org.velvetec.android.ui.report.create.TitleReportView;
import org.velvetec.android.ui.report.create.category.CreateReportCategoryView;
import org.velvetec.android.ui.report.create.category.sub.CreateReportSubCategoryView;
import org.velvetec.android.ui.report.create.save.CreateReportSaveView;
import org.velvetec.android.ui.views.LoadingErrorView;

/**
 * The create-report dialog: a title row, the loading/error view and the three step views (category,
 * sub-category, save), one of which is shown at a time.
 */
public final class FragmentCreateReportBinding implements ViewBinding {
  /**
   * The same View that was passed to bind, cast to LinearLayout; bind throws ClassCastException if
   * the layout's root is some other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleReportView title;

  @NonNull
  public final LoadingErrorView loadingErrorView;

  @NonNull
  public final CreateReportCategoryView reportViewCategory;

  @NonNull
  public final CreateReportSubCategoryView reportViewSubCategory;

  @NonNull
  public final CreateReportSaveView reportViewSave;

  /**
   * Private, so only bind creates instances, and bind passes a non-null value for every argument.
   */
  private FragmentCreateReportBinding(@NonNull LinearLayout rootView, @NonNull TitleReportView title, @NonNull LoadingErrorView loadingErrorView, @NonNull CreateReportCategoryView reportViewCategory, @NonNull CreateReportSubCategoryView reportViewSubCategory, @NonNull CreateReportSaveView reportViewSave) {
    this.rootView = rootView;
    this.title = title;
    this.loadingErrorView = loadingErrorView;
    this.reportViewCategory = reportViewCategory;
    this.reportViewSubCategory = reportViewSubCategory;
    this.reportViewSave = reportViewSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below, so bind receives the
    // layout root rather than the parent; passing parent still lets the inflater build
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_create_report, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateReportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.title;
      TitleReportView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.loading_error_view;
      LoadingErrorView loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      id = R.id.report_view_category;
      CreateReportCategoryView reportViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (reportViewCategory == null) {
        break missingId;
      }

      id = R.id.report_view_sub_category;
      CreateReportSubCategoryView reportViewSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (reportViewSubCategory == null) {
        break missingId;
      }

      id = R.id.report_view_save;
      CreateReportSaveView reportViewSave = ViewBindings.findChildViewById(rootView, id);
      if (reportViewSave == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned a view.
      return new FragmentCreateReportBinding((LinearLayout) rootView, title, loadingErrorView, reportViewCategory, reportViewSubCategory, reportViewSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
