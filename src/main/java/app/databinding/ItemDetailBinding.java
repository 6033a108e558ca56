/*
 * Binds thirteen child views of the item_detail layout (six TextViews, four ImageViews and three
 * ConstraintLayout Barriers) after the layout has been inflated into a parent supplied by the
 * caller. inflate attaches the views to parent and binds parent, which becomes the root that
 * getRoot returns. bind resolves the IDs one by one in a fixed order and throws on the first one
 * that is absent, so a constructed binding has no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.velvetec.android.R;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * The parameters follow bind's lookup order, not the field declaration order. Each is stored in
   * the field with the same name, so adding a view means keeping the call in bind and this list in
   * step.
   */
  private ItemDetailBinding(@NonNull final View rootView, @NonNull final ImageView photo,
      @NonNull final Barrier topBarrier, @NonNull final TextView title,
      @NonNull final ImageView icon, @NonNull final TextView subtitle,
      @NonNull final TextView caption, @NonNull final TextView footer,
      @NonNull final Barrier bottomBarrier, @NonNull final ImageView thumbnail,
      @NonNull final ImageView badge, @NonNull final TextView label, @NonNull final TextView value,
      @NonNull final Barrier endBarrier) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.badge = badge;
    this.caption = caption;
    this.footer = footer;
    this.icon = icon;
    this.label = label;
    this.photo = photo;
    this.subtitle = subtitle;
    this.topBarrier = topBarrier;
    this.endBarrier = endBarrier;
    this.value = value;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The annotation is not checked at runtime, so this explicit test throws with the parameter
    // name before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it. bind then searches every child of
    // parent, including any that were already present.
    inflater.inflate(R.layout.item_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull final View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found,
    // and only the first missing view in this order is reported.
    missingId: {
      id = R.id.photo;
      final ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // topBarrier is read from R.id.start_barrier, so the field name does not match the resource
      // name.
      id = R.id.start_barrier;
      final Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // title comes from hint_text, while subtitle and caption below come from subtitle and
      // subtitle_text, so field names are no guide to the IDs.
      id = R.id.hint_text;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon_2;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      final TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      final TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.footer;
      final TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      final Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      final ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.badge_2;
      final ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.label_3;
      final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // value is read from R.id.detailText, the same constant that BarrierRowBinding and
      // ButtonsPanelBinding read into their own fields. Each lookup searches only the tree given
      // to bind.
      id = R.id.detailText;
      final TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      final Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      return new ItemDetailBinding(rootView, photo, topBarrier, title, icon, subtitle, caption,
          footer, bottomBarrier, thumbnail, badge, label, value, endBarrier);
    }
    // getResourceName turns the stored numeric ID into its readable resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
