/*
 * Immutable list item holding one non-null action mode, with equality, hash and string form all
 * taken from that mode alone.
 */
package app.folder;

import app.fastitem.FastItemAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FolderActionsItem implements FastItemAdapter.ItemModel {
   private final FolderActionsAdapter.FolderActionMode mode;

   public FolderActionsItem(FolderActionsAdapter.FolderActionMode mode) {
      Intrinsics.checkNotNullParameter(mode, "mode");
      this.mode = mode;
   }

   public final FolderActionsAdapter.FolderActionMode getMode() {
      return this.mode;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FolderActionsItem)) {
         return false;
      } else {
         FolderActionsItem otherItem = (FolderActionsItem) other;
         // Enum constants are singletons, so reference comparison is enough.
         return this.mode == otherItem.mode;
      }
   }

   @Override
   public int hashCode() {
      return this.mode.hashCode();
   }

   @Override
   public String toString() {
      return "FolderActionsItem(mode=" + this.mode + ')';
   }
}
