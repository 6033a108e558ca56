/*
 * Orders reports by getDistanceFromLatLng ascending through Kotlin compareValues, which puts null
 * distances before any number.
 */
package app.nearby;

import java.util.Comparator;

import org.velvetec.android.data.entities.report.Report;

import kotlin.comparisons.ComparisonsKt;

public final class DistanceComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((Report) t).getDistanceFromLatLng(), ((Report) t2).getDistanceFromLatLng());
    }
}
