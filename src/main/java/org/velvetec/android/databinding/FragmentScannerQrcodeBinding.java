/*
 * Binds the fragment_scanner_qrcode layout, a RelativeLayout root around a single
 * ZXingScannerView. inflate builds the tree, and bind looks the scanner up by its one ID.
 */
package org.velvetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.velvetec.android.R;

public final class FragmentScannerQrcodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The scanner view from the me.dm7 barcodescanner library, assigned from findViewById's
     * generic return. A view of another class under this ID fails with ClassCastException at that
     * assignment.
     */
    @NonNull
    public final ZXingScannerView qrCodeScanner;

    private FragmentScannerQrcodeBinding(@NonNull RelativeLayout rootView,
            @NonNull ZXingScannerView qrCodeScanner) {
        this.rootView = rootView;
        this.qrCodeScanner = qrCodeScanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScannerQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScannerQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the RelativeLayout root is what bind receives and casts.
        View root = inflater.inflate(R.layout.fragment_scanner_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScannerQrcodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.qrCodeScanner;
            ZXingScannerView qrCodeScanner = rootView.findViewById(id);
            if (qrCodeScanner == null) {
                break missingId;
            }
            // Reached only when the scanner was found. A root that is not a RelativeLayout still
            // fails at this cast.
            return new FragmentScannerQrcodeBinding((RelativeLayout) rootView, qrCodeScanner);
        }
        // With one lookup, the only ID this can report is the scanner's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
