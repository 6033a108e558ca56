package app.net;

import com.mapbox.mapboxsdk.module.http.HttpRequestUtil;

import okhttp3.OkHttpClient;

/**
 * Sets the User-Agent that the map renderer sends with its style, tile and glyph requests (the
 * value comes with each MapLayer from the server).
 */
public final class RequestLauncher {

    private static String currentUserAgent;

    private RequestLauncher() {
    }

    public static synchronized void launch(String userAgent) {
        if (userAgent == null || userAgent.equals(currentUserAgent)) {
            return;
        }
        currentUserAgent = userAgent;
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> chain.proceed(
                        chain.request().newBuilder().header("User-Agent", userAgent).build()))
                .build();
        HttpRequestUtil.setOkHttpClient(client);
    }
}
