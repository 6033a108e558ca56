/*
 * Wraps the four child views of a merge layout so callers reach them as typed fields. inflate adds
 * the layout's children straight into the given parent, then bind looks them up under that parent,
 * which also becomes the binding's root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;

/**
 * Binding of the merged layout create_report_category_date_info: the parent passed to inflate is
 * the root.
 */
public final class CreateReportCategoryDateInfoBinding implements ViewBinding {
  /**
   * The parent the merged children were added to, not a view that belongs to this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  private CreateReportCategoryDateInfoBinding(@NonNull View rootView, @NonNull TextView dateText,
      @NonNull MaterialButton editButton, @NonNull ImageView iconImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.editButton = editButton;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateReportCategoryDateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so inflating it needs a parent; the check fails early
    // and names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, this inflate call attaches the children to parent
    // right away.
    inflater.inflate(R.layout.create_report_category_date_info, parent);
    return bind(parent);
  }

  @NonNull
  public static CreateReportCategoryDateInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the block leaves id naming the view that
    // was not found, which the code after the block turns into the error message.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.edit_button;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      return new CreateReportCategoryDateInfoBinding(rootView, dateText, editButton, iconImage, nameText);
    }
    // getResourceName gives the package-qualified name of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
