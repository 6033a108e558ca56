/*
 * Sets the host activity's title to the license agreement string when the fragment is created,
 * adding nothing else to BaseFragment.
 */
package org.velvetec.android.ui.misc;

import android.os.Bundle;

import org.velvetec.android.R;
import org.velvetec.android.components.fragments.BaseFragment;

public class LicenseAgreementFragment extends BaseFragment {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.requireActivity().setTitle(this.getString(R.string.license_agreement_title));
   }
}
