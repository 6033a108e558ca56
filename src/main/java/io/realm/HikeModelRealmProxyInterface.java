/*
 * Declares the getter and setter pairs through which a Realm-stored object's fields are read and
 * written, with one realmGet$ and one realmSet$ method per field. Field types include boolean
 * flags, int, long, float and double numbers, and Strings. There is also a single link to a
 * HikeModel and two RealmList links, one to point models and one to photo models. The interface
 * holds no state of its own, and any implementing class must supply every pair, so adding,
 * removing or retyping a field means changing both methods here and in each implementer together.
 */
package io.realm;

import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.HikePhotoModel;
import org.velvetec.android.api.objects.HikePointModel;

public interface HikeModelRealmProxyInterface {
    /**
     * These four boolean flags are independent fields, and nothing here ties one flag's value to
     * another's.
     */
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
    public boolean realmGet$synchronizeFavorite();
    public void realmSet$synchronizeFavorite(boolean value);
    public boolean realmGet$isCached();
    public void realmSet$isCached(boolean value);
    /**
     * traceStatus is a plain int with no allowed values declared here, so any range it has is set
     * by callers.
     */
    public int realmGet$traceStatus();
    public void realmSet$traceStatus(int value);
    /**
     * The internalTrace values are doubles except the duration, which is a long, so the duration
     * setter will not take a fractional value.
     */
    public double realmGet$internalTracePositiveAltDifference();
    public void realmSet$internalTracePositiveAltDifference(double value);
    public double realmGet$internalTraceNegativeAltDifference();
    public void realmSet$internalTraceNegativeAltDifference(double value);
    public double realmGet$internalTraceLastAltForDifference();
    public void realmSet$internalTraceLastAltForDifference(double value);
    public double realmGet$internalTraceDistance();
    public void realmSet$internalTraceDistance(double value);
    public long realmGet$internalTraceDuration();
    public void realmSet$internalTraceDuration(long value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    /**
     * Two separate identifiers are kept, _id as a long and R_id as an int, and each has its own
     * setter, so updating one does not change the other.
     */
    public long realmGet$_id();
    public void realmSet$_id(long value);
    public int realmGet$R_id();
    public void realmSet$R_id(int value);
    public int realmGet$R_dateVersion();
    public void realmSet$R_dateVersion(int value);
    public int realmGet$R_dateCreation();
    public void realmSet$R_dateCreation(int value);
    public String realmGet$typeLocomotion();
    public void realmSet$typeLocomotion(String value);
    public String realmGet$EG_title();
    public void realmSet$EG_title(String value);
    public String realmGet$R_title();
    public void realmSet$R_title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * The starting coordinates are doubles, while distanceDepart below is a float.
     */
    public double realmGet$R_latitudeDepart();
    public void realmSet$R_latitudeDepart(double value);
    public double realmGet$R_longitudeDepart();
    public void realmSet$R_longitudeDepart(double value);
    public String realmGet$difficulte();
    public void realmSet$difficulte(String value);
    /**
     * duree is held as a String, while the VA_ values that follow are ints.
     */
    public String realmGet$duree();
    public void realmSet$duree(String value);
    public int realmGet$VA_distance();
    public void realmSet$VA_distance(int value);
    public int realmGet$VA_denivelePos();
    public void realmSet$VA_denivelePos(int value);
    public int realmGet$VA_deniveleNeg();
    public void realmSet$VA_deniveleNeg(int value);
    public int realmGet$VA_sommet();
    public void realmSet$VA_sommet(int value);
    public int realmGet$VA_pointBas();
    public void realmSet$VA_pointBas(int value);
    public double realmGet$latPlus();
    public void realmSet$latPlus(double value);
    public double realmGet$latMoins();
    public void realmSet$latMoins(double value);
    public double realmGet$lngPlus();
    public void realmSet$lngPlus(double value);
    public double realmGet$lngMoins();
    public void realmSet$lngMoins(double value);
    /**
     * Each of the four R_ text fields has a separate R_parsed counterpart, and setting one of the
     * pair leaves the other as it was.
     */
    public String realmGet$R_description();
    public void realmSet$R_description(String value);
    public String realmGet$R_intro();
    public void realmSet$R_intro(String value);
    public String realmGet$R_aProximite();
    public void realmSet$R_aProximite(String value);
    public String realmGet$R_infosPratiques();
    public void realmSet$R_infosPratiques(String value);
    public String realmGet$R_parsedDescription();
    public void realmSet$R_parsedDescription(String value);
    public String realmGet$R_parsedIntro();
    public void realmSet$R_parsedIntro(String value);
    public String realmGet$R_parsedAProximite();
    public void realmSet$R_parsedAProximite(String value);
    public String realmGet$R_parsedInfosPratiques();
    public void realmSet$R_parsedInfosPratiques(String value);
    public int realmGet$R_retourDepart();
    public void realmSet$R_retourDepart(int value);
    /**
     * Points are a RealmList of HikePointModel, so realmGet$points returns the list type Realm
     * uses for to-many links, not an ordinary java.util.List.
     */
    public RealmList<HikePointModel> realmGet$points();
    public void realmSet$points(RealmList<HikePointModel> value);
    public float realmGet$distanceDepart();
    public void realmSet$distanceDepart(float value);
    /**
     * The link points to another object of type HikeModel, so these objects can refer to each
     * other.
     */
    public HikeModel realmGet$linkedHikeModel();
    public void realmSet$linkedHikeModel(HikeModel value);
    /**
     * Photos are a separate RealmList of HikePhotoModel.
     */
    public RealmList<HikePhotoModel> realmGet$photos();
    public void realmSet$photos(RealmList<HikePhotoModel> value);
    /**
     * The best-photo title and two URLs are stored as plain Strings on this object, apart from the
     * photos list.
     */
    public String realmGet$bestPhotoTitle();
    public void realmSet$bestPhotoTitle(String value);
    public String realmGet$bestPhotoTnUrl();
    public void realmSet$bestPhotoTnUrl(String value);
    public String realmGet$bestPhotoMedUrl();
    public void realmSet$bestPhotoMedUrl(String value);
}
