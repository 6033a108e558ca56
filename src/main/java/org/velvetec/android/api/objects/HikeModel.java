/*
 * Holds one hike as a Realm-persisted record: descriptive text, start coordinates, distance and
 * elevation figures, lists of track points and photos, per-device flags, and the running totals of
 * a recorded trace. Every getter and setter reads or writes exactly one field, with no validation,
 * conversion or derived value, so any rule about allowed values lives in the callers. Fields
 * marked @Ignore exist only in memory; the others are stored through Realm once the object is
 * managed.
 */
package org.velvetec.android.api.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class HikeModel extends RealmObject {

    /**
     * The setDifficulty setter stores whatever string it receives, so comparing against these
     * labels needs an exact equals, accents and case included.
     */
    public static final String DIFFICULTE_STR_EASY = "Facile";
    public static final String DIFFICULTE_STR_MEDIUM = "Moyenne";
    public static final String DIFFICULTE_STR_HARD = "Difficile";
    public static final String DIFFICULTE_STR_VERY_HARD = "Très difficile";
    public static final String DIFFICULTE_STR_EXPERT = "Extrêmement difficile";

    /**
     * These are labels for typeLocomotion, and setTypeLocomotion does not check incoming values
     * against them.
     */
    public static final String LOCOMOTION_STR_A_PIED = "A pied";
    public static final String LOCOMOTION_STR_A_VTT = "A VTT";
    public static final String LOCOMOTION_STR_A_CHEVAL = "A cheval";
    public static final String LOCOMOTION_STR_A_SKI = "A ski";
    public static final String LOCOMOTION_STR_A_RAQUETTE_A_NEIGE = "En raquettes à neige";

    /**
     * These are the codes for the in-memory action field below, compared by int value, so they
     * must stay distinct.
     */
    @Ignore
    public static final int ACTION_NONE = 0;
    @Ignore
    public static final int ACTION_DELETE = 1;
    @Ignore
    public static final int ACTION_UPDATE = 2;
    @Ignore
    public static final int ACTION_CREATE = 3;
    @Ignore
    public int action = ACTION_NONE;
    // Trace status
    public static final int TRACE_STATUS_NONE = 0;
    /**
     * These are the values for traceStatus; setTraceStatus accepts any int, so values outside 0 to
     * 3 are stored unchanged.
     */
    public static final int TRACE_STATUS_PLAY = 1;
    public static final int TRACE_STATUS_PAUSE = 2;
    public static final int TRACE_STATUS_FINISH = 3;
    /**
     * A plain stored long, separate from the primary key R_id; nothing in this class assigns it.
     */
    private long _id;
    // Data
    private HikeModel linkedHikeModel;
    /**
     * The primary key: Realm keeps R_id unique in the table, and key-based writes such as
     * copyToRealmOrUpdate match existing rows by it.
     */
    @PrimaryKey
    private int R_id;
    @Required
    private String R_title = "";
    @Required
    private String EG_title = "";
    @Required
    private String typeLocomotion = "";
    @Required
    private String duree = "";
    private String difficulte = "";
    private float distanceDepart;
    private int R_retourDepart;
    /**
     * Both dates are plain ints that are stored and returned as given, with no conversion or range
     * check here.
     */
    private int R_dateCreation;
    private int R_dateVersion;
    private int VA_distance;
    private int VA_denivelePos;
    private int VA_deniveleNeg;
    /**
     * The start coordinates default to 0.0, so an unset start cannot be told apart from a real
     * point at that position.
     */
    private double R_latitudeDepart;
    private double R_longitudeDepart;
    @Required
    private String bestPhotoTitle = "";
    @Required
    private String bestPhotoTnUrl = "";
    @Required
    private String bestPhotoMedUrl = "";
    @Required
    private String url = "";
    /**
     * The parsed and raw text variants are separate columns; setting one never updates its
     * counterpart, so callers that change content must set both.
     */
    @Required
    private String R_parsedIntro = "";
    @Required
    private String R_parsedDescription = "";
    @Required
    private String R_parsedAProximite = "";
    @Required
    private String R_parsedInfosPratiques = "";
    @Required
    private String R_intro = "";
    @Required
    private String R_description = "";
    @Required
    private String R_aProximite = "";
    @Required
    private String R_infosPratiques = "";

    private int VA_pointBas;
    private int VA_sommet;
    /**
     * These four coordinate bounds have no consistency check between them, and each setter writes
     * a single value.
     */
    private double latPlus;
    private double latMoins;
    private double lngPlus;
    private double lngMoins;

    /**
     * Not initialised here, so on a new unmanaged instance getPoints returns null until setPoints
     * supplies a list.
     */
    private RealmList<HikePointModel> points;

    /**
     * As with points, getPhotos returns null on a fresh unmanaged instance until setPhotos is
     * called.
     */
    private RealmList<HikePhotoModel> photos;

    private boolean isFavorite;
    private boolean isCached;
    // Action tag with default value
    private boolean synchronizeFavorite;
    private boolean isDeleted = false;

    // Trace record value
    // Default value
    private int traceStatus = TRACE_STATUS_NONE;
    private double internalTraceDistance;
    /**
     * Unlike the double totals, the duration is a long, and its unit is whatever the caller
     * stores.
     */
    private long internalTraceDuration;
    private double internalTracePositiveAltDifference;
    private double internalTraceNegativeAltDifference;
    /**
     * This value is stored and returned as given; no method here compares it with the positive or
     * negative totals.
     */
    private double internalTraceLastAltForDifference;

    /**
     * Realm needs a public no-argument constructor; this one repeats the field defaults, so a new
     * instance starts with no trace and not deleted.
     */
    public HikeModel() {
        traceStatus = TRACE_STATUS_NONE;
        isDeleted = false;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public HikeModel getLinkedHikeModel() {
        return linkedHikeModel;
    }

    /**
     * Passing null clears the link.
     */
    public void setLinkedHikeModel(HikeModel model) {
        this.linkedHikeModel = model;
    }

    public int getR_id() {
        return R_id;
    }

    public void setR_id(int r_id) {
        R_id = r_id;
    }

    public String getR_title() {
        return R_title;
    }

    public void setR_title(String r_title) {
        R_title = r_title;
    }

    public String getDifficulty() {
        return difficulte;
    }

    public void setDifficulty(String difficulty) {
        this.difficulte = difficulty;
    }

    public int getVA_distance() {
        return VA_distance;
    }

    public void setVA_distance(int VA_distance) {
        this.VA_distance = VA_distance;
    }

    public int getVA_denivelePos() {
        return VA_denivelePos;
    }

    public void setVA_denivelePos(int VA_denivelePos) {
        this.VA_denivelePos = VA_denivelePos;
    }

    public int getVA_deniveleNeg() {
        return VA_deniveleNeg;
    }

    public void setVA_deniveleNeg(int VA_deniveleNeg) {
        this.VA_deniveleNeg = VA_deniveleNeg;
    }

    public String getEG_title() {
        return EG_title;
    }

    public void setEG_title(String EG_title) {
        this.EG_title = EG_title;
    }

    public String getTypeLocomotion() {
        return typeLocomotion;
    }

    public void setTypeLocomotion(String typeLocomotion) {
        this.typeLocomotion = typeLocomotion;
    }

    public String getDuree() {
        return duree;
    }

    public void setDuree(String duree) {
        this.duree = duree;
    }

    public int getR_retourDepart() {
        return R_retourDepart;
    }

    public void setR_retourDepart(int R_retourDepart) {
        this.R_retourDepart = R_retourDepart;
    }

    public float getDistanceDepart() {
        return distanceDepart;
    }

    public void setDistanceDepart(float distanceDepart) {
        this.distanceDepart = distanceDepart;
    }

    public int getR_dateCreation() {
        return R_dateCreation;
    }

    public void setR_dateCreation(int r_dateCreation) {
        R_dateCreation = r_dateCreation;
    }

    public int getR_dateVersion() {
        return R_dateVersion;
    }

    public void setR_dateVersion(int r_dateVersion) {
        R_dateVersion = r_dateVersion;
    }

    public String getR_parsedIntro() {
        return R_parsedIntro;
    }

    public void setR_parsedIntro(String r_parsedIntro) {
        R_parsedIntro = r_parsedIntro;
    }

    public String getR_parsedDescription() {
        return R_parsedDescription;
    }

    public void setR_parsedDescription(String r_parsedDescription) {
        R_parsedDescription = r_parsedDescription;
    }

    public String getR_parsedAProximite() {
        return R_parsedAProximite;
    }

    public void setR_parsedAProximite(String r_parsedAProximite) {
        R_parsedAProximite = r_parsedAProximite;
    }

    public String getR_parsedInfosPratiques() {
        return R_parsedInfosPratiques;
    }

    public void setR_parsedInfosPratiques(String r_parsedInfosPratiques) {
        R_parsedInfosPratiques = r_parsedInfosPratiques;
    }

    public String getR_intro() {
        return R_intro;
    }

    public void setR_intro(String r_intro) {
        R_intro = r_intro;
    }

    public String getR_description() {
        return R_description;
    }

    public void setR_description(String r_description) {
        R_description = r_description;
    }

    public String getR_aProximite() {
        return R_aProximite;
    }

    public void setR_aProximite(String r_aProximite) {
        R_aProximite = r_aProximite;
    }

    public String getR_infosPratiques() {
        return R_infosPratiques;
    }

    public void setR_infosPratiques(String r_infosPratiques) {
        R_infosPratiques = r_infosPratiques;
    }

    public double getR_latitudeDepart() {
        return R_latitudeDepart;
    }

    public void setR_latitudeDepart(double r_latitudeDepart) {
        R_latitudeDepart = r_latitudeDepart;
    }

    public double getR_longitudeDepart() {
        return R_longitudeDepart;
    }

    public void setR_longitudeDepart(double r_longitudeDepart) {
        R_longitudeDepart = r_longitudeDepart;
    }

    public RealmList<HikePointModel> getPoints() {
        return points;
    }

    /**
     * Replaces the list reference as given; nothing here checks the list or its elements.
     */
    public void setPoints(RealmList<HikePointModel> points) {
        this.points = points;
    }

    public double getLatPlus() {
        return latPlus;
    }

    public void setLatPlus(double latPlus) {
        this.latPlus = latPlus;
    }

    public double getLatMoins() {
        return latMoins;
    }

    public void setLatMoins(double latMoins) {
        this.latMoins = latMoins;
    }

    public double getLngPlus() {
        return lngPlus;
    }

    public void setLngPlus(double lngPlus) {
        this.lngPlus = lngPlus;
    }

    public double getLngMoins() {
        return lngMoins;
    }

    public void setLngMoins(double lngMoins) {
        this.lngMoins = lngMoins;
    }

    public int getVA_pointBas() {
        return VA_pointBas;
    }

    public void setVA_pointBas(int VA_pointBas) {
        this.VA_pointBas = VA_pointBas;
    }

    public int getVA_sommet() {
        return VA_sommet;
    }

    public void setVA_sommet(int VA_sommet) {
        this.VA_sommet = VA_sommet;
    }

    public String getBestPhotoTitle() {
        return bestPhotoTitle;
    }

    public void setBestPhotoTitle(String bestPhotoTitle) {
        this.bestPhotoTitle = bestPhotoTitle;
    }

    public String getBestPhotoTnUrl() {
        return bestPhotoTnUrl;
    }

    public void setBestPhotoTnUrl(String bestPhotoTnUrl) {
        this.bestPhotoTnUrl = bestPhotoTnUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RealmList<HikePhotoModel> getPhotos() {
        return photos;
    }

    public void setPhotos(RealmList<HikePhotoModel> photos) {
        this.photos = photos;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean isCached() {
        return isCached;
    }

    public void setIsCached(boolean isCached) {
        this.isCached = isCached;
    }

    public int getTraceStatus() {
        return traceStatus;
    }

    /**
     * No transition check is made, so any status can follow any other, for example FINISH straight
     * back to PLAY.
     */
    public void setTraceStatus(int traceStatus) {
        this.traceStatus = traceStatus;
    }

    public double getInternalTraceDistance() {
        return internalTraceDistance;
    }

    public void setInternalTraceDistance(double internalTraceDistance) {
        this.internalTraceDistance = internalTraceDistance;
    }

    public long getInternalTraceDuration() {
        return internalTraceDuration;
    }

    public void setInternalTraceDuration(long internalTraceDuration) {
        this.internalTraceDuration = internalTraceDuration;
    }

    public double getInternalTraceNegativeAltDifference() {
        return internalTraceNegativeAltDifference;
    }

    public void setInternalTraceNegativeAltDifference(double internalTraceNegativeAltDifference) {
        this.internalTraceNegativeAltDifference = internalTraceNegativeAltDifference;
    }

    public double getInternalTracePositiveAltDifference() {
        return internalTracePositiveAltDifference;
    }

    public void setInternalTracePositiveAltDifference(double internalTracePositiveAltDifference) {
        this.internalTracePositiveAltDifference = internalTracePositiveAltDifference;
    }

    public double getInternalTraceLastAltForDifference() {
        return internalTraceLastAltForDifference;
    }

    public void setInternalTraceLastAltForDifference(double internalTraceLastAltForDifference) {
        this.internalTraceLastAltForDifference = internalTraceLastAltForDifference;
    }

    public String getBestPhotoMedUrl() {
        return bestPhotoMedUrl;
    }

    public void setBestPhotoMedUrl(String bestPhotoMedUrl) {
        this.bestPhotoMedUrl = bestPhotoMedUrl;
    }

    public boolean isSynchronizeFavorite() {
        return synchronizeFavorite;
    }

    public void setSynchronizeFavorite(boolean tag) {
        this.synchronizeFavorite = tag;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Only the flag changes here; no Realm row is removed by this setter.
     */
    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
