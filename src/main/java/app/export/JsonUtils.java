/*
 * Parses JSON strings into Gson trees and rounds doubles upward to six decimal places.
 */
package app.export;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class JsonUtils {

    public static JsonElement getJsonElement(String jsonString, String memberName) {
        JsonObject parseJsonObject = parseJsonObject(jsonString);
        // If parsing yields no object, null is returned without looking up the member.
        if (parseJsonObject != null) {
            return parseJsonObject.get(memberName);
        }
        return null;
    }

    public static JsonObject parseJsonObject(String jsonString) {
        return new Gson().fromJson(jsonString, JsonObject.class);
    }

    public static double roundUp(double value) {
        // English symbols keep '.' as the decimal separator so parseDouble can read the text back.
        // CEILING rounds toward positive infinity, so 1.2345671 becomes 1.234568 and -1.2345679
        // becomes -1.234567.
        DecimalFormat decimalFormat = new DecimalFormat("##.######", new DecimalFormatSymbols(Locale.ENGLISH));
        decimalFormat.setRoundingMode(RoundingMode.CEILING);
        return Double.parseDouble(decimalFormat.format(value));
    }
}
