/*
 * Builds the help preference screen from an XML resource and attaches click handlers to
 * preferences found by key. The version entry shows the app version name as its summary and toasts
 * a fixed string when tapped. update_app opens the store listing, and the three social entries
 * each try a native app before falling back to the web. Every lookup is null-checked, so a key
 * missing from the XML simply gets no handler.
 */
package org.velvetec.android.ui.misc;

import android.os.Bundle;

import androidx.preference.Preference;

import app.export.AppUtils;
import app.export.DeviceUtils;
import app.export.IntentHelper;
import app.extensions.ToastKt;
import org.velvetec.android.R;

public final class HelpFragment extends HiltHelpBaseFragment {

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      this.setPreferencesFromResource(R.xml.preference_help, rootKey);
      Preference version = this.findPreference("version");
      if (version != null) {
         version.setSummary(DeviceUtils.getAppVersionName(version.getContext()));
         version.setOnPreferenceClickListener(it -> {
            ToastKt.showToast(version.getContext(), null, "314100");
            // Returning true marks the click as handled, so no further processing runs for it.
            return true;
         });
      }

      Preference updateApp = this.findPreference("update_app");
      if (updateApp != null) {
         updateApp.setOnPreferenceClickListener(it -> {
            AppUtils.openInPlayStore(this.getContext());
            return true;
         });
      }

      Preference facebook = this.findPreference("app_facebook");
      if (facebook != null) {
         facebook.setOnPreferenceClickListener(it -> {
            // Each social entry passes the same three-part pattern: a package name, an app-scheme
            // link, then an https link.
            IntentHelper.helpers.openAppOrFallback(this.requireContext(), "com.facebook.katana", "fb://facewebmodal/f?href=samplebrand", "https://facebook.com/samplebrand");
            return true;
         });
      }

      Preference instagram = this.findPreference("app_instagram");
      if (instagram != null) {
         instagram.setOnPreferenceClickListener(it -> {
            IntentHelper.helpers.openAppOrFallback(this.requireContext(), "com.instagram.android", "http://instagram.com/_u/samplebrand", "https://instagram.com/samplebrand");
            return true;
         });
      }

      Preference twitter = this.findPreference("app_twitter");
      if (twitter != null) {
         twitter.setOnPreferenceClickListener(it -> {
            IntentHelper.helpers.openAppOrFallback(this.requireContext(), "com.twitter.android", "twitter://user?screen_name=samplebrand", "https://twitter.com/samplebrand");
            return true;
         });
      }
   }
}
