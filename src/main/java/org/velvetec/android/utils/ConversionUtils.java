/*
 * Static conversion helpers for URL text, decimal rounding, map-style text parsing, integer checks
 * and Gson JSON handling. Hike lists are flattened into nested maps: each hike's own tree map
 * gains "points" and "pictures" lists built from its children's tree maps. The methods keep no
 * state and do not depend on one another, apart from getJsonElementFromKey building on
 * getJsonObject.
 */
package org.velvetec.android.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePicture;
import org.velvetec.android.data.entities.HikePoint;

public class ConversionUtils {

    /**
     * URLEncoder applies form encoding, so a space becomes "+" rather than "%20".
     */
    public static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, StandardCharsets.UTF_8.toString());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Keeps at most six decimals and rounds toward positive infinity, so 0.1234561 becomes
     * 0.123457 and -0.1234561 becomes -0.123456. English symbols force a '.' separator so
     * parseDouble can read the text back under any device locale.
     */
    public static double roundDecimals(double value) {
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
        DecimalFormat decimalFormat = new DecimalFormat("##.######", otherSymbols);
        decimalFormat.setRoundingMode(RoundingMode.CEILING);
        return Double.parseDouble(decimalFormat.format(value));
    }

    public static Map<String, String> convert(String mapText) {
        final Map<String, String> map = new HashMap<>();
        final Properties props = new Properties();
        try {
            // Parses Map.toString()-style text such as "{a=1, b=2}". The outer characters are cut
            // off and ", " becomes a line break, so Properties reads one key=value per line. A
            // value that itself holds ", " is split. mapText must be non-null and at least two
            // characters long.
            props.load(new StringReader(mapText.substring(1, mapText.length() - 1).replace(", ", "\n")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Properties yields Object keys and values, so each is cast back to String. Order is lost
        // because both containers are hash based.
        for (Map.Entry<Object, Object> e : props.entrySet()) {
            map.put((String) e.getKey(), (String) e.getValue());
        }
        return map;
    }

    /**
     * The returned list has one map per hike, in input order. The "points" and "pictures" entries
     * are put after toTreeMap, so they replace any keys of the same name that it produced.
     */
    public static List<Map<String, Object>> convert(List<Hike> hikes) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Hike hike : hikes) {
            Map<String, Object> map = hike.toTreeMap();

            List<Map<String, Object>> mapPoints = new ArrayList<>();
            for (HikePoint point : hike.getPoints()) {
                mapPoints.add(point.toTreeMap());
            }
            map.put("points", mapPoints);

            List<Map<String, Object>> mapPictures = new ArrayList<>();
            for (HikePicture picture : hike.getPictures()) {
                mapPictures.add(picture.toTreeMap());
            }
            map.put("pictures", mapPictures);

            list.add(map);
        }
        return list;
    }

    /**
     * Keys that differ only by case count as equal here, so "Name" and "name" collapse into one
     * entry holding the value copied last.
     */
    private static Map<String, Object> sortByKeys(Map<String, Object> unsorted) {
        Map<String, Object> sorted = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        sorted.putAll(unsorted);
        return sorted;
    }

    public static boolean isInteger(String s) {
        return isInteger(s, 10);
    }

    /**
     * A single leading '-' is allowed, so "-12" passes while "-" on its own and "1-2" fail. Only
     * the characters are checked, not the size, so a digit string too long for an int still
     * returns true. Empty input returns false and null input throws.
     */
    private static boolean isInteger(String s, int radix) {
        if (s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            if (i == 0 && s.charAt(i) == '-') {
                if (s.length() == 1) return false;
                else continue;
            }
            if (Character.digit(s.charAt(i), radix) < 0) return false;
        }
        return true;
    }


    public static String getJsonString(Object o) {
        return new Gson().toJson(o);
    }

    /**
     * Create JsonObject from Json String.
     *
     * @param jsonString from String.
     * @return JsonObject built from String.
     */
    public static JsonObject getJsonObject(String jsonString) {
        // Gson returns null here for null or empty input instead of throwing, which
        // getJsonElementFromKey relies on.
        return new Gson().fromJson(jsonString, JsonObject.class);
    }

    /**
     * Create {@link JsonElement} from Json String and a specific key.
     *
     * @param jsonString from String.
     * @return JsonElement built from the string.
     */
    public static JsonElement getJsonElementFromKey(String jsonString, String key) {
        JsonObject jsonObject = getJsonObject(jsonString);
        // Also null when the key is absent, because JsonObject.get returns null for missing
        // members.
        return (jsonObject != null) ? jsonObject.get(key) : null;
    }
}
