/*
 * Binds a four-button row to a FolderActionsItem, showing only the buttons that fit the item's
 * mode and passing clicks to an optional listener. The mode's fixed negative identifier serves
 * both as the row's stable id and as its content-equality key. Every listener callback except
 * onAddClicked falls back to an empty default, so an implementer only has to handle add.
 */
package app.folder;

import app.databinding.FourButtonBinding;
import app.fastitem.FastItemAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public final class FolderActionsAdapter extends FastItemAdapter.ItemBinding<FolderActionsItem, FourButtonBinding> {
   /**
    * May be null; each click handler checks it, so with no listener the buttons do nothing.
    */
   private final FolderActionsAdapter.FolderActionsListener listener;

   public FolderActionsAdapter(FolderActionsAdapter.FolderActionsListener listener) {
      this.listener = listener;
   }

   @Override
   public boolean isContentEqual(FolderActionsItem oldItem, FolderActionsItem newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Only the mode identifier is compared, and the three modes have distinct identifiers
      // (-100001, -100002, -100003), so two items match exactly when their modes match.
      return oldItem.getMode().getIdentifier() == newItem.getMode().getIdentifier();
   }

   @Override
   public void bindItem(Context context, FourButtonBinding binding, FolderActionsItem item, List<? extends Object> payloads) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      // NEW shows only the fourth button (delete), EDITION shows the second, third and fourth
      // (move, rename, delete), and ADD shows only the first (add); each branch sets all four
      // buttons, so no visibility from an earlier bind is left on a reused binding.
      if (item.getMode() == FolderActionsAdapter.FolderActionMode.NEW) {
         binding.fourthButton.setVisibility(View.VISIBLE);
         binding.thirdButton.setVisibility(View.GONE);
         binding.secondButton.setVisibility(View.GONE);
         binding.firstButton.setVisibility(View.GONE);
      } else if (item.getMode() == FolderActionsAdapter.FolderActionMode.EDITION) {
         binding.fourthButton.setVisibility(View.VISIBLE);
         binding.thirdButton.setVisibility(View.VISIBLE);
         binding.secondButton.setVisibility(View.VISIBLE);
         binding.firstButton.setVisibility(View.GONE);
      } else if (item.getMode() == FolderActionsAdapter.FolderActionMode.ADD) {
         binding.fourthButton.setVisibility(View.GONE);
         binding.thirdButton.setVisibility(View.GONE);
         binding.secondButton.setVisibility(View.GONE);
         binding.firstButton.setVisibility(View.VISIBLE);
      }

      // Handlers are set again on every bind, so the delete handler always captures the item bound
      // last rather than one from an earlier bind.
      binding.thirdButton.setOnClickListener(view -> {
         if (listener != null) {
            listener.onRenameClicked();
         }
      });
      binding.fourthButton.setOnClickListener(view -> {
         if (listener != null) {
            listener.onDeleteClicked(item);
         }
      });
      binding.secondButton.setOnClickListener(view -> {
         if (listener != null) {
            listener.onMoveClicked();
         }
      });
      binding.firstButton.setOnClickListener(view -> {
         if (listener != null) {
            listener.onAddClicked();
         }
      });
   }

   @Override
   public FourButtonBinding createItemBinding(LayoutInflater inflater, ViewGroup group) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The parent is passed for layout parameters only; attaching is left to the list.
      FourButtonBinding binding = FourButtonBinding.inflate(inflater, group, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   public Long getItemId(FolderActionsItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Each mode yields its own negative id, for example EDITION gives -100002.
      return item.getMode().getIdentifier();
   }

   @Override
   public void unbindItem(Context context, FourButtonBinding binding, FolderActionsItem item) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(item, "item");
   }

   public interface FolderActionsListener {
      void onAddClicked();

      /**
       * Delegates to an empty static method, so a listener that does not override this ignores
       * delete clicks.
       */
      default void onDeleteClicked(FolderActionsItem item) {
         FolderActionsListenerDefaults.onDeleteClicked(this, item);
      }

      default void onMoveClicked() {
         FolderActionsListenerDefaults.onMoveClicked(this);
      }

      default void onRenameClicked() {
         FolderActionsListenerDefaults.onRenameClicked(this);
      }

      // Empty default implementations for listener callbacks.
      final class FolderActionsListenerDefaults {
         public static void onDeleteClicked(FolderActionsAdapter.FolderActionsListener listener, FolderActionsItem item) {
         }

         public static void onMoveClicked(FolderActionsAdapter.FolderActionsListener listener) {
         }

         public static void onRenameClicked(FolderActionsAdapter.FolderActionsListener listener) {
         }
      }
   }

   /**
    * Each mode carries a fixed negative identifier used for item ids and content comparison.
    */
   public static enum FolderActionMode {
      NEW(-100001L),
      EDITION(-100002L),
      ADD(-100003L);

      /**
       * Built once from values() and handed out unchanged by getEntries.
       */
      private static final EnumEntries<FolderActionsAdapter.FolderActionMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

      private final long identifier;

      private FolderActionMode(long identifier) {
         this.identifier = identifier;
      }

      public final long getIdentifier() {
         return this.identifier;
      }

      public static EnumEntries<FolderActionsAdapter.FolderActionMode> getEntries() {
         return $ENTRIES;
      }
   }
}
