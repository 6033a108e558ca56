/*
 * Immutable list item holding one string resource id, with equality, hash and string form taken
 * from that id alone.
 */
package app.folder;

import app.fastitem.FastItemAdapter;

public final class FolderInfoItem implements FastItemAdapter.ItemModel {
   private final int resId;

   public FolderInfoItem(int resId) {
      this.resId = resId;
   }

   public final int getResId() {
      return this.resId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FolderInfoItem)) {
         return false;
      } else {
         FolderInfoItem otherItem = (FolderInfoItem) other;
         return this.resId == otherItem.resId;
      }
   }

   @Override
   public int hashCode() {
      // Equal ids give equal hashes, matching equals.
      return Integer.hashCode(this.resId);
   }

   @Override
   public String toString() {
      return "FolderInfoItem(resId=" + this.resId + ')';
   }
}
