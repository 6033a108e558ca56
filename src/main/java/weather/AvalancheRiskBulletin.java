/*
 * Holds one avalanche-risk bulletin as read from JSON by Gson, which fills the five private fields
 * by their serialized names. A nested container groups bulletins into one result. The class has no
 * setters, so after parsing its values are only read through the getters, compared in equals and
 * hashCode over all five fields, and printed. WeatherHike picks bulletins by their validity text
 * and wraps the chosen ones in a BulletinContainer to attach them to a WeatherDay.
 */
package weather;

import org.velvetec.android.data.api.responses.ApiResult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AvalancheRiskBulletin implements ApiResult.Data, app.fastitem.FastItemAdapter.ItemModel {

    @SerializedName("name")
    private String name;
    @SerializedName("valid")
    private String validity;
    /**
     * Gson maps the JSON key risque into this int; an absent key leaves the default 0.
     */
    @SerializedName("risque")
    private int risk;
    @SerializedName("pdf_link")
    private String pdfLink;
    @SerializedName("icon_url")
    private String iconUrl;

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPdfLink() {
        return this.pdfLink;
    }

    public final int getRisk() {
        return this.risk;
    }

    public final String getValidity() {
        return this.validity;
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("WeatherAvalancheRiskBulletin(name=");
        builder.append(this.name);
        builder.append(", validity=");
        builder.append(this.validity);
        builder.append(", risk=");
        builder.append(this.risk);
        builder.append(", pdfLink=");
        builder.append(this.pdfLink);
        builder.append(", iconUrl=");
        builder.append(this.iconUrl);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Compares the fields in declaration order and stops at the first difference;
     * Intrinsics.areEqual treats two nulls as equal, so bulletins parsed with the same missing
     * keys are equal.
     */
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AvalancheRiskBulletin)) {
            return false;
        } else {
            final var bulletin = (AvalancheRiskBulletin)other;
            if (!Intrinsics.areEqual(this.name, bulletin.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.validity, bulletin.validity)) {
                return false;
            } else if (this.risk != bulletin.risk) {
                return false;
            } else if (!Intrinsics.areEqual(this.pdfLink, bulletin.pdfLink)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.iconUrl, bulletin.iconUrl);
            }
        }
    }

    public int hashCode() {
        // Combines the same five fields as equals with multiplier 31, counting a null string as 0;
        // for example with every string null and risk 3 the running value goes 0, then 3, then 93,
        // then 2883.
        return ((((this.name == null ? 0 : this.name.hashCode()) * 31 + (this.validity == null ? 0 : this.validity.hashCode())) * 31 + this.risk) * 31 + (this.pdfLink == null ? 0 : this.pdfLink.hashCode())) * 31 + (this.iconUrl == null ? 0 : this.iconUrl.hashCode());
    }

    /**
     * Wraps a list of bulletins so a set of them can travel as one ApiResult.Data value; equality
     * and hash follow the list's own element-wise equals and hashCode.
     */
    public static final class BulletinContainer implements ApiResult.Data {

        @NotNull
        private final List<AvalancheRiskBulletin> bulletins;

        @NotNull
        public final List<AvalancheRiskBulletin> getBulletins() {
            return this.bulletins;
        }

        @NotNull
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Container(bulletins=");
            builder.append(this.bulletins);
            builder.append(')');
            return builder.toString();
        }

        public boolean equals(@Nullable final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AvalancheRiskBulletin.BulletinContainer)) {
                return false;
            } else {
                final var container = (AvalancheRiskBulletin.BulletinContainer)other;
                return Intrinsics.areEqual(this.bulletins, container.bulletins);
            }
        }

        public int hashCode() {
            // Relies on the constructor's non-null list, and since the reference is kept as given,
            // the hash changes if the caller later alters that list's contents.
            return this.bulletins.hashCode();
        }

        public BulletinContainer(@NotNull final List<AvalancheRiskBulletin> bulletins) {
            this.bulletins = bulletins;
        }
    }
}
