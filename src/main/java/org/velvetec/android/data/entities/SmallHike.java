/*
 * Holds a reduced copy of a hike: seventeen fields, fifteen of them carrying the same
 * @SerializedName keys as the matching Hike fields, so Gson can fill it from the same JSON as a
 * Hike and ignore the keys it lacks. Plain getters and setters expose the fields, and toHike
 * copies all seventeen into a new Hike, leaving every other Hike field at its initializer. Unlike
 * Hike, it has no toTreeMap and does not implement FastItemAdapter.ItemModel.
 */
package org.velvetec.android.data.entities;

public class SmallHike {

    /**
     * Serialized as idApp like Hike.id; toHike writes it through Hike.setId.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("idApp")
    private int id;

    private boolean isFavorite = false;

    private int trackStatus = 0;

    /**
     * Boxed, so it stays null until set or read from R_id, and toHike passes that null through to
     * Hike.setServerId unchanged.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_id")
    private Integer serverId = null;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_title")
    private String title = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_distance")
    private int distance;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_denivelePos")
    private int posElevation;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_deniveleNeg")
    private int negElevation;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("EG_title")
    private String placeTitle = "";

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_typeLocomotion")
    private int locomotionType = 0;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("duration")
    private long duration = 0;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_difficulte")
    private int difficulty = 0;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bestPhotoTnUrl")
    private String bestPhotoTnUrl = "";

    /**
     * Both timestamps are ints here as in Hike, so toHike copies them with no conversion.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_dateCreation")
    private int creationTimestamp;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_dateVersion")
    private int versionTimestamp;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("R_source")
    private int source;

    /**
     * Read from departureDistance, as in Hike, and left at 0 when the key is absent.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("departureDistance")
    private double searchDistance = 0;

    public String getBestPhotoTnUrl() {
        return bestPhotoTnUrl;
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

    public int getId() {
        return id;
    }

    public int getLocomotionType() {
        return locomotionType;
    }

    public int getNegElevation() {
        return negElevation;
    }

    public String getPlaceTitle() {
        return placeTitle;
    }

    public int getPosElevation() {
        return posElevation;
    }

    public double getSearchDistance() {
        return searchDistance;
    }

    public Integer getServerId() {
        return serverId;
    }

    public double getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public int getTrackStatus() {
        return trackStatus;
    }

    public int getVersionTimestamp() {
        return versionTimestamp;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setBestPhotoTnUrl(String bestPhotoTnUrl) {
        this.bestPhotoTnUrl = bestPhotoTnUrl;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setLocomotionType(int locomotionType) {
        this.locomotionType = locomotionType;
    }

    public void setNegElevation(int negElevation) {
        this.negElevation = negElevation;
    }

    public void setPlaceTitle(String placeTitle) {
        this.placeTitle = placeTitle;
    }

    public void setPosElevation(int posElevation) {
        this.posElevation = posElevation;
    }

    public void setSearchDistance(double searchDistance) {
        this.searchDistance = searchDistance;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public void setSource(int source) { this.source = source; }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackStatus(int trackStatus) {
        this.trackStatus = trackStatus;
    }

    public void setVersionTimestamp(int versionTimestamp) {
        this.versionTimestamp = versionTimestamp;
    }

    /**
     * Builds a new Hike through its no-argument constructor and copies all seventeen fields by
     * setter. Everything SmallHike lacks keeps Hike's initial value: points and pictures are empty
     * lists, durations and steps are null, publicationStatus is -1, editorialRuleType is 1, and
     * isDeleted and toSync are false. The result shares no mutable objects with this SmallHike,
     * since every copied value is a primitive, a boxed Integer or a String.
     */
    public Hike toHike() {
        Hike hike = new Hike();
        hike.setId(this.id);
        hike.setIsFavorite(this.isFavorite);
        hike.setTrackStatus(this.trackStatus);
        hike.setServerId(this.serverId);
        hike.setTitle(this.title);
        hike.setDistance(this.distance);
        hike.setPosElevation(this.posElevation);
        hike.setNegElevation(this.negElevation);
        hike.setPlaceTitle(this.placeTitle);
        hike.setLocomotionType(this.locomotionType);
        hike.setDuration(this.duration);
        hike.setDifficulty(this.difficulty);
        hike.setBestPhotoTnUrl(this.bestPhotoTnUrl);
        hike.setCreationTimestamp(this.creationTimestamp);
        hike.setVersionTimestamp(this.versionTimestamp);
        hike.setSearchDistance(this.searchDistance);
        // Last of the seventeen copies; a field added to SmallHike must be copied here as well, or
        // the Hike keeps that field's default.
        hike.setSource(this.source);

        return hike;
    }

    /**
     * Prints all seventeen fields in declaration order, with the three Strings title, placeTitle
     * and bestPhotoTnUrl wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "SmallHike{" +
            "id=" + id +
            ", isFavorite=" + isFavorite +
            ", trackStatus=" + trackStatus +
            ", serverId=" + serverId +
            ", title='" + title + '\'' +
            ", distance=" + distance +
            ", posElevation=" + posElevation +
            ", negElevation=" + negElevation +
            ", placeTitle='" + placeTitle + '\'' +
            ", locomotionType=" + locomotionType +
            ", duration=" + duration +
            ", difficulty=" + difficulty +
            ", bestPhotoTnUrl='" + bestPhotoTnUrl + '\'' +
            ", creationTimestamp=" + creationTimestamp +
            ", versionTimestamp=" + versionTimestamp +
            ", searchDistance=" + searchDistance +
            ", source=" + source +
            '}';
    }
}
