/*
 * Binds a layout rooted in a FrameLayout. The inflate overloads build the tree, attach it to a
 * parent only on request and pass the root to bind, which looks up fourteen required descendants
 * in a fixed order. The first id not found stops binding with a NullPointerException naming it;
 * once all are found, the root is cast to FrameLayout. Several fields take their views from ids
 * whose names differ from the field names, so the id used in bind, not the field name, decides
 * which view a field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.velvetec.android.ui.views.LoadingErrorView;
import org.velvetec.android.ui.views.TouchableRecyclerView;
import org.velvetec.android.R;

public final class HeaderListBinding implements ViewBinding {
  /**
   * The inflated FrameLayout itself, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the id primaryButton.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  /**
   * Filled from the id secondaryButton.
   */
  @NonNull
  public final MaterialButton deleteFolderButton;

  /**
   * Filled from the id content_layout, while contentConstraintLayout uses constraint_layout; both
   * layouts are required.
   */
  @NonNull
  public final ConstraintLayout folderActionsButtonsConstraintLayout;

  @NonNull
  public final ImageView folderIconImage;

  @NonNull
  public final TextView folderNameText;

  @NonNull
  public final ConstraintLayout folderNavigationButtonsConstraintLayout;

  @NonNull
  public final TouchableRecyclerView itemList;

  @NonNull
  public final FrameLayout loadingErrorFrameLayout;

  @NonNull
  public final LoadingErrorView loadingErrorView;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * Filled from the id cancel_button_2.
   */
  @NonNull
  public final MaterialButton renameFolderButton;

  /**
   * Filled from the id footer_view; separatorBottom below uses separator_bottom.
   */
  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  private HeaderListBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton backButton,
      @NonNull ConstraintLayout contentConstraintLayout, @NonNull MaterialButton deleteFolderButton,
      @NonNull ConstraintLayout folderActionsButtonsConstraintLayout, @NonNull ImageView folderIconImage,
      @NonNull TextView folderNameText, @NonNull ConstraintLayout folderNavigationButtonsConstraintLayout,
      @NonNull TouchableRecyclerView itemList, @NonNull FrameLayout loadingErrorFrameLayout,
      @NonNull LoadingErrorView loadingErrorView, @NonNull MaterialButton retryButton,
      @NonNull MaterialButton renameFolderButton, @NonNull View separatorTop,
      @NonNull View separatorBottom) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentConstraintLayout = contentConstraintLayout;
    this.deleteFolderButton = deleteFolderButton;
    this.folderActionsButtonsConstraintLayout = folderActionsButtonsConstraintLayout;
    this.folderIconImage = folderIconImage;
    this.folderNameText = folderNameText;
    this.folderNavigationButtonsConstraintLayout = folderNavigationButtonsConstraintLayout;
    this.itemList = itemList;
    this.loadingErrorFrameLayout = loadingErrorFrameLayout;
    this.loadingErrorView = loadingErrorView;
    this.retryButton = retryButton;
    this.renameFolderButton = renameFolderButton;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from parent without
    // attaching the view; attaching happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.header_list, parent, false);
    // With attachToParent true, addView is called on parent, so that case needs a non-null parent
    // or it throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of the block with id still holding the failed lookup, so the
    // constructor runs only when every view is present.
    missingId: {
      id = R.id.primaryButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout contentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton deleteFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteFolderButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout folderActionsButtonsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderActionsButtonsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView folderIconImage = ViewBindings.findChildViewById(rootView, id);
      if (folderIconImage == null) {
        break missingId;
      }

      id = R.id.title_text_6;
      TextView folderNameText = ViewBindings.findChildViewById(rootView, id);
      if (folderNameText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout folderNavigationButtonsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderNavigationButtonsConstraintLayout == null) {
        break missingId;
      }

      // The list is typed as TouchableRecyclerView, so a view of another class at item_list fails
      // the implicit cast on assignment with a ClassCastException.
      id = R.id.item_list;
      TouchableRecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.container_frame;
      FrameLayout loadingErrorFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorFrameLayout == null) {
        break missingId;
      }

      id = R.id.loading_error;
      LoadingErrorView loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.cancel_button_2;
      MaterialButton renameFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (renameFolderButton == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the view given to bind is not a FrameLayout.
      return new HeaderListBinding((FrameLayout) rootView, backButton, contentConstraintLayout,
          deleteFolderButton, folderActionsButtonsConstraintLayout, folderIconImage, folderNameText, folderNavigationButtonsConstraintLayout, itemList,
          loadingErrorFrameLayout, loadingErrorView, retryButton, renameFolderButton, separatorTop, separatorBottom);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
