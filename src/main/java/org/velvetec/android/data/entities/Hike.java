/*
 * Holds one hike as a mutable bean that Gson fills from server JSON and that also carries
 * unannotated fields such as isDeleted, toSync and trackStatus. Annotated fields map to server
 * keys such as idApp, R_title or departureDistance, which often differ from the Java names; the
 * others are reached by Java name or through their setters. Beyond the plain accessors,
 * createOrGetHikeDurations builds the durations object on first use, and toTreeMap reflects every
 * declared field into a case-insensitive map keyed by serialized name. List fields are stored and
 * returned by reference, so the caller and the hike share them.
 */
package org.velvetec.android.data.entities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.velvetec.android.data.entities.hike.HikeDurations;
import org.velvetec.android.data.entities.hike.HikeSteps;

import app.fastitem.FastItemAdapter;

public class Hike implements FastItemAdapter.ItemModel {

    /**
     * Serialized as idApp rather than id, so toTreeMap also keys this value as idApp, and
     * SmallHike uses the same key for its id.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("idApp")
    private int id;

    private boolean isDeleted = false;

    private boolean isFavorite = false;

    private boolean toSync = false;

    /**
     * Boxed so it can hold null, which it does until setSearchOrder is called; this keeps an unset
     * order apart from an order of 0.
     */
    private Integer searchOrder = null;

    private Integer linkedHikeId = null;

    private int trackStatus = 0;

    /**
     * Starts as an empty list, so getCachedLabels returns non-null unless null is passed to
     * setCachedLabels or parsed by Gson.
     */
    private List<String> cachedLabels = new ArrayList<>();

    /**
     * Boxed and null for a hike built by either constructor until setServerId runs or Gson reads
     * R_id; toTreeMap stores that null as a value under R_id.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_id")
    private Integer serverId = null;

    /**
     * Defaults to an empty string, as do the other Strings down to reviews, so their getters
     * return non-null for a freshly built hike; the two-argument constructor replaces it with
     * whatever it is given, null included.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_title")
    private String title = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("EG_title")
    private String placeTitle = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_typeLocomotion")
    private int locomotionType = 0;

    /**
     * Server value read from the duration key; trackDuration, declared below, is a separate long
     * with no annotation, so the two never overwrite each other.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("duration")
    private long duration = 0;

    /**
     * trackDistance and trackDuration have no initializers and so start at 0, with no link to
     * distance or duration; only their setters, or Gson under these Java names, change them.
     */
    private double trackDistance;

    private long trackDuration;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("pauseDuration")
    private long pauseDuration = 0;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_difficulte")
    private int difficulty = 0;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bestPhotoTitle")
    private String bestPhotoTitle = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bestPhotoTnUrl")
    private String bestPhotoTnUrl = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bestPhotoMedUrl")
    private String bestPhotoMedUrl = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bestPhotoOrUrl")
    private String bestPhotoOrUrl = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("detailUrl")
    private String url = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("gpxUrl")
    private String gpxUrl = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_parsedIntro")
    private String parsedIntro = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_parsedDescription")
    private String parsedDescription = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_parsedAProximite")
    private String parsedAround = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_parsedInfosPratiques")
    private String parsedInfo = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("reviews")
    private String reviews = "";

    /**
     * Filled from R_carteType as a list of strings and empty by default; setMapLayers replaces the
     * list reference rather than its contents.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_carteType")
    private List<String> mapLayers = new ArrayList<>();

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_distance")
    private int distance;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_denivelePos")
    private int posElevation;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_deniveleNeg")
    private int negElevation;

    /**
     * The major and minor groups each pair a latitude and longitude, from R_latPlus/R_lngPlus and
     * R_latMoins/R_lngMoins, with an int from R_sommet or R_pointBas; all six are zero when their
     * keys are absent.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_latPlus")
    private double majorLatitude;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_lngPlus")
    private double majorLongitude;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_sommet")
    private int majorPoint;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_latMoins")
    private double minorLatitude;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_lngMoins")
    private double minorLongitude;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_pointBas")
    private int minorPoint;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_retourDepart")
    private int backToStart;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_latitudeDepart")
    private double startLatitude;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_longitudeDepart")
    private double startLongitude;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_idPays")
    private int idPays;

    /**
     * Read from departureDistance, a key unlike the field name; SmallHike maps the same key, and
     * its toHike copies the value across.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("departureDistance")
    private double searchDistance = 0;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_idUserCreation")
    private int idUserCreation;

    /**
     * Timestamps are ints, the same type as in SmallHike, so SmallHike.toHike copies them without
     * conversion.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_dateCreation")
    private int creationTimestamp;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_dateVersion")
    private int versionTimestamp;

    /**
     * Starts empty; the two-argument constructor and setPoints store the given list object itself,
     * so later changes to that list show up in this hike.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("points")
    private List<HikePoint> points = new ArrayList<>();

    /**
     * Filled from the photos key as HikePicture objects; toTreeMap puts this list itself into the
     * map, not each picture's own toTreeMap result.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("photos")
    private List<HikePicture> pictures = new ArrayList<>();

    /**
     * The four author fields start as null, unlike the other Strings, so their getters return null
     * for a hike whose JSON lacks these keys.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("authorTypeIcon")
    private String authorTypeIcon = null;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("authorTypeHexColor")
    private String authorTypeHexColor = null;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("authorTypeText")
    private String authorTypeText = null;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("U_username")
    private String authorName = null;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_source")
    private int source;

    /**
     * steps and durations are unannotated and null until set; createOrGetHikeDurations is the one
     * way here to get a non-null durations object without setting one.
     */
    private HikeSteps steps = null;

    private HikeDurations durations = null;

    /**
     * Starts at -1 rather than 0, and SmallHike.toHike leaves it at -1 because SmallHike has no
     * such field.
     */
    private int publicationStatus = -1;

    private int similarHikes = 0;

    /**
     * Starts at 1; neither constructor nor SmallHike.toHike changes it.
     */
    private int editorialRuleType = 1;

    /**
     * Gson uses a no-argument constructor when one exists, so parsed hikes get the field
     * initializers above, such as the empty title and publicationStatus -1; SmallHike.toHike also
     * starts from this constructor.
     */
    public Hike() {

    }

    /**
     * Sets only title and points, leaving every other field at its initializer; the list is kept
     * as passed, not copied.
     */
    public Hike(String title, List<HikePoint> points) {
        this.title = title;
        this.points = points;
    }

    /**
     * Returns the existing durations object, or creates and stores one on the first call, so
     * repeated calls give the same instance and changes made through it stay on this hike.
     * getDurations, by contrast, returns null until then, and setDurations(null) makes the next
     * call here create a fresh object.
     */
    public HikeDurations createOrGetHikeDurations() {
        if(durations == null) {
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
     * Returns the held list, not a copy, so edits to it change this hike; getPictures,
     * getMapLayers and getCachedLabels behave the same way.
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

    public Integer getSearchOrder() {
        return searchOrder;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * in that case.
     */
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
     * Same rule as HikeHelper.isAlternativeLocomotion (locomotion codes 2, 8 and 9), read here
     * without the UI helper so the entity does not depend on it.
     */
    public boolean isBike() {
        // For example, locomotionType 8 gives true and 1 gives false; a SmallHike's type reaches
        // here through toHike.
        return locomotionType == 2 || locomotionType == 8 || locomotionType == 9;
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

    public void setIsDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setIsFavorite(boolean favorite) {
        isFavorite = favorite;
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

    public void setSource(int source) { this.source = source; }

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

    /**
     * Prints only id, serverId, title, duration, durations and publicationStatus; durations
     * appears through its own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "Hike{" +
            "id=" + id +
            ", serverId=" + serverId +
            ", title='" + title + '\'' +
            ", duration=" + duration +
            ", durations=" + durations +
            ", publicationStatus=" + publicationStatus +
            '}';
    }

    public Map<String, Object> toTreeMap() {
        Map<String, Object> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // getDeclaredFields includes private fields and returns them in no guaranteed order, which
        // does not matter here because the TreeMap sorts the keys.
        for (Field field : this.getClass().getDeclaredFields()) {
            // Synthetic fields do not appear in the source, so skipping them keeps the keys to the
            // fields declared in this class.
            if (field.isSynthetic()) {
                continue;
            }

            try {
                com.google.gson.annotations.SerializedName anon = field.getAnnotation(com.google.gson.annotations.SerializedName.class);
                // Example: serverId carries @SerializedName("R_id") and is keyed R_id, while
                // toSync has no annotation and is keyed toSync.
                String keyName = anon != null ? anon.value() : field.getName();

                // A null field value, such as an unset authorName, is stored as a null entry,
                // which TreeMap permits for values.
                map.put(keyName, field.get(this));
            } catch (IllegalAccessException e) {
                // A field that cannot be read is only printed as a stack trace and left out; the
                // loop goes on with the next field.
                e.printStackTrace();
            }
        }
        // Keys differing only in case would collapse into one entry, with the later field winning;
        // the current keys contain no such pair.
        return map;
    }
}
