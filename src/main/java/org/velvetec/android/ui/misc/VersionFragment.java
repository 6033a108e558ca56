/*
 * Shows the app version in one label, formatted as "version : " followed by the version name.
 * onCreateView inflates the binding, onViewCreated fills the label, and onDestroyView clears the
 * binding.
 */
package org.velvetec.android.ui.misc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.IconTextBinding2;
import app.export.DeviceUtils;

import java.util.Locale;

public class VersionFragment extends Fragment {
   private IconTextBinding2 binding;

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      this.binding.label.setText(String.format(Locale.getDefault(), "version : %s", DeviceUtils.getAppVersionName(this.getContext())));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = IconTextBinding2.inflate(inflater, container, false);
      return this.binding.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding stops the fragment holding views after they are destroyed;
      // onViewCreated must run only after onCreateView sets it again.
      this.binding = null;
   }
}
