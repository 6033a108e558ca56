/*
 * Shows the user's favorite hikes in the list inherited from AbsHikeListFragment, reloading it
 * after every hike sync and showing a sync action only while a user is connected. The fragment
 * listens to HikeSynchronizer between onCreateView and onDestroyView. loadData installs a fresh
 * TrekFavoritesAdapter. The sync menu item calls syncAll(false). The user login, logout and error
 * callbacks invalidate the options menu so onPrepareOptionsMenu reevaluates the item's visibility.
 */
package org.velvetec.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import org.velvetec.android.adapters.TrekFavoritesAdapter;
import org.velvetec.android.managers.HikeSynchronizer;
import org.velvetec.android.managers.UserManager;

public class FavoritesFragment extends AbsHikeListFragment implements HikeSynchronizer.HikeSynchronizerListener, UserManager.UserManagerListener {

    public final static String TAG = "FavoritesFragment";

    public static FavoritesFragment createInstance() {
        FavoritesFragment favoritesFragment = new FavoritesFragment();
        Bundle args = new Bundle();
        favoritesFragment.setArguments(args);
        return favoritesFragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.favorites);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Paired with the removal in onDestroyView, so the reload in onHikesSyncFinish reaches the
        // fragment only while its view exists.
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
        return R.string.no_favorite;
    }

    @Override
    public void loadData() {
        super.loadData();

        setAdapter(new TrekFavoritesAdapter(getActivity()));
    }

    @Override
    public int getMenuResource() {
        return R.menu.menu_sync_favs;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A false return from syncAll is reported as sync being unavailable; in both cases the
        // event still goes on to the superclass.
        if(item.getItemId() == R.id.action_sync_favs && !HikeSynchronizer.getSingleton(mContext).syncAll(false)) {
            mUIHelper.alert(R.string.on_sync_not_available);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Visibility follows the connection state at each menu preparation, which the user
        // callbacks below trigger through invalidateOptionsMenu.
        menu.findItem(R.id.action_sync_favs).setVisible(UserManager.getSingleton(mContext).isConnected());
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
    public void onUserError(String message) {
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public boolean isMainFragment() {
        return true;
    }

    @Override
    public void onUserSync() {
    }

    @Override
    public void onHikesSyncStart(int count, boolean isFavorite) {
    }

    @Override
    public void onHikesSyncFinish(int count, boolean success, boolean isFavorite) {
        // Reloads whatever the success flag or isFavorite value, replacing the adapter with a new
        // one.
        loadData();
    }


    @Override
    public void onPremiumChange() {
    }

    @Override
    public void onUserUseCodeBegin() {

    }

    @Override
    public void onUserUseCodeFinish(boolean success, String str) {

    }

    @Override
    public void onUserOrdersSyncBegin() {
    }

    @Override
    public void onUserOrdersSyncFinish(boolean success, String str) {
    }
}
