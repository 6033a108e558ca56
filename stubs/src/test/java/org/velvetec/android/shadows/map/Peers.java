package org.velvetec.android.shadows.map;

import com.mapbox.mapboxsdk.style.layers.Layer;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the stand-in for the map renderer's native side: hands out the "native pointers" that the
 * SDK's Java classes keep for their native peers, and finds a layer again from its pointer (the SDK
 * passes only the pointer when a layer is added or removed).
 */
final class Peers {

    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Layer, Long> LAYERS = new WeakHashMap<>();

    private Peers() {
    }

    static long nextPointer() {
        return NEXT.getAndIncrement();
    }

    static synchronized void register(Layer layer, long pointer) {
        LAYERS.put(layer, pointer);
    }

    static synchronized Layer layer(long pointer) {
        for (Map.Entry<Layer, Long> entry : LAYERS.entrySet()) {
            if (entry.getValue() == pointer) {
                return entry.getKey();
            }
        }
        return null;
    }

    static synchronized void reset() {
        LAYERS.clear();
    }
}
