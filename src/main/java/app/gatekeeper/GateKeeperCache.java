/*
 * Caches gatekeepers per app id in nested concurrent maps, keyed first by app id and then by
 * gatekeeper name. putGateKeepers replaces an app's whole map in a single put, and getGateKeepers
 * copies that map's current values into a new list.
 */
package app.gatekeeper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GateKeeperCache {
  @NotNull
  private final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> cache = new ConcurrentHashMap<>();

  @Nullable
  public final List<GateKeeper> getGateKeepers(@NotNull String appId) {
    Intrinsics.checkNotNullParameter(appId, "appId");
    // This returns null for an app id never stored, which differs from the empty list returned for
    // an app stored with no gatekeepers.
    ConcurrentHashMap<String, GateKeeper> gateKeepers = this.cache.get(appId);
    List<GateKeeper> result;
    if (gateKeepers != null) {
      result = new ArrayList<>(gateKeepers.size());

      // The result follows map iteration order, not the order passed to putGateKeepers.
      for(Map.Entry<String, GateKeeper> entry : gateKeepers.entrySet()) {
        result.add(entry.getValue());
      }
    } else {
      result = null;
    }

    return result;
  }

  public final void putGateKeepers(@NotNull String appId, @NotNull List<GateKeeper> gateKeeperList) {
    Intrinsics.checkNotNullParameter(appId, "appId");
    Intrinsics.checkNotNullParameter(gateKeeperList, "gateKeeperList");
    // The new map is filled completely before it is published, so readers see either the old map
    // or the new one. With duplicate names, the later entry wins: [a=true, a=false] stores only
    // a=false.
    ConcurrentHashMap<String, GateKeeper> gateKeepers = new ConcurrentHashMap<>();
    Iterator<GateKeeper> iterator = gateKeeperList.iterator();

    while(iterator.hasNext()) {
      GateKeeper gateKeeper = iterator.next();
      gateKeepers.put(gateKeeper.getName(), gateKeeper);
    }

    this.cache.put(appId, gateKeepers);
  }
}
