/*
 * Holds the four navigation arguments of the second download-map step, in a map keyed by argument
 * name: an int app id that defaults to -1, a map bounds and two strings. fromBundle fills every
 * key, using -1 or null when the bundle lacks one, and toBundle writes all four back under the
 * same keys. The Builder sets only the keys its setters receive. equals compares key presence as
 * well as values, while hashCode and toString use the getters alone.
 */
package org.velvetec.android.ui.offline.download;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.HashMap;

public class DownloadMapStep2FragmentArgs {
    /**
     * Only the private constructors assign this map. Each starts from a fresh HashMap, so
     * instances never share a map with a builder or with each other.
     */
    @NotNull
    private final HashMap arguments;

    @NonNull
    public static DownloadMapStep2FragmentArgs fromBundle(@NonNull Bundle bundle) {
        DownloadMapStep2FragmentArgs args = new DownloadMapStep2FragmentArgs();
        // Lets the bundle unmarshal the stored bounds with this class's loader before it is read
        // below.
        bundle.setClassLoader(DownloadMapStep2FragmentArgs.class.getClassLoader());
        if (bundle.containsKey("hikeAppId")) {
            int hikeAppId = bundle.getInt("hikeAppId");
            // Autoboxed to Integer, the type that getHikeAppId and toBundle unbox.
            args.arguments.put("hikeAppId", hikeAppId);
        } else {
            // A missing id falls back to -1, the same value getHikeAppId and toBundle use when no
            // id is stored.
            args.arguments.put("hikeAppId", -1);
        }

        String value;
        if (bundle.containsKey("latLngBounds")) {
            // The check depends on the bounds class alone, so it either passes on every call or
            // throws on every call, whatever the bundle holds.
            if (Parcelable.class.isAssignableFrom(LatLngBounds.class) || Serializable.class.isAssignableFrom(LatLngBounds.class)) {
                LatLngBounds bounds = (LatLngBounds)bundle.get("latLngBounds");
                args.arguments.put("latLngBounds", bounds);
            } else {
                value = LatLngBounds.class.getName();
                throw new UnsupportedOperationException(value + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key still stores null, so the key counts as present when equals compares
            // instances.
            args.arguments.put("latLngBounds", null);
        }

        if (bundle.containsKey("mapLayerLabel")) {
            value = bundle.getString("mapLayerLabel");
            args.arguments.put("mapLayerLabel", value);
        } else {
            args.arguments.put("mapLayerLabel", null);
        }

        if (bundle.containsKey("subscriptionEvent")) {
            value = bundle.getString("subscriptionEvent");
            args.arguments.put("subscriptionEvent", value);
        } else {
            args.arguments.put("subscriptionEvent", null);
        }

        return args;
    }

    public int getHikeAppId() {
        // Unboxes the stored Integer. fromBundle always stores one, either the bundle value or -1;
        // a Builder instance without one also reads as -1.
        Integer hikeAppId = (Integer) arguments.get("hikeAppId");
        return hikeAppId != null ? hikeAppId : -1;
    }

    @Nullable
    public LatLngBounds getLatLngBounds() {
        return (LatLngBounds) arguments.get("latLngBounds");
    }

    @Nullable
    public String getMapLayerLabel() {
        return (String) arguments.get("mapLayerLabel");
    }

    @Nullable
    public String getSubscriptionEvent() {
        return (String) arguments.get("subscriptionEvent");
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DownloadMapStep2FragmentArgs that = (DownloadMapStep2FragmentArgs)other;
            // A Builder instance without an id and a fromBundle instance whose bundle lacked one
            // both report -1, yet they differ here because only the latter holds the key.
            if (this.arguments.containsKey("hikeAppId") != that.arguments.containsKey("hikeAppId")) {
                return false;
            } else if (this.getHikeAppId() != that.getHikeAppId()) {
                return false;
            } else if (this.arguments.containsKey("latLngBounds") != that.arguments.containsKey("latLngBounds")) {
                return false;
            } else if (this.getLatLngBounds() != null ? !this.getLatLngBounds().equals(that.getLatLngBounds()) : that.getLatLngBounds() != null) {
                return false;
            } else if (this.arguments.containsKey("mapLayerLabel") != that.arguments.containsKey("mapLayerLabel")) {
                return false;
            } else if (this.getMapLayerLabel() != null ? !this.getMapLayerLabel().equals(that.getMapLayerLabel()) : that.getMapLayerLabel() != null) {
                return false;
            } else if (this.arguments.containsKey("subscriptionEvent") != that.arguments.containsKey("subscriptionEvent")) {
                return false;
            } else {
                return this.getSubscriptionEvent() != null ? this.getSubscriptionEvent().equals(that.getSubscriptionEvent()) : that.getSubscriptionEvent() == null;
            }
        } else {
            return false;
        }
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        String className;
        String value;
        if (this.arguments.containsKey("hikeAppId")) {
            // Values under this key come only from fromBundle or setHikeAppId, and both store a
            // non-null Integer, so the unboxing always has a number.
            int hikeAppId = (Integer)this.arguments.get("hikeAppId");
            bundle.putInt("hikeAppId", hikeAppId);
        } else {
            // Writes the same -1 default, so an id never set on the Builder reads back as -1 after
            // a bundle round trip.
            bundle.putInt("hikeAppId", -1);
        }

        LatLngBounds bounds;
        if (this.arguments.containsKey("latLngBounds")) {
            bounds = (LatLngBounds)this.arguments.get("latLngBounds");
            Parcelable parcelable;
            // A null bounds always takes this branch, because casting null succeeds for any type.
            if (Parcelable.class.isAssignableFrom(LatLngBounds.class) || bounds == null) {
                parcelable = (Parcelable)Parcelable.class.cast(bounds);
                bundle.putParcelable("latLngBounds", parcelable);
            } else {
                if (!Serializable.class.isAssignableFrom(LatLngBounds.class)) {
                    className = LatLngBounds.class.getName();
                    throw new UnsupportedOperationException(className + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("latLngBounds", (Serializable) Serializable.class.cast(bounds));
            }
        } else {
            // An absent key, possible only for a Builder instance, still yields an explicit null
            // entry in the bundle.
            bundle.putSerializable("latLngBounds", null);
        }

        if (this.arguments.containsKey("mapLayerLabel")) {
            value = (String)this.arguments.get("mapLayerLabel");
            bundle.putString("mapLayerLabel", value);
        } else {
            bundle.putString("mapLayerLabel", null);
        }

        if (this.arguments.containsKey("subscriptionEvent")) {
            value = (String)this.arguments.get("subscriptionEvent");
            bundle.putString("subscriptionEvent", value);
        } else {
            bundle.putString("subscriptionEvent", null);
        }

        return bundle;
    }

    /**
     * Chains steps multiplied by 31 over the id, bounds, label and event, ignoring key presence.
     * With the defaults (id -1, the rest null): -1 + 31 = 30, then (30 * 31 + 0) * 31 + 0 = 28830,
     * then 28830 * 31 + 0 = 893730.
     */
    public int hashCode() {
        int result = this.getHikeAppId() + 31;
        result = (result * 31 + (this.getLatLngBounds() != null ? this.getLatLngBounds().hashCode() : 0)) * 31
                + (this.getMapLayerLabel() != null ? this.getMapLayerLabel().hashCode() : 0);
        return result * 31 + (this.getSubscriptionEvent() != null ? this.getSubscriptionEvent().hashCode() : 0);
    }

    @NonNull
    public String toString() {
        int hikeAppId = this.getHikeAppId();
        LatLngBounds bounds = this.getLatLngBounds();
        String mapLayerLabel = this.getMapLayerLabel();
        String subscriptionEvent = this.getSubscriptionEvent();
        return "DownloadMapStep2FragmentArgs{hikeAppId=" + hikeAppId + ", latLngBounds=" + bounds + ", mapLayerLabel=" + mapLayerLabel + ", subscriptionEvent=" + subscriptionEvent + '}';
    }

    private DownloadMapStep2FragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Called only by Builder.build. putAll copies the entries into a new map, so later setter
     * calls do not reach the built instance.
     */
    private DownloadMapStep2FragmentArgs(HashMap arguments) {
        this.arguments = new HashMap();
        this.arguments.putAll(arguments);
    }

    public static final class Builder {

        /**
         * Holds just the keys whose setters were called; a later call with the same key replaces
         * the earlier value.
         */
        private final HashMap values;

        @NonNull
        public DownloadMapStep2FragmentArgs build() {
            return new DownloadMapStep2FragmentArgs(this.values);
        }

        @NotNull
        public Builder setHikeAppId(int hikeAppId) {
            values.put("hikeAppId", hikeAppId);
            return this;
        }

        @NotNull
        public Builder setLatLngBounds(@Nullable LatLngBounds latLngBounds) {
            values.put("latLngBounds", latLngBounds);
            return this;
        }

        @NotNull
        public Builder setMapLayerLabel(@Nullable String mapLayerLabel) {
            values.put("mapLayerLabel", mapLayerLabel);
            return this;
        }

        @NotNull
        public Builder setSubscriptionEvent(@Nullable String subscriptionEvent) {
            values.put("subscriptionEvent", subscriptionEvent);
            return this;
        }

        public Builder() {
            this.values = new HashMap();
        }
    }

}
