/*
 * Lets the user type a code and submit it through the UserManager singleton, then waits for the
 * result through the UserManagerListener callbacks. The fragment is registered as a listener while
 * its view exists and shows a waiter while a request runs. On success it calls askBack(false); on
 * failure it shows the returned message.
 */
package org.velvetec.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.velvetec.android.managers.UserManager;

public class UseCodeFragment extends AbsAppGeneralFragment implements View.OnClickListener, UserManager.UserManagerListener {
    public static final String TAG = "UseCodeFragment";
    private View mRootView;
    private EditText mEditTextCode;

    public static UseCodeFragment createInstance() {
        UseCodeFragment fragment = new UseCodeFragment();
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
        // The layout is inflated once and cached. A reused tree is detached from its old parent so
        // it can be added again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_usecode, container, false);
            mEditTextCode = (EditText) mRootView.findViewById(R.id.editTextCode);
            mRootView.findViewById(R.id.btnValidate).setOnClickListener(this);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        // The listener is added on every view creation and removed in onDestroyView. If a
        // submission is already running, the waiter is shown at once so a recreated view reflects
        // it.
        UserManager.getSingleton(getContext()).addListener(this);
        if (UserManager.getSingleton(getContext()).isOnUserUseCode()) {
            mUIHelper.showWaiter();
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        mUIHelper.closeKeyboard(getActivity());
        UserManager.getSingleton(getContext()).removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        validate();
    }

    private void validate() {
        // TextUtils.isEmpty catches only null and zero-length text, so a code made of spaces is
        // sent as is.
        if (TextUtils.isEmpty(mEditTextCode.getText())) {
            mUIHelper.alert(R.string.premium_use_code_please_set);
        } else {
            UserManager.getSingleton(getContext()).useCode(mEditTextCode.getText().toString());
        }

    }

    @Override
    public void onUserLogin() {
        //NOP
    }

    @Override
    public void onUserLogout() {
        //NOP
    }

    @Override
    public void onUserError(String mess) {
        //NOP
    }

    @Override
    public void onPremiumChange() {
        //NOP
    }

    @Override
    public void onUserSync() {
        //NOP
    }

    @Override
    public void onUserOrdersSyncBegin() {
        //NOP
    }

    @Override
    public void onUserOrdersSyncFinish(boolean b, String s) {
        //NOP
    }

    @Override
    public void onUserUseCodeBegin() {
        mUIHelper.showWaiter();
    }

    @Override
    public void onUserUseCodeFinish( boolean b, String s) {
        // The waiter is hidden for both outcomes; b chooses between leaving the screen and
        // alerting with s.
        mUIHelper.hideWaiter();
        if (b) {
            askBack(false);
        } else {
            mUIHelper.alert(s);
        }
    }
}
