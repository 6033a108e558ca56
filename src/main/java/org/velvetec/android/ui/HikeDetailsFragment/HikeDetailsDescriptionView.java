/*
 * Shows a hike's text sections as one HTML page in a WebView: intro, description, practical
 * information and nearby. Each section uses the hike's parsed field, falls back to the raw field
 * when that is empty, and falls back to a placeholder string resource when both are empty.
 * setHikeWrapper stores the wrapper and loads the page that getContent builds through addContent.
 */
package org.velvetec.android.ui.HikeDetailsFragment;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import org.velvetec.android.R;
import org.velvetec.android.managers.HikeWrapper;

public class HikeDetailsDescriptionView extends WebView {
    public static final String TAG = "HikeDetailDescriptionView";
    private HikeWrapper mHikeWrapper;
    public HikeDetailsDescriptionView(Context context) {
        super(context);
    }

    public void setHikeWrapper(HikeWrapper hikeWrapper) {
        mHikeWrapper = hikeWrapper;
        // The asset base URL lets the relative webview.css link resolve to the app's assets; each
        // call reloads the whole page.
        loadDataWithBaseURL("file:///android_asset/", getContent(), "text/html", "UTF-8", null);
    }

    private String getContent() {
        String content = "<html><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0'>"+
                "<link href='webview.css' rel='stylesheet' media='all' type='text/css'> " +
                "<body>";
        String r_intro = null, r_description = null, r_pratical_information = null, r_near = null;
        // With no wrapper or no hike, all four values stay null and every section shows its
        // placeholder.
        if (mHikeWrapper != null && mHikeWrapper.hasHike()) {
            r_intro = mHikeWrapper.getHike().getR_parsedIntro();
            if (TextUtils.isEmpty(r_intro)) {
                r_intro = mHikeWrapper.getHike().getR_intro();
            }
            r_description = mHikeWrapper.getHike().getR_parsedDescription();
            if (TextUtils.isEmpty(r_description)) {
                r_description = mHikeWrapper.getHike().getR_description();
            }
            r_pratical_information = mHikeWrapper.getHike().getR_parsedInfosPratiques();
            if (TextUtils.isEmpty(r_pratical_information)) {
                r_pratical_information = mHikeWrapper.getHike().getR_infosPratiques();
            }
            r_near = mHikeWrapper.getHike().getR_parsedAProximite();
            if (TextUtils.isEmpty(r_near)) {
                r_near = mHikeWrapper.getHike().getR_aProximite();
            }
        }
        // A title resource of 0 means the intro gets no heading.
        content = addContent(content, 0, R.string.no_resume, r_intro);
        content = addContent(content, R.string.description, R.string.no_description, r_description);
        content = addContent(content, R.string.pratical_information, R.string.no_pratical_information, r_pratical_information);
        content = addContent(content, R.string.near, R.string.no_near, r_near);
        content += "</body></html>";
        return content;
    }

    private String addContent(String content, int titleRes, int defaultValue, String toAdd) {
        String title = "";
        if (titleRes != 0) {
            title = "<h1>" + getContext().getString(titleRes) + "</h1>";
        }
        String result;
        if (TextUtils.isEmpty(toAdd)) {
            result = getContext().getString(defaultValue);
        } else {
            result = toAdd;
        }

        // Adds a paragraph wrapper unless the text already starts with an opening and ends with a
        // closing paragraph tag: "Hello" becomes "<p>Hello</p>", while "<p>a</p><p>b</p>" is left
        // as it is.
        if (!(result.startsWith("<p>") && result.endsWith("</p>"))) {
            result = "<p>" + result + "</p>";
        }
        return content + title + result;
    }
}
