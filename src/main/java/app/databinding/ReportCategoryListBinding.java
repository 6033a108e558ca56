/*
 * Binds a layout whose root is a ConstraintLayout and that holds a RecyclerView and a
 * CreateReportCategoryDateInfoView. inflate builds the layout and passes it to bind, which finds
 * both children by id and throws with the name of the first missing one. Otherwise it returns an
 * object whose two public fields and getRoot all refer into that single tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.velvetec.android.ui.report.create.CreateReportCategoryDateInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class ReportCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreateReportCategoryDateInfoView dateInfo;

  @NonNull
  public final RecyclerView list;

  private ReportCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreateReportCategoryDateInfoView dateInfo, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.dateInfo = dateInfo;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters until the flag below adds
    // the root.
    View root = inflater.inflate(R.layout.report_category_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCategoryListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // list is checked before date_info, so if both are missing the message names list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.date_info;
      // A view of another class under date_info throws ClassCastException at this assignment
      // instead of being treated as missing.
      CreateReportCategoryDateInfoView dateInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after both lookups have passed.
      return new ReportCategoryListBinding((ConstraintLayout) rootView, dateInfo, list);
    }
    // getResourceName yields the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
