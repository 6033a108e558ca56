package app.extensions;

import java.util.Locale;

/**
 * Text helpers for labels built from data: normalizeText starts the text with a capital letter.
 */
public final class TextKt {
    private TextKt() {
    }

    public static String normalizeText(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
