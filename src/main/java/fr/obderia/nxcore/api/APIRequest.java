package fr.obderia.nxcore.api;

import android.content.Context;

import com.androidquery.AQuery;
import com.androidquery.auth.BasicHandle;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.util.AQUtility;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import fr.obderia.nxcore.R;
import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.AsyncTaskEx;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class APIRequest<T> {

    protected static final String TAG = "APIRequest";

    protected Context mContext;
    private AQuery mAQuery;
    private RequesterAjaxCallback mAjaxCallback;
    private APIRequestListener<T> mListener;
    private Result<T> mResult;
    private final Class<T> mDataType;

    /**
     * Create a new API Request
     *
     * @param context
     * @param dataType       The result class T
     * @param requestListener Callback when request is finish
     */
    public APIRequest(Context context, Class<T> dataType,
                      APIRequestListener<T> requestListener) {
        mContext = context;
        mAQuery = new AQuery(context);
        // One Result object is reused by every execute() of this instance, so fields a later
        // response does not set keep their earlier values, except success, error and code, which
        // the parser resets.
        mResult = new Result<T>();
        this.mDataType = dataType;

        setListener(requestListener);
        // This back-reference lets a listener reach the request through the result. The transient
        // field keeps Gson from serializing it.
        this.mResult.mAPIRequest = this;
    }

    /**
     * Set new listener after creation
     * @param requestListener
     */
    public void setListener(APIRequestListener<T> requestListener) {
        this.mListener = requestListener;
        // The no-op listener lets callbacks call mListener without a null check.
        if (this.mListener == null) {
            this.mListener = new APIRequestListener<T>() {
                @Override
                public void APIRequestCallback(Result<T> result) {

                }
            };
        }
    }

    /**
     * Prepare headers for request
     */
    public HashMap<String, String> getHeaders() {
        return new HashMap<>();
    }

    /**
     * Prepare GET params for request
     */
    public HashMap<String, String> getGetParams() {
        return new HashMap<>();
    }

    /**
     * Prepare POST request
     */
    public HashMap<String, Object> getPostParams() {
        return new HashMap<>();
    }

    /**
     * URLEncode
     * @param value
     * @return encode value
     */
    public String URLEncode(String value) {
        try {
            // UTF-8 is always available on Java, so the catch branch returns the value unencoded.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ALog.e(TAG, "URLEncode", e);
            return value;
        }
    }

    /**
     * Launch parsing of result
     */
    public void parse(String result) {
        new ResultParser().executeImmediatly(result);
    }

    /**
     * HashMap to JSON String
     *
     * @param hash
     */
    private String hashMapToString(HashMap<String, Object> hash) {
        // Used only for debug logging. Values are flattened to strings, so a 3-byte array shows as
        // "byte[3]" and null shows as "NULL". A null or empty map gives "{}".
        String result = "{}";
        if (hash != null && hash.size() > 0) {
            Gson gson = createGsonObject();
            Map<String, String> tmpHash = new HashMap<String, String>();
            for (String key : hash.keySet()) {
                Object tmp = hash.get(key);
                if (tmp instanceof String) {
                    tmpHash.put(key, (String) tmp);
                } else if (tmp instanceof byte[]) {
                    tmpHash.put(key, "byte[" + ((byte[]) tmp).length + "]");
                } else {
                    if (tmp != null) {
                        tmpHash.put(key, tmp.toString());
                    } else {
                        tmpHash.put(key, "NULL");
                    }
                }
            }
            result = gson.toJson(tmpHash);
        }
        return result;
    }

    /**
     * Launch the API request on server
     *
     * @param withoutCache If you don't want to used cached data but you will update them
     */
    public void execute(boolean withoutCache) {
        // Cancel any call still in flight so that only one callback per request object can report
        // to the listener. Calling execute() again restarts the request.
        abort();
        mAjaxCallback = new RequesterAjaxCallback() {
            @Override
            public void callback(String url, String object, AjaxStatus status) {
                super.callback(url, object, status);
                // A callback that no longer owns the field was aborted or replaced by a later
                // execute(), so it returns without touching the field or the result.
                if (mAjaxCallback != this) {
                    return;
                }
                mAjaxCallback = null;

                // An aborted callback can still be delivered, so return here to keep the listener
                // from hearing about a cancelled call.
                if (isAbort()) {
                    return;
                }

                if (isDebugMode()) {
                    ALog.d(TAG, "REP " + url + " : " + status.getMessage() + " -> " + object);
                }

                int code = status.getCode();
                // Any 2xx code (200 to 299) counts as success. The body is then parsed on a
                // background task, and the listener is called when that task finishes.
                if (code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE) {
                    // Http request success
                    String parsed = object;
                    parse(parsed);
                    ALog.d(TAG, "parsed object : " + parsed);
                } else {
                    // Mark the status invalid so AQuery does not keep this error response in its
                    // cache.
                    status.invalidate();
                    //Http error
                    mResult.success = false;
                    if (status.getError() != null && !status.getError().equals("")) {
                        mResult.error = status.getError();
                    } else {
                        // A missing or empty error text is reported to the listener as the
                        // no-internet message.
                        mResult.error = mContext.getString(R.string.obderia_lib_no_internet);
                    }
                    mResult.code = code;

                    mListener.APIRequestCallback(mResult);
                }
            }
        };
        Map<String, String> paramsGet = getGetParams();
        StringBuilder urlAdd = new StringBuilder();
        if (!paramsGet.isEmpty()) {
            boolean isFirst = true;
            for (String key : paramsGet.keySet()) {
                String value = paramsGet.get(key);
                // Null values are skipped, and isFirst changes only after something is appended,
                // so the first kept entry gets "?". For example, {a:"1", b:null} gives "?a=1".
                // getURL() must therefore carry no query string. HashMap order decides the
                // parameter order.
                if (value != null) {
                    urlAdd.append(isFirst ? "?" : "&")
                            .append(key)
                            .append("=")
                            .append(URLEncode("" + value));
                    isFirst = false;
                }
            }
        }
        mResult.url = getURL() + urlAdd;

        mAjaxCallback.type(String.class);
        mAjaxCallback.url(mResult.url);
        mAjaxCallback.method(getMethod());
        mAjaxCallback.timeout(getTimeout());
        final BasicHandle handle = getBasicAuthHandle();
        if (handle != null) {
            mAjaxCallback.auth(handle);
        }
        // Only GET responses are cached. With the defaults, a normal call gets expire(86400000,
        // 300000), and withoutCache gets expire(86400000, -1). The 0 branch is used when freshness
        // is disabled.
        if (getMethod() == AQuery.METHOD_GET
                && ((getFreshCache() > 0 && !withoutCache)
                || getExpireCache() > 0)) {
            mAjaxCallback.memCache(true);
            mAjaxCallback.fileCache(true);
            if (getFreshCache() > 0 && !withoutCache) {
                mAjaxCallback.expire(getExpireCache(), getFreshCache());
            } else {
                mAjaxCallback.expire(getExpireCache(), withoutCache ? -1L : 0L);
            }
        }

        String contentType = getContentType();
        HashMap<String, Object> paramsPost = getPostParams();
        // For a JSON content type the params are not form-encoded here. They are sent as a JSON
        // body further down.
        if (paramsPost != null
                && paramsPost.size() > 0
                && !(contentType != null && contentType.contains("application/json"))) {
            mAjaxCallback.params(paramsPost);
        }
        HashMap<String, String> headers;
        if (getHeaders() != null && getHeaders().size() > 0) {
            headers = getHeaders();
        } else {
            headers = new HashMap<>();
        }
        if (contentType != null) {
            // This replaces any "Content-Type" entry from getHeaders(). The HashMap key is
            // case-sensitive, so only that exact spelling is replaced.
            headers.put("Content-Type", contentType);
        }
        mAjaxCallback.headers(headers);

        if (isDebugMode()) {
            String postLog = "POST : " + hashMapToString(paramsPost);
            String headersLog = "HEADER : " + createGsonObject().toJson(headers);
            ALog.d(TAG, "CALL " + getURL() + urlAdd + " <- " + headersLog + ", " + postLog);
        }

        // The POST map goes through Gson and then into a JSONObject. If that conversion throws,
        // the plain ajax call is made, and it carries no params because they were not attached for
        // JSON.
        if (contentType != null
                && contentType.contains("application/json")
                && paramsPost != null
                && paramsPost.size() > 0) {
            try {
                Gson gson = createGsonObject();
                JSONObject fromObject = new JSONObject(gson.toJson(paramsPost));

                mAQuery.post(mAjaxCallback.getUrl(), fromObject, mAjaxCallback.getType(), mAjaxCallback);
            } catch (Exception e) {
                mAQuery.ajax(mAjaxCallback);
            }
        } else {
            mAQuery.ajax(mAjaxCallback);
        }
    }

    /**
     * Launch the API and use the cache if enable
     */
    public void execute() {
        execute(false);
    }

    /**
     * Stop the call of API if it is running
     */
    public void abort() {
        if (mAjaxCallback != null) {
            // The abort runs through AsyncTaskEx rather than on the calling thread.
            new RequesterAjaxCallbackAbort().executeImmediatly(mAjaxCallback);
            mAjaxCallback = null;
        }
    }

    /**
     * Parse data and fill Result.data object
     *
     * @param json   JsonElement in string
     * @param result Object to fill
     */
    public void parseData(JsonElement json, Result<T> result, Class<T> dataType) {
        // A JSON null element matches none of these branches, so a warning is logged and
        // result.data is cleared.
        if (json.isJsonObject()) {
            result.data = parseJsonObjectData(json.getAsJsonObject(), dataType);
        } else if (json.isJsonArray()) {
            result.data = parseJsonArrayData(json.getAsJsonArray(), dataType);
        } else if (json.isJsonPrimitive()) {
            result.data = parseJsonPrimitiveData(json.getAsJsonPrimitive(), dataType);
        } else {
            ALog.w(TAG, "parseData : data is not Object, array, or primitive. Unable to parse.");
            result.data = null;
        }
    }

    public T parseJsonObjectData(JsonObject jsonObject, Class<T> dataType) {
        Gson gson = createGsonObject();
        return gson.fromJson(jsonObject, dataType);
    }

    public T parseJsonArrayData(JsonArray jsonArray, Class<T> dataType) {
        Gson gson = createGsonObject();
        return gson.fromJson(jsonArray, dataType);
    }

    public T parseJsonPrimitiveData(JsonPrimitive jsonPrimitive, Class<T> dataType) {
        Gson gson = createGsonObject();
        return gson.fromJson(jsonPrimitive, dataType);
    }

    public Gson createGsonObject() {
        return new Gson();
    }

    /**
     * If URL required Basic authentification credentials, set in a BasicHandle and return it.
     *
     * @return BasicHandle or NULL
     */
    public BasicHandle getBasicAuthHandle() {
        return null;
    }

    /**
     * @return The URL of API request
     */
    abstract public String getURL();

    /**
     * @return The content type value for request
     */
    public String getContentType() {
        return "application/x-www-form-urlencoded;charset=UTF-8";
    }

    /**
     * Expire cache after how many milliseconds (default: one day).
     *
     * @return time in milliseconds to expire cache
     */
    protected long getExpireCache() {
        return 86400000L;
    }

    /**
     * Cache is considered fresh for how many milliseconds (default: five minutes).
     *
     * @return time in milliseconds to fresh cache
     */
    protected long getFreshCache() {
        return 300000L;
    }

    /**
     * @return HTTP request timeout in milliseconds
     */
    protected int getTimeout() {
        return 30000;
    }

    /**
     *
     * @return GET, POST, etc request type to use
     */
    public abstract int getMethod();

    /**
     * @return TRUE if you want to format the JSon Response, FALSE if the JSon receive is raw result without<br>
     * <code>{
               "success": false,     (optional - by default false)
               "error": "puff error",   (optional - error message)
               "data"{                  (optional - data return)
                       "myKey": "myValue"
                 }
            }</code>
     */
    public boolean isPretty() {
        return true;
    }

    /**
     *
     * @return TRUE will write more log in console
     */
    public boolean isDebugMode() {
        return false;
    }

    /**
     *
     * @param result
     * @return result, possibly modified before it is sent to the listener
     */
    protected Result<T> onBeforeCallback(Result<T> result) {
        return result;
    }

    /**
     * API Request Result structure for parsing json response
     *
     * @param <T> Data
     */
    public static class Result<T> {

        private static final int API_ERROR_CODE_403 = 403;
        private static final int API_ERROR_CODE_404 = 404;
        private static final int API_ERROR_CODE_500 = 500;

        public boolean success;
        public int code = -1;
        public String error;
        public T data;
        public String stringResponse;
        public JsonElement jsonResponse;
        public String url;

        /**
         * An app string resource named "api_error_<code>" wins; for example, code 404 uses
         * api_error_404 if it is defined. For 403, 404 and 500 the error text is parsed as a JSON
         * object, and its "errorMessage" is returned with the quotes removed. Otherwise the raw
         * error is returned, or the generic message when there is no error text.
         */
        public String getError(Context context) {
            String customError = null;
            int stringId = context.getResources().getIdentifier("api_error_" + this.code,
                    "string", context.getPackageName());
            if (stringId != 0) {
                try {
                    customError = context.getString(stringId);
                } catch (Exception ignore) {
                }
            } else {
                customError = null;
            }
            if (customError == null) {
                if (this.error != null && !this.error.equals("")) {
                    if (this.code == API_ERROR_CODE_403 || this.code == API_ERROR_CODE_404 || this.code == API_ERROR_CODE_500) {
                        try {
                            JsonObject jsonError = (JsonObject) new JsonParser().parse(this.error);
                            customError = jsonError.get("errorMessage").toString().replace("\"", "");
                        } catch (Exception e) {
                            customError = this.error;
                        }
                    } else {
                        customError = this.error;
                    }
                } else {
                    customError = context.getString(R.string.obderia_lib_api_error_0);
                }
            }
            return customError;
        }

        private transient APIRequest<T> mAPIRequest;

        public APIRequest<T> getAPIRequest() {
            return mAPIRequest;
        }

        public void clearCache(Context context) {
            if (url != null) {
                // This deletes the AQuery file-cache entry keyed by the full URL, query included.
                File f = AQUtility.getCacheFile(AQUtility.getCacheDir(context), url);
                if (f != null && f.exists()) {
                    f.delete();
                }
            }
        }
    }

    /**
     * RequesterAjaxCallback require to abort request in another thread
     *
     */
    private class RequesterAjaxCallback extends AjaxCallback<String> {
        private volatile boolean mIsAbort = false;

        @Override
        public void abort() {
            // The guard makes abort() idempotent, so super.abort() runs at most once.
            if (!mIsAbort) {
                mIsAbort = true;
                super.abort();
            }
        }

        public boolean isAbort() {
            return mIsAbort;
        }
    }

    /**
     * Abort process is execute in another Thread
     */
    private class RequesterAjaxCallbackAbort extends AsyncTaskEx<RequesterAjaxCallback, Void, Void> {

        @Override
        protected final Void doInBackground(RequesterAjaxCallback... params) {
            for (RequesterAjaxCallback c : params) {
                c.abort();
            }
            return super.doInBackground(params);
        }
    }

    /**
     * Parse the result of api request in another thread
     *
     */
    public class ResultParser extends AsyncTaskEx<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            if (params.length > 0 && params[0] != null) {
                mResult.stringResponse = params[0];
                mResult.success = false;
                mResult.error = null;
                mResult.code = -1;
                JsonParser parser = new JsonParser();
                try {
                    // Init result
                    if (isPretty()) {
                        mResult.jsonResponse = parser.parse(params[0]);
                        JsonObject json = mResult.jsonResponse.getAsJsonObject();
                        try {
                            mResult.success = json.get("success").getAsBoolean();
                        } catch (Exception ignored) {
                        }
                        // getAsBoolean() on the number 1 returns false instead of throwing, so a
                        // numeric "success" is checked again as an int.
                        if (!mResult.success) {
                            try {
                                mResult.success = json.get("success").getAsInt() == 1;
                            } catch (Exception ignored) {
                            }
                        }
                        try {
                            mResult.error = json.get("error").getAsString();
                        } catch (Exception ignored) {
                        }
                        try {
                            mResult.code = json.get("code").getAsInt();
                        } catch (Exception ignored) {
                        }

                        // Init Data
                        if (!APIRequest.this.mDataType.equals(Void.class)) {
                            // When T is not Void, a response without "data" counts as a failure
                            // even if "success" was true.
                            if (json.has("data")) {
                                parseData(json.get("data"), mResult, APIRequest.this.mDataType);
                            } else {
                                mResult.success = false;
                            }
                        }
                    } else {
                        // In raw mode any parseable body is a success. A JSON null body gives null
                        // data.
                        mResult.success = true;
                        if (!APIRequest.this.mDataType.equals(Void.class)) {
                            mResult.jsonResponse = parser.parse(params[0]);
                            if (mResult.jsonResponse.isJsonNull()) {
                                mResult.data = null;
                            } else {
                                parseData(mResult.jsonResponse, mResult, APIRequest.this.mDataType);
                            }
                        }
                    }
                } catch (Exception e) {
                    ALog.e(TAG, "ResultParser Exception BUT maybe it's other cause", e);
                    mResult.success = false;
                }
            } else {
                mResult.success = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // A failed result drops its cached file so that the bad response is not served from
            // the cache next time.
            if (!mResult.success) {
                mResult.clearCache(mContext);
            }

            // onBeforeCallback() may modify or replace the result before the listener sees it.
            mListener.APIRequestCallback(onBeforeCallback(mResult));
        }
    }

    /**
     * API Request Listener
     *
     * @param <T> Object ResultParser
     */
    public interface APIRequestListener<T> {
        public void APIRequestCallback(Result<T> result);
    }
}
