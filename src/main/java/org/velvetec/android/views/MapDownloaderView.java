/*
 * Shows, inside an alert dialog, a list of map layers that can be cached offline for either a hike
 * or a bounding box, and lets the user start or cancel the tile download of each layer. The static
 * showAlertDialog entry points first query VelvetecTileLayerFactory.hasMapCache behind a waiter,
 * then build the view from the returned cache states and show it. Each state is wrapped in a
 * RealTimeMapTilesCacheState, sorted by layer index and rendered by MyListAdapter. While attached,
 * the view listens to DownloadTilesService and updates the matching row from its callbacks. Item
 * clicks lead to download or cancel, depending on the row's status.
 */
package org.velvetec.android.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mapbox.mapboxsdk.geometry.BoundingBox;

import fr.obderia.nxcore.helper.UIHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.database.RealmApp;
import org.velvetec.android.managers.HikeManager;
import org.velvetec.android.managers.HikeWrapper;
import org.velvetec.android.map.VelvetecTileLayer;
import org.velvetec.android.map.VelvetecTileLayerFactory;
import org.velvetec.android.services.DownloadTilesService;

/**
 * The constructor used sets either mHikeModel or mBoundingBox. Every service call and callback
 * filter checks mHikeModel first, so a view bound to a hike always uses the hike overloads.
 */
public class MapDownloaderView extends ListView implements AdapterView.OnItemClickListener, DownloadTilesService.DownloadTileServiceListener {
  public static final String TAG = "MapDownloaderView";
  private MapDownloaderViewListener mMapDownloaderViewListener;
  /**
   * Shared no-op listener for dialog buttons that only need to close the dialog, since an
   * AlertDialog dismisses itself after a button click.
   */
  private static DialogInterface.OnClickListener sEmptyDialogListener = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
  };

  /**
   * Implemented by the host to open the premium offers screen when the user picks show offers in
   * the demo-expired prompt raised by download.
   */
  public interface MapDownloaderViewListener {
    void onAskShowPremiumOffers();
  }

  /**
   * The dialog that holds this view, set by the private showAlertDialog; it is dismissed before
   * the host is asked to show premium offers.
   */
  private AlertDialog mAlertDialog;
  private UIHelper mUIHelper;
  private MyListAdapter mMyListAdapter;
  /**
   * One wrapper per cache state given to the constructor, sorted by layer index. It backs the
   * adapter rows and is searched by map key in the service callbacks.
   */
  private ArrayList<MapDownloaderView.RealTimeMapTilesCacheState> mRealTimeMapTilesCacheStates = new ArrayList<>();
  private HikeModel mHikeModel;
  private BoundingBox mBoundingBox;

  /**
   * Does nothing when hikeWrapper is null or has no hike. Otherwise it shows a waiter while the
   * cache states for the hike's bounding box are computed through a callback, then builds a view
   * bound to the hike model so downloads are attached to it.
   */
  public static void showAlertDialog(final Context context, final HikeWrapper hikeWrapper, final MapDownloaderViewListener mapDownloaderViewListener) {
    if (hikeWrapper != null && hikeWrapper.hasHike()) {
      final UIHelper uiHelper = new UIHelper(context);
      uiHelper.showWaiter();
      VelvetecTileLayerFactory.hasMapCache(context, hikeWrapper.getHikeBoundingBox(), new VelvetecTileLayerFactory.HasMapCacheListener() {
        @Override
        public void onHasMapCacheListener(ArrayList<VelvetecTileLayerFactory.MapTilesCacheState> mapTilesCacheStates) {
          uiHelper.hideWaiter();
          showAlertDialog(context, new MapDownloaderView(context, hikeWrapper.getHike(), mapTilesCacheStates, mapDownloaderViewListener));
        }
      });
    }
  }

  /**
   * Zone variant: it runs the same waiter and cache query, but the resulting view is bound only to
   * the bounding box, so downloads and cancellations use the bounding-box overloads of
   * DownloadTilesService.
   */
  public static void showAlertDialog(final Context context, final BoundingBox boundingBox, final MapDownloaderViewListener mapDownloaderViewListener) {
    final UIHelper uiHelper = new UIHelper(context);
    uiHelper.showWaiter();
    VelvetecTileLayerFactory.hasMapCache(context, boundingBox, new VelvetecTileLayerFactory.HasMapCacheListener() {
      @Override
      public void onHasMapCacheListener(ArrayList<VelvetecTileLayerFactory.MapTilesCacheState> mapTilesCacheStates) {
        uiHelper.hideWaiter();
        showAlertDialog(context, boundingBox, mapTilesCacheStates, mapDownloaderViewListener);
      }
    });
  }

  /**
   * Skips the cache query, for callers that already hold the cache states.
   */
  public static void showAlertDialog(Context context, BoundingBox boundingBox, ArrayList<VelvetecTileLayerFactory.MapTilesCacheState> mapTilesCacheStates, MapDownloaderViewListener mapDownloaderViewListener) {
    showAlertDialog(context, new MapDownloaderView(context, boundingBox, mapTilesCacheStates, mapDownloaderViewListener));
  }

  /**
   * Wraps the view in a dialog with a single OK button and stores the shown dialog in the view so
   * the demo-expired prompt can close it.
   */
  private static void showAlertDialog(Context context, MapDownloaderView mapDownloaderView) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setNeutralButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

      }
    });
    builder.setView(mapDownloaderView);
    mapDownloaderView.mAlertDialog = builder.show();
  }

  /**
   * init runs before mBoundingBox is set. Nothing in init reads it, and refreshStatus is only
   * called later, from onAttachedToWindow or a click.
   */
  public MapDownloaderView(Context context, BoundingBox boundingBox, ArrayList<VelvetecTileLayerFactory.MapTilesCacheState> mapTilesCacheStates, MapDownloaderViewListener mapDownloaderViewListener) {
    super(context);
    init(context, mapTilesCacheStates, mapDownloaderViewListener);
    mBoundingBox = boundingBox;
  }

  public MapDownloaderView(Context context, HikeModel hikeModel, ArrayList<VelvetecTileLayerFactory.MapTilesCacheState> mapTilesCacheStates, MapDownloaderViewListener mapDownloaderViewListener) {
    super(context);
    init(context, mapTilesCacheStates, mapDownloaderViewListener);
    mHikeModel = hikeModel;
  }

  /**
   * Wraps and sorts the incoming states before building the adapter, because the adapter
   * constructor already computes the footer from this list.
   */
  private void init(Context context, ArrayList<VelvetecTileLayerFactory.MapTilesCacheState> mapTilesCacheStates, MapDownloaderViewListener mapDownloaderViewListener) {
    mUIHelper = new UIHelper(context);
    mMapDownloaderViewListener = mapDownloaderViewListener;
    for (VelvetecTileLayerFactory.MapTilesCacheState mapTilesCacheState : mapTilesCacheStates) {
      mRealTimeMapTilesCacheStates.add(new RealTimeMapTilesCacheState(mapTilesCacheState));
    }

    // Uses compareTo, which orders rows by ascending layer index from
    // VelvetecTileLayerFactory.getIndex.
    Collections.sort(mRealTimeMapTilesCacheStates);

    mMyListAdapter = new MyListAdapter();
    setAdapter(mMyListAdapter);
    setOnItemClickListener(this);
  }

  /**
   * Resyncs each row with the service every time the view is attached, then registers for
   * callbacks. onDetachedFromWindow removes the registration, so a closed dialog stops receiving
   * updates.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Refresh every state; the hike counts as cached as soon as one map is downloaded
    boolean hasMapTileDownloaded = false;
    for (RealTimeMapTilesCacheState mapTilesState : mRealTimeMapTilesCacheStates) {
      mapTilesState.refreshStatus();
      if (hasMapTileDownloaded || mapTilesState.isDownloaded()) {
        hasMapTileDownloaded = true;
      }
    }

    // Writes the result to the hike model in Realm. With two rows where only the second is
    // downloaded, the flag ends true; with no downloaded row it is reset to false.
    setStateHike(hasMapTileDownloaded);

    mMyListAdapter.notifyDataSetChanged();
    DownloadTilesService.addListener(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    DownloadTilesService.removeListener(this);
    super.onDetachedFromWindow();
  }

  /**
   * The position check skips the footer row, whose position equals getCount(). The status is
   * refreshed first, so a download that is already queued or running gets cancelled instead of
   * being queued again.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (position < mMyListAdapter.getCount()) {
      RealTimeMapTilesCacheState realTimeMapTilesCacheState = mMyListAdapter.getItem(position);
      realTimeMapTilesCacheState.refreshStatus();
      Log.d(TAG, "onItemClick: " + realTimeMapTilesCacheState.status + "   " + realTimeMapTilesCacheState.isDownloaded());
      switch (realTimeMapTilesCacheState.status) {
        case RealTimeMapTilesCacheState.STATUS_NONE:
        case RealTimeMapTilesCacheState.STATUS_CANCELED:
        case RealTimeMapTilesCacheState.STATUS_FAILURE:
          // A row in the none, cancelled or failure state may still be fully cached according to
          // mapTilesCacheState, so the download starts only when isDownloaded is false. Failure is
          // handled like none, so clicking a failed row retries it.
          if (!realTimeMapTilesCacheState.isDownloaded()) {
            download(realTimeMapTilesCacheState, true);
          } else {
            Toast.makeText(getContext(), R.string.download_tiles_already_downloaded, Toast.LENGTH_LONG).show();
          }
          break;
        case RealTimeMapTilesCacheState.STATUS_WAITING:
        case RealTimeMapTilesCacheState.STATUS_DOWNLOAD:
          // cancel asks the user to confirm before anything is sent to the service.
          cancel(realTimeMapTilesCacheState);
          break;
        case RealTimeMapTilesCacheState.STATUS_DOWNLOADED:
          Toast.makeText(getContext(), R.string.download_tiles_already_downloaded, Toast.LENGTH_LONG).show();
          break;
      }
    }
  }

  /**
   * Sets the cached flag inside a Realm write transaction. Zone views have no model and skip the
   * write.
   */
  private void setStateHike(boolean isCached) {
    if (mHikeModel != null) {
      RealmApp.getInstance(getContext()).beginTransaction();
      mHikeModel.setIsCached(isCached);
      RealmApp.getInstance(getContext()).commitTransaction();
    }
  }

  /**
   * When checkDownloadable is true, the layer's downloadable status picks the action: 2 queues the
   * download, -2 shows the demo-expired prompt with a button to the offers, 1 asks to confirm a
   * partial download, -1 shows the too-large message, and any other value shows the
   * unable-to-download message. Confirming the partial download calls this method again with
   * false, which skips the check and queues the download directly.
   */
  private void download(final RealTimeMapTilesCacheState realTimeMapTilesCacheState, boolean checkDownloadable) {
    if (!checkDownloadable || realTimeMapTilesCacheState.mapTilesCacheState.getDownloadableStatus() == 2) {
      Log.d(TAG, "downloading");
      // A hike download also marks the hike as favorite before queueing; a zone download only
      // queues the bounding box.
      if (mHikeModel != null) {
        HikeManager.getSingleton(getContext()).setFavorite(mHikeModel, true);
        DownloadTilesService.addDownload(getContext(), mHikeModel, realTimeMapTilesCacheState.mapTilesCacheState.getMapKey());
      } else if (mBoundingBox != null) {
        DownloadTilesService.addDownload(getContext(), mBoundingBox, realTimeMapTilesCacheState.mapTilesCacheState.getMapKey());
      }
    } else if (realTimeMapTilesCacheState.mapTilesCacheState.getDownloadableStatus() == -2) {
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
      alertDialogBuilder.setTitle(R.string.alert_demo_expired_title);
      alertDialogBuilder.setMessage(R.string.alert_demo_expired_message);
      alertDialogBuilder.setNegativeButton(R.string.later, sEmptyDialogListener);
      alertDialogBuilder.setPositiveButton(R.string.show_offers, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if (mAlertDialog != null) {
            mAlertDialog.dismiss();
          }
          mMapDownloaderViewListener.onAskShowPremiumOffers();
        }
      });
      alertDialogBuilder.show();
    } else if (realTimeMapTilesCacheState.mapTilesCacheState.getDownloadableStatus() == 1) {
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
      alertDialogBuilder.setNegativeButton(getContext().getString(R.string.cancel), sEmptyDialogListener);
      alertDialogBuilder.setPositiveButton(getContext().getString(R.string.partial_download), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          download(realTimeMapTilesCacheState, false);
        }
      });
      alertDialogBuilder.show();
    } else if (realTimeMapTilesCacheState.mapTilesCacheState.getDownloadableStatus() == -1) {
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
      // The hike or zone wording is put into the too-large message format as its argument.
      String message = getContext().getString(mHikeModel != null
          ? R.string.confirm_download_type_hike
          : R.string.confirm_download_type_zone);

      alertDialogBuilder.setMessage(getContext().getString(R.string.confirm_download_toolarge_free_or_premium_plus, message));
      alertDialogBuilder.setNeutralButton(getContext().getString(R.string.ok), sEmptyDialogListener);
      alertDialogBuilder.show();
    } else {
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
      alertDialogBuilder.setMessage(mHikeModel != null ? R.string.confirm_download_unable_to_download_hike : R.string.confirm_download_unable_to_download_zone);
      alertDialogBuilder.setNeutralButton(getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      alertDialogBuilder.show();
    }
  }

  /**
   * The body runs only after the user accepts the question alert. As in download, a hike is set as
   * favorite before its download is cancelled.
   */
  private void cancel(final RealTimeMapTilesCacheState realTimeMapTilesCacheState) {
    mUIHelper.showQuestionAlert(R.string.download_tiles_cancel_question, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (mHikeModel != null) {
          HikeManager.getSingleton(getContext()).setFavorite(mHikeModel, true);
          DownloadTilesService.cancelDownload(getContext(), mHikeModel, realTimeMapTilesCacheState.mapTilesCacheState.getMapKey());
        } else if (mBoundingBox != null) {
          DownloadTilesService.cancelDownload(getContext(), mBoundingBox, realTimeMapTilesCacheState.mapTilesCacheState.getMapKey());
        }
      }
    });
  }

  /**
   * Linear search by map key that returns the first matching row, or null when no row has that
   * key.
   */
  private RealTimeMapTilesCacheState getRealTimeMapTilesCacheState(String mapKey) {
    for (RealTimeMapTilesCacheState realTimeMapTilesCacheState : mRealTimeMapTilesCacheStates) {
      if (realTimeMapTilesCacheState.mapTilesCacheState.getMapKey().equals(mapKey)) {
        return realTimeMapTilesCacheState;
      }
    }
    return null;
  }

  /**
   * The service's overall status is not reflected in this list.
   */
  @Override
  public void onDownloadTileServiceStatusChange(int downloadTilesServiceStatus) {

  }

  /**
   * Every service callback applies the same filter: a hike view accepts tasks whose hike has the
   * same R_id, and a zone view accepts tasks without a hike whose bounding box equals its own. A
   * matching task updates that layer's row status and redraws the list, which also recomputes the
   * footer.
   */
  @Override
  public void onDownloadTileServiceDownloadWaiting(DownloadTilesService.TilesDownloadTask tilesDownloadTask, String mapKey) {
    if ((mHikeModel != null && tilesDownloadTask.hasHikeModel() && tilesDownloadTask.getHikeModel().getR_id() == mHikeModel.getR_id())
        || (mHikeModel == null && !tilesDownloadTask.hasHikeModel() && mBoundingBox != null && tilesDownloadTask.hasBoundingBox() && tilesDownloadTask.getBoundingBox().equals(mBoundingBox))) {
      getRealTimeMapTilesCacheState(mapKey).status = RealTimeMapTilesCacheState.STATUS_WAITING;
      mMyListAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDownloadTileServiceDownloadStart(DownloadTilesService.TilesDownloadTask tilesDownloadTask, String mapKey) {
    if ((mHikeModel != null && tilesDownloadTask.hasHikeModel() && tilesDownloadTask.getHikeModel().getR_id() == mHikeModel.getR_id())
        || (mHikeModel == null && !tilesDownloadTask.hasHikeModel() && mBoundingBox != null && tilesDownloadTask.hasBoundingBox() && tilesDownloadTask.getBoundingBox().equals(mBoundingBox))) {
      getRealTimeMapTilesCacheState(mapKey).status = RealTimeMapTilesCacheState.STATUS_DOWNLOAD;
      mMyListAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDownloadTileServiceDownloadCancelled(DownloadTilesService.TilesDownloadTask tilesDownloadTask, String mapKey) {
    if ((mHikeModel != null && tilesDownloadTask.hasHikeModel() && tilesDownloadTask.getHikeModel().getR_id() == mHikeModel.getR_id())
        || (mHikeModel == null && !tilesDownloadTask.hasHikeModel() && mBoundingBox != null && tilesDownloadTask.hasBoundingBox() && tilesDownloadTask.getBoundingBox().equals(mBoundingBox))) {
      getRealTimeMapTilesCacheState(mapKey).status = RealTimeMapTilesCacheState.STATUS_CANCELED;
      mMyListAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDownloadTileServiceDownloadSuccess(DownloadTilesService.TilesDownloadTask tilesDownloadTask, String mapKey) {
    if ((mHikeModel != null && tilesDownloadTask.hasHikeModel() && tilesDownloadTask.getHikeModel().getR_id() == mHikeModel.getR_id())
        || (mHikeModel == null && !tilesDownloadTask.hasHikeModel() && mBoundingBox != null && tilesDownloadTask.hasBoundingBox() && tilesDownloadTask.getBoundingBox().equals(mBoundingBox))) {
      Log.d(TAG, "onDownloadTileServiceDownloadSuccess: ");
      getRealTimeMapTilesCacheState(mapKey).status = RealTimeMapTilesCacheState.STATUS_DOWNLOADED;
      // One successful layer is enough to flag the hike as cached, the same rule the attach step
      // applies.
      setStateHike(true);
      mMyListAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDownloadTileServiceDownloadFailure(DownloadTilesService.TilesDownloadTask tilesDownloadTask, String mapKey, String error) {
    if ((mHikeModel != null && tilesDownloadTask.hasHikeModel() && tilesDownloadTask.getHikeModel().getR_id() == mHikeModel.getR_id())
        || (mHikeModel == null && !tilesDownloadTask.hasHikeModel() && mBoundingBox != null && tilesDownloadTask.hasBoundingBox() && tilesDownloadTask.getBoundingBox().equals(mBoundingBox))) {
      RealTimeMapTilesCacheState realTimeMapTilesCacheState = getRealTimeMapTilesCacheState(mapKey);
      realTimeMapTilesCacheState.status = RealTimeMapTilesCacheState.STATUS_FAILURE;
      // The error text is stored next to the failure status on the row.
      realTimeMapTilesCacheState.error = error;
      mMyListAdapter.notifyDataSetChanged();
    }
  }


  /**
   * Renders each state as a TextView with the layer title, a leading alert icon when the layer is
   * flagged isEraseOtherTiles, and a trailing icon for queued or running downloads or for
   * downloaded layers.
   */
  private class MyListAdapter extends BaseAdapter {
    /**
     * 5dp converted to pixels once; all paddings are multiples of it.
     */
    int dp5 = mUIHelper.dpToPx(5);
    private TextView mFooterView;

    public MyListAdapter() {
      refreshFooter();
    }

    /**
     * Overridden so that every notify also updates the footer before the list redraws.
     */
    @Override
    public void notifyDataSetChanged() {
      refreshFooter();
      super.notifyDataSetChanged();
    }

    /**
     * The footer is shown only while some layer flagged isEraseOtherTiles is neither downloaded
     * nor being downloaded. For example, once the only such layer finishes, the next notify
     * removes the footer. The mFooterView null checks keep it from being added more than once.
     */
    private void refreshFooter() {
      boolean mustDisplayFooter = false;
      for (RealTimeMapTilesCacheState realTimeMapTilesCacheState : mRealTimeMapTilesCacheStates) {
        if (!realTimeMapTilesCacheState.isDownloaded() && !realTimeMapTilesCacheState.isOnDownload() && realTimeMapTilesCacheState.mapTilesCacheState.isEraseOtherTiles()) {
          mustDisplayFooter = true;
          break;
        }
      }
      if (mustDisplayFooter && mFooterView == null) {
        mFooterView = new TextView(getContext());
        mFooterView.setPadding(dp5 * 2, dp5, dp5 * 2, dp5);
        mFooterView.setCompoundDrawablePadding(dp5);
        mFooterView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alert, 0, 0, 0);
        mFooterView.setText(R.string.download_tiles_limit);
        mFooterView.setBackgroundColor(getResources().getColor(R.color.beige_dark));
        mFooterView.setTextSize(11);
        addFooterView(mFooterView);
      } else if (!mustDisplayFooter && mFooterView != null) {
        removeFooterView(mFooterView);
        mFooterView = null;
      }
    }

    @Override
    public int getCount() {
      return mRealTimeMapTilesCacheStates.size();
    }

    @Override
    public RealTimeMapTilesCacheState getItem(int position) {
      return mRealTimeMapTilesCacheStates.get(position);
    }

    @Override
    public long getItemId(int position) {
      // The row position serves as the id; the list is sorted only once, in init.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      TextView textView;
      // New rows get their padding here only once. Recycled views keep theirs, and the text and
      // icons are reset below on every bind.
      if (convertView == null) {
        textView = new TextView(getContext());
        textView.setPadding(dp5 * 2, dp5 * 3, dp5 * 2, dp5 * 3);
        textView.setCompoundDrawablePadding(dp5);
      } else {
        textView = (TextView) convertView;
      }

      RealTimeMapTilesCacheState realTimeMapTilesCacheState = getItem(position);
      VelvetecTileLayer velvetecTileLayer = VelvetecTileLayerFactory.getTileLayer(getContext(), realTimeMapTilesCacheState.mapTilesCacheState.getMapKey());
      // The title is empty when the factory has no layer for the key.
      textView.setText(velvetecTileLayer != null ? velvetecTileLayer.getTitle() : "");

      int iconId;
      // The in-progress check comes first, so a row that is queued or downloading shows the
      // progress icon even if the layer is already cached.
      if (realTimeMapTilesCacheState.isOnDownload()) {
        iconId = R.drawable.icon_ondownload;
      } else if (realTimeMapTilesCacheState.isDownloaded()) {
        iconId = R.drawable.icon_check_gray;
      } else {
        iconId = 0;
      }

      textView.setCompoundDrawablesWithIntrinsicBounds(realTimeMapTilesCacheState.mapTilesCacheState.isEraseOtherTiles() ? R.drawable.alert : 0, 0, iconId, 0);

      return textView;
    }
  }

  /**
   * Pairs the factory's cache state with a mutable status that refreshStatus and the service
   * callbacks change while the dialog is open.
   */
  private class RealTimeMapTilesCacheState implements Comparable<RealTimeMapTilesCacheState> {
    /**
     * The status starts at NONE, becomes WAITING or DOWNLOAD while the service holds the task,
     * then DOWNLOADED, CANCELED or FAILURE from its callbacks.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_DOWNLOAD = 2;
    public static final int STATUS_DOWNLOADED = 3;
    public static final int STATUS_CANCELED = 4;
    public static final int STATUS_FAILURE = 5;
    public final VelvetecTileLayerFactory.MapTilesCacheState mapTilesCacheState;
    public int status = STATUS_NONE;
    public String error;
    /**
     * Layer order index, read once at construction and used only for sorting.
     */
    private int mMapIndex = 0;

    public RealTimeMapTilesCacheState(VelvetecTileLayerFactory.MapTilesCacheState mapTilesCacheState) {
      this.mapTilesCacheState = mapTilesCacheState;
      mMapIndex = VelvetecTileLayerFactory.getIndex(getContext(), mapTilesCacheState.getMapKey());
    }

    /**
     * Only moves the status to DOWNLOAD or WAITING when the service reports it; otherwise the
     * current status is kept, so a finished, cancelled or failed status set by a callback stays.
     */
    public void refreshStatus() {
      if (mHikeModel != null) {
        if (DownloadTilesService.isOnDownload(getContext(), mHikeModel, mapTilesCacheState.getMapKey())) {
          status = STATUS_DOWNLOAD;
        } else if (DownloadTilesService.isOnWaiting(getContext(), mHikeModel, mapTilesCacheState.getMapKey())) {
          status = STATUS_WAITING;
        }
      } else if (mBoundingBox != null) {
        if (DownloadTilesService.isOnDownload(getContext(), mBoundingBox, mapTilesCacheState.getMapKey())) {
          status = STATUS_DOWNLOAD;
        } else if (DownloadTilesService.isOnWaiting(getContext(), mBoundingBox, mapTilesCacheState.getMapKey())) {
          status = STATUS_WAITING;
        }
      }
    }

    public boolean isDownloaded() {
      // True if the download succeeded while the view was listening, or if the factory reported
      // the layer as already cached.
      return status == STATUS_DOWNLOADED || mapTilesCacheState.isDownloaded();
    }

    public boolean isOnDownload() {
      return status == STATUS_WAITING || status == STATUS_DOWNLOAD;
    }

    @Override
    public int compareTo(RealTimeMapTilesCacheState another) {
      // Negative when this layer's index is lower: indexes 1 and 3 give -2, so index 1 sorts
      // first.
      return mMapIndex - another.mMapIndex;
    }

    @Override
    public String toString() {
      return "RealTimeMapTilesCacheState{" +
          "mapTilesCacheState=" + mapTilesCacheState +
          ", status=" + status +
          ", error='" + error + '\'' +
          ", mMapIndex=" + mMapIndex +
          '}';
    }
  }


}
