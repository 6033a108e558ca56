/*
 * Turns TileItem values into the views of a StatsCardBinding card for a FastItemAdapter list.
 * createItemBinding inflates the card once, and bindItem then sets the card styling, three label
 * rows through bindLabelAndIcon, and a bottom and a start icon. Every label or icon that is null
 * or has no content is hidden with GONE, so the layout closes up around what is shown. Click and
 * long-click handlers read the listener field each time they fire, so setListener works for cards
 * that are already bound. getItemId and areContentsTheSame give the adapter an id per tile kind
 * and a per-kind test of whether displayed values changed.
 */
package org.velvetec.android.ui.position;

import app.databinding.StatsCardBinding;

import app.extensions.DrawableKt2;

import app.fastitem.FastItemAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Objects;

import app.logging.Logger;
import app.util.DimensionUtils;
import org.velvetec.android.R;

/**
 * Item binding for one tile card. It holds no per-item state; only the listener is kept between
 * calls, and every bindItem call sets all views from the given item.
 */
public final class TileFastItemDelegate extends FastItemAdapter.ItemBinding<TileItem, StatsCardBinding> {
    /**
     * Nullable receiver of click events. It is read when a click happens, not when binding
     * happens, and it may be null, in which case clicks are ignored and long clicks report false.
     */
    private ItemListener listener;

    // Default-argument constructor: bit 0 of the mask leaves the listener unset.
    public TileFastItemDelegate(ItemListener listener, int mask, DefaultConstructorMarker marker) {
        // Worked case: mask 1 gives a delegate with a null listener whatever was passed, and mask
        // 0 keeps the passed listener. Only bit 0 is tested, so a mask of 3 also drops it.
        this((mask & 1) != 0 ? null : listener);
    }

    /**
     * Plain constructor. The listener may be null and can be replaced later through setListener.
     */
    public TileFastItemDelegate(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Fills one text/icon pair from a label. Text, color, typeface, size, icon, tint, rotation,
     * padding and visibility are all written on every call, so nothing from an earlier bind of the
     * same views survives. The caller passes the label row's own TextView and ImageView.
     */
    private final void bindLabelAndIcon(TextView textView, ImageView imageView, TileItem.TileLabel tileLabel) {
        Drawable drawable;
        // A null label is swapped for the shared empty label, so the getters below are never
        // called on null. The color, typeface, size and padding getters are read with no null
        // check, so the empty label must also give usable values for them.
        if (tileLabel == null) {
            tileLabel = TileItem.TileLabel.Companion.getEmpty();
        }
        // Text sources are tried in a fixed order: plain text, then spannable, then string
        // resource, and the first non-null one wins. A label with both labelText and labelRes set
        // shows labelText and never the resource.
        if (tileLabel.getLabelText() != null) {
            textView.setText(tileLabel.getLabelText());
        } else if (tileLabel.getLabelSpannable() != null) {
            textView.setText(tileLabel.getLabelSpannable());
        } else if (tileLabel.getLabelRes() != null) {
            Integer labelRes = tileLabel.getLabelRes();
            // intValue() selects the setText(int) overload, which looks the id up as a string
            // resource instead of showing the number as text.
            textView.setText(labelRes.intValue());
        } else {
            // With no text source at all, the view gets an empty string instead of keeping earlier
            // text. That empty text is what hides the view in the visibility step at the end.
            textView.setText("");
        }
        // The color resource is resolved on every call. An id that is not a color resource makes
        // ContextCompat.getColor throw instead of falling back.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), tileLabel.getLabelColorRes()));
        textView.setTypeface(tileLabel.getLabelTypeface());
        // getDimension already returns pixels, so passing the value as sp would scale the size a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getContext().getResources().getDimension(tileLabel.getLabelTextSize()));
        // The icon is optional. drawable stays null when no icon resource is set, and the later
        // steps treat null as "no icon".
        if (tileLabel.getLabelIconRes() != null) {
            Context context = textView.getContext();
            Integer labelIconRes = tileLabel.getLabelIconRes();
            drawable = ContextCompat.getDrawable(context, labelIconRes);
        } else {
            drawable = null;
        }
        // Tint is applied only when there is both an icon and a tint color. A color without an
        // icon is ignored, and an icon without a color keeps the colors of its drawable.
        if (tileLabel.getLabelIconColorRes() != null && drawable != null) {
            Context context = textView.getContext();
            Integer labelIconColorRes = tileLabel.getLabelIconColorRes();
            drawable.setTint(ContextCompat.getColor(context, labelIconColorRes));
        }
        // Passing null here clears any image from an earlier bind.
        imageView.setImageDrawable(drawable);
        // Rotation and padding are set even when no icon is shown, so a hidden view is reset as
        // well.
        imageView.setRotation(tileLabel.getLabelIconRotation());
        // getDimensionPixelSize rounds the dimension to whole pixels, and the same value is used
        // for all four sides.
        int dimensionPixelSize = imageView.getContext().getResources().getDimensionPixelSize(tileLabel.getLabelIconPaddingRes());
        imageView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        // The text is read back from the view, not from the label, so the visibility test covers
        // every source the text could come from.
        CharSequence text = textView.getText();
        // The check uses the text actually set, so a resource that resolves to an empty string
        // also hides the view.
        textView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        // Icon visibility does not depend on the text. A label with only an icon shows the icon
        // beside a hidden text view, and a label with only text hides the icon.
        imageView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates the card layout. parent is passed so the root view's layout params come from the
     * list, and false leaves attaching the view to the caller.
     */
    @Override
    public StatsCardBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        StatsCardBinding inflate = StatsCardBinding.inflate(inflater, parent, false);
        return inflate;
    }

    /**
     * Rebinds the whole card from item on each call. The payloads list is not read, so a partial
     * update costs as much as a full bind. Order: card style, click handlers, three label rows,
     * then bottom and start icons.
     */
    @Override
    public void bindItem(Context context, StatsCardBinding binding, final TileItem item, List<?> payloads) {
        // Logs every bind with the item's string form, so a busy list writes one line per visible
        // card per update.
        Logger.Companion.write("Visolog - TileFastItemViewBinding.bind: UPDATE " + item);
        CardView cardViewBlock = binding.cardView;
        // Minimum height is applied only when the item gives one, in pixels. When it is null,
        // setMinimumHeight is not called.
        if (item.getMinHeightPx() != null) {
            Integer minHeightPx = item.getMinHeightPx();
            cardViewBlock.setMinimumHeight(minHeightPx);
        }
        // isCard picks one of two looks. A card gets elevation 5, the tile_card_radius corner
        // radius and 3 dp of content padding on each side. A flat tile gets 0 for all three, which
        // removes the shadow, corners and inset.
        cardViewBlock.setCardElevation(item.isCard() ? 5.0f : 0.0f);
        cardViewBlock.setRadius(item.isCard() ? context.getResources().getDimension(R.dimen.tile_card_radius) : 0.0f);
        // The 3 dp padding is turned into pixels for the screen's density before being passed on,
        // because setContentPadding takes pixels.
        int dpToPx = item.isCard() ? DimensionUtils.dpToPx(context, 3) : 0;
        cardViewBlock.setContentPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        // Background color is set only when the item names one; otherwise setCardBackgroundColor
        // is not called.
        if (item.getBackgroundColorRes() != null) {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, item.getBackgroundColorRes().intValue()));
        }
        // Both handlers are set again on each bind and capture the item passed to this call, so a
        // click always reports the item bound last to this card. The lambdas pass this delegate so
        // the helpers can read its current listener.
        binding.contentLayout.setOnClickListener(view -> handleClick(this, item, view));
        binding.contentLayout.setOnLongClickListener(view -> handleLongClick(this, item, view));
        TextView label1TextView = binding.label1TextView;
        ImageView icon1ImageView = binding.icon1ImageView;
        // The three label rows go through the same helper in order primary, secondary and
        // tertiary. A null label hides both its text and its icon.
        bindLabelAndIcon(label1TextView, icon1ImageView, item.getPrimaryLabel());
        TextView label2TextView = binding.label2TextView;
        ImageView icon2ImageView = binding.icon2ImageView;
        bindLabelAndIcon(label2TextView, icon2ImageView, item.getSecondaryLabel());
        TextView label3TextView = binding.label3TextView;
        ImageView icon3ImageView = binding.icon3ImageView;
        bindLabelAndIcon(label3TextView, icon3ImageView, item.getTertiaryLabel());
        // A missing bottom icon is replaced with the shared empty icon, so the rotation and
        // padding getters below always have an object to read.
        TileItem.TileIcon bottomIcon = item.getBottomIcon();
        if (bottomIcon == null) {
            bottomIcon = TileItem.TileIcon.Companion.getEmpty();
        }
        TileItem.TileIcon tileIcon = bottomIcon;
        // A tinted drawable is built only when there is an icon resource. Otherwise
        // bottomIconDrawable is null, which clears the image and hides the view below.
        Drawable bottomIconDrawable = tileIcon.getIconRes() != null ? DrawableKt2.tintDrawable$default(context, tileIcon.getIconRes().intValue(), tileIcon.getIconColorRes(), null, 4, null) : null;
        // Rotation and padding are set whether or not a drawable exists, so the view keeps no
        // values from an earlier item.
        binding.iconBottomImageView.setRotation(tileIcon.getIconRotation());
        binding.iconBottomImageView.setImageDrawable(bottomIconDrawable);
        ImageView iconBottomImageView = binding.iconBottomImageView;
        // Visibility comes from the drawable alone: no icon resource gives GONE.
        iconBottomImageView.setVisibility(bottomIconDrawable != null ? View.VISIBLE : View.GONE);
        // The padding resource is read even when the icon is hidden, so it must still name a valid
        // dimension.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(tileIcon.getIconPaddingRes());
        binding.iconBottomImageView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        // The start icon follows the same steps as the bottom icon: null is replaced by the empty
        // icon, a tinted drawable is built only for a set resource, and the view is hidden when
        // there is none.
        TileItem.TileIcon startIcon = item.getStartIcon();
        TileItem.TileIcon tileIcon2 = startIcon == null ? TileItem.TileIcon.Companion.getEmpty() : startIcon;
        Drawable startIconDrawable = tileIcon2.getIconRes() != null ? DrawableKt2.tintDrawable$default(context, tileIcon2.getIconRes().intValue(), tileIcon2.getIconColorRes(), null, 4, null) : null;
        binding.iconStartImageView.setRotation(tileIcon2.getIconRotation());
        binding.iconStartImageView.setImageDrawable(startIconDrawable);
        ImageView iconStartImageView = binding.iconStartImageView;
        iconStartImageView.setVisibility(startIconDrawable != null ? View.VISIBLE : View.GONE);
        // Separate padding from the bottom icon's, read from the start icon's own padding
        // resource.
        int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(tileIcon2.getIconPaddingRes());
        binding.iconStartImageView.setPadding(dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2);
    }

    /**
     * Click handler for the content area. It reads the delegate's listener at click time, so a
     * listener set after binding is used, and a null one makes the click do nothing.
     */
    private static void handleClick(TileFastItemDelegate delegate, TileItem item, View view) {
        ItemListener itemListener = delegate.listener;
        if (itemListener != null) {
            itemListener.onItemClick(item);
        }
    }

    /**
     * Long-click handler. It returns the listener's answer, and false when there is no listener.
     * False tells the view that the long press was not consumed.
     */
    private static boolean handleLongClick(TileFastItemDelegate delegate, TileItem item, View view) {
        ItemListener itemListener = delegate.listener;
        if (itemListener != null) {
            return itemListener.onItemLongClick(item);
        }
        return false;
    }

    /**
     * Does nothing on unbind: the click handlers and views keep their last values until the next
     * bindItem replaces them.
     */
    @Override
    public void unbindItem(Context context, StatsCardBinding binding, TileItem item) {
    }

    /**
     * Uses the tile kind's ordinal as the id, so all items of one kind share an id and each kind
     * is expected to appear at most once in a list. Example: the first constant in TileKind gives
     * id 0. Reordering the enum changes every id.
     */
    @Override
    public Long getItemId(TileItem item) {
        return Long.valueOf(item.getType().ordinal());
    }

    // Each tile kind only compares the label values it actually displays.
    @Override
    public boolean areContentsTheSame(FastItemAdapter.FastItemWrapper<TileItem, StatsCardBinding> oldItem, FastItemAdapter.FastItemWrapper<TileItem, StatsCardBinding> newItem) {
        // Starts false and is set true only when every checked field in the chosen case matches.
        // Each case returns right after its checks.
        boolean same = false;
        // Items of different kinds are never the same. After this check only the new item's kind
        // is needed to choose a case.
        if (newItem.getItem().getType() != oldItem.getItem().getType()) {
            return false;
        }
        TileItem.TileKind type = newItem.getItem().getType();
        switch (type) {
            // Compares the plain text of the primary and secondary labels. Example: primary "12
            // km" on both and secondary changing from "3 h" to "4 h" gives false.
            case ROUTE_DISTANCE: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            case ROUTE_DURATION: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Compares the spannable labels, not plain text, with Objects.equals. The result
            // therefore follows the Spannable class's own equals.
            case ROUTE_ALTITUDES: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                Spannable newPrimarySpannable = newPrimary != null ? newPrimary.getLabelSpannable() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimarySpannable, oldPrimary != null ? oldPrimary.getLabelSpannable() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    Spannable newSecondarySpannable = newSecondary != null ? newSecondary.getLabelSpannable() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondarySpannable, oldSecondary != null ? oldSecondary.getLabelSpannable() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Checks three text fields; all of primary, secondary and tertiary must match for
            // true.
            case ROUTE_COORDINATES: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        TileItem.TileLabel newTertiary = newItem.getItem().getTertiaryLabel();
                        String newTertiaryText = newTertiary != null ? newTertiary.getLabelText() : null;
                        TileItem.TileLabel oldTertiary = oldItem.getItem().getTertiaryLabel();
                        if (Objects.equals(newTertiaryText, oldTertiary != null ? oldTertiary.getLabelText() : null)) {
                            same = true;
                        }
                    }
                }
                return same;
            }
            // Same checks as ROUTE_ALTITUDES: the primary and secondary spannables.
            case ROUTE_ALTITUDES_CURVE: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                Spannable newPrimarySpannable = newPrimary != null ? newPrimary.getLabelSpannable() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimarySpannable, oldPrimary != null ? oldPrimary.getLabelSpannable() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    Spannable newSecondarySpannable = newSecondary != null ? newSecondary.getLabelSpannable() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondarySpannable, oldSecondary != null ? oldSecondary.getLabelSpannable() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Checks the primary label's resource id and then its plain text; the secondary and
            // tertiary rows are not compared. Example: same resource id but text "20" against "21"
            // gives false.
            case BIKE_RECORD_SPEED: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                Integer newPrimaryRes = newPrimary != null ? newPrimary.getLabelRes() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryRes, oldPrimary != null ? oldPrimary.getLabelRes() : null)) {
                    // Fetches the same primary label again to compare its text field in the second
                    // test.
                    TileItem.TileLabel newPrimary2 = newItem.getItem().getPrimaryLabel();
                    String newPrimaryText = newPrimary2 != null ? newPrimary2.getLabelText() : null;
                    TileItem.TileLabel oldPrimary2 = oldItem.getItem().getPrimaryLabel();
                    if (Objects.equals(newPrimaryText, oldPrimary2 != null ? oldPrimary2.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Same primary resource-and-text check as BIKE_RECORD_SPEED.
            case BIKE_RECORD_COMPASS: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                Integer newPrimaryRes = newPrimary != null ? newPrimary.getLabelRes() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryRes, oldPrimary != null ? oldPrimary.getLabelRes() : null)) {
                    TileItem.TileLabel newPrimary2 = newItem.getItem().getPrimaryLabel();
                    String newPrimaryText = newPrimary2 != null ? newPrimary2.getLabelText() : null;
                    TileItem.TileLabel oldPrimary2 = oldItem.getItem().getPrimaryLabel();
                    if (Objects.equals(newPrimaryText, oldPrimary2 != null ? oldPrimary2.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Again the primary label only, by resource id and text.
            case BIKE_RECORD_DURATION: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                Integer newPrimaryRes = newPrimary != null ? newPrimary.getLabelRes() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryRes, oldPrimary != null ? oldPrimary.getLabelRes() : null)) {
                    TileItem.TileLabel newPrimary2 = newItem.getItem().getPrimaryLabel();
                    String newPrimaryText = newPrimary2 != null ? newPrimary2.getLabelText() : null;
                    TileItem.TileLabel oldPrimary2 = oldItem.getItem().getPrimaryLabel();
                    if (Objects.equals(newPrimaryText, oldPrimary2 != null ? oldPrimary2.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Three plain-text comparisons, same as ROUTE_COORDINATES.
            case COORDINATES: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        TileItem.TileLabel newTertiary = newItem.getItem().getTertiaryLabel();
                        String newTertiaryText = newTertiary != null ? newTertiary.getLabelText() : null;
                        TileItem.TileLabel oldTertiary = oldItem.getItem().getTertiaryLabel();
                        if (Objects.equals(newTertiaryText, oldTertiary != null ? oldTertiary.getLabelText() : null)) {
                            same = true;
                        }
                    }
                }
                return same;
            }
            // Only the primary text is compared, so a change in the secondary or tertiary row
            // alone still returns true.
            case ALTITUDE: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                return Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null);
            }
            case AZIMUTH: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                return Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null);
            }
            // Primary and secondary text must both match.
            case PRECISIONS: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Primary text only.
            case SPEED: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                return Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null);
            }
            // Compares the primary resource id, then the secondary resource id and text; the
            // primary label's plain text is not checked. Example: same ids and secondary text "5
            // min" on both gives true even if the primary text differs.
            case LAST_UPDATE: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                Integer newPrimaryRes = newPrimary != null ? newPrimary.getLabelRes() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryRes, oldPrimary != null ? oldPrimary.getLabelRes() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    Integer newSecondaryRes = newSecondary != null ? newSecondary.getLabelRes() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryRes, oldSecondary != null ? oldSecondary.getLabelRes() : null)) {
                        TileItem.TileLabel newSecondary2 = newItem.getItem().getSecondaryLabel();
                        String newSecondaryText = newSecondary2 != null ? newSecondary2.getLabelText() : null;
                        TileItem.TileLabel oldSecondary2 = oldItem.getItem().getSecondaryLabel();
                        if (Objects.equals(newSecondaryText, oldSecondary2 != null ? oldSecondary2.getLabelText() : null)) {
                            same = true;
                        }
                    }
                }
                return same;
            }
            // Compares the primary text and the secondary label's icon resource, not its text. A
            // changed secondary icon gives false, while changed secondary text alone gives true.
            case DOWNLOAD_MAP: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    Integer newSecondaryIconRes = newSecondary != null ? newSecondary.getLabelIconRes() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryIconRes, oldSecondary != null ? oldSecondary.getLabelIconRes() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Primary and secondary text.
            case ALTITUDES_CURVE: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Primary text only.
            case GO_TO_START: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                return Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null);
            }
            // Primary text only.
            case DISTANCE: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                return Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null);
            }
            // Primary text only.
            case DURATION: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                return Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null);
            }
            // Primary and secondary text.
            case ALTITUDES: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Primary text only.
            case LOCOMOTION: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                return Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null);
            }
            // Primary text only.
            case LEVEL: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                return Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null);
            }
            // All three label texts must match.
            case HIKE_RECORD_DISTANCE_AND_SPEED: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        TileItem.TileLabel newTertiary = newItem.getItem().getTertiaryLabel();
                        String newTertiaryText = newTertiary != null ? newTertiary.getLabelText() : null;
                        TileItem.TileLabel oldTertiary = oldItem.getItem().getTertiaryLabel();
                        if (Objects.equals(newTertiaryText, oldTertiary != null ? oldTertiary.getLabelText() : null)) {
                            same = true;
                        }
                    }
                }
                return same;
            }
            // Primary and secondary text.
            case HIKE_RECORD_DURATION: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Primary and secondary text.
            case HIKE_RECORD_ALTITUDE_POS: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Primary and secondary text.
            case HIKE_RECORD_ALTITUDE_NEG: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // All three label texts must match.
            case HIKE_RECORD_COORDINATES: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        TileItem.TileLabel newTertiary = newItem.getItem().getTertiaryLabel();
                        String newTertiaryText = newTertiary != null ? newTertiary.getLabelText() : null;
                        TileItem.TileLabel oldTertiary = oldItem.getItem().getTertiaryLabel();
                        if (Objects.equals(newTertiaryText, oldTertiary != null ? oldTertiary.getLabelText() : null)) {
                            same = true;
                        }
                    }
                }
                return same;
            }
            // Primary and secondary text.
            case HIKE_RECORD_ALTITUDE_CURVE_POS: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Primary and secondary text.
            case HIKE_RECORD_ALTITUDE_CURVE_NEG: {
                TileItem.TileLabel newPrimary = newItem.getItem().getPrimaryLabel();
                String newPrimaryText = newPrimary != null ? newPrimary.getLabelText() : null;
                TileItem.TileLabel oldPrimary = oldItem.getItem().getPrimaryLabel();
                if (Objects.equals(newPrimaryText, oldPrimary != null ? oldPrimary.getLabelText() : null)) {
                    TileItem.TileLabel newSecondary = newItem.getItem().getSecondaryLabel();
                    String newSecondaryText = newSecondary != null ? newSecondary.getLabelText() : null;
                    TileItem.TileLabel oldSecondary = oldItem.getItem().getSecondaryLabel();
                    if (Objects.equals(newSecondaryText, oldSecondary != null ? oldSecondary.getLabelText() : null)) {
                        same = true;
                    }
                }
                return same;
            }
            // Any kind without a case here is always reported as changed, so the adapter is told
            // to rebind it on every update.
            default:
                return false;
        }
    }

    /**
     * Replaces the listener, and null is accepted. Cards bound earlier use the new one at their
     * next click, because the handlers read this field when they fire.
     */
    public final void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for taps on a tile's content area. Each receives the item that was bound to the
     * card.
     */
    public interface ItemListener {
        void onItemClick(TileItem item);

        /**
         * The return value goes straight back to the view's long-click handling: true marks the
         * long press as consumed.
         */
        boolean onItemLongClick(TileItem item);

        /**
         * Static do-nothing versions of both callbacks: click does nothing and long click returns
         * false. An implementation can call them to get that behaviour.
         */
        final class DefaultImpls {
            /**
             * Ignores the click.
             */
            public static void onItemClick(ItemListener listener, TileItem item) {
            }

            /**
             * Reports the long press as not consumed.
             */
            public static boolean onItemLongClick(ItemListener listener, TileItem item) {
                return false;
            }
        }
    }
}
