/*
 * Orders comments newest first by comparing b's creation time against a's, so larger times sort
 * earlier in ascending sorts.
 */
package app.nearby;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import org.velvetec.android.data.entities.report.Comment;

public final class ReportCommentComparator<T>
        implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Comment) b).getCreationTime(), ((Comment) a).getCreationTime());
    }
}
