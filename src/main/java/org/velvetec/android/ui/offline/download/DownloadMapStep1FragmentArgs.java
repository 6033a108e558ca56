/*
 * Holds the three optional navigation arguments of the first download-map step, a map bounds and
 * two strings, in a map keyed by argument name. fromBundle reads them out of a Bundle, and
 * toBundle writes them back under the same keys, so a bundle round trip keeps every value. The
 * Builder is the other way to make an instance. equals, hashCode and toString all read through the
 * getters, and equals also compares which keys are present.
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

public class DownloadMapStep1FragmentArgs {
    /**
     * Keys are present only when set. fromBundle always stores all three, using null for any key
     * missing from the bundle, while a Builder instance holds only the keys whose setters were
     * called.
     */
    private final HashMap arguments = new HashMap();

    @NonNull
    public static DownloadMapStep1FragmentArgs fromBundle(@NonNull Bundle bundle) {
        DownloadMapStep1FragmentArgs args = new DownloadMapStep1FragmentArgs();
        // Set before reading so the bundle unmarshals the stored bounds object with this class's
        // loader.
        bundle.setClassLoader(DownloadMapStep1FragmentArgs.class.getClassLoader());
        String value;
        if (bundle.containsKey("latLngBounds")) {
            // The check depends only on the bounds class, not on the value, so it either passes on
            // every call or throws on every call.
            if (Parcelable.class.isAssignableFrom(LatLngBounds.class) || Serializable.class.isAssignableFrom(LatLngBounds.class)) {
                LatLngBounds bounds = (LatLngBounds)bundle.get("latLngBounds");
                args.arguments.put("latLngBounds", bounds);
            } else {
                throw new UnsupportedOperationException(LatLngBounds
                    .class
                    .getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key still stores null, so the getter returns null and the key counts as
            // present in equals.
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

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        LatLngBounds bounds;
        // A key absent from the map can only come from a Builder instance; it is written as an
        // explicit null so the bundle still carries all three keys.
        if (this.arguments.containsKey("latLngBounds")) {
            bounds = (LatLngBounds) this.arguments.get("latLngBounds");
            // A null bounds takes this branch whatever the class is, since casting null succeeds
            // for any type.
            if (Parcelable.class.isAssignableFrom(LatLngBounds.class) || bounds == null) {
                bundle.putParcelable("latLngBounds", (Parcelable) Parcelable.class.cast(bounds));
            } else {
                if (!Serializable.class.isAssignableFrom(LatLngBounds.class)) {
                    throw new UnsupportedOperationException(LatLngBounds.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("latLngBounds", (Serializable) Serializable.class.cast(bounds));
            }
        } else {
            bundle.putSerializable("latLngBounds", null);
        }

        String value;
        if (this.arguments.containsKey("mapLayerLabel")) {
            value = (String) this.arguments.get("mapLayerLabel");
            bundle.putString("mapLayerLabel", value);
        } else {
            bundle.putString("mapLayerLabel", null);
        }

        if (this.arguments.containsKey("subscriptionEvent")) {
            value = (String) this.arguments.get("subscriptionEvent");
            bundle.putString("subscriptionEvent", value);
        } else {
            bundle.putString("subscriptionEvent", null);
        }

        return bundle;
    }

    /**
     * Compares key presence before values. A Builder instance that never set a field therefore
     * differs from a fromBundle instance holding null for it, although their getters return the
     * same null.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DownloadMapStep1FragmentArgs that = (DownloadMapStep1FragmentArgs)other;
            if (this.arguments.containsKey("latLngBounds") != that.arguments.containsKey("latLngBounds")) {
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

    /**
     * Uses only the values, not key presence, so equal instances get equal hashes. With all three
     * values null: 0 + 31 = 31, then (31 * 31 + 0) * 31 = 29791, plus 0 gives 29791.
     */
    public int hashCode() {
        int subscriptionHash = 0;
        int result = (this.getLatLngBounds() != null ? this.getLatLngBounds().hashCode() : 0) + 31;
        result = (result * 31 + (this.getMapLayerLabel() != null ? this.getMapLayerLabel().hashCode() : 0)) * 31;
        if (this.getSubscriptionEvent() != null) {
            subscriptionHash = this.getSubscriptionEvent().hashCode();
        }

        return result + subscriptionHash;
    }

    public String toString() {
        return "DownloadMapStep1FragmentArgs{latLngBounds=" +
                this.getLatLngBounds() +
                ", mapLayerLabel=" +
                this.getMapLayerLabel() +
                ", subscriptionEvent=" +
                this.getSubscriptionEvent() +
                "}";
    }

    private DownloadMapStep1FragmentArgs() {
    }

    /**
     * Used only by Builder.build. putAll copies the entries, so later setter calls on the same
     * builder leave the built instance unchanged.
     */
    private DownloadMapStep1FragmentArgs(@NotNull HashMap arguments) {
        this.arguments.putAll(arguments);
    }

    /**
     * Each setter overwrites its key and returns the builder for chaining; keys never set stay
     * absent in the built instance.
     */
    public static final class Builder {
        private final HashMap values = new HashMap();

        public Builder() {}

        @NonNull
        public DownloadMapStep1FragmentArgs build() {
            return new DownloadMapStep1FragmentArgs(this.values);
        }

        @NotNull
        public Builder setLatLngBounds(@Nullable LatLngBounds latLngBounds) {
            this.values.put("latLngBounds", latLngBounds);
            return this;
        }

        @NotNull
        public Builder setMapLayerLabel(@Nullable String mapLayerLabel) {
            this.values.put("mapLayerLabel", mapLayerLabel);
            return this;
        }

        @NotNull
        public Builder setSubscriptionEvent(@Nullable String subscriptionEvent) {
            this.values.put("subscriptionEvent", subscriptionEvent);
            return this;
        }
    }
}
