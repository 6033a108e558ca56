/*
 * Carries the arguments of the hike details tabs screen in a map keyed by name, and converts them
 * to and from an Android Bundle. fromBundle puts every key into the map: missing ids become -99, a
 * missing isParentHike becomes false and a missing task becomes null. The builder instead stores
 * only the keys whose setters were called. getHikeAppId, getHikeServerId and isParentHike unbox
 * straight from the map, so they need their keys present. getTask and getShowCancelButton return
 * null and false for missing keys. toBundle writes every key and fills gaps with the fromBundle
 * defaults.
 */
package org.velvetec.android.ui.details;

import android.os.Bundle;

import java.util.HashMap;

public class HikeDetailsTabsFragmentArgs
{
    /**
     * A raw map from argument name to boxed value. task may be present with a null value, so
     * containsKey and get answer different questions.
     */
    private final HashMap values;

    public static HikeDetailsTabsFragmentArgs fromBundle(Bundle bundle)
    {
        HikeDetailsTabsFragmentArgs args = new HikeDetailsTabsFragmentArgs();
        // Setting the class loader first lets the bundle unparcel its contents using this app's
        // classes.
        bundle.setClassLoader(HikeDetailsTabsFragmentArgs.class.getClassLoader());
        // Every key gets an entry whether or not the bundle has it. This means each getter can
        // unbox its value on args made by fromBundle.
        if (bundle.containsKey("hikeAppId")) {
            int intVal = bundle.getInt("hikeAppId");
            args.values.put("hikeAppId", intVal);
        } else {
            args.values.put("hikeAppId", -99);
        }
        if (bundle.containsKey("hikeServerId")) {
            int intVal2 = bundle.getInt("hikeServerId");
            args.values.put("hikeServerId", intVal2);
        } else {
            args.values.put("hikeServerId", -99);
        }
        if (bundle.containsKey("isParentHike")) {
            boolean booleanVal = bundle.getBoolean("isParentHike");
            args.values.put("isParentHike", booleanVal);
        } else {
            args.values.put("isParentHike",  false);
        }
        if (bundle.containsKey("task")) {
            String stringVal = bundle.getString("task");
            args.values.put("task", stringVal);
        } else {
            args.values.put("task", null);
        }
        // showCancelButton has no containsKey branch because getBoolean with a false default gives
        // the same result in one call.
        args.values.put("showCancelButton", bundle.getBoolean("showCancelButton", false));
        return args;
    }

    private HikeDetailsTabsFragmentArgs()
    {
        // Starts empty, and fromBundle fills it straight after.
        values = new HashMap();
    }

    @SuppressWarnings("unchecked")
    private HikeDetailsTabsFragmentArgs(HashMap values)
    {
        // Copies the builder's entries, so later setter calls on the builder do not change args
        // that were already built.
        this.values = new HashMap();
        this.values.putAll(values);
    }

    @SuppressWarnings("unchecked")
    public int getHikeAppId()
    {
        // The cast unboxes a stored Integer, so the key must be present with a non-null value.
        // Args from fromBundle always meet this.
        return (int)values.get("hikeAppId");
    }

    @SuppressWarnings("unchecked")
    public int getHikeServerId()
    {
        return (int)values.get("hikeServerId");
    }

    @SuppressWarnings("unchecked")
    public boolean isParentHike()
    {
        return (boolean)values.get("isParentHike");
    }

    @SuppressWarnings("unchecked")
    public String getTask()
    {
        // Returns null both when the key is absent and when task was stored as null.
        return (String)values.get("task");
    }

    /**
     * Whether the loading view offers a cancel button; false unless the bundle says otherwise.
     */
    public boolean getShowCancelButton()
    {
        // Comparing through Boolean.TRUE turns a missing key or a null value into false instead of
        // failing on unboxing.
        return Boolean.TRUE.equals(values.get("showCancelButton"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        HikeDetailsTabsFragmentArgs that = (HikeDetailsTabsFragmentArgs) obj;
        // Key presence is compared before the value. So args lacking a key never equal args that
        // hold it, even if the held value is the default.
        if (this.values.containsKey("hikeAppId") != that.values.containsKey("hikeAppId")) {
            return false;
        }
        if (getHikeAppId() != that.getHikeAppId()) {
            return false;
        }
        if (this.values.containsKey("hikeServerId") != that.values.containsKey("hikeServerId")) {
            return false;
        }
        if (getHikeServerId() != that.getHikeServerId()) {
            return false;
        }
        if (this.values.containsKey("isParentHike") != that.values.containsKey("isParentHike")) {
            return false;
        }
        if (isParentHike() != that.isParentHike()) {
            return false;
        }
        if (this.values.containsKey("task") != that.values.containsKey("task")) {
            return false;
        }
        // Null-aware comparison: two null tasks are equal, while a null task and a non-null task
        // are not.
        if (getTask() != null ? !getTask().equals(that.getTask()) : that.getTask() != null) {
            return false;
        }
        // No presence check is made here because the getter already turns a missing
        // showCancelButton into false.
        if (getShowCancelButton() != that.getShowCancelButton()) {
            return false;
        }
        return true;
    }

    /**
     * Always writes all five keys and fills absent ones with the fromBundle defaults.
     * fromBundle(toBundle()) therefore yields args with every key present.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle()
    {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("hikeAppId")) {
            // The casts in this method unbox the stored values, so a key that is present must hold
            // a non-null value of its expected type.
            int hikeAppId = (Integer) this.values.get("hikeAppId");
            bundle.putInt("hikeAppId", hikeAppId);
        } else {
            bundle.putInt("hikeAppId", -99);
        }
        if (this.values.containsKey("hikeServerId")) {
            int hikeServerId = (Integer) this.values.get("hikeServerId");
            bundle.putInt("hikeServerId", hikeServerId);
        } else {
            bundle.putInt("hikeServerId", -99);
        }
        if (this.values.containsKey("isParentHike")) {
            boolean isParentHike = (Boolean) this.values.get("isParentHike");
            bundle.putBoolean("isParentHike", isParentHike);
        } else {
            bundle.putBoolean("isParentHike", false);
        }
        if (this.values.containsKey("task")) {
            String task = (String) this.values.get("task");
            bundle.putString("task", task);
        } else {
            // putString with null still creates the key, so fromBundle later sees task as present
            // with a null value.
            bundle.putString("task", null);
        }
        // Uses the getter rather than the map, so a missing or null value is written as false.
        bundle.putBoolean("showCancelButton", getShowCancelButton());
        return bundle;
    }

    @Override
    public int hashCode()
    {
        int result = 1;
        // Uses the usual multiply-by-31 hash over the same five values that equals compares, so
        // equal args get equal hashes. For all-default args (-99, -99, false, null, false) it runs
        // 1 → -68 → -2207 → -68417 → -2120927 → -65748737.
        result = 31 * result + getHikeAppId();
        result = 31 * result + getHikeServerId();
        result = 31 * result + (isParentHike() ? 1 : 0);
        result = 31 * result + (getTask() != null ? getTask().hashCode() : 0);
        result = 31 * result + (getShowCancelButton() ? 1 : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString()
    {
        // showCancelButton is not printed, so two args that differ only in it give the same
        // string.
        return "HikeDetailsTabsFragmentArgs{" +
                "hikeAppId=" + getHikeAppId() +
                ", hikeServerId=" + getHikeServerId() +
                ", isParentHike=" + isParentHike() +
                ", task=" + getTask() +
                "}";
    }

    /**
     * Collects only the keys whose setters were called. It has no setter for showCancelButton, so
     * built args always report false for it.
     */
    public static class HikeDetailsTabsFragmentArgsBuilder
    {
        private final HashMap values;

        public HikeDetailsTabsFragmentArgsBuilder()
        {
            this.values = new HashMap();
        }

        public HikeDetailsTabsFragmentArgs build()
        {
            // The private constructor copies this map, so the same builder can be changed and
            // built again without affecting earlier results.
            return new HikeDetailsTabsFragmentArgs(values);
        }

        public HikeDetailsTabsFragmentArgsBuilder setHikeAppId(int hikeAppId)
        {
            this.values.put("hikeAppId", hikeAppId);
            return this;
        }

        public HikeDetailsTabsFragmentArgsBuilder setHikeServerId(int hikeServerId)
        {
            this.values.put("hikeServerId", hikeServerId);
            return this;
        }

        public HikeDetailsTabsFragmentArgsBuilder setParentHike(boolean isParentHike)
        {
            this.values.put("isParentHike", isParentHike);
            return this;
        }

        public HikeDetailsTabsFragmentArgsBuilder setTask(String task)
        {
            this.values.put("task", task);
            return this;
        }
    }

    /** The builder under the name most callers use. */
    public static final class Builder extends HikeDetailsTabsFragmentArgsBuilder
    {
    }
}
