/*
 * Shows a promotional dialog for a map subscription, picking French or Belgian wording and image
 * from the optional label argument. Tapping the subscribe button logs an analytics event and then,
 * if the device is online, navigates to the shop with the same label and path; if not, a toast
 * asks for a connection. The path argument is the prefix of both event names.
 */
package org.velvetec.android.ui.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import org.velvetec.android.R;
import org.velvetec.android.databinding.FragmentDialogIgnBinding;
import org.velvetec.android.utils.ConnectivityUtils;

public class IgnDialogFragment extends DialogFragment {
    private FragmentDialogIgnBinding binding;
    private FirebaseAnalytics firebaseAnalytics;
    private NavController navController;
    /**
     * These defaults hold only when the dialog has no arguments; with arguments,
     * IgnDialogFragmentArgs turns any missing key into an empty string.
     */
    private String label = "";
    private String path = "Popup";


    @NonNull
    public static IgnDialogFragment newInstance() {
        return new IgnDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        // Looked up once in onCreate and reused by both button listeners.
        navController = NavHostFragment.findNavController(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDialogIgnBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String sat = getString(R.string.sat), fr = getString(R.string.fr), overseas = getString(R.string.overseas);

        int image;
        if (getArguments()!=null) {
            label = IgnDialogFragmentArgs.fromBundle(getArguments()).getLabel();
            // Only the exact label IGNBE selects the Belgian image and name; any other label,
            // including an empty one, keeps the French defaults.
            if (!label.isEmpty() && "IGNBE".equals(label)) {
                image = R.drawable.ignbe;
                fr = getString(R.string.be);
                // Blanking these leaves the check line's first and third placeholders empty in the
                // Belgian variant.
                sat = overseas = "";
            } else
                image = R.drawable.ignfr;

            path = IgnDialogFragmentArgs.fromBundle(getArguments()).getPath();
        } else {
            image = R.drawable.ignfr;
        }

        binding.tvAdsTitle.setText(String.format("%s %s", getString(R.string.ign_maps_sub), fr));

        binding.igAdsMap.setImageResource(image);

        binding.tvAdsCheck1.setText(String.format(Locale.getDefault(), getString(R.string.ign_check1), sat, fr, overseas));

        binding.buttonToSubs.setOnClickListener(v -> {
            // The event name is the path plus Tap: with no arguments it is PopupTap, and with
            // arguments that have no path it is just Tap.
            firebaseAnalytics.logEvent(path+"Tap", new Bundle());
            if (ConnectivityUtils.isOnline(requireContext())) {
                // These keys are the ones the shop action's getArguments writes, so the
                // destination receives label and path under the same names.
                Bundle b = new Bundle();
                b.putString("label", label);
                b.putString("path", path);
                navController.navigate(R.id.action_ignDialogFragment_to_shopFragment, b);
            } else
                Toast.makeText(getContext(), R.string.check_internet, Toast.LENGTH_SHORT).show();
        });

        binding.buttonLater.setOnClickListener(v -> {
            navController.popBackStack();
        });
        firebaseAnalytics.logEvent(path+"Show", new Bundle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
