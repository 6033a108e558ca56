/*
 * Sorting first computes an ascending result from the one field chosen by sortField, then negates
 * it when sortOrder is DECREASING. Because of that negation, hikes with a null text field come
 * first when ascending and last when descending.
 */
package app.sort;

import app.sortdialog.SortDialogs;

import java.util.Comparator;

import org.velvetec.android.data.entities.Hike;

/**
 * Orders the hikes of a folder by the field and direction chosen in the sort dialogs. Text fields
 * compare without case; a null text sorts first.
 */
public final class HikeComparator implements Comparator<Hike> {
    /**
     * Both settings are fixed at construction, so the ordering stays the same for the whole of one
     * sort.
     */
    private final SortDialogs.SortField sortField;
    private final SortDialogs.SortOrder sortOrder;

    public HikeComparator(SortDialogs.SortField sortField, SortDialogs.SortOrder sortOrder) {
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public int compare(Hike first, Hike second) {
        int result;
        // A null sortField makes this switch throw NullPointerException, so callers must always
        // pass a field.
        switch (sortField) {
            case UPDATED_DATE:
                result = Integer.compare(first.getVersionTimestamp(), second.getVersionTimestamp());
                break;
            case TITLE:
                result = compareText(first.getTitle(), second.getTitle());
                break;
            case CITY:
                result = compareText(first.getPlaceTitle(), second.getPlaceTitle());
                break;
            case DISTANCE:
                result = Integer.compare(first.getDistance(), second.getDistance());
                break;
            case VERTICAL_GAIN:
                result = Integer.compare(first.getPosElevation(), second.getPosElevation());
                break;
            case CREATED_DATE:
            // Any field not listed above falls back to the creation time.
            default:
                result = Integer.compare(first.getCreationTimestamp(), second.getCreationTimestamp());
                break;
        }
        // With creation times 5 and 9, the ascending result is -1; DECREASING turns it into 1, so
        // the hike created later comes first.
        return sortOrder == SortDialogs.SortOrder.DECREASING ? -result : result;
    }

    /**
     * Two nulls compare equal, so (null, "A") gives -1 and ("a", "A") gives 0.
     */
    private static int compareText(String first, String second) {
        if (first == null) {
            return second == null ? 0 : -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareToIgnoreCase(second);
    }
}
