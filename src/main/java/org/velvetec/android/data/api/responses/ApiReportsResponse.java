/*
 * Gson fills this holder from the JSON, with no setters: reports maps each key, parsed as an
 * Integer, to an Item whose nested info and report objects become an Info and a Report. Callers
 * walk getReports and read the server id either from the key or from the Info.
 */
package org.velvetec.android.data.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import org.velvetec.android.data.entities.report.Report;

/**
 * The content of getReports / loadWazeReports: the active reports keyed by server id, each as
 * {"info": {"serverId": id}, "report": Report}.
 */
public final class ApiReportsResponse {
    /**
     * Stays null when the JSON has no reports field, and getReports hands that null on as it is.
     */
    @SerializedName("reports")
    private Map<Integer, Item> reports;

    public Map<Integer, Item> getReports() {
        return reports;
    }

    public static class Entry {
        @SerializedName("info")
        private Info info;
        @SerializedName("report")
        private Report report;

        public Info getInfo() {
            return info;
        }

        public Report getReport() {
            return report;
        }
    }

    public static class Item extends Entry {
        /**
         * The same Info object as getInfo.
         */
        public Info getKey() {
            return getInfo();
        }
    }

    public static final class Info {
        @SerializedName("serverId")
        private int serverId;

        public int getServerId() {
            return serverId;
        }

        /**
         * Also returns serverId, so getId and getServerId always agree.
         */
        public int getId() {
            return serverId;
        }
    }
}
