/*
 * Holds one hike's data in mutable fields; every setter simply assigns its argument, with no
 * checks or copies. Fields carrying SerializedName are bound by Gson to the listed JSON keys. The
 * unannotated ones, such as the sync flags, track figures, labels, steps, durations and status
 * fields, lack Expose, so a Gson that requires Expose skips them. toTreeMap reflects over the
 * declared fields into a case-insensitive name-to-value map using the same key choice.
 * createOrGetHikeDurations creates the durations object the first time it is needed.
 */
package org.velvetec.android.data.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.velvetec.android.data.entities.HikePoint;

/**
 * Model class representing a hike
 */
@SuppressWarnings("WeakerAccess")
public class Hike {

    /**
     * Fields without the SerializedName annotation, like this one, appear in toTreeMap under their Java name.
     */
    private boolean isDeleted = false;

    private boolean isFavorite = false;

    /**
     * Not Expose-annotated, so a Gson that requires Expose leaves it out, yet toTreeMap still
     * includes it under the key toSync.
     */
    private boolean toSync = false;

    // Position in search result list
    private Integer searchOrder = null;

    // Related hike
    private Integer linkedHikeId = null;

    /**
     * trackStatus, trackDuration and trackDistance start at zero and are printed by toString next
     * to id and serverId.
     */
    private int trackStatus = 0;

    private long trackDuration;

    private double trackDistance;

    /**
     * Starts as an empty list, but setCachedLabels may store null, so readers of getCachedLabels
     * cannot assume a non-null list.
     */
    private List<String> cachedLabels = new ArrayList<>();

    /**
     * A nullable Integer, unlike the primitive id; it stays null until Gson reads R_id or
     * setServerId runs, and toString then prints null.
     */
    @Expose
    @SerializedName("R_id")
    private Integer serverId = null;

    /**
     * Empty-string defaults like this one survive Gson parsing when the key is absent, because
     * Gson builds the object through the public no-arg constructor; an explicit JSON null replaces
     * them with null.
     */
    @Expose
    @SerializedName("R_title")
    private String title = "";

    @Expose
    @SerializedName("EG_title")
    private String placeTitle = "";

    /**
     * Read by isBike; the default 0 counts as not a bike.
     */
    @Expose
    @SerializedName("R_typeLocomotion")
    private int locomotionType = 0;

    @Expose
    @SerializedName("R_sommet")
    private int majorPoint;

    @Expose
    @SerializedName("R_pointBas")
    private int minorPoint;

    /**
     * The Plus and Moins latitude and longitude pairs are four separate doubles, each left at 0.0
     * when its key is absent.
     */
    @Expose
    @SerializedName("R_latPlus")
    private double majorLatitude;

    @Expose
    @SerializedName("R_lngPlus")
    private double majorLongitude;

    @Expose
    @SerializedName("R_latMoins")
    private double minorLatitude;

    @Expose
    @SerializedName("R_lngMoins")
    private double minorLongitude;

    /**
     * Start coordinates default to 0.0, so a parsed hike missing both keys reads as lying at
     * latitude 0, longitude 0.
     */
    @Expose
    @SerializedName("R_latitudeDepart")
    private double startLatitude;

    @Expose
    @SerializedName("R_longitudeDepart")
    private double startLongitude;

    /**
     * A whole-number value from JSON, separate from the double trackDistance.
     */
    @Expose
    @SerializedName("R_distance")
    private int distance;

    @Expose
    @SerializedName("R_retourDepart")
    private int backToStart;

    /**
     * Both timestamps are int, so a JSON number outside the int range makes Gson fail rather than
     * store it.
     */
    @Expose
    @SerializedName("R_dateVersion")
    private int versionTimestamp;

    @Expose
    @SerializedName("R_dateCreation")
    private int creationTimestamp;

    @Expose
    @SerializedName("R_idPays")
    private int idPays;

    @Expose
    @SerializedName("R_idUserCreation")
    private int idUserCreation;

    /**
     * duration and pauseDuration are long, unlike most numeric fields here; pauseDuration stays 0
     * when its key is missing.
     */
    @Expose
    @SerializedName("duration")
    private long duration;

    @Expose
    @SerializedName("pauseDuration")
    private long pauseDuration = 0;

    @Expose
    @SerializedName("R_denivelePos")
    private int posElevation;

    @Expose
    @SerializedName("R_deniveleNeg")
    private int negElevation;

    @Expose
    @SerializedName("R_difficulte")
    private int difficulty = 0;

    @Expose
    @SerializedName("R_source")
    private int source;

    /**
     * Bound to the JSON key idApp and printed first by toString; it is kept apart from serverId.
     */
    @Expose
    @SerializedName("idApp")
    private int id;

    @Expose
    @SerializedName("bestPhotoTitle")
    private String bestPhotoTitle = "";

    @Expose
    @SerializedName("bestPhotoTnUrl")
    private String bestPhotoTnUrl = "";

    @Expose
    @SerializedName("bestPhotoMedUrl")
    private String bestPhotoMedUrl = "";

    @Expose
    @SerializedName("bestPhotoOrUrl")
    private String bestPhotoOrUrl = "";

    @Expose
    @SerializedName("detailUrl")
    private String url = "";

    @Expose
    @SerializedName("gpxUrl")
    private String gpxUrl = "";

    @Expose
    @SerializedName("R_parsedIntro")
    private String parsedIntro = "";

    @Expose
    @SerializedName("R_parsedDescription")
    private String parsedDescription = "";

    @Expose
    @SerializedName("R_parsedAProximite")
    private String parsedAround = "";

    @Expose
    @SerializedName("R_parsedInfosPratiques")
    private String parsedInfo = "";

    @Expose
    @SerializedName("reviews")
    private String reviews = "";

    /**
     * The three author type strings, like authorName, default to null rather than empty, so
     * callers must handle null even when the JSON has no explicit null.
     */
    @Expose
    @SerializedName("authorTypeIcon")
    private String authorTypeIcon = null;

    @Expose
    @SerializedName("authorTypeHexColor")
    private String authorTypeHexColor = null;

    @Expose
    @SerializedName("authorTypeText")
    private String authorTypeText = null;

    /**
     * Gson fills this list from a JSON array under R_carteType; setMapLayers stores whatever list
     * it is given.
     */
    @Expose
    @SerializedName("R_carteType")
    private List<String> mapLayers = new ArrayList<>();

    @Expose
    @SerializedName("U_username")
    private String authorName = null;

    /**
     * Keyed departureDistance both in JSON and in toTreeMap, although the Java name is
     * searchDistance.
     */
    @Expose
    @SerializedName("departureDistance")
    private double searchDistance = 0;

    /**
     * Gson builds HikePoint elements here and HikePicture elements in pictures from the JSON
     * arrays; toString reports only the number of points.
     */
    @Expose
    @SerializedName("points")
    private List<HikePoint> points = new ArrayList<>();

    @Expose
    @SerializedName("photos")
    private List<HikePicture> pictures = new ArrayList<>();

    /**
     * steps and durations start null and carry no annotations; call createOrGetHikeDurations when
     * a non-null durations object is required.
     */
    private HikeSteps steps = null;

    private HikeDurations durations = null;

    /**
     * Defaults to -1, so an unset status differs from 0.
     */
    private int publicationStatus = -1;

    private int similarHikes = 0;

    private int editorialRuleType = 1;

    /**
     * Gson uses this constructor when parsing, which keeps the field defaults above for any key
     * the JSON omits.
     */
    public Hike() {

    }

    /**
     * Stores the given list itself, so later changes to the caller's list show through getPoints;
     * every other field keeps its default.
     */
    public Hike(String title, List<HikePoint> points) {
        this.title = title;
        this.points = points;
    }

    /**
     * Creates durations on the first call and returns the same object afterwards, until
     * setDurations replaces it; getDurations, by contrast, can return null.
     */
    public HikeDurations createOrGetHikeDurations() {
        if (durations == null) {
            durations = new HikeDurations();
        }
        return durations;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorTypeHexColor() {
        return authorTypeHexColor;
    }

    public String getAuthorTypeIcon() {
        return authorTypeIcon;
    }

    public String getAuthorTypeText() {
        return authorTypeText;
    }

    public int getBackToStart() {
        return backToStart;
    }

    public String getBestPhotoMedUrl() {
        return bestPhotoMedUrl;
    }

    public String getBestPhotoOrUrl() {
        return bestPhotoOrUrl;
    }

    public String getBestPhotoTitle() {
        return bestPhotoTitle;
    }

    public String getBestPhotoTnUrl() {
        return bestPhotoTnUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it change this hike.
     */
    public List<String> getCachedLabels() {
        return cachedLabels;
    }

    public int getCreationTimestamp() {
        return creationTimestamp;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * May be null before createOrGetHikeDurations runs or after setDurations(null).
     */
    public HikeDurations getDurations() {
        return durations;
    }

    public int getEditorialRuleType() {
        return editorialRuleType;
    }

    public String getGpxUrl() {
        return gpxUrl;
    }

    public int getId() {
        return id;
    }

    public int getIdPays() {
        return idPays;
    }

    public int getIdUserCreation() {
        return idUserCreation;
    }

    public Integer getLinkedHikeId() {
        return linkedHikeId;
    }

    public int getLocomotionType() {
        return locomotionType;
    }

    public double getMajorLatitude() {
        return majorLatitude;
    }

    public double getMajorLongitude() {
        return majorLongitude;
    }

    public int getMajorPoint() {
        return majorPoint;
    }

    public List<String> getMapLayers() {
        return mapLayers;
    }

    public double getMinorLatitude() {
        return minorLatitude;
    }

    public double getMinorLongitude() {
        return minorLongitude;
    }

    public int getMinorPoint() {
        return minorPoint;
    }

    public int getNegElevation() {
        return negElevation;
    }

    public String getParsedAround() {
        return parsedAround;
    }

    public String getParsedDescription() {
        return parsedDescription;
    }

    public String getParsedInfo() {
        return parsedInfo;
    }

    public String getParsedIntro() {
        return parsedIntro;
    }

    public long getPauseDuration() {
        return pauseDuration;
    }

    public List<HikePicture> getPictures() {
        return pictures;
    }

    public String getPlaceTitle() {
        return placeTitle;
    }

    /**
     * Returns the live list; it is null after setPoints(null) or after the two-argument
     * constructor receives null.
     */
    public List<HikePoint> getPoints() {
        return points;
    }

    public int getPosElevation() {
        return posElevation;
    }

    public int getPublicationStatus() {
        return publicationStatus;
    }

    public String getReviews() {
        return reviews;
    }

    public double getSearchDistance() {
        return searchDistance;
    }

    /**
     * Nullable; stays null unless setSearchOrder assigns a value.
     */
    public Integer getSearchOrder() {
        return searchOrder;
    }

    public Integer getServerId() {
        return serverId;
    }

    public int getSimilarHikes() {
        return similarHikes;
    }

    public int getSource() {
        return source;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public HikeSteps getSteps() {
        return steps;
    }

    public String getTitle() {
        return title;
    }

    public double getTrackDistance() {
        return trackDistance;
    }

    public long getTrackDuration() {
        return trackDuration;
    }

    public int getTrackStatus() {
        return trackStatus;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionTimestamp() {
        return versionTimestamp;
    }

    /**
     * Compares locomotionType with 2, 8 and 9 only; for example, 2 gives true and the default 0
     * gives false.
     */
    public boolean isBike() {
        return (getLocomotionType() == 2 || getLocomotionType() == 8 || getLocomotionType() == 9);
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isToSync() {
        return toSync;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorTypeHexColor(String authorTypeHexColor) {
        this.authorTypeHexColor = authorTypeHexColor;
    }

    public void setAuthorTypeIcon(String authorTypeIcon) {
        this.authorTypeIcon = authorTypeIcon;
    }

    public void setAuthorTypeText(String authorTypeText) {
        this.authorTypeText = authorTypeText;
    }

    public void setBackToStart(int backToStart) {
        this.backToStart = backToStart;
    }

    public void setBestPhotoMedUrl(String bestPhotoMedUrl) {
        this.bestPhotoMedUrl = bestPhotoMedUrl;
    }

    public void setBestPhotoOrUrl(String bestPhotoOrUrl) {
        this.bestPhotoOrUrl = bestPhotoOrUrl;
    }

    public void setBestPhotoTitle(String bestPhotoTitle) {
        this.bestPhotoTitle = bestPhotoTitle;
    }

    public void setBestPhotoTnUrl(String bestPhotoTnUrl) {
        this.bestPhotoTnUrl = bestPhotoTnUrl;
    }

    public void setCachedLabels(List<String> cachedLabels) {
        this.cachedLabels = cachedLabels;
    }

    public void setCreationTimestamp(int creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurations(HikeDurations durations) {
        this.durations = durations;
    }

    public void setEditorialRuleType(int editorialRuleType) {
        this.editorialRuleType = editorialRuleType;
    }

    public void setGpxUrl(String gpxUrl) {
        this.gpxUrl = gpxUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdPays(int idPays) {
        this.idPays = idPays;
    }

    public void setIdUserCreation(int idUserCreation) {
        this.idUserCreation = idUserCreation;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setLinkedHikeId(Integer linkedHikeId) {
        this.linkedHikeId = linkedHikeId;
    }

    public void setLocomotionType(int locomotionType) {
        this.locomotionType = locomotionType;
    }

    public void setMajorLatitude(double majorLatitude) {
        this.majorLatitude = majorLatitude;
    }

    public void setMajorLongitude(double majorLongitude) {
        this.majorLongitude = majorLongitude;
    }

    public void setMajorPoint(int majorPoint) {
        this.majorPoint = majorPoint;
    }

    public void setMapLayers(List<String> mapLayers) {
        this.mapLayers = mapLayers;
    }

    public void setMinorLatitude(double minorLatitude) {
        this.minorLatitude = minorLatitude;
    }

    public void setMinorLongitude(double minorLongitude) {
        this.minorLongitude = minorLongitude;
    }

    public void setMinorPoint(int minorPoint) {
        this.minorPoint = minorPoint;
    }

    public void setNegElevation(int negElevation) {
        this.negElevation = negElevation;
    }

    public void setParsedAround(String parsedAround) {
        this.parsedAround = parsedAround;
    }

    public void setParsedDescription(String parsedDescription) {
        this.parsedDescription = parsedDescription;
    }

    public void setParsedInfo(String parsedInfo) {
        this.parsedInfo = parsedInfo;
    }

    public void setParsedIntro(String parsedIntro) {
        this.parsedIntro = parsedIntro;
    }

    public void setPauseDuration(long pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    public void setPictures(List<HikePicture> pictures) {
        this.pictures = pictures;
    }

    public void setPlaceTitle(String placeTitle) {
        this.placeTitle = placeTitle;
    }

    /**
     * Accepts null with no copy; toString then prints points=null.
     */
    public void setPoints(List<HikePoint> points) {
        this.points = points;
    }

    public void setPosElevation(int posElevation) {
        this.posElevation = posElevation;
    }

    public void setPublicationStatus(int publicationStatus) {
        this.publicationStatus = publicationStatus;
    }

    public void setReviews(String reviews) {
        this.reviews = reviews;
    }

    public void setSearchDistance(double searchDistance) {
        this.searchDistance = searchDistance;
    }

    public void setSearchOrder(Integer searchOrder) {
        this.searchOrder = searchOrder;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public void setSimilarHikes(int similarHikes) {
        this.similarHikes = similarHikes;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setSteps(HikeSteps steps) {
        this.steps = steps;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToSync(boolean toSync) {
        this.toSync = toSync;
    }

    public void setTrackDistance(double trackDistance) {
        this.trackDistance = trackDistance;
    }

    public void setTrackDuration(long trackDuration) {
        this.trackDuration = trackDuration;
    }

    public void setTrackStatus(int trackStatus) {
        this.trackStatus = trackStatus;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionTimestamp(int versionTimestamp) {
        this.versionTimestamp = versionTimestamp;
    }

    @Override
    public String toString() {
        // Prints the point count instead of the points. hashCode() here is Object's identity hash
        // because the class does not override it, so two hikes with the same values print
        // different numbers.
        return "Hike{" +
                "id=" + id +
                ", trackStatus=" + trackStatus +
                ", trackDuration=" + trackDuration +
                ", trackDistance=" + trackDistance +
                ", serverId=" + serverId +
                ", points=" + (points != null ? points.size() + "" : "null") +
                ", hashCode=" + hashCode() +
                '}';
    }

    /**
     * Map object properties (by serialized name when annotated) to their values
     *
     * @return Map version of object
     */
    public Map<String, Object> toTreeMap() {
        // Keys sort ignoring case, and two keys that differ only in case would share one entry,
        // with the later field overwriting the earlier.
        final Map<String, Object> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        // getDeclaredFields returns only the fields the runtime class itself declares, in no
        // guaranteed order; the TreeMap sorting makes the result order independent of it.
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isSynthetic()) continue; // Skip synthetic fields
            try {
                // When present, the SerializedName annotation's value replaces the Java name as the key; for
                // example, serverId becomes R_id.
                final SerializedName serializedName = field.getAnnotation(SerializedName.class);
                final String fieldName;
                if (serializedName != null) {
                    fieldName = serializedName.value();
                } else {
                    fieldName = field.getName();
                }
                // Primitive fields come back boxed, for example trackStatus 0 as Integer 0. Null
                // fields such as an unset serverId become null values, which TreeMap accepts.
                final Object value = field.get(this);
                result.put(fieldName, value);
            } catch (IllegalAccessException e) {
                // A field that cannot be read is printed and left out of the map, and the loop
                // moves on to the next field.
                e.printStackTrace();
            }
        }

        return result;
    }

}
