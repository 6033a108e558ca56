/*
 * Callback that receives a RecordMapFragment through onRecordMap.
 */
package org.velvetec.android.ui.map;

public interface RecordMapCallback {

    void onRecordMap(RecordMapFragment mapFragment);
}
