@file:JvmName("ClubPromotionCalls")

package app.extensions

// Call forms of ClubPromotionKt (activity as first argument), for the Kotlin callers that write
// them so; the Java file facade beside this file does the work.

import org.velvetec.android.ui.activities.MainActivity
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView.ClubPromotionFullFeature

fun showClubPromotionDialog(activity: MainActivity, feature: ClubPromotionFullFeature? = null, list: Array<String>? = null) =
    ClubPromotionKt.showClubPromotionDialog(activity, feature, list)

fun showClubPromotionFullFeature(activity: MainActivity, feature: ClubPromotionFullFeature, list: Array<String>? = feature.events) =
    ClubPromotionKt.showClubPromotionFullFeature(activity, feature, list)
