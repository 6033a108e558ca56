/*
 * Binds a Hike to a HikeItemView, handing it the adapter's listener, four display flags and
 * steps-number settings on every bind. Construction follows the Kotlin default-argument pattern:
 * the no-argument form passes mask 127, which replaces all seven arguments with defaults (null
 * listener, all flags true, VISIBLE_IF_PARENT, null resource). The listener is the only mutable
 * state; a new one reaches each row only when that row is next bound. Row ids combine a local or
 * server id with a hash of the title.
 */
package app.hike;

import app.databinding.HikeItemViewBinding;
import app.export.IdHelper;
import app.fastitem.FastItemAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.ui.views.HikeItemView;

public final class HikeAdapter extends FastItemAdapter.ItemBinding<Hike, HikeItemViewBinding> {
   private final boolean showTitle;
   private final boolean showDistance;
   private final boolean showDuration;
   private final boolean showFavorite;
   private final HikeItemView.StepsNumberVisibility stepsNumberVisibility;
   private final Integer stepsNumberRes;
   private HikeAdapter.HikeAdapterListener listener;

   public HikeAdapter() {
      // 127 is binary 1111111, so every one of the seven arguments takes its default.
      this(null, false, false, false, false, null, null, 127, null);
   }

   @Override
   public boolean isContentEqual(Hike oldItem, Hike newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Only the title and favourite flag are compared; changes to any other hike field do not
      // count as a content change here.
      return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && oldItem.isFavorite() == newItem.isFavorite();
   }

   @Override
   public void bindItem(Context context, HikeItemViewBinding binding, Hike item, List<? extends Object> payloads) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      HikeItemView view = binding.hikeItem;
      view.setListener(this.listener);
      view.bindHike(item, this.showTitle, this.showDistance, this.showDuration, this.showFavorite, this.stepsNumberVisibility, this.stepsNumberRes);
   }

   @Override
   public HikeItemViewBinding createItemBinding(LayoutInflater inflater, ViewGroup group) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      HikeItemViewBinding binding = HikeItemViewBinding.inflate(inflater, group, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public Long getItemId(Hike item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // The local id is used when positive, else the server id when present and positive, else a
      // random long, so a hike with neither gets a different id on each call; the title hash is
      // then added, e.g. local id 5 gives 5 plus the hash.
      long itemId = item.getId() > 0 ? (long)item.getId() : (item.getServerId() != null && (long)item.getServerId() > 0L ? (long)item.getServerId() : IdHelper.IdGenerator.nextRandomLong());
      IdHelper.IdGenerator generator = IdHelper.IdGenerator;
      String title = item.getTitle();
      Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
      return itemId + generator.hashString(title);
   }

   public final void setListener(HikeAdapter.HikeAdapterListener listener) {
      this.listener = listener;
   }

   @Override
   public void unbindItem(Context context, HikeItemViewBinding binding, Hike item) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(item, "item");
   }

   // Each set bit of defaultsMask replaces the matching argument with its default value.
   public HikeAdapter(HikeAdapter.HikeAdapterListener listener, boolean showTitle, boolean showDistance, boolean showDuration, boolean showFavorite, HikeItemView.StepsNumberVisibility stepsNumberVisibility, Integer stepsNumberRes, int defaultsMask, DefaultConstructorMarker marker) {
      // Bit 1 is the listener, 2 to 16 the four flags, 32 the steps visibility and 64 the steps
      // resource; mask 96, for example, keeps the listener and flags but defaults both steps
      // settings.
      this((defaultsMask & 1) != 0 ? null : listener,
              (defaultsMask & 2) != 0 ? true : showTitle,
              (defaultsMask & 4) != 0 ? true : showDistance,
              (defaultsMask & 8) != 0 ? true : showDuration,
              (defaultsMask & 16) != 0 ? true : showFavorite,
              (defaultsMask & 32) != 0 ? HikeItemView.StepsNumberVisibility.VISIBLE_IF_PARENT : stepsNumberVisibility,
              (defaultsMask & 64) != 0 ? null : stepsNumberRes);
   }

   public HikeAdapter(HikeAdapter.HikeAdapterListener listener, boolean showTitle, boolean showDistance, boolean showDuration, boolean showFavorite, HikeItemView.StepsNumberVisibility hikeStepsNumberVisibility, Integer stepsNumberRes) {
      // Must be non-null; the defaults constructor supplies VISIBLE_IF_PARENT only when bit 32 is
      // set, so a null passed without that bit fails here.
      Intrinsics.checkNotNullParameter(hikeStepsNumberVisibility, "hikeStepsNumberVisibility");
      this.listener = listener;
      this.showTitle = showTitle;
      this.showDistance = showDistance;
      this.showDuration = showDuration;
      this.showFavorite = showFavorite;
      this.stepsNumberVisibility = hikeStepsNumberVisibility;
      this.stepsNumberRes = stepsNumberRes;
   }

   /**
    * Adds no methods; it is the type the adapter stores and passes to HikeItemView.setListener.
    */
   public interface HikeAdapterListener extends HikeItemView.HikeItemListener {
   }
}
