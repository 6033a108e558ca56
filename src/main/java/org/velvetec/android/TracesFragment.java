/*
 * Lists the user's traces with a TrekTracesAdapter through the inherited hike-list code, and adds
 * a sync action to the menu. It listens to HikeSynchronizer from view creation until view
 * destruction and reloads the list whenever a sync finishes. As a UserManager listener it rebuilds
 * the options menu on login, logout or user error, so onPrepareOptionsMenu shows the sync action
 * only while a user is connected.
 */
package org.velvetec.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import org.velvetec.android.adapters.TrekTracesAdapter;
import org.velvetec.android.managers.HikeSynchronizer;
import org.velvetec.android.managers.UserManager;

public class TracesFragment extends AbsHikeListFragment implements HikeSynchronizer.HikeSynchronizerListener, UserManager.UserManagerListener {
    public static final String TAG = "TracesFragment";


    public static TracesFragment createInstance() {
        TracesFragment fragment = new TracesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.traces);
    }

    @Override
    public boolean isMainFragment() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration follows super, so the view exists before any sync callback can call
        // loadData. onDestroyView removes the listener before the view is torn down.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        HikeSynchronizer.addListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        HikeSynchronizer.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public int getNoResultStringResource() {
        return R.string.no_trace;
    }

    @Override
    public void loadData() {
        super.loadData();
        // A new adapter is built on every load, including each load triggered by
        // onHikesSyncFinish.
        setAdapter(new TrekTracesAdapter(getActivity()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sync_trace) {
            // A false result from syncAll(false) is reported with the on_sync_not_available alert.
            // In either case the item is still passed on to super.
            if (!HikeSynchronizer.getSingleton(mContext).syncAll(false)) {
                mUIHelper.alert(R.string.on_sync_not_available);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getMenuResource() {
        return R.menu.menu_sync_trace;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs again after each invalidateOptionsMenu call from the user callbacks, so the sync
        // action's visibility follows the current connection state.
        menu.findItem(R.id.action_sync_trace).setVisible(UserManager.getSingleton(mContext).isConnected());
    }

    @Override
    public void onUserLogin() {
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onUserLogout() {
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onUserError(String mess) {
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onHikesSyncStart(int nbHike, boolean display) {
        //NOP
    }

    @Override
    public void onHikesSyncFinish(int i, boolean b, boolean requestByUser) {
        // Reloads whatever the sync's result flags are.
        loadData();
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
        //NOP
    }

    @Override
    public void onUserUseCodeFinish( boolean b, String s) {
        //NOP
    }
}
