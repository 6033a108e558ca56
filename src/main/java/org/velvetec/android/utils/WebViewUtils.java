/*
 * Builds one HTML string for a web view from a hike's four parsed text sections, each under an
 * optional green heading, with a placeholder message for any empty section. The page links its
 * stylesheet by a relative file name.
 */
package org.velvetec.android.utils;

import android.content.Context;
import android.text.TextUtils;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;

public class WebViewUtils {

    // CSS & HTML
    private static final String head = "<html>"
            + "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0'>"
            + "<link href='webview.css' rel='stylesheet' media='all' type='text/css'> "
            + "<body>";
    /**
     * Four line breaks added after the last section leave blank space at the bottom of the page.
     */
    private static final String order = "<br><br><br><br>";

    public static String getContent(Context context, Hike hike) {
        String intro = hike.getParsedIntro();
        String description = hike.getParsedDescription();
        String stepByStep = hike.getParsedInfo();
        String around = hike.getParsedAround();

        String content = head;
        // A title id of 0 means the intro is written with no heading.
        content = addContent(context, content, 0, R.string.no_resume, intro);
        content = addContent(context, content, R.string.description, R.string.no_description, description);
        content = addContent(context, content, R.string.useful_information, R.string.no_useful_information, stepByStep);
        content = addContent(context, content, R.string.near, R.string.no_near, around);
        content += order;

        return content;

    }

    private static String addContent(Context context, String content, int stringTitleId, int stringNoContentId, String contentText) {
        String title = "";
        if (stringTitleId != 0) {
            // &num; is the HTML entity for '#', giving the colour #95bc48.
            title = "<h3 style=" + '"' + "color: &num;95bc48;" + '"' + ">"
                    + context.getString(stringTitleId) + "</h3>";
        }

        // Null or empty text is replaced by the section's placeholder string, so every section
        // prints something.
        if (TextUtils.isEmpty(contentText)) {
            contentText = context.getString(stringNoContentId);
        }

        // Add <p> only if needed
        String p = (contentText.startsWith("<p>") && contentText.endsWith("</p>"))
                ? contentText : "<p>" + contentText + "</p>";

        // Text already wrapped as "<p>...</p>" is kept as it is, while "Hi" becomes "<p>Hi</p>".
        return content + title + p;
    }
}
