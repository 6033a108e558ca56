/*
 * Binds a LinearLayout root holding four MaterialButtons. inflate creates the layout detached,
 * adds it to the parent on request, and passes the root to bind. bind looks up the buttons in a
 * fixed order and stops at the first one missing. The error names that button's id. The root is
 * cast to LinearLayout only once all four buttons are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FourButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * Parameters come in lookup order, while the fields are declared alphabetically. All four are
   * MaterialButton, so the compiler would not catch swapped arguments; keep the call in bind
   * aligned with this order.
   */
  private FourButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull MaterialButton fourthButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FourButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout params without adding the
    // view. Adding happens next only when asked, and it throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.four_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.firstButton;
      // Lookups run first to fourth and the first null wins. For example, if both the second and
      // fourth buttons are absent, the error names secondActionButton.
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // Only the first button reads firstButton. The others read secondActionButton,
      // thirdActionButton and fourthActionButton, ids that differ from their field names.
      id = R.id.secondActionButton;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdActionButton;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourthActionButton;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException only after every button lookup
      // has succeeded.
      return new FourButtonBinding((LinearLayout) rootView, firstButton, secondButton, thirdButton,
          fourthButton);
    }
    // getResourceName gives the full package:id/entry name, so a missing third button yields
    // "Missing required view with ID: " followed by that name for thirdActionButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
