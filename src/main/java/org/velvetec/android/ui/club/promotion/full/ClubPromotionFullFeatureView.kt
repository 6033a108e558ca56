/*
 * Renders one club feature as a vertical stack of picture, title and text, built in code without a
 * layout file. The constructor adds the three children once. bind swaps their resources from a
 * ClubPromotionFullFeature, so a recycled page shows the new feature completely. The enum carries
 * each feature's resources and analytics event names.
 */
package org.velvetec.android.ui.club.promotion.full

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.velvetec.android.R

/**
 * One page of the full club promotion: the picture, title and text of one club feature.
 */
class ClubPromotionFullFeatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Created once with the view and reused across every bind.
     */
    private val imageView = ImageView(context)
    private val titleView = TextView(context)
    private val textView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // 16 dp in pixels, truncated: a density of 1.5 gives 24 px, and 2.75 gives 44 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        titleView.setTextAppearance(android.R.style.TextAppearance_Material_Title)
        titleView.gravity = Gravity.CENTER
        textView.gravity = Gravity.CENTER
        // Children are added in this order, so the picture sits above the title and text. The
        // picture keeps its own size, while the two texts span the width and centre their lines.
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(feature: ClubPromotionFullFeature) {
        // All three are set on every call, so nothing from an earlier feature remains.
        imageView.setImageResource(feature.imageRes)
        titleView.setText(feature.titleRes)
        textView.setText(feature.textRes)
    }

    /**
     * A feature the club unlocks, in the order of the promotion pages, with the three analytics
     * events of its promotion: shown, yearly chosen, monthly chosen.
     */
    enum class ClubPromotionFullFeature(
        val titleRes: Int,
        val textRes: Int,
        val imageRes: Int,
        val events: Array<String>,
    ) {
        MAPS(R.string.club_feature_maps_title, R.string.club_feature_maps_text, R.drawable.club_feature_maps,
            arrayOf("Club_Maps_Show", "Club_Maps_1y", "Club_Maps_1m")),
        TRACKING(R.string.club_feature_tracking_title, R.string.club_feature_tracking_text, R.drawable.club_feature_tracking,
            arrayOf("Club_Tracking_Show", "Club_Tracking_1y", "Club_Tracking_1m")),
        PLANNER(R.string.club_feature_planner_title, R.string.club_feature_planner_text, R.drawable.club_feature_planner,
            arrayOf("Club_Planner_Show", "Club_Planner_1y", "Club_Planner_1m")),
        FOLDERS(R.string.club_feature_folders_title, R.string.club_feature_folders_text, R.drawable.club_feature_folders,
            arrayOf("Club_Folders_Show", "Club_Folders_1y", "Club_Folders_1m")),
    }
}
