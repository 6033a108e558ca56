/*
 * Carries a hike between the app's Hike entity and a JSON shape whose keys are fixed by Gson
 * @SerializedName annotations, with nested models for durations, photos, track points and step
 * data. The no-argument constructors start every field at null, so when Gson builds a model that
 * way, any key absent from the JSON stays null. The outer Companion.fromHike reads a Hike and
 * hands its durations, points and pictures to the matching nested Companion to build the outgoing
 * models. In the other direction, toHike and the nested to-methods swap each null for a fixed
 * default such as 0, -1, 1 or an empty string. Only toHike decides whether step data reaches the
 * entity, and fromHike always leaves it out.
 */
package hike.api;

import com.google.gson.annotations.SerializedName;
import app.logging.Logger;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePicture;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.data.entities.hike.HikeDurations;
import org.velvetec.android.data.entities.hike.HikeSteps;

/**
 * Holds one hike as its JSON fields, each final and nullable. equals, hashCode and toString all
 * cover every field, so two models match only when every field matches, nested lists included.
 */
public final class HikeModelApi {
    /**
     * Shared converter from Hike entities to models. It holds no state, so this one instance
     * serves every call.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Filled from hike.getId() by fromHike. toHike never reads it, so a value received here does
     * not reach the rebuilt Hike.
     */
    @SerializedName("idApp")
    private final Integer appId;

    /**
     * The one outer field with a public getter. toHike copies it to the Hike unchanged, null
     * included, while the other numeric fields get a default.
     */
    @SerializedName("R_id")
    private final Integer serverId;

    /**
     * Both timestamps are Integer. fromHike passes the Hike's values through untouched, and toHike
     * turns a missing value into 0.
     */
    @SerializedName("R_dateCreation")
    private final Integer creationTimestamp;

    @SerializedName("R_dateVersion")
    private final Integer versionTimestamp;

    /**
     * The four latitude and longitude fields are filled from the Hike's major and minor getters in
     * fromHike. toHike writes 0.0 for any of them that is null.
     */
    @SerializedName("R_latPlus")
    private final Double majorLatitude;

    @SerializedName("R_latMoins")
    private final Double minorLatitude;

    @SerializedName("R_lngPlus")
    private final Double majorLongitude;

    @SerializedName("R_lngMoins")
    private final Double minorLongitude;

    /**
     * The main constructor takes startLongitude before startLatitude, so positional calls must
     * keep that order or the two coordinates swap silently. toHike defaults each to 0.0.
     */
    @SerializedName("R_longitudeDepart")
    private final Double startLongitude;

    @SerializedName("R_latitudeDepart")
    private final Double startLatitude;

    /**
     * toHike writes 0 for distance and for both elevation totals when the JSON omits them.
     */
    @SerializedName("R_distance")
    private final Integer distance;

    @SerializedName("R_denivelePos")
    private final Integer posElevation;

    @SerializedName("R_deniveleNeg")
    private final Integer negElevation;

    /**
     * minorPoint and majorPoint are plain Integers copied in fromHike and defaulted to 0 in
     * toHike.
     */
    @SerializedName("R_pointBas")
    private final Integer minorPoint;

    @SerializedName("R_sommet")
    private final Integer majorPoint;

    /**
     * backToStart is an Integer, not a boolean. toHike copies its number, or 0 when it is absent.
     */
    @SerializedName("R_retourDepart")
    private final Integer backToStart;

    /**
     * Copied straight from the Hike in fromHike and defaulted to 0 in toHike.
     */
    @SerializedName("R_idPays")
    private final Integer idPays;

    /**
     * Layer labels as strings. toHike replaces null with Kotlin's read-only empty list, so the
     * Hike never receives null here.
     */
    @SerializedName("R_carteType")
    private final List<String> mapLayerLabels;

    /**
     * locomotionType and difficulty both fall back to 0 in toHike.
     */
    @SerializedName("R_typeLocomotion")
    private final Integer locomotionType;

    @SerializedName("R_difficulte")
    private final Integer difficulty;

    /**
     * Sent from the Hike's creator id in fromHike. toHike writes 0 when it is missing.
     */
    @SerializedName("R_idUserCreation")
    private final Integer idUserCreation;

    /**
     * Unlike the other numeric fields, a missing status becomes -1 in toHike rather than 0.
     */
    @SerializedName("statut")
    private final Integer publicationStatus;

    /**
     * userType and userLang are never filled by fromHike: it passes null for both and also sets
     * their mask bits. toHike never reads them, so they only take part in equals, hashCode and
     * toString.
     */
    @SerializedName("U_type")
    private final Integer userType;

    @SerializedName("U_lang")
    private final String userLang;

    /**
     * Crosses over to the entity's author name. fromHike fills it from getAuthorName, and toHike
     * writes it back with setAuthorName.
     */
    @SerializedName("U_username")
    private final String userName;

    /**
     * The three author-type strings pass through in both directions without defaults, so null
     * survives a trip into the Hike.
     */
    @SerializedName("authorTypeIcon")
    private final String authorTypeIcon;

    @SerializedName("authorTypeHexColor")
    private final String authorTypeHexColor;

    @SerializedName("authorTypeText")
    private final String authorTypeText;

    /**
     * Maps to the Hike's url property, not a field named detailUrl. toHike substitutes an empty
     * string for null, and so does gpxUrl below.
     */
    @SerializedName("detailUrl")
    private final String detailUrl;

    @SerializedName("gpxUrl")
    private final String gpxUrl;

    /**
     * Null when the source Hike had no durations. toHike still gives the Hike a HikeDurations
     * object through the Companion's null-tolerant converter.
     */
    @SerializedName("durations")
    private final DurationsModelApi durations;

    /**
     * Null in fromHike when the Hike had no point list. toHike always hands the Hike a new list,
     * empty if this is null.
     */
    @SerializedName("points")
    private final List<PointModelApi> points;

    /**
     * Only filled from JSON: fromHike passes null for it. toHike copies it into the Hike only for
     * the step types it accepts.
     */
    @SerializedName("randoEtapeData")
    private final StepsDataModelApi stepsData;

    /**
     * placeTitle, title and the parsed text fields all become an empty string in toHike when
     * absent.
     */
    @SerializedName("EG_title")
    private final String placeTitle;

    @SerializedName("R_title")
    private final String title;

    @SerializedName("R_parsedDescription")
    private final String parsedDescription;

    @SerializedName("R_parsedAProximite")
    private final String parsedAround;

    /**
     * Boxed Long. fromHike always fills it through Long.valueOf, so it is null only in models
     * built some other way, and toHike then writes 0.
     */
    @SerializedName("duration")
    private final Long duration;

    @SerializedName("R_parsedInfosPratiques")
    private final String parsedInfo;

    @SerializedName("R_parsedIntro")
    private final String parsedIntro;

    @SerializedName("bestPhotoTitle")
    private final String bestPhotoTitle;

    @SerializedName("bestPhotoTnUrl")
    private final String bestPhotoTnUrl;

    @SerializedName("bestPhotoMedUrl")
    private final String bestPhotoMedUrl;

    @SerializedName("bestPhotoOrUrl")
    private final String bestPhotoOrUrl;

    /**
     * Photo list. fromHike leaves it null when the Hike has no pictures, and toHike turns null
     * into an empty list.
     */
    @SerializedName("photos")
    private final List<PhotoModelApi> photos;

    /**
     * A single String, not a list. toHike writes an empty string when it is missing.
     */
    @SerializedName("reviews")
    private final String reviews;

    /**
     * source and similarHikes are Integers that toHike defaults to 0.
     */
    @SerializedName("R_source")
    private final Integer source;

    @SerializedName("similarHikes")
    private final Integer similarHikes;

    /**
     * Nullable rule type. fromHike sends null for any negative value, and toHike turns null into
     * 1, not 0.
     */
    @SerializedName("editorialRuleType")
    private final Integer editorialRuleType;

    /**
     * Three optional durations of a hike, converted to and from HikeDurations. Only indexDuration
     * gets a default on the way into the entity; appDuration and minDuration pass through
     * nullable.
     */
    public static final class DurationsModelApi {
        public static final Companion Companion = new Companion(null);

        @SerializedName("R_dureeApp")
        private final Integer appDuration;

        @SerializedName("R_duree")
        private final Integer indexDuration;

        @SerializedName("R_dureeMin")
        private final Integer minDuration;

        /**
         * Mask 7 sets bits 1, 2 and 4, so the masked constructor replaces all three arguments with
         * null.
         */
        public DurationsModelApi() {
            this(null, null, null, 7, null);
        }

        /**
         * Starts from a HikeDurations built with fixed constructor arguments, then overwrites all
         * three durations. appDuration and minDuration are handed over as they are, null included.
         */
        public final HikeDurations toHikeDurations() {
            HikeDurations hikeDurations = new HikeDurations(0, null, null, null, 0);
            hikeDurations.setAppDuration(appDuration);
            hikeDurations.setMinDuration(minDuration);
            Integer indexDuration = this.indexDuration;
            // A missing index duration is written as 0. For example, JSON without R_duree yields
            // 0, while a value of 45 yields 45.
            hikeDurations.setIndexDuration(indexDuration != null ? indexDuration.intValue() : 0);
            return hikeDurations;
        }

        /**
         * Compares appDuration, then minDuration, then indexDuration with null-aware equality, so
         * two models with every field null are equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DurationsModelApi)) {
                return false;
            }
            DurationsModelApi durationsModelApi = (DurationsModelApi) other;
            if (!Intrinsics.areEqual(appDuration, durationsModelApi.appDuration)) {
                return false;
            }
            if (!Intrinsics.areEqual(minDuration, durationsModelApi.minDuration)) {
                return false;
            }
            return Intrinsics.areEqual(indexDuration, durationsModelApi.indexDuration);
        }

        /**
         * Folds the fields with factor 31. For example, appDuration 2, minDuration null and
         * indexDuration 5 give 2*31 = 62, then (62+0)*31 = 1922, then 1922 + 5 = 1927.
         */
        @Override
        public int hashCode() {
            Integer appDuration = this.appDuration;
            int result = (appDuration == null ? 0 : appDuration.hashCode()) * 31;
            Integer minDuration = this.minDuration;
            result = (result + (minDuration == null ? 0 : minDuration.hashCode())) * 31;
            Integer indexDuration = this.indexDuration;
            return result + (indexDuration != null ? indexDuration.hashCode() : 0);
        }

        /**
         * Prints appDuration, minDuration, indexDuration, which differs from the order of the
         * fields in the class body.
         */
        @Override
        public String toString() {
            Integer appDuration = this.appDuration;
            Integer minDuration = this.minDuration;
            Integer indexDuration = this.indexDuration;
            return "DurationsModelApi(appDuration=" + appDuration + ", minDuration=" + minDuration + ", indexDuration=" + indexDuration + ")";
        }

        /**
         * Argument order is appDuration, minDuration, indexDuration. fromHikeDurations relies on
         * this order, and since all three are Integer, swapping two would mix the values without a
         * type error.
         */
        public DurationsModelApi(Integer appDuration, Integer minDuration, Integer indexDuration) {
            this.appDuration = appDuration;
            this.minDuration = minDuration;
            this.indexDuration = indexDuration;
        }

        /**
         * Kotlin default-argument bridge: each set bit in mask discards the matching argument and
         * uses null instead. For example, mask 2 keeps appDuration and indexDuration but forces
         * minDuration to null. The marker only keeps this signature distinct.
         */
        public DurationsModelApi(Integer appDuration, Integer minDuration, Integer indexDuration, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : appDuration, (mask & 2) != 0 ? null : minDuration, (mask & 4) != 0 ? null : indexDuration);
        }

        /**
         * Converter functions for durations; the single instance sits in
         * DurationsModelApi.Companion.
         */
        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Boxes the entity's index duration with Integer.valueOf, so a model built here always
             * has a non-null indexDuration. A null hikeDurations fails the parameter check before
             * any getter runs.
             */
            public final DurationsModelApi fromHikeDurations(HikeDurations hikeDurations) {
                Intrinsics.checkNotNullParameter(hikeDurations, "hikeDurations");
                return new DurationsModelApi(hikeDurations.getAppDuration(), hikeDurations.getMinDuration(), Integer.valueOf(hikeDurations.getIndexDuration()));
            }

            /**
             * Null-tolerant entry used by toHike. With no model, it returns a HikeDurations built
             * with the same fixed arguments that toHikeDurations starts from, so the Hike always
             * gets a durations object.
             */
            public final HikeDurations toHikeDurations(DurationsModelApi durationsModelApi) {
                HikeDurations hikeDurations;
                return (durationsModelApi == null || (hikeDurations = durationsModelApi.toHikeDurations()) == null) ? new HikeDurations(0, null, null, null, 0) : hikeDurations;
            }
        }
    }

    /**
     * One photo as four strings: a title plus thumbnail, medium and original URLs. Converting to
     * HikePicture turns every null into an empty string.
     */
    public static final class PhotoModelApi {
        public static final Companion Companion = new Companion(null);

        @SerializedName("medUrl")
        private final String medUrl;

        @SerializedName("orUrl")
        private final String orUrl;

        @SerializedName("title")
        private final String title;

        @SerializedName("tnUrl")
        private final String tnUrl;

        /**
         * Mask 15 covers all four arguments, so every field starts null.
         */
        public PhotoModelApi() {
            this(null, null, null, null, 15, null);
        }

        /**
         * Builds a fresh HikePicture and sets each of the four strings, substituting an empty
         * string for null so the picture never receives a null title or URL.
         */
        public final HikePicture toHikePicture() {
            HikePicture picture = new HikePicture();
            String title = this.title;
            if (title == null) {
                title = "";
            }
            picture.setTitle(title);
            String tnUrl = this.tnUrl;
            if (tnUrl == null) {
                tnUrl = "";
            }
            picture.setTnUrl(tnUrl);
            String medUrl = this.medUrl;
            if (medUrl == null) {
                medUrl = "";
            }
            picture.setMedUrl(medUrl);
            String orUrl = this.orUrl;
            if (orUrl == null) {
                orUrl = "";
            }
            picture.setOrUrl(orUrl);
            return picture;
        }

        /**
         * Compares title, then the thumbnail, medium and original URLs, and the first mismatch
         * ends the check.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PhotoModelApi)) {
                return false;
            }
            PhotoModelApi photoModelApi = (PhotoModelApi) other;
            if (!Intrinsics.areEqual(title, photoModelApi.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(tnUrl, photoModelApi.tnUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(medUrl, photoModelApi.medUrl)) {
                return false;
            }
            return Intrinsics.areEqual(orUrl, photoModelApi.orUrl);
        }

        /**
         * Same 31-based fold as equals' order. For example, with title, tnUrl and medUrl null and
         * orUrl "a", the sum stays 0 through three steps and the result is "a".hashCode(), which
         * is 97.
         */
        @Override
        public int hashCode() {
            String title = this.title;
            int result = (title == null ? 0 : title.hashCode()) * 31;
            String tnUrl = this.tnUrl;
            result = (result + (tnUrl == null ? 0 : tnUrl.hashCode())) * 31;
            String medUrl = this.medUrl;
            result = (result + (medUrl == null ? 0 : medUrl.hashCode())) * 31;
            String orUrl = this.orUrl;
            return result + (orUrl != null ? orUrl.hashCode() : 0);
        }

        /**
         * Prints all four strings in full, URLs included.
         */
        @Override
        public String toString() {
            String title = this.title;
            String tnUrl = this.tnUrl;
            String medUrl = this.medUrl;
            String orUrl = this.orUrl;
            return "PhotoModelApi(title=" + title + ", tnUrl=" + tnUrl + ", medUrl=" + medUrl + ", orUrl=" + orUrl + ")";
        }

        /**
         * Argument order is title, tnUrl, medUrl, orUrl, not the field declaration order that
         * begins with medUrl. fromHikePicture passes values in this order.
         */
        public PhotoModelApi(String title, String tnUrl, String medUrl, String orUrl) {
            this.title = title;
            this.tnUrl = tnUrl;
            this.medUrl = medUrl;
            this.orUrl = orUrl;
        }

        /**
         * Bit 1 nulls title, 2 tnUrl, 4 medUrl and 8 orUrl.
         */
        public PhotoModelApi(String title, String tnUrl, String medUrl, String orUrl, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : tnUrl, (mask & 4) != 0 ? null : medUrl, (mask & 8) != 0 ? null : orUrl);
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Copies the four strings without defaulting: whatever the getters return, null
             * included, goes into the model, and it becomes an empty string only if toHikePicture
             * converts it back.
             */
            public final PhotoModelApi fromHikePicture(HikePicture hikePicture) {
                Intrinsics.checkNotNullParameter(hikePicture, "hikePicture");
                return new PhotoModelApi(hikePicture.getTitle(), hikePicture.getTnUrl(), hikePicture.getMedUrl(), hikePicture.getOrUrl());
            }

            /**
             * Converts in list order into a new ArrayList. An empty input gives an empty result,
             * and a null element fails fromHikePicture's parameter check.
             */
            public final ArrayList<PhotoModelApi> fromHikePictures(List<? extends HikePicture> hikePictures) {
                Intrinsics.checkNotNullParameter(hikePictures, "hikePictures");
                ArrayList<PhotoModelApi> models = new ArrayList<>();
                for (HikePicture hikePicture : hikePictures) {
                    models.add(fromHikePicture(hikePicture));
                }
                return models;
            }

            /**
             * Accepts null and returns an empty list for it, so toHike can pass the raw photos
             * field. A null element inside the list would fail when toHikePicture is called on it.
             */
            public final ArrayList<HikePicture> toHikePictures(List<PhotoModelApi> models) {
                ArrayList<HikePicture> pictures = new ArrayList<>();
                if (models != null) {
                    for (PhotoModelApi photoModelApi : models) {
                        pictures.add(photoModelApi.toHikePicture());
                    }
                }
                return pictures;
            }
        }
    }

    /**
     * One track point keyed by single-letter JSON names. toHikePoint fills a HikePoint with 0,
     * 0.0, an empty string or -1 for missing values, and fromHikePoint boxes the entity's values
     * back.
     */
    public static final class PointModelApi {
        public static final Companion Companion = new Companion(null);

        /**
         * The JSON keys are these letters, not the field names. A field can be renamed without
         * changing the JSON, but editing a letter changes which key is read and written.
         */
        @SerializedName("a")
        private final Integer altitude;

        @SerializedName("b")
        private final Integer bearing;

        @SerializedName("k")
        private final Integer bearingAccuracy;

        @SerializedName("r")
        private final Double bikeArrowAngle;

        @SerializedName("d")
        private final String bikeInformation;

        @SerializedName("c")
        private final String bikeType;

        @SerializedName("m")
        private final Integer gpsSatellitesFix;

        @SerializedName("n")
        private final Integer gpsSatellitesFixSnr;

        @SerializedName("h")
        private final Integer horizontalAccuracy;

        @SerializedName("w")
        private final Integer isWpt;

        @SerializedName("j")
        private final Double distanceFromStart;

        @SerializedName("l")
        private final Double latitude;

        @SerializedName("g")
        private final Double longitude;

        /**
         * ordinal and pointName exist only on the JSON side: toHikePoint does not copy them, and
         * fromHikePoint leaves them null.
         */
        @SerializedName("o")
        private final Integer ordinal;

        @SerializedName("p")
        private final String pointName;

        @SerializedName("i")
        private final Integer poiId;

        @SerializedName("u")
        private final Double speed;

        @SerializedName("s")
        private final Double speedAccuracy;

        @SerializedName("t")
        private final Integer timestamp;

        @SerializedName("v")
        private final Integer verticalAccuracy;

        @SerializedName("x")
        private final String wptLabel;

        /**
         * Mask 2097151 is 2^21 - 1, one bit for each of the 21 arguments, so every field starts
         * null.
         */
        public PointModelApi() {
            this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2097151, null);
        }

        /**
         * Builds a new HikePoint field by field. Position, altitude, timestamp, waypoint flag, POI
         * id, accuracies, arrow angle and distance fall back to 0 or 0.0, and strings to an empty
         * string. Speed, bearing, their accuracies and both satellite counts fall back to -1.
         */
        public final HikePoint toHikePoint() {
            HikePoint point = new HikePoint();
            Double latitude = this.latitude;
            point.setLat(latitude != null ? latitude.doubleValue() : 0.0d);
            Double longitude = this.longitude;
            point.setLng(longitude != null ? longitude.doubleValue() : 0.0d);
            Integer altitude = this.altitude;
            point.setAlt(altitude != null ? altitude.intValue() : 0);
            Integer timestamp = this.timestamp;
            point.setTmstp(timestamp != null ? timestamp.intValue() : 0);
            Integer isWpt = this.isWpt;
            point.setIsWpt(isWpt != null ? isWpt.intValue() : 0);
            Integer poiId = this.poiId;
            point.setPoiId(poiId != null ? poiId.intValue() : 0);
            // The waypoint label is stored with setLabel, and an empty string replaces null.
            String wptLabel = this.wptLabel;
            if (wptLabel == null) {
                wptLabel = "";
            }
            point.setLabel(wptLabel);
            String bikeInformation = this.bikeInformation;
            if (bikeInformation == null) {
                bikeInformation = "";
            }
            point.setBikeInformation(bikeInformation);
            String bikeType = this.bikeType;
            if (bikeType == null) {
                bikeType = "";
            }
            point.setBikeType(bikeType);
            Double bikeArrowAngle = this.bikeArrowAngle;
            point.setBikeArrowAngle(bikeArrowAngle != null ? bikeArrowAngle.doubleValue() : 0.0d);
            Integer horizontalAccuracy = this.horizontalAccuracy;
            // horizontalAccuracy goes to the point's plain accuracy setter, and verticalAccuracy
            // to its own setter. Both default to 0.
            point.setAccuracy(horizontalAccuracy != null ? horizontalAccuracy.intValue() : 0);
            Integer verticalAccuracy = this.verticalAccuracy;
            point.setVerticalAccuracy(verticalAccuracy != null ? verticalAccuracy.intValue() : 0);
            Double distanceFromStart = this.distanceFromStart;
            // Narrowed from double to float, so digits beyond float precision are lost. For
            // example, 1234.56789012 comes back as roughly 1234.568.
            point.setDistanceFromStart(distanceFromStart != null ? (float) distanceFromStart.doubleValue() : 0.0f);
            Double speed = this.speed;
            // A missing speed becomes -1 rather than 0, so an absent speed stays distinct from a
            // recorded speed of 0. speedAccuracy follows the same rule.
            point.setSpeed(speed != null ? (float) speed.doubleValue() : -1.0f);
            Double speedAccuracy = this.speedAccuracy;
            point.setSpeedAccuracy(speedAccuracy != null ? (float) speedAccuracy.doubleValue() : -1.0f);
            Integer bearing = this.bearing;
            point.setBearing(bearing != null ? bearing.intValue() : -1);
            Integer bearingAccuracy = this.bearingAccuracy;
            point.setBearingAccuracy(bearingAccuracy != null ? bearingAccuracy.intValue() : -1);
            Integer gpsSatellitesFix = this.gpsSatellitesFix;
            // Satellite counts also use -1 for absent, so a value of 0 read from JSON is kept as 0
            // and not treated as missing.
            point.setSatsUsedInFix(gpsSatellitesFix != null ? gpsSatellitesFix.intValue() : -1);
            Integer gpsSatellitesFixSnr = this.gpsSatellitesFixSnr;
            point.setSatsUsedInFixSnr(gpsSatellitesFixSnr != null ? gpsSatellitesFixSnr.intValue() : -1);
            return point;
        }

        /**
         * Null-aware comparison of every field, including ordinal and pointName, which the entity
         * conversion ignores. Models that differ only in those two are unequal yet yield matching
         * HikePoints.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PointModelApi)) {
                return false;
            }
            PointModelApi pointModelApi = (PointModelApi) other;
            if (!Intrinsics.areEqual(latitude, pointModelApi.latitude)) {
                return false;
            }
            if (!Intrinsics.areEqual(longitude, pointModelApi.longitude)) {
                return false;
            }
            if (!Intrinsics.areEqual(altitude, pointModelApi.altitude)) {
                return false;
            }
            if (!Intrinsics.areEqual(ordinal, pointModelApi.ordinal)) {
                return false;
            }
            if (!Intrinsics.areEqual(pointName, pointModelApi.pointName)) {
                return false;
            }
            if (!Intrinsics.areEqual(timestamp, pointModelApi.timestamp)) {
                return false;
            }
            if (!Intrinsics.areEqual(isWpt, pointModelApi.isWpt)) {
                return false;
            }
            if (!Intrinsics.areEqual(poiId, pointModelApi.poiId)) {
                return false;
            }
            if (!Intrinsics.areEqual(wptLabel, pointModelApi.wptLabel)) {
                return false;
            }
            if (!Intrinsics.areEqual(horizontalAccuracy, pointModelApi.horizontalAccuracy)) {
                return false;
            }
            if (!Intrinsics.areEqual(verticalAccuracy, pointModelApi.verticalAccuracy)) {
                return false;
            }
            if (!Intrinsics.areEqual(bikeType, pointModelApi.bikeType)) {
                return false;
            }
            if (!Intrinsics.areEqual(bikeArrowAngle, pointModelApi.bikeArrowAngle)) {
                return false;
            }
            if (!Intrinsics.areEqual(bikeInformation, pointModelApi.bikeInformation)) {
                return false;
            }
            if (!Intrinsics.areEqual(speedAccuracy, pointModelApi.speedAccuracy)) {
                return false;
            }
            if (!Intrinsics.areEqual(speed, pointModelApi.speed)) {
                return false;
            }
            if (!Intrinsics.areEqual(bearing, pointModelApi.bearing)) {
                return false;
            }
            if (!Intrinsics.areEqual(bearingAccuracy, pointModelApi.bearingAccuracy)) {
                return false;
            }
            if (!Intrinsics.areEqual(gpsSatellitesFix, pointModelApi.gpsSatellitesFix)) {
                return false;
            }
            if (!Intrinsics.areEqual(gpsSatellitesFixSnr, pointModelApi.gpsSatellitesFixSnr)) {
                return false;
            }
            return Intrinsics.areEqual(distanceFromStart, pointModelApi.distanceFromStart);
        }

        /**
         * Folds the fields in the same order equals checks them, multiplying by 31 after each.
         * Double.hashCode works from the value's bits, so 0.0 and -0.0 hash differently, which
         * matches Double equality treating them as unequal.
         */
        @Override
        public int hashCode() {
            Double latitude = this.latitude;
            int result = (latitude == null ? 0 : latitude.hashCode()) * 31;
            Double longitude = this.longitude;
            result = (result + (longitude == null ? 0 : longitude.hashCode())) * 31;
            Integer altitude = this.altitude;
            result = (result + (altitude == null ? 0 : altitude.hashCode())) * 31;
            Integer ordinal = this.ordinal;
            result = (result + (ordinal == null ? 0 : ordinal.hashCode())) * 31;
            String pointName = this.pointName;
            result = (result + (pointName == null ? 0 : pointName.hashCode())) * 31;
            Integer timestamp = this.timestamp;
            result = (result + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
            Integer isWpt = this.isWpt;
            result = (result + (isWpt == null ? 0 : isWpt.hashCode())) * 31;
            Integer poiId = this.poiId;
            result = (result + (poiId == null ? 0 : poiId.hashCode())) * 31;
            String wptLabel = this.wptLabel;
            result = (result + (wptLabel == null ? 0 : wptLabel.hashCode())) * 31;
            Integer horizontalAccuracy = this.horizontalAccuracy;
            result = (result + (horizontalAccuracy == null ? 0 : horizontalAccuracy.hashCode())) * 31;
            Integer verticalAccuracy = this.verticalAccuracy;
            result = (result + (verticalAccuracy == null ? 0 : verticalAccuracy.hashCode())) * 31;
            String bikeType = this.bikeType;
            result = (result + (bikeType == null ? 0 : bikeType.hashCode())) * 31;
            Double bikeArrowAngle = this.bikeArrowAngle;
            result = (result + (bikeArrowAngle == null ? 0 : bikeArrowAngle.hashCode())) * 31;
            String bikeInformation = this.bikeInformation;
            result = (result + (bikeInformation == null ? 0 : bikeInformation.hashCode())) * 31;
            Double speedAccuracy = this.speedAccuracy;
            result = (result + (speedAccuracy == null ? 0 : speedAccuracy.hashCode())) * 31;
            Double speed = this.speed;
            result = (result + (speed == null ? 0 : speed.hashCode())) * 31;
            Integer bearing = this.bearing;
            result = (result + (bearing == null ? 0 : bearing.hashCode())) * 31;
            Integer bearingAccuracy = this.bearingAccuracy;
            result = (result + (bearingAccuracy == null ? 0 : bearingAccuracy.hashCode())) * 31;
            Integer gpsSatellitesFix = this.gpsSatellitesFix;
            result = (result + (gpsSatellitesFix == null ? 0 : gpsSatellitesFix.hashCode())) * 31;
            Integer gpsSatellitesFixSnr = this.gpsSatellitesFixSnr;
            result = (result + (gpsSatellitesFixSnr == null ? 0 : gpsSatellitesFixSnr.hashCode())) * 31;
            Double distanceFromStart = this.distanceFromStart;
            return result + (distanceFromStart != null ? distanceFromStart.hashCode() : 0);
        }

        /**
         * Labels ordinal and pointName with their JSON letters o and p; every other field appears
         * under its own name.
         */
        @Override
        public String toString() {
            Double latitude = this.latitude;
            Double longitude = this.longitude;
            Integer altitude = this.altitude;
            Integer ordinal = this.ordinal;
            String pointName = this.pointName;
            Integer timestamp = this.timestamp;
            Integer isWpt = this.isWpt;
            Integer poiId = this.poiId;
            String wptLabel = this.wptLabel;
            Integer horizontalAccuracy = this.horizontalAccuracy;
            Integer verticalAccuracy = this.verticalAccuracy;
            String bikeType = this.bikeType;
            Double bikeArrowAngle = this.bikeArrowAngle;
            String bikeInformation = this.bikeInformation;
            Double speedAccuracy = this.speedAccuracy;
            Double speed = this.speed;
            Integer bearing = this.bearing;
            Integer bearingAccuracy = this.bearingAccuracy;
            Integer gpsSatellitesFix = this.gpsSatellitesFix;
            Integer gpsSatellitesFixSnr = this.gpsSatellitesFixSnr;
            Double distanceFromStart = this.distanceFromStart;
            return "PointModelApi(latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + ", o=" + ordinal + ", p=" + pointName + ", timestamp=" + timestamp + ", isWpt=" + isWpt + ", poiId=" + poiId + ", wptLabel=" + wptLabel + ", horizontalAccuracy=" + horizontalAccuracy + ", verticalAccuracy=" + verticalAccuracy + ", bikeType=" + bikeType + ", bikeArrowAngle=" + bikeArrowAngle + ", bikeInformation=" + bikeInformation + ", speedAccuracy=" + speedAccuracy + ", speed=" + speed + ", bearing=" + bearing + ", bearingAccuracy=" + bearingAccuracy + ", gpsSatellitesFix=" + gpsSatellitesFix + ", gpsSatellitesFixSnr=" + gpsSatellitesFixSnr + ", distanceFromStart=" + distanceFromStart + ")";
        }

        /**
         * Argument order here, latitude first, differs from the field declaration order.
         * Positional callers such as fromHikePoint must follow this list.
         */
        public PointModelApi(Double latitude, Double longitude, Integer altitude, Integer ordinal, String pointName, Integer timestamp, Integer isWpt, Integer poiId, String wptLabel, Integer horizontalAccuracy, Integer verticalAccuracy, String bikeType, Double bikeArrowAngle, String bikeInformation, Double speedAccuracy, Double speed, Integer bearing, Integer bearingAccuracy, Integer gpsSatellitesFix, Integer gpsSatellitesFixSnr, Double distanceFromStart) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.altitude = altitude;
            this.ordinal = ordinal;
            this.pointName = pointName;
            this.timestamp = timestamp;
            this.isWpt = isWpt;
            this.poiId = poiId;
            this.wptLabel = wptLabel;
            this.horizontalAccuracy = horizontalAccuracy;
            this.verticalAccuracy = verticalAccuracy;
            this.bikeType = bikeType;
            this.bikeArrowAngle = bikeArrowAngle;
            this.bikeInformation = bikeInformation;
            this.speedAccuracy = speedAccuracy;
            this.speed = speed;
            this.bearing = bearing;
            this.bearingAccuracy = bearingAccuracy;
            this.gpsSatellitesFix = gpsSatellitesFix;
            this.gpsSatellitesFixSnr = gpsSatellitesFixSnr;
            this.distanceFromStart = distanceFromStart;
        }

        /**
         * Each bit n of mask nulls argument n. For example, mask 24 = 8 + 16 nulls ordinal and
         * pointName while keeping the rest.
         */
        public PointModelApi(Double latitude, Double longitude, Integer altitude, Integer ordinal, String pointName, Integer timestamp, Integer isWpt, Integer poiId, String wptLabel, Integer horizontalAccuracy, Integer verticalAccuracy, String bikeType, Double bikeArrowAngle, String bikeInformation, Double speedAccuracy, Double speed, Integer bearing, Integer bearingAccuracy, Integer gpsSatellitesFix, Integer gpsSatellitesFixSnr, Double distanceFromStart, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : latitude, (mask & 2) != 0 ? null : longitude, (mask & 4) != 0 ? null : altitude, (mask & 8) != 0 ? null : ordinal, (mask & 16) != 0 ? null : pointName, (mask & 32) != 0 ? null : timestamp, (mask & 64) != 0 ? null : isWpt, (mask & 128) != 0 ? null : poiId, (mask & 256) != 0 ? null : wptLabel, (mask & 512) != 0 ? null : horizontalAccuracy, (mask & 1024) != 0 ? null : verticalAccuracy, (mask & 2048) != 0 ? null : bikeType, (mask & 4096) != 0 ? null : bikeArrowAngle, (mask & 8192) != 0 ? null : bikeInformation, (mask & 16384) != 0 ? null : speedAccuracy, (mask & 32768) != 0 ? null : speed, (mask & 65536) != 0 ? null : bearing, (mask & 131072) != 0 ? null : bearingAccuracy, (mask & 262144) != 0 ? null : gpsSatellitesFix, (mask & 524288) != 0 ? null : gpsSatellitesFixSnr, (mask & 1048576) != 0 ? null : distanceFromStart);
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Boxes each entity value, so every field except ordinal and pointName is non-null.
             * Mask 24 nulls those two on top of the null arguments passed for them. A -1 speed in
             * the entity is sent as -1.0, not left out.
             */
            public final PointModelApi fromHikePoint(HikePoint hikePoint) {
                Intrinsics.checkNotNullParameter(hikePoint, "hikePoint");
                return new PointModelApi(Double.valueOf(hikePoint.getLat()), Double.valueOf(hikePoint.getLng()), Integer.valueOf(hikePoint.getAlt()), null, null, Integer.valueOf(hikePoint.getTmstp()), Integer.valueOf(hikePoint.getIsWpt()), Integer.valueOf(hikePoint.getPoiId()), hikePoint.getLabel(), Integer.valueOf(hikePoint.getAccuracy()), Integer.valueOf(hikePoint.getVerticalAccuracy()), hikePoint.getBikeType(), Double.valueOf(hikePoint.getBikeArrowAngle()), hikePoint.getBikeInformation(), Double.valueOf(hikePoint.getSpeedAccuracy()), Double.valueOf(hikePoint.getSpeed()), Integer.valueOf(hikePoint.getBearing()), Integer.valueOf(hikePoint.getBearingAccuracy()), Integer.valueOf(hikePoint.getSatsUsedInFix()), Integer.valueOf(hikePoint.getSatsUsedInFixSnr()), Double.valueOf(hikePoint.getDistanceFromStart()), 24, null);
            }

            /**
             * Converts in input order into a new ArrayList. A null element fails fromHikePoint's
             * parameter check.
             */
            public final ArrayList<PointModelApi> fromHikePoints(List<? extends HikePoint> hikePoints) {
                Intrinsics.checkNotNullParameter(hikePoints, "hikePoints");
                ArrayList<PointModelApi> models = new ArrayList<>();
                for (HikePoint hikePoint : hikePoints) {
                    models.add(fromHikePoint(hikePoint));
                }
                return models;
            }

            /**
             * Accepts null and returns an empty list for it, so the Hike always gets a point list
             * from toHike.
             */
            public final ArrayList<HikePoint> toHikePoints(List<PointModelApi> models) {
                ArrayList<HikePoint> points = new ArrayList<>();
                if (models != null) {
                    for (PointModelApi pointModelApi : models) {
                        points.add(pointModelApi.toHikePoint());
                    }
                }
                return points;
            }
        }
    }

    /**
     * Step relations read from JSON: a type, a multi-stage text, child hike ids and a parent id.
     * It has no Companion, so toHike is the only path that carries it to the entity.
     */
    public static final class StepsDataModelApi {

        @SerializedName("hikesChildrenIds")
        private final List<Integer> hikesChildrenIds;

        @SerializedName("multiStageHike")
        private final String multiStageHike;

        @SerializedName("randoParentId")
        private final Integer randoParentId;

        @SerializedName("typeRando")
        private final Integer randoType;

        /**
         * Mask 15 covers all four arguments, so every field starts null.
         */
        public StepsDataModelApi() {
            this(null, null, null, null, 15, null);
        }

        /**
         * Read by toHike, which keeps type 2 steps only when this id is above 0.
         */
        public final Integer getRandoParentId() {
            return this.randoParentId;
        }

        /**
         * The getter is named after the JSON key typeRando rather than the field. toHike compares
         * its value with 1 and 2.
         */
        public final Integer getTypeRando() {
            return this.randoType;
        }

        /**
         * Passes the four values into HikeSteps with null for its first two arguments. This method
         * hands over the child id list reference itself rather than a copy.
         */
        public final HikeSteps toHikeSteps() {
            // Logs the child ids on every call, whatever their count. A null list prints as null.
            Logger.log("AppLog.StepsDataModelApi.toHikeSteps: childrenHikeServerIds=" + hikesChildrenIds);
            return new HikeSteps(null, null, randoType, multiStageHike, hikesChildrenIds, randoParentId);
        }

        /**
         * Compares randoType, multiStageHike, the child id list and randoParentId. Lists are equal
         * only with the same ids in the same order.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StepsDataModelApi)) {
                return false;
            }
            StepsDataModelApi stepsDataModelApi = (StepsDataModelApi) other;
            if (!Intrinsics.areEqual(randoType, stepsDataModelApi.randoType)) {
                return false;
            }
            if (!Intrinsics.areEqual(multiStageHike, stepsDataModelApi.multiStageHike)) {
                return false;
            }
            if (!Intrinsics.areEqual(hikesChildrenIds, stepsDataModelApi.hikesChildrenIds)) {
                return false;
            }
            return Intrinsics.areEqual(randoParentId, stepsDataModelApi.randoParentId);
        }

        /**
         * For example, randoType 1 with the other fields null gives 1*31 = 31, then 961, then
         * 29791, and adding 0 for the parent id leaves 29791.
         */
        @Override
        public int hashCode() {
            Integer randoType = this.randoType;
            int result = (randoType == null ? 0 : randoType.hashCode()) * 31;
            String multiStageHike = this.multiStageHike;
            result = (result + (multiStageHike == null ? 0 : multiStageHike.hashCode())) * 31;
            List<Integer> hikesChildrenIds = this.hikesChildrenIds;
            result = (result + (hikesChildrenIds == null ? 0 : hikesChildrenIds.hashCode())) * 31;
            Integer randoParentId = this.randoParentId;
            return result + (randoParentId != null ? randoParentId.hashCode() : 0);
        }

        /**
         * randoParentId is left out of the text, so two models that differ only in parent id print
         * the same.
         */
        @Override
        public String toString() {
            // Only the presence and length of the description are printed, not its text.
            String description = multiStageHike;
            boolean hasDescription = description != null;
            Integer descriptionLength = description != null ? Integer.valueOf(description.length()) : null;
            Integer randoType = this.randoType;
            List<Integer> hikesChildrenIds = this.hikesChildrenIds;
            return "StepsDataModelApi(description=(" + hasDescription + " " + descriptionLength + "), type=" + randoType + ", childrenHikeServerIds=" + hikesChildrenIds + ")";
        }

        /**
         * Argument order randoType, multiStageHike, hikesChildrenIds, randoParentId differs from
         * the field declaration order that starts with the child ids.
         */
        public StepsDataModelApi(Integer randoType, String multiStageHike, List<Integer> hikesChildrenIds, Integer randoParentId) {
            this.randoType = randoType;
            this.multiStageHike = multiStageHike;
            this.hikesChildrenIds = hikesChildrenIds;
            this.randoParentId = randoParentId;
        }

        /**
         * Default-argument bridge with a raw List parameter. Bit 1 nulls the type, 2 the text, 4
         * the child id list and 8 the parent id.
         */
        public StepsDataModelApi(Integer randoType, String multiStageHike, List hikesChildrenIds, Integer randoParentId, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : randoType, (mask & 2) != 0 ? null : multiStageHike, (mask & 4) != 0 ? null : hikesChildrenIds, (mask & 8) != 0 ? null : randoParentId);
        }
    }

    /**
     * Builds outgoing models from Hike entities; this is the instance held in
     * HikeModelApi.Companion.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads each needed getter into a local, then passes them positionally to the masked
         * constructor, so the locals must follow its parameter order. Durations, points and
         * pictures go through the nested Companions only when non-null and stay null otherwise. A
         * null hike fails the parameter check first.
         */
        public final HikeModelApi fromHike(Hike hike) {
            Integer editorialRuleType;
            Intrinsics.checkNotNullParameter(hike, "hike");
            Integer appId = hike.getId();
            Integer serverId = hike.getServerId();
            Integer dateCreation = hike.getCreationTimestamp();
            Integer dateVersion = hike.getVersionTimestamp();
            Double latPlus = hike.getMajorLatitude();
            Double latMoins = hike.getMinorLatitude();
            Double lngPlus = hike.getMajorLongitude();
            Double lngMoins = hike.getMinorLongitude();
            Double startLongitude = hike.getStartLongitude();
            Double startLatitude = hike.getStartLatitude();
            Integer distance = hike.getDistance();
            Integer posElevation = hike.getPosElevation();
            Integer negElevation = hike.getNegElevation();
            Integer minorPoint = hike.getMinorPoint();
            Integer majorPoint = hike.getMajorPoint();
            Integer backToStart = hike.getBackToStart();
            Integer idPays = hike.getIdPays();
            // The Hike's map layers go out as the same list the getter returns; nothing here
            // copies or filters it.
            List<String> mapLayerLabels = hike.getMapLayers();
            Integer locomotionType = hike.getLocomotionType();
            Integer difficulty = hike.getDifficulty();
            Integer idUserCreation = hike.getIdUserCreation();
            Integer publicationStatus = hike.getPublicationStatus();
            // The author name is sent in the userName slot, which toHike reads back into
            // setAuthorName.
            String authorName = hike.getAuthorName();
            String authorTypeIcon = hike.getAuthorTypeIcon();
            String authorTypeHexColor = hike.getAuthorTypeHexColor();
            String authorTypeText = hike.getAuthorTypeText();
            String detailUrl = hike.getUrl();
            String gpxUrl = hike.getGpxUrl();
            HikeDurations durations = hike.getDurations();
            // A Hike without durations yields a null durations model, which toHike would turn into
            // a default HikeDurations.
            DurationsModelApi fromHikeDurations = durations != null ? DurationsModelApi.Companion.fromHikeDurations(durations) : null;
            List<HikePoint> points = hike.getPoints();
            // Each HikePoint becomes a PointModelApi in the same order, with ordinal and pointName
            // left null.
            ArrayList<PointModelApi> fromHikePoints = points != null ? PointModelApi.Companion.fromHikePoints(points) : null;
            String placeTitle = hike.getPlaceTitle();
            String title = hike.getTitle();
            String parsedDescription = hike.getParsedDescription();
            String parsedAround = hike.getParsedAround();
            // Long.valueOf never returns null, so the outgoing duration is always present.
            Long duration = Long.valueOf(hike.getDuration());
            String parsedInfo = hike.getParsedInfo();
            String parsedIntro = hike.getParsedIntro();
            String bestPhotoTitle = hike.getBestPhotoTitle();
            String bestPhotoTnUrl = hike.getBestPhotoTnUrl();
            String bestPhotoMedUrl = hike.getBestPhotoMedUrl();
            String bestPhotoOrUrl = hike.getBestPhotoOrUrl();
            List<HikePicture> pictures = hike.getPictures();
            // Pictures follow the same rule as points: a null list stays null, and a present list
            // is converted element by element.
            ArrayList<PhotoModelApi> fromHikePictures = pictures != null ? PhotoModelApi.Companion.fromHikePictures(pictures) : null;
            String reviews = hike.getReviews();
            Integer source = hike.getSource();
            Integer similarHikes = hike.getSimilarHikes();
            // A negative rule type is sent as absent.
            if (hike.getEditorialRuleType() >= 0) {
                editorialRuleType = Integer.valueOf(hike.getEditorialRuleType());
            } else {
                // For example, a Hike holding -1 goes out as null here, and a model read back with
                // that null gets 1 from toHike.
                editorialRuleType = null;
            }
            // Passes null for userType, userLang and stepsData. Mask 12582912 is 4194304 +
            // 8388608, the bits for userType and userLang, and mask2 = 1 nulls stepsData, so
            // outgoing models never carry step data.
            return new HikeModelApi(appId, serverId, dateCreation, dateVersion, latPlus, latMoins, lngPlus, lngMoins, startLongitude, startLatitude, distance, posElevation, negElevation, minorPoint, majorPoint, backToStart, idPays, mapLayerLabels, locomotionType, difficulty, idUserCreation, publicationStatus, null, null, authorName, authorTypeIcon, authorTypeHexColor, authorTypeText, detailUrl, gpxUrl, fromHikeDurations, fromHikePoints, null, placeTitle, title, parsedDescription, parsedAround, duration, parsedInfo, parsedIntro, bestPhotoTitle, bestPhotoTnUrl, bestPhotoMedUrl, bestPhotoOrUrl, fromHikePictures, reviews, source, similarHikes, editorialRuleType, 12582912, 1, null);
        }

        /**
         * Converts in input order into a new ArrayList. An empty list gives an empty result, and a
         * null element fails fromHike's parameter check.
         */
        public final ArrayList<HikeModelApi> fromHikes(List<? extends Hike> hikes) {
            Intrinsics.checkNotNullParameter(hikes, "hikes");
            ArrayList<HikeModelApi> models = new ArrayList<>();
            for (Hike hike : hikes) {
                models.add(fromHike(hike));
            }
            return models;
        }
    }

    /**
     * Mask -1 has all 32 bits set, nulling the first 32 arguments. mask2 131071 is 2^17 - 1,
     * nulling the remaining 17, so every field starts null.
     */
    public HikeModelApi() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 131071, null);
    }

    /**
     * Logs the names of fields that are null in this model, prefixed with AppLog and the given
     * class tag. It reads the fields only and changes nothing.
     */
    public final void logNullFields(String logClass) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(logClass, "logClass");
        ArrayList nullFields = new ArrayList();
        // getDeclaredFields lists this class's own fields, the static Companion included. The
        // reflection API does not guarantee their order, so the order of names in the log may
        // vary.
        Field[] declaredFields = HikeModelApi.class.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(declaredFields, "getDeclaredFields(...)");
        for (Field field : declaredFields) {
            // For the static Companion field the instance argument is ignored and its shared
            // instance is returned, so it is never listed. Private fields are readable because the
            // call comes from inside HikeModelApi.
            if (field.get(this) == null) {
                nullFields.add(field.getName());
            }
        }
        // Example output with logClass "Sync": AppLog.Sync: nullFields=[userType, userLang,
        // stepsData].
        Logger.log("AppLog." + logClass + ": nullFields=" + nullFields);
    }

    /**
     * Used outside the model to learn the server id without converting to a Hike.
     */
    public final Integer getServerId() {
        return this.serverId;
    }

    /**
     * Builds a new Hike from this model, replacing nulls with per-field defaults. appId, userType
     * and userLang are not copied, and steps are set only for the accepted types.
     */
    public final Hike toHike() {
        boolean isTypeRando1;
        boolean isTypeRando2;
        Integer typeRando1;
        Integer typeRando2;
        Hike hike = new Hike();
        // Copied as is, so a model without R_id gives a Hike whose server id is null.
        hike.setServerId(this.serverId);
        Integer creationTimestamp = this.creationTimestamp;
        // Each numeric field below follows the same pattern: use the value when present, otherwise
        // write 0 or 0.0 unless a different default is noted.
        hike.setCreationTimestamp(creationTimestamp != null ? creationTimestamp.intValue() : 0);
        Integer versionTimestamp = this.versionTimestamp;
        hike.setVersionTimestamp(versionTimestamp != null ? versionTimestamp.intValue() : 0);
        Double majorLatitude = this.majorLatitude;
        hike.setMajorLatitude(majorLatitude != null ? majorLatitude.doubleValue() : 0.0d);
        Double minorLatitude = this.minorLatitude;
        hike.setMinorLatitude(minorLatitude != null ? minorLatitude.doubleValue() : 0.0d);
        Double majorLongitude = this.majorLongitude;
        hike.setMajorLongitude(majorLongitude != null ? majorLongitude.doubleValue() : 0.0d);
        Double minorLongitude = this.minorLongitude;
        hike.setMinorLongitude(minorLongitude != null ? minorLongitude.doubleValue() : 0.0d);
        Double startLongitude = this.startLongitude;
        hike.setStartLongitude(startLongitude != null ? startLongitude.doubleValue() : 0.0d);
        Double startLatitude = this.startLatitude;
        hike.setStartLatitude(startLatitude != null ? startLatitude.doubleValue() : 0.0d);
        Integer distance = this.distance;
        hike.setDistance(distance != null ? distance.intValue() : 0);
        Integer posElevation = this.posElevation;
        hike.setPosElevation(posElevation != null ? posElevation.intValue() : 0);
        Integer negElevation = this.negElevation;
        hike.setNegElevation(negElevation != null ? negElevation.intValue() : 0);
        Integer minorPoint = this.minorPoint;
        hike.setMinorPoint(minorPoint != null ? minorPoint.intValue() : 0);
        Integer majorPoint = this.majorPoint;
        hike.setMajorPoint(majorPoint != null ? majorPoint.intValue() : 0);
        Integer backToStart = this.backToStart;
        hike.setBackToStart(backToStart != null ? backToStart.intValue() : 0);
        Integer idPays = this.idPays;
        hike.setIdPays(idPays != null ? idPays.intValue() : 0);
        // Steps are kept for type 1 hikes, and for type 2 hikes that have a parent.
        StepsDataModelApi substeps = this.stepsData;
        boolean hasSteps = false;
        // Type 1 needs no further check. For example, typeRando 1 with parent id null still keeps
        // the steps.
        if (substeps != null && (typeRando1 = substeps.getTypeRando()) != null && typeRando1.intValue() == 1) {
            isTypeRando1 = true;
        } else {
            isTypeRando1 = false;
        }
        StepsDataModelApi stepsDataModelApi = this.stepsData;
        // The step data is read a second time for the type 2 test; both flags stay false when
        // stepsData or its type is null.
        if (stepsDataModelApi != null && (typeRando2 = stepsDataModelApi.getTypeRando()) != null && typeRando2.intValue() == 2) {
            isTypeRando2 = true;
        } else {
            isTypeRando2 = false;
        }
        StepsDataModelApi parentStepsData = this.stepsData;
        Integer n = parentStepsData != null ? parentStepsData.getRandoParentId() : null;
        // The parent id must be strictly positive. A type 2 step with randoParentId 0 or null is
        // dropped, while one with 12 is kept.
        boolean parentHike = n != null && n.intValue() > 0;
        if (isTypeRando1 || (isTypeRando2 && parentHike)) {
            hasSteps = true;
        }
        // When hasSteps is false, setSteps is not called, so the Hike keeps whatever steps its own
        // constructor gives it. Any type other than 1 or 2 lands here.
        if (hasSteps) {
            StepsDataModelApi steps = this.stepsData;
            hike.setSteps(steps != null ? steps.toHikeSteps() : null);
        }
        // Kotlin's emptyList is read-only, so code that later adds to the Hike's layers must not
        // assume a mutable list when the JSON had none.
        List<String> mapLayers = this.mapLayerLabels;
        if (mapLayers == null) {
            mapLayers = CollectionsKt.emptyList();
        }
        hike.setMapLayers(mapLayers);
        Integer locomotionType = this.locomotionType;
        hike.setLocomotionType(locomotionType != null ? locomotionType.intValue() : 0);
        Integer difficulty = this.difficulty;
        hike.setDifficulty(difficulty != null ? difficulty.intValue() : 0);
        Integer publicationStatus = this.publicationStatus;
        // The status defaults to -1, unlike the surrounding fields that default to 0.
        hike.setPublicationStatus(publicationStatus != null ? publicationStatus.intValue() : -1);
        Integer idUserCreation = this.idUserCreation;
        hike.setIdUserCreation(idUserCreation != null ? idUserCreation.intValue() : 0);
        // The author-type strings and author name pass through without defaults, so they can be
        // null on the Hike while the URL and text fields below get empty strings.
        hike.setAuthorTypeIcon(this.authorTypeIcon);
        hike.setAuthorTypeHexColor(this.authorTypeHexColor);
        hike.setAuthorTypeText(this.authorTypeText);
        hike.setAuthorName(this.userName);
        String detailUrl = this.detailUrl;
        if (detailUrl == null) {
            detailUrl = "";
        }
        hike.setUrl(detailUrl);
        String gpxUrl = this.gpxUrl;
        if (gpxUrl == null) {
            gpxUrl = "";
        }
        hike.setGpxUrl(gpxUrl);
        // Never gives the Hike null: a missing durations model becomes a default HikeDurations.
        hike.setDurations(DurationsModelApi.Companion.toHikeDurations(this.durations));
        // Never gives the Hike null: a missing point list becomes an empty ArrayList.
        hike.setPoints(PointModelApi.Companion.toHikePoints(this.points));
        String placeTitle = this.placeTitle;
        if (placeTitle == null) {
            placeTitle = "";
        }
        hike.setPlaceTitle(placeTitle);
        String title = this.title;
        if (title == null) {
            title = "";
        }
        hike.setTitle(title);
        String parsedDescription = this.parsedDescription;
        if (parsedDescription == null) {
            parsedDescription = "";
        }
        hike.setParsedDescription(parsedDescription);
        String parsedAround = this.parsedAround;
        if (parsedAround == null) {
            parsedAround = "";
        }
        hike.setParsedAround(parsedAround);
        Long duration = this.duration;
        // A missing duration is written as 0L.
        hike.setDuration(duration != null ? duration.longValue() : 0L);
        String parsedInfo = this.parsedInfo;
        if (parsedInfo == null) {
            parsedInfo = "";
        }
        hike.setParsedInfo(parsedInfo);
        String parsedIntro = this.parsedIntro;
        if (parsedIntro == null) {
            parsedIntro = "";
        }
        hike.setParsedIntro(parsedIntro);
        String bestPhotoTitle = this.bestPhotoTitle;
        if (bestPhotoTitle == null) {
            bestPhotoTitle = "";
        }
        hike.setBestPhotoTitle(bestPhotoTitle);
        String bestPhotoTnUrl = this.bestPhotoTnUrl;
        if (bestPhotoTnUrl == null) {
            bestPhotoTnUrl = "";
        }
        hike.setBestPhotoTnUrl(bestPhotoTnUrl);
        String bestPhotoMedUrl = this.bestPhotoMedUrl;
        if (bestPhotoMedUrl == null) {
            bestPhotoMedUrl = "";
        }
        hike.setBestPhotoMedUrl(bestPhotoMedUrl);
        String bestPhotoOrUrl = this.bestPhotoOrUrl;
        if (bestPhotoOrUrl == null) {
            bestPhotoOrUrl = "";
        }
        hike.setBestPhotoOrUrl(bestPhotoOrUrl);
        // A missing photo list becomes an empty ArrayList of HikePicture.
        hike.setPictures(PhotoModelApi.Companion.toHikePictures(this.photos));
        String reviews = this.reviews;
        if (reviews == null) {
            reviews = "";
        }
        hike.setReviews(reviews);
        Integer source = this.source;
        hike.setSource(source != null ? source.intValue() : 0);
        Integer similarHikes = this.similarHikes;
        hike.setSimilarHikes(similarHikes != null ? similarHikes.intValue() : 0);
        Integer editorialRuleType = this.editorialRuleType;
        // Defaults to 1, the only field here whose fallback is 1.
        hike.setEditorialRuleType(editorialRuleType != null ? editorialRuleType.intValue() : 1);
        return hike;
    }

    /**
     * Compares every field with null-aware equality, nested models and lists included, so lists
     * must match element by element and in order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HikeModelApi)) {
            return false;
        }
        HikeModelApi hikeModelApi = (HikeModelApi) other;
        if (!Intrinsics.areEqual(this.appId, hikeModelApi.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverId, hikeModelApi.serverId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creationTimestamp, hikeModelApi.creationTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionTimestamp, hikeModelApi.versionTimestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.majorLatitude, hikeModelApi.majorLatitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minorLatitude, hikeModelApi.minorLatitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.majorLongitude, hikeModelApi.majorLongitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minorLongitude, hikeModelApi.minorLongitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startLongitude, hikeModelApi.startLongitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startLatitude, hikeModelApi.startLatitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distance, hikeModelApi.distance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posElevation, hikeModelApi.posElevation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negElevation, hikeModelApi.negElevation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minorPoint, hikeModelApi.minorPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.majorPoint, hikeModelApi.majorPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backToStart, hikeModelApi.backToStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idPays, hikeModelApi.idPays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapLayerLabels, hikeModelApi.mapLayerLabels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locomotionType, hikeModelApi.locomotionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.difficulty, hikeModelApi.difficulty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idUserCreation, hikeModelApi.idUserCreation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicationStatus, hikeModelApi.publicationStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userType, hikeModelApi.userType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userLang, hikeModelApi.userLang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, hikeModelApi.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorTypeIcon, hikeModelApi.authorTypeIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorTypeHexColor, hikeModelApi.authorTypeHexColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorTypeText, hikeModelApi.authorTypeText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detailUrl, hikeModelApi.detailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gpxUrl, hikeModelApi.gpxUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durations, hikeModelApi.durations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.points, hikeModelApi.points)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stepsData, hikeModelApi.stepsData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeTitle, hikeModelApi.placeTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, hikeModelApi.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parsedDescription, hikeModelApi.parsedDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parsedAround, hikeModelApi.parsedAround)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, hikeModelApi.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parsedInfo, hikeModelApi.parsedInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parsedIntro, hikeModelApi.parsedIntro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bestPhotoTitle, hikeModelApi.bestPhotoTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bestPhotoTnUrl, hikeModelApi.bestPhotoTnUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bestPhotoMedUrl, hikeModelApi.bestPhotoMedUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bestPhotoOrUrl, hikeModelApi.bestPhotoOrUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, hikeModelApi.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reviews, hikeModelApi.reviews)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, hikeModelApi.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.similarHikes, hikeModelApi.similarHikes)) {
            return false;
        }
        return Intrinsics.areEqual(this.editorialRuleType, hikeModelApi.editorialRuleType);
    }

    /**
     * Same 31-based fold as the nested models, over all fields in declaration order. A model with
     * every field null hashes to 0, because each step adds 0 to 0.
     */
    @Override
    public int hashCode() {
        Integer appId = this.appId;
        int result = (appId == null ? 0 : appId.hashCode()) * 31;
        Integer serverId = this.serverId;
        result = (result + (serverId == null ? 0 : serverId.hashCode())) * 31;
        Integer creationTimestamp = this.creationTimestamp;
        result = (result + (creationTimestamp == null ? 0 : creationTimestamp.hashCode())) * 31;
        Integer versionTimestamp = this.versionTimestamp;
        result = (result + (versionTimestamp == null ? 0 : versionTimestamp.hashCode())) * 31;
        Double majorLatitude = this.majorLatitude;
        result = (result + (majorLatitude == null ? 0 : majorLatitude.hashCode())) * 31;
        Double minorLatitude = this.minorLatitude;
        result = (result + (minorLatitude == null ? 0 : minorLatitude.hashCode())) * 31;
        Double majorLongitude = this.majorLongitude;
        result = (result + (majorLongitude == null ? 0 : majorLongitude.hashCode())) * 31;
        Double minorLongitude = this.minorLongitude;
        result = (result + (minorLongitude == null ? 0 : minorLongitude.hashCode())) * 31;
        Double startLongitude = this.startLongitude;
        result = (result + (startLongitude == null ? 0 : startLongitude.hashCode())) * 31;
        Double startLatitude = this.startLatitude;
        result = (result + (startLatitude == null ? 0 : startLatitude.hashCode())) * 31;
        Integer distance = this.distance;
        result = (result + (distance == null ? 0 : distance.hashCode())) * 31;
        Integer posElevation = this.posElevation;
        result = (result + (posElevation == null ? 0 : posElevation.hashCode())) * 31;
        Integer negElevation = this.negElevation;
        result = (result + (negElevation == null ? 0 : negElevation.hashCode())) * 31;
        Integer minorPoint = this.minorPoint;
        result = (result + (minorPoint == null ? 0 : minorPoint.hashCode())) * 31;
        Integer majorPoint = this.majorPoint;
        result = (result + (majorPoint == null ? 0 : majorPoint.hashCode())) * 31;
        Integer backToStart = this.backToStart;
        result = (result + (backToStart == null ? 0 : backToStart.hashCode())) * 31;
        Integer idPays = this.idPays;
        result = (result + (idPays == null ? 0 : idPays.hashCode())) * 31;
        List<String> mapLayerLabels = this.mapLayerLabels;
        result = (result + (mapLayerLabels == null ? 0 : mapLayerLabels.hashCode())) * 31;
        Integer locomotionType = this.locomotionType;
        result = (result + (locomotionType == null ? 0 : locomotionType.hashCode())) * 31;
        Integer difficulty = this.difficulty;
        result = (result + (difficulty == null ? 0 : difficulty.hashCode())) * 31;
        Integer idUserCreation = this.idUserCreation;
        result = (result + (idUserCreation == null ? 0 : idUserCreation.hashCode())) * 31;
        Integer publicationStatus = this.publicationStatus;
        result = (result + (publicationStatus == null ? 0 : publicationStatus.hashCode())) * 31;
        Integer userType = this.userType;
        result = (result + (userType == null ? 0 : userType.hashCode())) * 31;
        String userLang = this.userLang;
        result = (result + (userLang == null ? 0 : userLang.hashCode())) * 31;
        String userName = this.userName;
        result = (result + (userName == null ? 0 : userName.hashCode())) * 31;
        String authorTypeIcon = this.authorTypeIcon;
        result = (result + (authorTypeIcon == null ? 0 : authorTypeIcon.hashCode())) * 31;
        String authorTypeHexColor = this.authorTypeHexColor;
        result = (result + (authorTypeHexColor == null ? 0 : authorTypeHexColor.hashCode())) * 31;
        String authorTypeText = this.authorTypeText;
        result = (result + (authorTypeText == null ? 0 : authorTypeText.hashCode())) * 31;
        String detailUrl = this.detailUrl;
        result = (result + (detailUrl == null ? 0 : detailUrl.hashCode())) * 31;
        String gpxUrl = this.gpxUrl;
        result = (result + (gpxUrl == null ? 0 : gpxUrl.hashCode())) * 31;
        DurationsModelApi durations = this.durations;
        result = (result + (durations == null ? 0 : durations.hashCode())) * 31;
        List<PointModelApi> points = this.points;
        result = (result + (points == null ? 0 : points.hashCode())) * 31;
        StepsDataModelApi stepsData = this.stepsData;
        result = (result + (stepsData == null ? 0 : stepsData.hashCode())) * 31;
        String placeTitle = this.placeTitle;
        result = (result + (placeTitle == null ? 0 : placeTitle.hashCode())) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String parsedDescription = this.parsedDescription;
        result = (result + (parsedDescription == null ? 0 : parsedDescription.hashCode())) * 31;
        String parsedAround = this.parsedAround;
        result = (result + (parsedAround == null ? 0 : parsedAround.hashCode())) * 31;
        Long duration = this.duration;
        result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
        String parsedInfo = this.parsedInfo;
        result = (result + (parsedInfo == null ? 0 : parsedInfo.hashCode())) * 31;
        String parsedIntro = this.parsedIntro;
        result = (result + (parsedIntro == null ? 0 : parsedIntro.hashCode())) * 31;
        String bestPhotoTitle = this.bestPhotoTitle;
        result = (result + (bestPhotoTitle == null ? 0 : bestPhotoTitle.hashCode())) * 31;
        String bestPhotoTnUrl = this.bestPhotoTnUrl;
        result = (result + (bestPhotoTnUrl == null ? 0 : bestPhotoTnUrl.hashCode())) * 31;
        String bestPhotoMedUrl = this.bestPhotoMedUrl;
        result = (result + (bestPhotoMedUrl == null ? 0 : bestPhotoMedUrl.hashCode())) * 31;
        String bestPhotoOrUrl = this.bestPhotoOrUrl;
        result = (result + (bestPhotoOrUrl == null ? 0 : bestPhotoOrUrl.hashCode())) * 31;
        List<PhotoModelApi> photos = this.photos;
        result = (result + (photos == null ? 0 : photos.hashCode())) * 31;
        String reviews = this.reviews;
        result = (result + (reviews == null ? 0 : reviews.hashCode())) * 31;
        Integer source = this.source;
        result = (result + (source == null ? 0 : source.hashCode())) * 31;
        Integer similarHikes = this.similarHikes;
        result = (result + (similarHikes == null ? 0 : similarHikes.hashCode())) * 31;
        Integer editorialRuleType = this.editorialRuleType;
        return result + (editorialRuleType != null ? editorialRuleType.hashCode() : 0);
    }

    /**
     * Four text fields print under other labels: parsedDescription as descriptionText,
     * parsedAround as nearestText, parsedInfo as practicalInfoText and parsedIntro as introText.
     * Nested models print through their own toString.
     */
    @Override
    public String toString() {
        Integer appId = this.appId;
        Integer serverId = this.serverId;
        Integer creationTimestamp = this.creationTimestamp;
        Integer versionTimestamp = this.versionTimestamp;
        Double majorLatitude = this.majorLatitude;
        Double minorLatitude = this.minorLatitude;
        Double majorLongitude = this.majorLongitude;
        Double minorLongitude = this.minorLongitude;
        Double startLongitude = this.startLongitude;
        Double startLatitude = this.startLatitude;
        Integer distance = this.distance;
        Integer posElevation = this.posElevation;
        Integer negElevation = this.negElevation;
        Integer minorPoint = this.minorPoint;
        Integer majorPoint = this.majorPoint;
        Integer backToStart = this.backToStart;
        Integer idPays = this.idPays;
        List<String> mapLayerLabels = this.mapLayerLabels;
        Integer locomotionType = this.locomotionType;
        Integer difficulty = this.difficulty;
        Integer idUserCreation = this.idUserCreation;
        Integer publicationStatus = this.publicationStatus;
        Integer userType = this.userType;
        String userLang = this.userLang;
        String userName = this.userName;
        String authorTypeIcon = this.authorTypeIcon;
        String authorTypeHexColor = this.authorTypeHexColor;
        String authorTypeText = this.authorTypeText;
        String detailUrl = this.detailUrl;
        String gpxUrl = this.gpxUrl;
        DurationsModelApi durations = this.durations;
        List<PointModelApi> points = this.points;
        StepsDataModelApi stepsData = this.stepsData;
        String placeTitle = this.placeTitle;
        String title = this.title;
        String parsedDescription = this.parsedDescription;
        String parsedAround = this.parsedAround;
        Long duration = this.duration;
        String parsedInfo = this.parsedInfo;
        String parsedIntro = this.parsedIntro;
        String bestPhotoTitle = this.bestPhotoTitle;
        String bestPhotoTnUrl = this.bestPhotoTnUrl;
        String bestPhotoMedUrl = this.bestPhotoMedUrl;
        String bestPhotoOrUrl = this.bestPhotoOrUrl;
        List<PhotoModelApi> photos = this.photos;
        String reviews = this.reviews;
        Integer source = this.source;
        Integer similarHikes = this.similarHikes;
        Integer editorialRuleType = this.editorialRuleType;
        return "HikeModelApi(appId=" + appId + ", serverId=" + serverId + ", creationTimestamp=" + creationTimestamp + ", versionTimestamp=" + versionTimestamp + ", majorLatitude=" + majorLatitude + ", minorLatitude=" + minorLatitude + ", majorLongitude=" + majorLongitude + ", minorLongitude=" + minorLongitude + ", startLongitude=" + startLongitude + ", startLatitude=" + startLatitude + ", distance=" + distance + ", posElevation=" + posElevation + ", negElevation=" + negElevation + ", minorPoint=" + minorPoint + ", majorPoint=" + majorPoint + ", backToStart=" + backToStart + ", idPays=" + idPays + ", mapLayerLabels=" + mapLayerLabels + ", locomotionType=" + locomotionType + ", difficulty=" + difficulty + ", idUserCreation=" + idUserCreation + ", publicationStatus=" + publicationStatus + ", userType=" + userType + ", userLang=" + userLang + ", userName=" + userName + ", authorTypeIcon=" + authorTypeIcon + ", authorTypeHexColor=" + authorTypeHexColor + ", authorTypeText=" + authorTypeText + ", detailUrl=" + detailUrl + ", gpxUrl=" + gpxUrl + ", durations=" + durations + ", points=" + points + ", stepsData=" + stepsData + ", placeTitle=" + placeTitle + ", title=" + title + ", descriptionText=" + parsedDescription + ", nearestText=" + parsedAround + ", duration=" + duration + ", practicalInfoText=" + parsedInfo + ", introText=" + parsedIntro + ", bestPhotoTitle=" + bestPhotoTitle + ", bestPhotoTnUrl=" + bestPhotoTnUrl + ", bestPhotoMedUrl=" + bestPhotoMedUrl + ", bestPhotoOrUrl=" + bestPhotoOrUrl + ", photos=" + photos + ", reviews=" + reviews + ", source=" + source + ", similarHikes=" + similarHikes + ", editorialRuleType=" + editorialRuleType + ")";
    }

    /**
     * Some parameter names differ from their fields: dateCreation, dateVersion, latPlus, latMoins,
     * lngPlus, lngMoins and parsedInfos fill creationTimestamp, versionTimestamp, the major and
     * minor latitude and longitude fields, and parsedInfo.
     */
    public HikeModelApi(Integer appId, Integer serverId, Integer dateCreation, Integer dateVersion, Double latPlus, Double latMoins, Double lngPlus, Double lngMoins, Double startLongitude, Double startLatitude, Integer distance, Integer posElevation, Integer negElevation, Integer minorPoint, Integer majorPoint, Integer backToStart, Integer idPays, List<String> mapLayerLabels, Integer locomotionType, Integer difficulty, Integer idUserCreation, Integer publicationStatus, Integer userType, String userLang, String userName, String authorTypeIcon, String authorTypeHexColor, String authorTypeText, String detailUrl, String gpxUrl, DurationsModelApi durations, List<PointModelApi> points, StepsDataModelApi stepsData, String placeTitle, String title, String parsedDescription, String parsedAround, Long duration, String parsedInfos, String parsedIntro, String bestPhotoTitle, String bestPhotoTnUrl, String bestPhotoMedUrl, String bestPhotoOrUrl, List<PhotoModelApi> photos, String reviews, Integer source, Integer similarHikes, Integer editorialRuleType) {
        this.appId = appId;
        this.serverId = serverId;
        this.creationTimestamp = dateCreation;
        this.versionTimestamp = dateVersion;
        this.majorLatitude = latPlus;
        this.minorLatitude = latMoins;
        this.majorLongitude = lngPlus;
        this.minorLongitude = lngMoins;
        this.startLongitude = startLongitude;
        this.startLatitude = startLatitude;
        this.distance = distance;
        this.posElevation = posElevation;
        this.negElevation = negElevation;
        this.minorPoint = minorPoint;
        this.majorPoint = majorPoint;
        this.backToStart = backToStart;
        this.idPays = idPays;
        this.mapLayerLabels = mapLayerLabels;
        this.locomotionType = locomotionType;
        this.difficulty = difficulty;
        this.idUserCreation = idUserCreation;
        this.publicationStatus = publicationStatus;
        this.userType = userType;
        this.userLang = userLang;
        this.userName = userName;
        this.authorTypeIcon = authorTypeIcon;
        this.authorTypeHexColor = authorTypeHexColor;
        this.authorTypeText = authorTypeText;
        this.detailUrl = detailUrl;
        this.gpxUrl = gpxUrl;
        this.durations = durations;
        this.points = points;
        this.stepsData = stepsData;
        this.placeTitle = placeTitle;
        this.title = title;
        this.parsedDescription = parsedDescription;
        this.parsedAround = parsedAround;
        this.duration = duration;
        this.parsedInfo = parsedInfos;
        this.parsedIntro = parsedIntro;
        this.bestPhotoTitle = bestPhotoTitle;
        this.bestPhotoTnUrl = bestPhotoTnUrl;
        this.bestPhotoMedUrl = bestPhotoMedUrl;
        this.bestPhotoOrUrl = bestPhotoOrUrl;
        this.photos = photos;
        this.reviews = reviews;
        this.source = source;
        this.similarHikes = similarHikes;
        this.editorialRuleType = editorialRuleType;
    }

    /**
     * Two masks are needed for 49 arguments. Bit n of mask nulls argument n for the first 32
     * (Integer.MIN_VALUE is bit 31, points), and bit n of mask2 nulls argument 32 + n, from
     * stepsData to editorialRuleType.
     */
    public HikeModelApi(Integer appId, Integer serverId, Integer dateCreation, Integer dateVersion, Double latPlus, Double latMoins, Double lngPlus, Double lngMoins, Double startLongitude, Double startLatitude, Integer distance, Integer posElevation, Integer negElevation, Integer minorPoint, Integer majorPoint, Integer backToStart, Integer idPays, List mapLayerLabels, Integer locomotionType, Integer difficulty, Integer idUserCreation, Integer publicationStatus, Integer userType, String userLang, String userName, String authorTypeIcon, String authorTypeHexColor, String authorTypeText, String detailUrl, String gpxUrl, DurationsModelApi durations, List points, StepsDataModelApi stepsData, String placeTitle, String title, String parsedDescription, String parsedAround, Long duration, String parsedInfos, String parsedIntro, String bestPhotoTitle, String bestPhotoTnUrl, String bestPhotoMedUrl, String bestPhotoOrUrl, List photos, String reviews, Integer source, Integer similarHikes, Integer editorialRuleType, int mask, int mask2, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : appId, (mask & 2) != 0 ? null : serverId, (mask & 4) != 0 ? null : dateCreation, (mask & 8) != 0 ? null : dateVersion, (mask & 16) != 0 ? null : latPlus, (mask & 32) != 0 ? null : latMoins, (mask & 64) != 0 ? null : lngPlus, (mask & 128) != 0 ? null : lngMoins, (mask & 256) != 0 ? null : startLongitude, (mask & 512) != 0 ? null : startLatitude, (mask & 1024) != 0 ? null : distance, (mask & 2048) != 0 ? null : posElevation, (mask & 4096) != 0 ? null : negElevation, (mask & 8192) != 0 ? null : minorPoint, (mask & 16384) != 0 ? null : majorPoint, (mask & 32768) != 0 ? null : backToStart, (mask & 65536) != 0 ? null : idPays, (mask & 131072) != 0 ? null : mapLayerLabels, (mask & 262144) != 0 ? null : locomotionType, (mask & 524288) != 0 ? null : difficulty, (mask & 1048576) != 0 ? null : idUserCreation, (mask & 2097152) != 0 ? null : publicationStatus, (mask & 4194304) != 0 ? null : userType, (mask & 8388608) != 0 ? null : userLang, (mask & 16777216) != 0 ? null : userName, (mask & 33554432) != 0 ? null : authorTypeIcon, (mask & 67108864) != 0 ? null : authorTypeHexColor, (mask & 134217728) != 0 ? null : authorTypeText, (mask & 268435456) != 0 ? null : detailUrl, (mask & 536870912) != 0 ? null : gpxUrl, (mask & 1073741824) != 0 ? null : durations, (mask & Integer.MIN_VALUE) != 0 ? null : points, (mask2 & 1) != 0 ? null : stepsData, (mask2 & 2) != 0 ? null : placeTitle, (mask2 & 4) != 0 ? null : title, (mask2 & 8) != 0 ? null : parsedDescription, (mask2 & 16) != 0 ? null : parsedAround, (mask2 & 32) != 0 ? null : duration, (mask2 & 64) != 0 ? null : parsedInfos, (mask2 & 128) != 0 ? null : parsedIntro, (mask2 & 256) != 0 ? null : bestPhotoTitle, (mask2 & 512) != 0 ? null : bestPhotoTnUrl, (mask2 & 1024) != 0 ? null : bestPhotoMedUrl, (mask2 & 2048) != 0 ? null : bestPhotoOrUrl, (mask2 & 4096) != 0 ? null : photos, (mask2 & 8192) != 0 ? null : reviews, (mask2 & 16384) != 0 ? null : source, (mask2 & 32768) != 0 ? null : similarHikes, (mask2 & 65536) != 0 ? null : editorialRuleType);
    }
}
