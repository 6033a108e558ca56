package org.velvetec.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import fr.obderia.nxcore.api.APIRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.velvetec.android.api.APIRecover;

public class RecoverFragment extends AbsAppGeneralFragment implements APIRequest.APIRequestListener<APIRecover.APIRecoverResponse> {

    public static final String TAG = "RecoverFragment";

    private View mRootView;
    private Context mContext;

    private EditText mEditText;
    private Button mButton;

    public static RecoverFragment createInstance() {

        RecoverFragment fragment = new RecoverFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean isMainFragment() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mRootView == null) {
            mContext = inflater.getContext();

            mRootView = inflater.inflate(R.layout.fragment_recover, container, false);

            mEditText = (EditText) mRootView.findViewById(R.id.fragment_recover_editText);
            mButton = (Button) mRootView.findViewById(R.id.fragment_recover_button);

            mButton.setOnClickListener(mActionRecover);

        } else {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }

        return mRootView;
    }

    @Override
    public void APIRequestCallback(APIRequest.Result<APIRecover.APIRecoverResponse> result) {
        mUIHelper.hideWaiter();

        // Success requires the request flag, a response body, and loginSuccess equal to 1. Any
        // other outcome falls through to the error branches.
        if (result.success && result.data != null && result.data.loginSuccess == 1) {
            mUIHelper.alert(R.string.change_email_confirm);

            // The fragment goes back only on success, so the user can correct the address after an
            // error.
            askBack(false);
        } else if (result.code == 11) {
            // unknown e-mail address
            mUIHelper.alert(R.string.email_unknown);
        } else {
            // Any failure other than code 11 shows the request's own error text.
            String strError = result.getError(mContext);
            mUIHelper.alert(strError);
        }
    }

    private View.OnClickListener mActionRecover = new View.OnClickListener() {

        @Override
        public void onClick(View l) {

            // The empty check comes first, so a blank field reports a missing field rather than an
            // invalid address.
            String strEmail = mEditText.getText().toString();

            // test si emptyness
            if (strEmail.equals("")) {
                mUIHelper.alert(R.string.missing_field);
            }
            // test si l'email est valide
            else if (!isEmailValid(strEmail)) {
                mUIHelper.alert(R.string.email_invalid);
            } else {
                APIRecover APIRecover = new APIRecover(mContext, strEmail, RecoverFragment.this);
                APIRecover.execute();
                // The waiter is always hidden again in APIRequestCallback.
                mUIHelper.showWaiter();
            }
        }
    };

    // Une adresse e-mail valide est de la forme :
    // string@string.domaine
    // Avant l'@ "string" contient :
    // D'un chiffre de 0 à 9
    // Une lettre minuscule comprise entre a et z
    // Une lettre majuscule comprise entre A et Z
    // l'underscore, le tiret, le point
    // Après l'@ "string.domaine" contient :
    // D'un chiffre de 0 à 9
    // Une lettre minuscule comprise entre a et z
    // Une lettre majuscule comprise entre A et Z
    // Et "domaine" ne contient pas de caractères spéciaux

    public static boolean isEmailValid(String email) {
        Pattern p = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(email);

        return m.matches();
    }
}
