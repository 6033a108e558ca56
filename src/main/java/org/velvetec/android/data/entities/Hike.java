package org.velvetec.android.data.entities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.velvetec.android.data.entities.hike.HikeDurations;
import org.velvetec.android.data.entities.hike.HikeSteps;

import app.chart.HikeHelper;

/**
 * Annotated fields are exported by toTreeMap under the annotation's value, for example title as
 * "R_title". The other fields, such as toSync, isDeleted and steps, are exported under their Java
 * field name.
 */
public class Hike implements v7.a_2.d_2 {

    @G4.a_2
    @G4.c_2("idApp")
    private int id;

    /**
     * isDeleted, isFavorite, toSync, searchOrder, linkedHikeId, trackStatus and cachedLabels carry
     * no annotation. toTreeMap still exports them under these exact names.
     */
    private boolean isDeleted = false;

    private boolean isFavorite = false;

    private boolean toSync = false;

    /**
     * searchOrder and linkedHikeId are boxed, so null means "not set" and stays distinct from 0.
     */
    private Integer searchOrder = null;

    private Integer linkedHikeId = null;

    private int trackStatus = 0;

    private List<String> cachedLabels = new ArrayList<>();

    /**
     * serverId is boxed and starts null, so a missing value can be told apart from a server id of
     * 0.
     */
    @G4.a_2
    @G4.c_2("R_id")
    private Integer serverId = null;

    @G4.a_2
    @G4.c_2("R_title")
    private String title = "";

    @G4.a_2
    @G4.c_2("EG_title")
    private String placeTitle = "";

    @G4.a_2
    @G4.c_2("R_typeLocomotion")
    private int locomotionType = 0;

    @G4.a_2
    @G4.c_2("duration")
    private long duration = 0;

    /**
     * trackDistance and trackDuration have no initializer and start at 0.
     */
    private double trackDistance;

    private long trackDuration;

    @G4.a_2
    @G4.c_2("pauseDuration")
    private long pauseDuration = 0;

    @G4.a_2
    @G4.c_2("R_difficulte")
    private int difficulty = 0;

    @G4.a_2
    @G4.c_2("bestPhotoTitle")
    private String bestPhotoTitle = "";

    @G4.a_2
    @G4.c_2("bestPhotoTnUrl")
    private String bestPhotoTnUrl = "";

    @G4.a_2
    @G4.c_2("bestPhotoMedUrl")
    private String bestPhotoMedUrl = "";

    @G4.a_2
    @G4.c_2("bestPhotoOrUrl")
    private String bestPhotoOrUrl = "";

    @G4.a_2
    @G4.c_2("detailUrl")
    private String url = "";

    @G4.a_2
    @G4.c_2("gpxUrl")
    private String gpxUrl = "";

    @G4.a_2
    @G4.c_2("R_parsedIntro")
    private String parsedIntro = "";

    @G4.a_2
    @G4.c_2("R_parsedDescription")
    private String parsedDescription = "";

    @G4.a_2
    @G4.c_2("R_parsedAProximite")
    private String parsedAround = "";

    @G4.a_2
    @G4.c_2("R_parsedInfosPratiques")
    private String parsedInfo = "";

    @G4.a_2
    @G4.c_2("reviews")
    private String reviews = "";

    @G4.a_2
    @G4.c_2("R_carteType")
    private List<String> mapLayers = new ArrayList<>();

    @G4.a_2
    @G4.c_2("R_distance")
    private int distance;

    @G4.a_2
    @G4.c_2("R_denivelePos")
    private int posElevation;

    @G4.a_2
    @G4.c_2("R_deniveleNeg")
    private int negElevation;

    @G4.a_2
    @G4.c_2("R_latPlus")
    private double majorLatitude;

    @G4.a_2
    @G4.c_2("R_lngPlus")
    private double majorLongitude;

    @G4.a_2
    @G4.c_2("R_sommet")
    private int majorPoint;

    @G4.a_2
    @G4.c_2("R_latMoins")
    private double minorLatitude;

    @G4.a_2
    @G4.c_2("R_lngMoins")
    private double minorLongitude;

    @G4.a_2
    @G4.c_2("R_pointBas")
    private int minorPoint;

    @G4.a_2
    @G4.c_2("R_retourDepart")
    private int backToStart;

    @G4.a_2
    @G4.c_2("R_latitudeDepart")
    private double startLatitude;

    @G4.a_2
    @G4.c_2("R_longitudeDepart")
    private double startLongitude;

    @G4.a_2
    @G4.c_2("R_idPays")
    private int idPays;

    /**
     * The key differs from the field name: toTreeMap exports this field as "departureDistance",
     * not "searchDistance".
     */
    @G4.a_2
    @G4.c_2("departureDistance")
    private double searchDistance = 0;

    @G4.a_2
    @G4.c_2("R_idUserCreation")
    private int idUserCreation;

    /**
     * Both timestamps are ints, so no value above 2147483647 can be held.
     */
    @G4.a_2
    @G4.c_2("R_dateCreation")
    private int creationTimestamp;

    @G4.a_2
    @G4.c_2("R_dateVersion")
    private int versionTimestamp;

    @G4.a_2
    @G4.c_2("points")
    private List<HikePoint> points = new ArrayList<>();

    @G4.a_2
    @G4.c_2("photos")
    private List<HikePicture> pictures = new ArrayList<>();

    @G4.a_2
    @G4.c_2("authorTypeIcon")
    private String authorTypeIcon = null;

    @G4.a_2
    @G4.c_2("authorTypeHexColor")
    private String authorTypeHexColor = null;

    @G4.a_2
    @G4.c_2("authorTypeText")
    private String authorTypeText = null;

    @G4.a_2
    @G4.c_2("U_username")
    private String authorName = null;

    @G4.a_2
    @G4.c_2("R_source")
    private int source;

    /**
     * steps and durations start null. Use createOrGetHikeDurations when a non-null HikeDurations
     * is needed.
     */
    private HikeSteps steps = null;

    private HikeDurations durations = null;

    /**
     * publicationStatus defaults to -1 and editorialRuleType to 1, not 0. A new Hike reports these
     * values until the setters are called.
     */
    private int publicationStatus = -1;

    private int similarHikes = 0;

    private int editorialRuleType = 1;

    public Hike() {

    }

    /**
     * Keeps the given list itself, not a copy, so later changes by the caller show up in this
     * hike. Every other field keeps its default.
     */
    public Hike(String title, List<HikePoint> points) {
        this.title = title;
        this.points = points;
    }

    /**
     * Never returns null. The first call creates the instance, and later calls return that same
     * one until setDurations replaces it. After setDurations(null), the next call builds a fresh
     * one.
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

    /**
     * Returns the live list. Changes made through it alter this hike.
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
     * May return null, unlike createOrGetHikeDurations.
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

    public boolean isBike() {
        return HikeHelper.isAlternativeLocomotion(null, this);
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
     * Prints only a few fields. A null durations appears as "null".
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

    /**
     * Builds a map of every non-synthetic field declared on the runtime class. Superclass fields
     * are not included. Primitive fields are boxed, and object fields are stored as the live
     * references, null included.
     */
    public Map<String, Object> toTreeMap() {
        // Keys compare case-insensitively, so get("r_title") finds "R_title". Two keys differing
        // only in case would share one entry, and the later field would overwrite the earlier.
        Map<String, Object> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isSynthetic()) {
                continue;
            }

            try {
                G4.c_2 anon = field.getAnnotation(G4.c_2.class);
                // If the annotation is present, its value is the key, for example serverId becomes
                // "R_id". Otherwise the Java name is used, for example "cachedLabels".
                String keyName = anon != null ? anon.value() : field.getName();

                map.put(keyName, field.get(this));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
