/*
 * A rounded card that shows one hike through an inflated item layout and reports taps on its
 * button to an optional listener. bindHike stores the hike and fills the inner item view, and
 * onClick later passes that stored hike to the listener together with the card itself.
 * createLayoutParams builds parameters for placing the card along the bottom of a RelativeLayout
 * parent.
 */
package org.velvetec.android.ui.views;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.DimensionUtils;

import app.databinding.HikeItemLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;

public final class HikeCardView extends CardView implements View.OnClickListener {
   private HikeClickListener listener;

   private final HikeItemLayoutBinding binding;

   private Hike hike;

   public HikeCardView(Context context) {
      // Mask 6 sets bits 2 and 4, so the masked constructor replaces attrs with null and
      // defStyleAttr with R.style.Widget_App_HikeCard. The null passed here for attrs is therefore
      // ignored.
      this(context, null, 0, 6, null);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public final RelativeLayout.LayoutParams createLayoutParams() {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      int margin = DimensionUtils.dpToPx(this.getContext(), 16);
      // The bottom margin is two and a half times the side margin, truncated toward zero. For
      // example, a 45 px margin gives 112.5, which is stored as 112.
      int bottom = ((int) ((double) margin * 2.5D));
      params.setMargins(margin, margin, margin, bottom);
      return params;
   }

   public final void bindHike(Hike hike) {
      Intrinsics.checkNotNullParameter(hike, "hike");
      // Kept so that onClick can hand the same hike to the listener; until bindHike runs, the
      // listener receives null.
      this.hike = hike;
      HikeItemView.bindHikeWithDefaults(this.binding.hikeItem, hike, false, false, false, false, null, null, 122, null);
   }

   public final HikeClickListener getListener() {
      return this.listener;
   }

   @Override
   public void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      // Only the inner button has this view registered as its click listener, and when no listener
      // is set the tap is dropped.
      HikeClickListener clickListener = this.listener;
      if (clickListener != null) {
         Intrinsics.checkNotNull(clickListener);
         clickListener.onHikeClick(this, this.hike);
      }

   }

   public final void setListener(HikeClickListener listener) {
      this.listener = listener;
   }

   public HikeCardView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      HikeItemLayoutBinding binding = HikeItemLayoutBinding.inflate(LayoutInflater.from(context), this, true);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      this.binding = binding;
      this.setRadius(DimensionUtils.dpToPx(context, 12));
      this.setCardBackgroundColor(ContextCompat.getColor(context, R.color.hike_card_background));
      this.binding.button.setOnClickListener((OnClickListener)this);
   }

   /** Applies default arguments selected by the bits of {@code mask}. */
   public HikeCardView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.style.Widget_App_HikeCard : defStyleAttr);
   }

   public interface HikeClickListener {
      void onHikeClick(HikeCardView view, Hike hike);
   }
}
