/*
 * Binds a Folder to an icon-and-text row: the name as the title, a subtitle with hike and
 * subfolder counts or a not-synchronized notice, and an icon picked from the folder's app id.
 * Tapping the row reports the folder to an optional listener. Row ids combine the server id, or
 * the app id when there is none, with a hash of the name.
 */
package app.folder;

import app.databinding.IconTextBinding;
import app.export.IdHelper;
import app.fastitem.FastItemAdapter;
import app.extensions.ViewKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.Folder;
import org.velvetec.android.R;

public class FolderAdapter extends FastItemAdapter.ItemBinding<Folder, IconTextBinding> {
   private final FolderAdapter.FolderClickListener listener;

   public FolderAdapter(FolderAdapter.FolderClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void bindItem(Context context, IconTextBinding binding, Folder item, List<? extends Object> payloads) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      binding.titleText.setText(item.getName());
      TextView subtitle = binding.subtitleText;
      // Italic for folders not yet synchronized
      subtitle.setTypeface(null, item.getSynchronized() || item.getAppId() < 0L ? 0 : 2);
      String subtitleText;
      // Same test as the italic style above: a folder with a negative app id never gets the
      // not-synchronized text, even when getSynchronized is false.
      if (!item.getSynchronized() && item.getAppId() >= 0L) {
         subtitleText = context.getString(R.string.folder_not_synchronized);
         Intrinsics.checkNotNullExpressionValue(subtitleText, "getString(...)");
      } else {
         String hikesText;
         if (!item.getHikeIds().isEmpty()) {
            // A space follows the hike count so the subfolder count can be appended; with 3 hikes
            // and 2 subfolders both plural strings appear in that order, and with no hikes the
            // text starts straight with the subfolder count.
            StringBuilder builder = (new StringBuilder()).append(context.getResources().getQuantityString(R.plurals.folder_hikes_count, item.getHikeIds().size(), new Object[]{item.getHikeIds().size()})).append(' ');
            hikesText = builder.toString();
         } else {
            hikesText = "";
         }

         subtitleText = hikesText;
         if (!item.getSubFolders().isEmpty()) {
            String foldersText = context.getResources().getQuantityString(R.plurals.folder_subfolders_count, item.getSubFolders().size(), new Object[]{item.getSubFolders().size()});
            subtitleText = subtitleText + foldersText;
         }
      }

      subtitle.setText(subtitleText);
      CharSequence text = subtitle.getText();
      Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
      // A synchronized folder with no hikes and no subfolders ends with an empty subtitle, which
      // is hidden instead of leaving a blank line.
      if (text.length() == 0) {
         Intrinsics.checkNotNull(subtitle);
         ViewKt.makeGone(subtitle, 0, 1, null);
      } else {
         Intrinsics.checkNotNull(subtitle);
         ViewKt.makeVisible(subtitle, 0, 1, null);
      }

      // App id -1 gets the favourites icon, -3 tracks, -4 GPX; every other value, including other
      // negative ids, gets the plain folder icon.
      binding.icon.setImageResource(item.getAppId() == -1L ? R.drawable.ic_folder_favourites : (item.getAppId() == -3L ? R.drawable.ic_folder_tracks : (item.getAppId() == -4L ? R.drawable.ic_folder_gpx : R.drawable.ic_folder)));
      // Set on every bind, so the click reports the folder currently shown in this row.
      binding.getRoot().setOnClickListener(view -> {
         if (listener != null) {
            listener.onFolderClick(item);
         }
      });
   }

   @Override
   public IconTextBinding createItemBinding(LayoutInflater inflater, ViewGroup group) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      IconTextBinding binding = IconTextBinding.inflate(inflater, group, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public Long getItemId(Folder item) {
      Intrinsics.checkNotNullParameter(item, "item");
      Integer serverId = item.getServerId();
      // The int server id is widened to long; without one the app id is used instead.
      long itemId = serverId != null ? (long) serverId.intValue() : item.getAppId();
      String name = item.getName();
      if (name != null) {
         IdHelper.IdGenerator generator = IdHelper.IdGenerator;
         // The name hash is added to the base id, for example server id 42 gives 42 plus the hash;
         // a null name leaves the base id as it is.
         itemId = itemId + generator.hashString(name);
      }

      return itemId;
   }

   @Override
   public void unbindItem(Context context, IconTextBinding binding, Folder item) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(item, "item");
   }

   public interface FolderClickListener {
      void onFolderClick(Folder folder);
   }
}
