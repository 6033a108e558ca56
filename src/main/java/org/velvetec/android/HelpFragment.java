package org.velvetec.android;

import android.content.Context;
import android.os.Bundle;

/**
 * Web page fragment that shows a fixed online user manual under the help title.
 */
public class HelpFragment extends WebFragment {

    public final static String TAG = "HelpFragment";

    public static HelpFragment createInstance() {
        HelpFragment helpFragment = new HelpFragment();
        Bundle args = new Bundle();
        helpFragment.setArguments(args);
        return  helpFragment;
    }

    public HelpFragment() {
        super();

        // Setting the URL in the constructor covers every instance, including fragments the system
        // re-creates without createInstance.
        mUrl = "https://www.trailguide.example/article-app-user-manual.html";
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.help);
    }
}
