package org.velvetec.android.ui.record3.tabs;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import org.velvetec.android.data.entities.HikePoint;

/**
 * Comparator used to sort hike points on their distance from the user
 */
public final class DistanceComparator<T> implements Comparator {
    /**
     * Sorts ascending by distanceFromUser. compareValues places a null distance before any number.
     */
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((HikePoint)a).distanceFromUser, ((HikePoint)b).distanceFromUser);
    }
}
