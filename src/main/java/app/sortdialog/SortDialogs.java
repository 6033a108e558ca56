/*
 * Shows single-choice dialogs for picking a sort order or a sort field and reports the pick
 * through SortListener. Each enum constant carries a string resource, and getLabels turns the
 * constants into labels in declaration order, so a row's position, the checked row and the enum
 * ordinal line up. A tap maps the tapped label back to its constant through fromLabel, calls the
 * listener when both are non-null, then closes the dialog.
 */
package app.sortdialog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import android.app.AlertDialog;
import android.content.Context;

import kotlin.collections.ArraysKt;
import org.velvetec.android.R;

public final class SortDialogs {

    public static final class SortDialogsCompanion {

        public final void showSortOrderDialog(final Context context, SortOrder selected, SortListener listener) {
            final String[] items = SortOrder.Companion.getLabels(context);
            // The preselected row is the constant's ordinal, which holds only because labels are
            // listed in declaration order.
            int checkedItem = selected.ordinal();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.sort_order_dialog_title);
            builder.setSingleChoiceItems(items, checkedItem, (dialog, which) -> {
                SortOrder.SortOrderCompanion companion = SortOrder.Companion;
                // The row is mapped back by its text, not by which; if two constants had the same
                // localized text, both would resolve to the first.
                String label = items[which];

                SortOrder sort = companion.fromLabel(context, label);
                // With a null listener, the dialog still closes but reports nothing.
                if (sort != null && listener != null) {
                    listener.onSortOrderSelected(sort);
                }
                dialog.dismiss();
            });
            builder.show();
        }

        public final void showSortFieldDialog(final Context context, SortField selected, SortListener listener) {
            final String[] items = SortField.Companion.getLabels(context);
            int checkedItem = selected.ordinal();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.sort_field_dialog_title);
            builder.setSingleChoiceItems(items, checkedItem, (dialog, which) -> {
                SortField.SortFieldCompanion companion = SortField.Companion;
                String label = items[which];

                SortField sort = companion.fromLabel(context, label);
                if (sort != null && listener != null) {
                    listener.onSortFieldSelected(sort);
                }
                dialog.dismiss();
            });
            builder.show();
        }

        private SortDialogsCompanion() { }
    }

    public static final SortDialogsCompanion Companion = new SortDialogsCompanion();

    public enum SortOrder {
        INCREASING(R.string.folder_sort_order_increasing),
        DECREASING(R.string.folder_sort_order_decreasing);

        /**
         * String resource id of the label shown for this constant.
         */
        private final int textRes;

        /**
         * Built once when the enum class is initialized, over a values() array.
         */
        private final static EnumEntries<SortOrder> ENTRIES = EnumEntriesKt.enumEntries(values());

        public final int getTextRes() {
            return this.textRes;
        }

        public static final class SortOrderCompanion {

            public final String[] getLabels(Context context) {
                // values() returns a new array on each call, always in declaration order, which
                // keeps the labels aligned with the ordinals.
                int size = SortOrder.values().length;
                String[] labels = new String[size];

                for (int i = 0; i < size; i++) { // order is important here
                    SortOrder sortOrder = SortOrder.values()[i];
                    labels[i] = context.getString(sortOrder.getTextRes());
                }
                return labels;
            }

            public final SortOrder fromLabel(Context context, String text) {
                // Text that is not a label gives index -1, and getOrNull turns -1 into null, so
                // callers must handle a null result.
                int index = ArraysKt.indexOf(getLabels(context), text);
                return ArraysKt.getOrNull(SortOrder.values(), index);
            }

            private SortOrderCompanion() {
            }
        }

        private SortOrder(int textRes) {
            this.textRes = textRes;
        }

        public static EnumEntries<SortOrder> getEntries() {
            return ENTRIES;
        }

        public static final SortOrderCompanion Companion = new SortOrderCompanion();
    }

    public enum SortField {
        CREATED_DATE(R.string.folder_sort_field_created),
        UPDATED_DATE(R.string.folder_sort_field_updated),
        TITLE(R.string.folder_sort_field_title),
        CITY(R.string.folder_sort_field_city),
        DISTANCE(R.string.folder_sort_field_distance),
        VERTICAL_GAIN(R.string.folder_sort_field_vertical_gain);

        private final int textRes;

        public final int getTextRes() {
            return this.textRes;
        }

        public static final class SortFieldCompanion {

            public final String[] getLabels(Context context) {
                // Same layout as SortOrder: label i belongs to the constant with ordinal i.
                int size = values().length;
                String[] labels = new String[size];

                for (int i = 0; i < size; i++) { // order is important here
                    SortField sortField = values()[i];
                    labels[i] = context.getString(sortField.getTextRes());
                }
                return labels;
            }

            public final SortField fromLabel(Context context, String text) {
                // Every label is rebuilt from resources on each lookup, so the match uses the
                // context's current language.
                int index = ArraysKt.indexOf(getLabels(context), text);
                return ArraysKt.getOrNull(values(), index);
            }

            private SortFieldCompanion() {
            }
        }

        private SortField(int textRes) {
            this.textRes = textRes;
        }

        /**
         * Enum static fields initialize after the constants, so values() already holds all six
         * here.
         */
        private final static EnumEntries<SortField> ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<SortField> getEntries() {
            return ENTRIES;
        }

        public static final SortFieldCompanion Companion = new SortFieldCompanion();
    }



    /**
     * Implementers get both callbacks, but each dialog calls only the one matching its type.
     */
    public interface SortListener {
        void onSortOrderSelected(SortOrder sortOrder);
        void onSortFieldSelected(SortField sortField);
    }
}
