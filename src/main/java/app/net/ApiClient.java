package app.net;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.velvetec.android.R;
import org.velvetec.android.data.api.model.weather.Weather;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client: OkHttp with the body logging of the first network module, Gson with the
 * Resource envelope, and the call adapters the interface uses (Call, ApiCall, LiveData).
 *
 * The base URL is a setting: the system property velvetec.api.url, else the preference
 * velvetec_api_url, else the string resource api_base_url.
 */
public final class ApiClient {

    public static final String URL_PROPERTY = "velvetec.api.url";
    public static final String URL_PREFERENCE = "velvetec_api_url";

    private static final Map<String, VelvetecApi> CLIENTS = new HashMap<>();

    private ApiClient() {
    }

    public static VelvetecApi create(Context context) {
        return create(baseUrl(context));
    }

    /** One client per base URL: the same URL gives the same instance. */
    public static synchronized VelvetecApi create(String baseUrl) {
        VelvetecApi api = CLIENTS.get(baseUrl);
        if (api == null) {
            api = retrofit(baseUrl).create(VelvetecApi.class);
            CLIENTS.put(baseUrl, api);
        }
        return api;
    }

    public static String baseUrl(Context context) {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = PreferenceManager.getDefaultSharedPreferences(context).getString(URL_PREFERENCE, null);
        }
        if (url == null || url.isEmpty()) {
            url = context.getString(R.string.api_base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static Gson gson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new ResourceTypeAdapterFactory())
                // weather values come either as a number or as an object
                .registerTypeAdapter(Weather.Temperatures.class, new Weather.Temperatures.Deserializer())
                .registerTypeAdapter(Weather.Rain.class, new Weather.Rain.Deserializer())
                .registerTypeAdapter(Weather.Forecasts.class, new Weather.Forecasts.Deserializer())
                .create();
    }

    public static Retrofit retrofit(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        Gson gson = gson();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // as Retrofit does on Android: callbacks run on the main thread
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(new FormValueConverterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new ApiCallAdapterFactory())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
    }
}
