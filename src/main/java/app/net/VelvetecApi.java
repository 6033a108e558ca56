/*
 * Declares the HTTP endpoints for Retrofit, which generates the implementation. Each method names
 * a relative path, and its parameters become form fields, multipart parts or a JSON body. Many
 * endpoints are declared more than once with different return types, so one server answer can be
 * read as Resource, ApiResult, Result, Results, EmptyResult or with no model class. A Call is run
 * with execute() on a worker thread or with enqueue(). LiveData and ApiCall returns work only when
 * the Retrofit instance has a call adapter for them; without one, the method fails when first
 * used.
 */
package app.net;

import androidx.lifecycle.LiveData;

import app.net.model.SyncFoldersRequest;
import app.net.model.SyncFoldersResponse;
import app.network.ApiResponse;
import app.resource.Resource;
import app.tiles.TopoTilesStreamCounter;

import hike.api.HikeModelApi;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.velvetec.android.data.api.requests.TrackingPointRequest;
import org.velvetec.android.data.api.requests.TrackingRequest;
import org.velvetec.android.data.api.requests.tracking.TrackingPushRequest;
import org.velvetec.android.data.api.requests.tracking.TrackingStartRequest;
import org.velvetec.android.data.api.responses.ApiListResult;
import org.velvetec.android.data.api.responses.ApiReportsResponse;
import org.velvetec.android.data.api.responses.ApiResult;
import org.velvetec.android.data.api.responses.CategoriesResponse;
import org.velvetec.android.data.api.responses.CreateReportResponse;
import org.velvetec.android.data.api.responses.EmptyResult;
import org.velvetec.android.data.api.responses.FavouritesSyncResult;
import org.velvetec.android.data.api.responses.PublishResult;
import org.velvetec.android.data.api.responses.Result;
import org.velvetec.android.data.api.responses.Results;
import org.velvetec.android.data.api.responses.SearchWalksResponse;
import org.velvetec.android.data.api.responses.WalkSyncContent;
import org.velvetec.android.data.api.responses.WalkSyncResultContent;
import org.velvetec.android.data.api.responses.WalksSyncResult;
import org.velvetec.android.data.api.responses.v2.GenericResult;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.data.entities.Place;
import org.velvetec.android.data.entities.Product;
import org.velvetec.android.data.entities.Tracking;
import org.velvetec.android.data.entities.User;
import org.velvetec.android.data.entities.UserOrder;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import tiles.TilesDownloadStatsRequest;
import weather.WeatherHike;
import weather.WeatherLatLng;

/**
 * The app's web API. Every call is a POST to &lt;base url&gt;&lt;endpoint&gt;; the parameter maps carry the
 * device and session fields of DeviceParams and go as form fields (a list or object value as
 * JSON), the request classes go as a JSON body. Answers are {"content": ..., "errorMessage": ...};
 * Resource, ApiResult, Result and Results read that envelope. ApiClient builds it.
 */
public interface VelvetecApi {

    // ----- account -----

    /** login, pass, or token (+ identityRes), firstName, lastName, typeSignIn. */
    @FormUrlEncoded
    @POST("login2")
    Call<Resource<User>> login2(@FieldMap Map<String, Object> params);

    /** U_mail, U_password, U_sendNewsletter. */
    @FormUrlEncoded
    @POST("register2")
    Call<Resource<Object>> register2(@FieldMap Map<String, Object> params);

    /**
     * The login2 endpoint again, with its answer read as Result<User> and delivered through
     * LiveData<ApiResponse>. The params carry the same login fields as login2.
     */
    @FormUrlEncoded
    @POST("login2")
    LiveData<ApiResponse<Result<User>>> login(@FieldMap Map<String, Object> params);

    /**
     * The same login2 request as a plain Call, so the caller chooses execute(), which blocks and
     * must stay off the main thread, or enqueue().
     */
    @FormUrlEncoded
    @POST("login2")
    Call<Result<User>> loginAsync(@FieldMap Map<String, Object> params);

    /**
     * register2 with the answer read as EmptyResult, for callers that need only the outcome and
     * the HTTP status.
     */
    @FormUrlEncoded
    @POST("register2")
    Call<EmptyResult> register(@FieldMap Map<String, Object> params);

    /**
     * getProfile delivered through LiveData; syncProfile below sends the same request as a Call.
     */
    @FormUrlEncoded
    @POST("getProfile")
    LiveData<ApiResponse<Result<User>>> getProfile(@FieldMap Map<String, Object> params);

    /**
     * Called by SyncProfileTask with the auth parameters and run with execute(). A 2xx answer with
     * a null result is still treated there as a failure.
     */
    @FormUrlEncoded
    @POST("getProfile")
    Call<Result<User>> syncProfile(@FieldMap Map<String, Object> params);

    /** LD_BRAND, LD_MODEL, LD_OSVERSION, LD_versionCode, LD_versionName, LD_androidTokenNotification. */
    @FormUrlEncoded
    @POST("pushDevice")
    Call<EmptyResult> pushDevice(@FieldMap Map<String, Object> params);

    // ----- hikes -----

    /** text, lat, lng, location, locomotionType, min/maxDuration, min/maxDifficulty, returnToStart, allLang, url. */
    @FormUrlEncoded
    @POST("searchWalks3")
    Call<Resource<SearchWalksResponse>> searchWalks3(@FieldMap Map<String, Object> params);

    /**
     * searchWalks3 again, with the content read as a Results<Hike> list and delivered through
     * LiveData. It takes the same search fields as searchWalks3.
     */
    @FormUrlEncoded
    @POST("searchWalks3")
    LiveData<ApiResponse<Results<Hike>>> searchWalks(@FieldMap Map<String, Object> params);

    /**
     * The map and the two named fields go into one form body. Form fields are appended, not
     * replaced, so if params also held idRandonnee or variant that key would be sent twice. Both
     * ints are primitives and are always sent.
     */
    @FormUrlEncoded
    @POST("getHikeDetails")
    Call<Resource<HikeModelApi>> getHikeDetails(@FieldMap Map<String, Object> params,
                                                @Field("idRandonnee") int hikeServerId,
                                                @Field("variant") int variant);

    /** R_id (server or legacy id) or walkUrl (a hike page or QR code), and allLang. */
    @FormUrlEncoded
    @POST("getHikeLegacy")
    Call<ApiResult<Hike>> getHikeLegacy(@FieldMap Map<String, Object> params);

    /**
     * getHikeLegacy with the answer read as Result<Hike> instead of ApiResult<Hike>. It takes the
     * same R_id or walkUrl fields.
     */
    @FormUrlEncoded
    @POST("getHikeLegacy")
    Call<Result<Hike>> getWalkDetails(@FieldMap Map<String, Object> params);

    /**
     * The same getHikeLegacy request, delivered through LiveData.
     */
    @FormUrlEncoded
    @POST("getHikeLegacy")
    LiveData<ApiResponse<Result<Hike>>> getWalkDetailsAsLiveData(@FieldMap Map<String, Object> params);

    /** idRandonnee. */
    @FormUrlEncoded
    @POST("publishHikeRequest")
    Call<Resource<PublishResult>> publishHikeRequest(@FieldMap Map<String, Object> params);

    // ----- sync -----

    @FormUrlEncoded
    @POST("syncMapLayers2")
    Call<Resource<List<MapLayer>>> syncMapLayers2(@FieldMap Map<String, Object> params);

    /**
     * syncMapLayers2 with the answer read as Results<MapLayer> instead of
     * Resource<List<MapLayer>>.
     */
    @FormUrlEncoded
    @POST("syncMapLayers2")
    Call<Results<MapLayer>> syncMapLayers(@FieldMap Map<String, Object> params);

    /**
     * syncProducts below sends this same request and reads the answer as Results<Product>.
     */
    @FormUrlEncoded
    @POST("syncProducts2")
    Call<Resource<List<Product>>> syncProducts2(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("syncProducts2")
    Call<Results<Product>> syncProducts(@FieldMap Map<String, Object> params);

    /** orders: the store purchases saved on the device. */
    @FormUrlEncoded
    @POST("syncOrders2")
    Call<Resource<List<UserOrder>>> syncOrders2(@FieldMap Map<String, Object> params);

    /**
     * syncOrders2 with the answer read as Results<UserOrder>; the orders field is the same.
     */
    @FormUrlEncoded
    @POST("syncOrders2")
    Call<Results<UserOrder>> syncOrders(@FieldMap Map<String, Object> params);

    /**
     * The same request as syncOrders, delivered through LiveData.
     */
    @FormUrlEncoded
    @POST("syncOrders2")
    LiveData<ApiResponse<Results<UserOrder>>> getOrders(@FieldMap Map<String, Object> params);

    /** appCreatedWalks, appDeletedWalks, appWalks (server ids), startLimit. */
    @FormUrlEncoded
    @POST("syncFavourites3")
    Call<Resource<WalkSyncContent>> syncFavourites3(@FieldMap Map<String, Object> params);

    /**
     * The syncFavourites endpoint, not syncFavourites3, with the answer read as
     * FavouritesSyncResult.
     */
    @FormUrlEncoded
    @POST("syncFavourites")
    Call<FavouritesSyncResult> syncFavourites(@FieldMap Map<String, Object> params);

    /** lastSyncWalksDate, appCreatedWalks, appEditedWalks (hikes), appDeletedWalks (ids). */
    @FormUrlEncoded
    @POST("syncWalks")
    Call<WalksSyncResult> syncWalks(@FieldMap Map<String, Object> params);

    /** As syncWalks, the answer read in the current form (walks as HikeModelApi). */
    @FormUrlEncoded
    @POST("syncWalks")
    Call<Resource<WalkSyncResultContent>> syncWalks2(@FieldMap Map<String, Object> params);

    @POST("syncFolders")
    ApiCall<Resource<SyncFoldersResponse>> syncFolders(@Body SyncFoldersRequest request);

    // ----- reports -----

    @FormUrlEncoded
    @POST("getReportCategories")
    Call<Resource<CategoriesResponse>> getReportCategories(@FieldMap Map<String, Object> params);

    /** idRandonnee, or lat, lng, radius (m). */
    @FormUrlEncoded
    @POST("getReports")
    Call<Resource<ApiReportsResponse>> getReports(@FieldMap Map<String, Object> params);

    /** idRandonnee and/or northLat, eastLon, southLat, westLon. */
    @FormUrlEncoded
    @POST("loadWazeReports")
    ApiCall<Resource<ApiReportsResponse>> loadWazeReports(@FieldMap Map<String, Object> params);

    /** Parts: device fields, lat, lng, dateReport, subCateg, wazeComment; file repPicture. */
    @Multipart
    @POST("createReport")
    Call<Resource<CreateReportResponse>> createReport(@PartMap Map<String, RequestBody> params,
                                                      @Part MultipartBody.Part picture);

    /** signalementId, scoreVote. */
    @FormUrlEncoded
    @POST("addReportVote")
    Call<Resource<Object>> addReportVote(@FieldMap Map<String, Object> params);

    /** reportId, dateReport, wazeComment. */
    @FormUrlEncoded
    @POST("addReportComment")
    Call<Resource<Object>> addReportComment(@FieldMap Map<String, Object> params);

    // ----- weather, altitudes, places -----

    @FormUrlEncoded
    @POST("getWeatherHike")
    ApiCall<Resource<WeatherHike>> getWeatherHike(@FieldMap Map<String, Object> params,
                                                  @Field("idRandonnee") Integer hikeServerId);

    /**
     * Used by NearbySearch. By default Retrofit writes the doubles with toString, so 45.5 goes as
     * "45.5" and 0.0001 goes as "1.0E-4".
     */
    @FormUrlEncoded
    @POST("getWeatherLatLng")
    ApiCall<Resource<WeatherLatLng>> getWeatherLatLng(@FieldMap Map<String, Object> params,
                                                      @Field("lat") double lat, @Field("lng") double lng);

    /** points[i][0] = lat, points[i][1] = lng (DeviceParams.flattenIndexed): the altitude of the first point. */
    @FormUrlEncoded
    @POST("getPointAltitude")
    Call<Resource<List<Integer>>> getPointAltitude(@FieldMap Map<String, Object> params,
                                                   @FieldMap Map<String, Object> points);

    /**
     * getPointAltitude under another name. The params map and the points map are merged into one
     * form body, params first.
     */
    @FormUrlEncoded
    @POST("getPointAltitude")
    Call<Resource<List<Integer>>> getAltitudeValues(@FieldMap Map<String, Object> params,
                                                    @FieldMap Map<String, Object> points);

    /**
     * The same request, read as the GenericResult wrapper.
     */
    @FormUrlEncoded
    @POST("getPointAltitude")
    Call<GenericResult<List<Integer>>> getPointAltitudeResult(@FieldMap Map<String, Object> params,
                                                              @FieldMap Map<String, Object> points);

    /** The altitudes of 2 to 50 points, keyed by their index in the request. */
    @FormUrlEncoded
    @POST("getPointsAltitude")
    Call<Resource<Map<String, Integer>>> getPointsAltitude(@FieldMap Map<String, Object> params,
                                                           @FieldMap Map<String, Object> points);

    /**
     * getPointsAltitude under another name. The points use the same indexed-field layout as for
     * getPointAltitude.
     */
    @FormUrlEncoded
    @POST("getPointsAltitude")
    Call<Resource<Map<String, Integer>>> getAltitudes(@FieldMap Map<String, Object> params,
                                                      @FieldMap Map<String, Object> points);

    /**
     * Here term is a named field next to the device fields; the overloads below expect term inside
     * the map. Java chooses by parameter count.
     */
    @FormUrlEncoded
    @POST("searchPlaces2")
    ApiCall<Resource<List<Place>>> searchPlaces(@FieldMap Map<String, Object> params, @Field("term") String text);

    /** term. */
    @FormUrlEncoded
    @POST("searchPlaces2")
    LiveData<ApiResponse<ApiListResult<Place>>> searchPlacesLive(@FieldMap Map<String, Object> params);

    /**
     * The same request as searchPlacesLive, read as Results<Place>; term must be in params.
     */
    @FormUrlEncoded
    @POST("searchPlaces2")
    LiveData<ApiResponse<Results<Place>>> searchPlaces(@FieldMap Map<String, Object> params);

    /** urlEG. */
    @FormUrlEncoded
    @POST("searchPlace")
    LiveData<ApiResponse<Result<Place>>> searchPlace(@FieldMap Map<String, Object> params);

    // ----- live tracking -----

    @POST("startTracking")
    Call<ApiResult<Tracking>> startTracking(@Body TrackingRequest request);

    /**
     * An overload of startTracking. Java picks it by the static type of the request, and either
     * object goes as a JSON body.
     */
    @POST("startTracking")
    Call<ApiResult<Tracking>> startTracking(@Body TrackingStartRequest request);

    /**
     * With Call<Void> the answer body is discarded, so success is judged by the HTTP status alone.
     */
    @POST("pushTracking")
    Call<Void> pushTracking(@Body TrackingPointRequest request);

    /**
     * An overload that takes a TrackingPushRequest; its answer is also discarded.
     */
    @POST("pushTracking")
    Call<Void> pushTracking(@Body TrackingPushRequest request);

    /**
     * Unlike start and push, this sends form fields: the device fields plus idTracking.
     */
    @FormUrlEncoded
    @POST("stopTracking")
    Call<Void> stopTracking(@FieldMap Map<String, Object> params, @Field("idTracking") String trackingId);

    // ----- statistics -----

    /** stats: the hike views queued on the device. */
    @FormUrlEncoded
    @POST("pushHikeStatistics")
    Call<Resource<Void>> pushHikeStatistics(@FieldMap Map<String, Object> params);

    /**
     * pushHikeStatistics with the answer read as Object, with no model class for its content.
     */
    @FormUrlEncoded
    @POST("pushHikeStatistics")
    Call<Object> postWalkStatsLegacy(@FieldMap Map<String, Object> params);

    /**
     * The same endpoint read as EmptyResult, for callers that check only the outcome.
     */
    @FormUrlEncoded
    @POST("pushHikeStatistics")
    Call<EmptyResult> pushStats(@FieldMap Map<String, Object> params);

    /**
     * The request object goes as a JSON body; the answer carries no content to read, so the type
     * is Void.
     */
    @POST("pushDownloadMapStats")
    Call<Resource<Void>> pushDownloadMapStats(@Body TilesDownloadStatsRequest request);

    /**
     * Posts the counter object as JSON to pushTopoTilesStreamCounter and reads the answer with no
     * content type.
     */
    @POST("pushTopoTilesStreamCounter")
    Call<Resource<Object>> sendAction(@Body TopoTilesStreamCounter counter);
}
