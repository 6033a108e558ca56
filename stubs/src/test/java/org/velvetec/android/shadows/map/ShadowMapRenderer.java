package org.velvetec.android.shadows.map;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.maps.renderer.MapRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the map renderer's native peer. No GL surface is ever created here, so right after
 * the renderer is built it reports its surface as created (on the main looper), which is what lets
 * the MapView build its MapboxMap and call its OnMapReadyCallbacks. Drawing calls do nothing.
 */
@Implements(value = MapRenderer.class, isInAndroidSdk = false)
public class ShadowMapRenderer {

    @Implementation
    protected void nativeInitialize(MapRenderer self, float pixelRatio, String localIdeographFontFamily) {
        new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(self, "onSurfaceCreated",
                ClassParameter.from(GL10.class, null), ClassParameter.from(EGLConfig.class, null)));
    }
}
