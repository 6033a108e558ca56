/*
 * Value object holding a timestamp, a zoom level and a mutable counter, plus auth parameters that
 * are also passed to DeviceMetadata. Gson writes the three numbers under one-letter keys and skips
 * authParams because it is transient. equals, hashCode and toString all include authParams.
 */
package app.tiles;

import app.model.DeviceMetadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class TopoTilesStreamCounter extends DeviceMetadata {
   private final transient Map<String, Object> authParams;
   @SerializedName("x")
   private final long timestamp;
   @SerializedName("j")
   private int zoom;
   @SerializedName("i")
   private int counter;

   // Applies the default values of the arguments whose bit is set in mask.
   public TopoTilesStreamCounter(Map authParams, long timestamp, int zoom, int counter, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : authParams, timestamp, (mask & 4) != 0 ? 0 : zoom, (mask & 8) != 0 ? 0 : counter);
   }

   public final int getCounter() {
      return this.counter;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   /**
    * counter is the only field with a setter. Changing it changes equals and hashCode, so an
    * instance held as a map key or set element must not be updated in place.
    */
   public final void setCounter(int counter) {
      this.counter = counter;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TopoTilesStreamCounter)) {
         return false;
      } else {
         TopoTilesStreamCounter that = (TopoTilesStreamCounter)other;
         if (!Intrinsics.areEqual(this.authParams, that.authParams)) {
            return false;
         } else if (this.timestamp != that.timestamp) {
            return false;
         } else if (this.zoom != that.zoom) {
            return false;
         } else {
            return this.counter == that.counter;
         }
      }
   }

   @Override
   public int hashCode() {
      Map params = this.authParams;
      int result;
      if (params == null) {
         result = 0;
      } else {
         result = params.hashCode();
      }

      // Combines the four fields with the factor 31, counting a null authParams as 0.
      return ((result * 31 + Long.hashCode(this.timestamp)) * 31 + Integer.hashCode(this.zoom)) * 31 + Integer.hashCode(this.counter);
   }

   @Override
   public String toString() {
      Map params = this.authParams;
      long time = this.timestamp;
      int zoomLevel = this.zoom;
      int count = this.counter;
      StringBuilder builder = new StringBuilder();
      builder.append("TopoTilesStreamCounter(authParams=");
      builder.append(params);
      builder.append(", timestamp=");
      builder.append(time);
      builder.append(", zoom=");
      builder.append(zoomLevel);
      builder.append(", counter=");
      builder.append(count);
      builder.append(")");
      return builder.toString();
   }

   public TopoTilesStreamCounter(Map<String, ? extends Object> authParams, long timestamp, int zoom, int counter) {
      super((Map)authParams);
      // The reference is kept here for equals, hashCode and toString, while the superclass
      // receives the same map.
      this.authParams = (Map<String, Object>)authParams;
      this.timestamp = timestamp;
      this.zoom = zoom;
      this.counter = counter;
   }
}
