/*
 * A grid view of hike tiles. init inflates the tiles and wires clicks, setHike fills every tile
 * from one Hike, and onClick forwards taps to an optional HikeTilesListener. setHike accepts a
 * null hike: texts become null, the cache count becomes 0, and the difficulty and locomotion icons
 * are looked up with 0. Only three tiles (elevation, start and cache) have click listeners, and
 * their taps are dropped while no listener is set.
 */
package org.velvetec.android.ui.hike.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.databinding.ViewGridHikeBinding;
import org.velvetec.android.ui.helpers.HikeHelper;
import org.velvetec.android.ui.views.ChronometerTileView;
import org.velvetec.android.ui.views.DoubleTileView;
import org.velvetec.android.ui.views.GridLayout;
import org.velvetec.android.ui.views.TileView;

/**
 * A GridLayout containing hike information :
 * - 2 DoubleTileViews : "dénivelé" (denivele+, denivele- or denivele+/-) and "altitude" (altitude max, altitude min)
 * - 3 TileViews : "départ" (pointStart name), "distance" (distance), "durée" (duration)
 * - 1 TileView + 1 ImageView : "difficulté" (level and icon)
 * - 1 TileView + 1 ImageView : "locomotion" (level and icon)
 * - 1 TileView + 1 ImageView : "cachée" (state or cache and icon)
 */

public class HikeGrid extends GridLayout implements View.OnClickListener {

    //------------------------------ PROPERTIES  ----------------------------------------

    //---- Tiles
    private DoubleTileView tileView_denivele, tileView_altitude;
    private TileView tileView_distance, tileView_start,
            tileView_difficulty, tileView_locomotion, tileView_cacheInfo;
    private ChronometerTileView tileView_duration;

    //---- Other
    private HikeTilesListener tilesListener;

    //------------------------------ LIFECYCLE  ----------------------------------------

    public HikeGrid(Context context) {
        // Each constructor only delegates to GridLayout; the tiles are created and wired in the
        // overridden init, not here.
        super(context);
    }

    public HikeGrid(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HikeGrid(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HikeGrid(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The parent's setup runs before the tile layout is inflated into this grid.
        super.init(context, attrs, defStyleAttr, defStyleRes);

        // Inflating with this as parent attaches the layout's views straight into the grid; the
        // tile fields are null until this line runs.
        ViewGridHikeBinding binding = ViewGridHikeBinding.inflate(LayoutInflater.from(context), this);
        tileView_denivele = binding.doubleTileViewDenivele;
        tileView_altitude = binding.doubleTileViewAltitude;
        tileView_distance = binding.tileViewDistance;
        tileView_duration = binding.tileViewDuration;
        tileView_start = binding.tileViewStart;
        tileView_difficulty = binding.tileViewDifficulty;
        tileView_cacheInfo = binding.tileViewCacheInfo;
        tileView_locomotion = binding.tileViewLocomotion;

        // Only these three tiles get a click listener; onClick tells them apart by view id.
        tileView_denivele.setOnClickListener(this);
        tileView_start.setOnClickListener(this);
        tileView_cacheInfo.setOnClickListener(this);
    }

    //----------------------------------- LISTENERS  -----------------------------------------

    public HikeTilesListener getTilesListener() {
        return tilesListener;
    }

    public void setTilesListener(HikeTilesListener tilesListener) {
        this.tilesListener = tilesListener;
    }


    //------------------------------ METHODS --------------------------------------------

    //---- Update UI with hike values (from LiveData<Hike>)
    public void setHike(Context context, Hike hike) {
        //---- Cache info
        int nbCachedLabels = hike != null && !hike.getCachedLabels().isEmpty()
                ? hike.getCachedLabels().size() : 0;
        // The count is 0 for a null hike or an empty label list. For example, 2 cached labels give
        // the offline text with the count and a check icon, while 0 gives the download prompt and
        // the download icon.
        tileView_cacheInfo.setPrimaryText(formatCacheInfoText(context, nbCachedLabels));
        tileView_cacheInfo.setImage(nbCachedLabels > 0
                ? R.drawable.ic_baseline_check_circle_36
                : R.drawable.ic_baseline_download_36);

        //---- Switch between denivele+/- and denivele+, denivele- values
        boolean denivele = hike != null && hike.getBackToStart() == 1;

        // When getBackToStart() is 1 the tile gets the altitudes_curve label and its bottom part
        // is hidden. For any other value or a null hike the label is null and the bottom part
        // shows.
        String denivele_label = denivele ? context.getString(R.string.altitudes_curve) : null;
            tileView_denivele.setLabelText(denivele_label);

        // Positive and negative elevation are formatted in metres and go to the tile's two primary
        // texts.
        String denivele1 = hike != null ? HikeHelper.formatDistanceM(context, hike.getPosElevation()) : null;
        String denivele2 = hike != null ? HikeHelper.formatDistanceM(context, hike.getNegElevation()) : null;
        tileView_denivele.setPrimaryTexts(denivele1, denivele2);
        tileView_denivele.setBottomVisibility(!denivele);

        //---- Hike starting point
        String start = hike != null ? !hike.getPlaceTitle().isEmpty()
                ? context.getString(R.string.hike_resume_go_to_start) : context.getString(R.string.hike_fab_go_to_start)
                : null;
        // A non-empty place title selects hike_resume_go_to_start, an empty one selects
        // hike_fab_go_to_start, and a null hike gives null.
        tileView_start.setPrimaryText(start);

        //---- Distance
        String distance = hike != null ? HikeHelper.formatDistanceKm(context, hike.getDistance()) : null;
        tileView_distance.setPrimaryText(distance);

        //---- Duration
        tileView_duration.setText(hike != null ? HikeHelper.formatHikeDuration(hike.getDuration()) : null);

        //---- Altitudes
        String altitude1 = hike != null ? HikeHelper.formatDistanceM(context, hike.getMajorPoint()) : null;
        // getMajorPoint and getMinorPoint are formatted in metres for the altitude tile's two
        // texts.
        String altitude2 = hike != null ? HikeHelper.formatDistanceM(context, hike.getMinorPoint()) : null;
        tileView_altitude.setPrimaryTexts(altitude1, altitude2);

        //---- Difficulty
        String difficulty = HikeHelper.getDifficulty(context, hike);
        tileView_difficulty.setPrimaryText(difficulty);
        // The text helpers receive the possibly null hike itself, while the icon helpers receive
        // its raw value, or 0 when there is no hike.
        tileView_difficulty.setImage(HikeHelper.getDifficultyIcon(hike != null ? hike.getDifficulty() : 0));

        //---- Locomotion
        String locomotion = HikeHelper.getLocomotion(context, hike);
        tileView_locomotion.setPrimaryText(locomotion);
        tileView_locomotion.setImage(HikeHelper.getLocomotionIcon(hike != null ? hike.getLocomotionType() : 0));
    }


    //---- Cache labels text
    public String formatCacheInfoText(final Context context, final int nb_cached_layers) {
        // A count of 0 yields the download prompt alone. A count of 1 uses the singular
        // nb_map_layer format, and any other value uses nb_map_layers, so 3 gives the offline
        // string, a newline, then nb_map_layers formatted with 3.
        if (nb_cached_layers == 0) {
            return context.getString(R.string.hike_resume_dl);
        } else {
            String nb_layers = context.getString(nb_cached_layers == 1 ? R.string.nb_map_layer : R.string.nb_map_layers);
            return (context.getString(R.string.offline) + "\n" +
                    String.format(nb_layers, nb_cached_layers));
        }
    }


    //------------------------------ TILE LISTENER  --------------------------------------

    //---- Forward clicks on HikeGrid tiles to the listener
    @Override
    public void onClick(View v) {
        // Clicks from views other than the three wired tiles match no branch, and a missing
        // listener silently drops the click.
        int id = v.getId();
        if (id == R.id.doubleTileView_denivele) {
            if (tilesListener != null) {
                tilesListener.onAltitudeTileClick();
            }
        } else if (id == R.id.tileView_start) {
            if (tilesListener != null) {
                tilesListener.onStartTileClick();
            }
        } else if (id == R.id.tileView_cacheInfo) {
            if (tilesListener != null) {
                tilesListener.onCacheInfoTileClick();
            }
        }
    }

    //--- Interface implemented by HikeDataFragment
    public interface HikeTilesListener {
        /**
         * Triggered by the denivele double tile, not by the altitude tile.
         */
        void onAltitudeTileClick();

        void onStartTileClick();

        void onCacheInfoTileClick();
    }
}
