/*
 * Implements the settings screen as a column of tiles, each showing the current value of one user
 * preference as its secondary text. A tap on a tile opens a single-choice dialog, starts an inline
 * edit, opens a number dialog, toggles a flag, or opens a sub-screen through askOpenFragment.
 * Every change is written to the UserPreferences singleton, and the matching refresh method then
 * reads the value back and redraws that tile. At most one tile is in inline edit at a time,
 * tracked in mTileViewCurrentEdit. onClick ends that edit before handling another tile, and
 * onTileViewEditDone validates and stores the typed value.
 */
package org.velvetec.android;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import fr.obderia.nxcore.helper.UIHelper;

import java.util.List;

import org.velvetec.android.data.UserPreferences;
import org.velvetec.android.helpers.BipHelper;
import org.velvetec.android.helpers.LocationFormater;
import org.velvetec.android.map.VelvetecTileLayer;
import org.velvetec.android.map.VelvetecTileLayerFactory;
import org.velvetec.android.services.TraceService;
import org.velvetec.android.views.TileView;

/**
 * Acts as the click listener for every tile and as the TileView edit callback, so this one
 * instance receives both taps and inline-edit results.
 */
public class SettingsFragment extends AbsAppGeneralFragment implements View.OnClickListener, TileView.TileViewEditCallback {

    public static final String TAG = "SettingsFragment";
    private Context mContext;
    private View mRootView;
    private TileView mTileViewLayers;
    private TileView mTileViewLocationUnit;
    private TileView mTileViewLocationDistance;
    private TileView mTileViewLocationAccuracy;
    private TileView mTileViewManageCache;
    private TileView mTileViewAutoCache;
    private TileView mTileViewLevelCache;
    private TileView mTileViewCachedMap;
    /**
     * The tile now in inline-edit mode, or null. It is set when the distance edit starts, and
     * cleared when another tile is tapped or when that tile reports its edit as done.
     */
    private TileView mTileViewCurrentEdit;
    private TileView mTileViewTraceStyle;
    private TileView mTileViewBip;

    /**
     * The arguments bundle is empty. Setting it still means getArguments returns a bundle rather
     * than null.
     */
    public static SettingsFragment createInstance() {
        SettingsFragment fragment;
        fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.settings);
    }

    @Override
    public boolean isMainFragment() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in a field and reused by later onCreateView calls, so lookups,
        // listeners and the first refresh run only once per fragment instance.
        if (mRootView == null) {
            mContext = inflater.getContext();
            mRootView = inflater.inflate(R.layout.fragment_settings, container, false);

            mTileViewLayers = (TileView) mRootView.findViewById(R.id.settingsTileViewLayers);
            mTileViewLocationUnit = (TileView) mRootView.findViewById(R.id.settingsTileViewLocationUnit);
            mTileViewLocationDistance = (TileView) mRootView.findViewById(R.id.settingsTileViewLocationDistance);
            mTileViewTraceStyle = (TileView) mRootView.findViewById(R.id.settingsTileViewTraceStyle);
            mTileViewManageCache = (TileView) mRootView.findViewById(R.id.settingsTileViewManageCache);
            mTileViewAutoCache = (TileView) mRootView.findViewById(R.id.settingsTileViewAutoCache);
            mTileViewLevelCache = (TileView) mRootView.findViewById(R.id.settingsTileViewLevelCache);
            mTileViewCachedMap = (TileView) mRootView.findViewById(R.id.settingsTileViewCachedMap);
            mTileViewBip = (TileView) mRootView.findViewById(R.id.settingsTileViewBip);

            mTileViewLayers.setOnClickListener(this);
            mTileViewLocationUnit.setOnClickListener(this);
            mTileViewLocationDistance.setOnClickListener(this);
            mTileViewTraceStyle.setOnClickListener(this);
            mTileViewManageCache.setOnClickListener(this);
            mTileViewAutoCache.setOnClickListener(this);
            mTileViewLevelCache.setOnClickListener(this);
            mTileViewCachedMap.setOnClickListener(this);
            mTileViewBip.setOnClickListener(this);

            // Only tiles that show a value are filled here. The trace style, cache management and
            // cached map tiles open other screens and get no secondary text.
            refreshLayer();
            refreshLocationUnit();
            refreshLocationDistance();
            refreshAutoCache();
            refreshLevelCache();
            refreshBipMode();
        } else {
            // A reused view may still be attached to the container it had before. A view can have
            // only one parent, so it is detached first; adding it again while attached would make
            // the framework throw IllegalStateException.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On the first attach the tiles do not exist yet, so the null check skips this step. When
        // the retained view exists, the layer tile is redrawn from the stored preference.
        if (mTileViewLayers != null) refreshLayer();
    }

    @Override
    public void onClick(View v) {
        // Tapping any other tile closes the pending inline edit. Tapping the tile being edited
        // leaves the edit open, and changeLocationDistance then does nothing because of its own
        // guard.
        if ((mTileViewCurrentEdit != null) && (mTileViewCurrentEdit != v)) {
            mTileViewCurrentEdit.finishEdit();
            mTileViewCurrentEdit = null;
        }
        // Ids with no case here fall through and do nothing.
        switch (v.getId()) {
            case R.id.settingsTileViewBip:
                changeBipMode();
                break;
            case R.id.settingsTileViewLayers:
                changeLayer();
                break;
            case R.id.settingsTileViewLocationUnit:
                changeLocationUnit();
                break;
            case R.id.settingsTileViewLocationDistance:
                changeLocationDistance();
                break;
            case R.id.settingsTileViewTraceStyle:
                changeTraceStyle();
                break;
            case R.id.settingsTileViewManageCache:
                manageCache();
                break;
            case R.id.settingsTileViewAutoCache:
                changeAutoCache();
                break;
            case R.id.settingsTileViewLevelCache:
                showChangeLevelCacheDialog();
                break;
            case R.id.settingsTileViewCachedMap:
                cachedMap();
                break;

        }
    }

    /**
     * Offers one choice per tile layer, with the layer's cache key as the value and its title as
     * the label. The stored key is what refreshLayer later passes back to getTileLayer.
     */
    private void changeLayer() {
        List<VelvetecTileLayer> tileLayers = VelvetecTileLayerFactory.getTileLayers(getContext());
        UIHelper.SingleChoiceItem[] elems = new UIHelper.SingleChoiceItem[tileLayers.size()];
        int index = 0;
        for (VelvetecTileLayer tileLayer : tileLayers) {
            elems[index] = new UIHelper.SingleChoiceItem(tileLayer.getCacheKey(), tileLayer.getTitle());
            index += 1;
        }

        mUIHelper.showSingleChoiceAlert(elems, new UIHelper.SingleChoiceAlertListener() {
            @Override
            public void onChoiceItem(@Nullable UIHelper.SingleChoiceItem item) {
                // A null item leaves the stored layer unchanged.
                if (item != null) {
                    UserPreferences.getSingleton(mContext).setMapLayer(item.getValueAsString());
                    refreshLayer();
                }
            }
        });
    }

    /**
     * The value of each choice is the int code from LocationFormater.CHOICES. Its label is the
     * string resource that getTitle returns for that code.
     */
    private void changeLocationUnit() {
        UIHelper.SingleChoiceItem[] elems = new UIHelper.SingleChoiceItem[LocationFormater.CHOICES.length];
        for (int i = 0; i < elems.length; i++) {
            elems[i] = new UIHelper.SingleChoiceItem(LocationFormater.CHOICES[i],
                    mContext.getString(LocationFormater.getTitle(LocationFormater.CHOICES[i])));
        }

        mUIHelper.showSingleChoiceAlert(elems, new UIHelper.SingleChoiceAlertListener() {
            @Override
            public void onChoiceItem(@Nullable UIHelper.SingleChoiceItem item) {
                if (item != null) {
                    UserPreferences.getSingleton(mContext).setLocationFormat(item.getValueAsInt());
                    refreshLocationUnit();
                }
            }
        });
    }

    /**
     * Puts the distance tile into inline edit, pre-filled with the stored minimum distance as text
     * and labelled with the distance unit. The guard stops a second tap from restarting an edit
     * already in progress.
     */
    private void changeLocationDistance() {

        if (mTileViewCurrentEdit != mTileViewLocationDistance) {
            UserPreferences userPrefs = UserPreferences.getSingleton(mContext);
            mTileViewCurrentEdit = mTileViewLocationDistance;
            mTileViewCurrentEdit.edit(userPrefs.getTraceMinDistance() + "", userPrefs.getDistanceUnit(), this);
        }
    }

    private void changeLocationAccuracy() {

        if (mTileViewCurrentEdit != mTileViewLocationDistance) {
            UserPreferences userPrefs = UserPreferences.getSingleton(mContext);
            mTileViewCurrentEdit.edit(userPrefs.getTraceMinAccuracy() + "", userPrefs.getDistanceUnit(), this);
        }
    }

    /**
     * Opens the trace style screen; this method changes no preference itself.
     */
    private void changeTraceStyle() {
        askOpenFragment(SettingsTraceStyleFragment.createInstance());
    }

    private void manageCache() {
        askOpenFragment(SettingsManageCache.createInstance());
    }

    private void cachedMap() {
        askOpenFragment(CachedMapFragment.createInstance());
    }

    /**
     * Builds the choices the same way as the location unit dialog, from BipHelper's codes and
     * title resources.
     */
    private void changeBipMode() {
        UIHelper.SingleChoiceItem[] elems = new UIHelper.SingleChoiceItem[BipHelper.CHOICES.length];
        for (int i = 0; i < elems.length; i++) {
            elems[i] = new UIHelper.SingleChoiceItem(BipHelper.CHOICES[i],
                    mContext.getString(BipHelper.getTitle(BipHelper.CHOICES[i])));
        }

        mUIHelper.showSingleChoiceAlert(elems, new UIHelper.SingleChoiceAlertListener() {
            @Override
            public void onChoiceItem(@Nullable UIHelper.SingleChoiceItem item) {
                if (item != null) {
                    UserPreferences.getSingleton(mContext).setBipMode(item.getValueAsInt());
                    // When a TraceService singleton exists, its current bip is stopped once the
                    // new mode has been stored.
                    if (TraceService.getSingleton() != null) {
                        TraceService.getSingleton().stopBip();
                    }
                    refreshBipMode();
                }
            }
        });
    }

    /**
     * Flips the stored boolean, then redraws the tile's text and checkbox image from the stored
     * value.
     */
    private void changeAutoCache() {
        UserPreferences userPrefs = UserPreferences.getSingleton(mContext);
        userPrefs.setAutoCache(!userPrefs.getAutoCache());
        refreshAutoCache();
    }

    /**
     * Stores the level without checking its range; the level dialog keeps values within 5 to 18
     * before calling this.
     */
    private void changeLevelCache(int levelCache) {
        UserPreferences userPrefs = UserPreferences.getSingleton(mContext);
        userPrefs.setLevelCache(levelCache);
        refreshLevelCache();
    }

    /**
     * If the stored key matches no layer, tileLayer is null and the tile shows an empty string.
     */
    private void refreshLayer() {
        VelvetecTileLayer tileLayer = VelvetecTileLayerFactory.getTileLayer(getContext(),
                UserPreferences.getSingleton(mContext).getMapLayer());
        mTileViewLayers.setSecondaryText(tileLayer != null ? tileLayer.getTitle() : "");
    }

    private void refreshLocationUnit() {
        mTileViewLocationUnit.setSecondaryText(LocationFormater.getTitle(
                UserPreferences.getSingleton(mContext).getLocationFormat()));
    }

    private void refreshLocationDistance() {
        UserPreferences userPrefs = UserPreferences.getSingleton(mContext);
        mTileViewLocationDistance.setSecondaryText(userPrefs.formatDistance(userPrefs.getTraceMinDistance(), false));
    }

    private void refreshAutoCache() {
        UserPreferences userPrefs = UserPreferences.getSingleton(mContext);
        // The text and image are picked from resource ids, so the tile reads "activated" with a
        // checked box, or "desactivated" with an empty box.
        mTileViewAutoCache.setSecondaryText((userPrefs.getAutoCache()) ? R.string.activated : R.string.desactivated);
        mTileViewAutoCache.setImage((userPrefs.getAutoCache()) ? R.drawable.checkbox_checked : R.drawable.checkbox_empty);
    }

    private void refreshLevelCache() {
        UserPreferences userPrefs = UserPreferences.getSingleton(mContext);
        // The level is shown as a plain number, for example "16".
        mTileViewLevelCache.setSecondaryText(String.valueOf(userPrefs.getLevelCache()));
    }

    private void refreshLocationAccuracy() {
        UserPreferences userPrefs = UserPreferences.getSingleton(mContext);
        mTileViewLocationAccuracy.setSecondaryText(userPrefs.formatDistance(userPrefs.getTraceMinAccuracy(), false));
    }

    private void refreshBipMode() {
        // getTitle returns a string resource id, which is passed straight to the tile.
        mTileViewBip.setSecondaryText(BipHelper.getTitle(UserPreferences.getSingleton(mContext).getBipMode()));
    }

    /**
     * Clears the edit pointer only when it still refers to this tile, so an edit that was already
     * replaced is not reset.
     */
    @Override
    public void onTileViewEditDone(TileView tileView, String value) {
        if (mTileViewCurrentEdit == tileView) {
            mTileViewCurrentEdit = null;
        }
        // Empty or non-numeric text becomes 0, which then fails the range check. For example,
        // "abc" gives 0 and shows the alert, while "120" is stored.
        int number = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                number = Integer.parseInt(value);
            } catch (Exception e) {
                number = 0;
            }
        }
        // Only the distance tile is handled. A done event from any other tile just clears the
        // pointer.
        if (tileView == mTileViewLocationDistance) {
            // Inclusive bounds: 10 and 500 are accepted, but 9 and 501 only show the alert.
            if ((number >= 10) && (number <= 500)) {
                UserPreferences userPrefs = UserPreferences.getSingleton(mContext);
                userPrefs.setTraceMinDistance(number);
            } else {
                mUIHelper.alert(mContext.getString(R.string.value_must_between, 10, 500));
            }
            // Runs in both branches, so the tile shows the stored distance rather than the
            // rejected text.
            refreshLocationDistance();
        }
    }

    /**
     * Asks for the cache level in a dialog with a single EditText. OK parses and stores the value,
     * Cancel closes the dialog, and the neutral button stores 16 directly.
     */
    public void showChangeLevelCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_dialog, null);
        builder.setView(view);
        final EditText edt = (EditText) view.findViewById(R.id.edit);
        builder.setTitle(R.string.settings_level_cache);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Empty or non-numeric text throws NumberFormatException, which is only
                    // logged, so the stored level stays as it was. As a worked case, 20 becomes 16
                    // and 12 is kept.
                    int newLevelCache = Integer.valueOf(edt.getText().toString());
                    // Out-of-range levels fall back to the default level
                    if (newLevelCache > 18 || newLevelCache < 5) {
                        newLevelCache = 16;
                    }
                    changeLevelCache(newLevelCache);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setNeutralButton(R.string.default_value, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                changeLevelCache(16);
            }
        });

        AlertDialog alertDialog = builder.create();
        // The dialog is shown every time this method runs; no reference to it is kept.
        alertDialog.show();
    }
}
