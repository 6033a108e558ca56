/*
 * Holds per-language web addresses for a software settings page and a club page, keyed by language
 * code, and picks the one matching the default locale's language. Resolver falls back to the first
 * value in a map when the language has no entry. buildSoftwareSettingsUrl then fills the *idUser*
 * placeholder in the chosen settings address with the given user id.
 */
package app.export;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClubUrls {
    public static final Resolver Companion = new Resolver(null);
    /**
     * Each settings address contains the literal *idUser*, which buildSoftwareSettingsUrl replaces
     * with the user id.
     */
    private static final Map<String, String> softwareSettingsUrls = MapsKt.mapOf(new Pair<>("en", "https://www.trailhub.example/en/index.php?component=user&task=softwareSettings&idUser=*idUser*"), new Pair<>("fr", "https://www.trailhub.example/index.php?component=user&task=softwareSettings&idUser=*idUser*"), new Pair<>("de", "https://www.trailhub.example/de/index.php?component=user&task=softwareSettings&idUser=*idUser*"));
    private static final Map<String, String> clubUrls = MapsKt.mapOf(new Pair<>("en", "https://www.trailhub.example/en/club-trailhub.html?mobile=1"), new Pair<>("fr", "https://www.trailhub.example/club-trailhub.html?mobile=1"), new Pair<>("de", "https://www.trailhub.example/de/club-trailhub.html?mobile=1"));

    public static final Map<String, String> getSoftwareSettingsUrls() {
        return softwareSettingsUrls;
    }

    public static final Map<String, String> getClubUrls() {
        return clubUrls;
    }

    public static final class Resolver {
        public Resolver(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Resolver() {
        }

        public final String getUrlOrThrow(Map<String, String> urls) {
            Intrinsics.checkNotNullParameter(urls, "urls");
            String pickLocalizedUrl = pickLocalizedUrl(urls);
            // Throws a NullPointerException when pickLocalizedUrl gives null, as it does for an
            // empty map.
            Intrinsics.checkNotNull(pickLocalizedUrl);
            return pickLocalizedUrl;
        }

        public final String pickLocalizedUrl(Map<String, String> urls) {
            Intrinsics.checkNotNullParameter(urls, "urls");
            // Example: with a German default locale the key de matches; for Italian there is no
            // key, so the first value is used, which for these maps is the en entry because mapOf
            // keeps insertion order.
            String string = urls.get(Locale.getDefault().getLanguage());
            if (string == null) {
                string = (String) kotlin.collections.CollectionsKt.firstOrNull(urls.values());
            }
            return string;
        }

        public final Map<String, String> getSettingsUrlMap() {
            return getSoftwareSettingsUrls();
        }

        public final String buildSoftwareSettingsUrl(String idUser) {
            String result;
            Intrinsics.checkNotNullParameter(idUser, "idUser");
            String url = pickLocalizedUrl(getSettingsUrlMap());
            // Every occurrence of *idUser* is replaced, case-sensitively; null is returned only
            // when no address was picked.
            if (url == null || (result = kotlin.text.StringsKt.replace(url, "*idUser*", idUser, false)) == null) {
                return null;
            }
            return result;
        }

        public final Map<String, String> getClubUrlMap() {
            return getClubUrls();
        }
    }
}
