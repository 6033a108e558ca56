/*
 * Holds the hikes and ads from a search reply, with Gson field names set by the annotations, and
 * gives it value semantics: equals, hashCode and toString all depend on both lists. The
 * constructor rejects null lists and stores them as passed, so later changes to them show through
 * the getters.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.velvetec.android.data.entities.AdSearch;
import org.velvetec.android.data.entities.Hike;

public final class SearchResultsResponse {
    @SerializedName("hikes")
    private final List<Hike> hikes;
    @SerializedName("ads")
    private final List<AdSearch> ads;

    public SearchResultsResponse(List<? extends Hike> hikes, List<AdSearch> ads) {
        Intrinsics.checkNotNullParameter(hikes, "hikes");
        Intrinsics.checkNotNullParameter(ads, "ads");
        // The unchecked cast only widens the element bound from ? extends Hike to Hike; no
        // elements are copied or checked.
        this.hikes = (List<Hike>) hikes;
        this.ads = ads;
    }

    public final List<AdSearch> getAds() {
        return this.ads;
    }

    public final List<Hike> getHikes() {
        return this.hikes;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultsResponse)) {
            return false;
        }
        SearchResultsResponse response = (SearchResultsResponse) obj;
        return Intrinsics.areEqual(this.hikes, response.hikes) && Intrinsics.areEqual(this.ads, response.ads);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the two list hashes as 31 times the hikes hash plus the ads hash, in line with
        // equals, which compares the same two lists.
        return (this.hikes.hashCode() * 31) + this.ads.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "SearchResultsResponse(hikes=" + this.hikes + ", ads=" + this.ads + ")";
    }
}
